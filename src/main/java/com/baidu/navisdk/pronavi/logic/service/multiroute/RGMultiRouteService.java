/*
 * Binds RGMultiRouteService to the page's RGLogicContext; the inherited execute answers every Api
 * with null.
 */
package com.baidu.navisdk.pronavi.logic.service.multiroute;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGMultiRouteService extends RGBaseLogicService<RGLogicContext> {
    public RGMultiRouteService(RGLogicContext context) {
        super(context);
    }
}
