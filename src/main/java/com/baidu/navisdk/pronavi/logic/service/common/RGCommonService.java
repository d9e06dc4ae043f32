/*
 * Binds RGCommonService to the RGLogicContext; its inherited execute returns null for any Api.
 */
package com.baidu.navisdk.pronavi.logic.service.common;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGCommonService extends RGBaseLogicService<RGLogicContext> {
    public RGCommonService(RGLogicContext context) {
        super(context);
    }
}
