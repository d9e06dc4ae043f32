/*
 * Binds BNSpeedService to the page's RGLogicContext; the inherited execute answers every Api with
 * null.
 */
package com.baidu.navisdk.pronavi.logic.service.speed;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class BNSpeedService extends RGBaseLogicService<RGLogicContext> {
    public BNSpeedService(RGLogicContext context) {
        super(context);
    }
}
