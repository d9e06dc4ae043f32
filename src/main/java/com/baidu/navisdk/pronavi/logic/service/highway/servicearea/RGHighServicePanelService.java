/*
 * Binds RGHighServicePanelService to the page's RGLogicContext; the inherited execute answers
 * every Api with null.
 */
package com.baidu.navisdk.pronavi.logic.service.highway.servicearea;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGHighServicePanelService extends RGBaseLogicService<RGLogicContext> {
    public RGHighServicePanelService(RGLogicContext context) {
        super(context);
    }
}
