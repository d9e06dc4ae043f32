/*
 * Binds RGVdrService to the RGLogicContext; its inherited execute returns null for any Api passed
 * in.
 */
package com.baidu.navisdk.pronavi.logic.service.vdr;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGVdrService extends RGBaseLogicService<RGLogicContext> {
    public RGVdrService(RGLogicContext context) {
        super(context);
    }
}
