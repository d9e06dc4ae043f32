/*
 * Binds BNIntervalSpeedService to the page's RGLogicContext; the inherited execute answers every
 * Api with null.
 */
package com.baidu.navisdk.pronavi.logic.service.intervalspeed;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class BNIntervalSpeedService extends RGBaseLogicService<RGLogicContext> {
    public BNIntervalSpeedService(RGLogicContext context) {
        super(context);
    }
}
