/*
 * Binds RGEtaService to the page's RGLogicContext; the inherited execute answers every Api with
 * null.
 */
package com.baidu.navisdk.pronavi.logic.service.eta;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGEtaService extends RGBaseLogicService<RGLogicContext> {
    public RGEtaService(RGLogicContext context) {
        super(context);
    }
}
