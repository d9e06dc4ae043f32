/*
 * Binds RGSwitchRouteService to the page's RGLogicContext; the inherited execute answers every Api
 * with null.
 */
package com.baidu.navisdk.pronavi.logic.service.switchroute;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGSwitchRouteService extends RGBaseLogicService<RGLogicContext> {
    public RGSwitchRouteService(RGLogicContext context) {
        super(context);
    }
}
