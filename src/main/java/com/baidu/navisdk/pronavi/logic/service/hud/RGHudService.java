/*
 * Binds RGHudService to the RGLogicContext; its inherited execute returns null for any Api passed
 * in.
 */
package com.baidu.navisdk.pronavi.logic.service.hud;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGHudService extends RGBaseLogicService<RGLogicContext> {
    public RGHudService(RGLogicContext context) {
        super(context);
    }
}
