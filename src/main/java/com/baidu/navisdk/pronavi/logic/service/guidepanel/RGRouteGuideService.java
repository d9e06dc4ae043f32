/*
 * Binds RGRouteGuideService to the page's RGLogicContext; the inherited execute answers every Api
 * with null.
 */
package com.baidu.navisdk.pronavi.logic.service.guidepanel;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGRouteGuideService extends RGBaseLogicService<RGLogicContext> {
    public RGRouteGuideService(RGLogicContext context) {
        super(context);
    }
}
