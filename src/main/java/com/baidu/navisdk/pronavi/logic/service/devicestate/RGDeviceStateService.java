/*
 * Binds RGDeviceStateService to the page's RGLogicContext; the inherited execute answers every Api
 * with null.
 */
package com.baidu.navisdk.pronavi.logic.service.devicestate;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGDeviceStateService extends RGBaseLogicService<RGLogicContext> {
    public RGDeviceStateService(RGLogicContext context) {
        super(context);
    }
}
