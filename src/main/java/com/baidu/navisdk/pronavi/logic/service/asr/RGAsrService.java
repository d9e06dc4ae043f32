/*
 * Binds RGAsrService to the page's RGLogicContext; the inherited execute answers every Api with
 * null.
 */
package com.baidu.navisdk.pronavi.logic.service.asr;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGAsrService extends RGBaseLogicService<RGLogicContext> {
    public RGAsrService(RGLogicContext context) {
        super(context);
    }
}
