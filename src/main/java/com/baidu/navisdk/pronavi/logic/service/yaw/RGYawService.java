/*
 * Binds RGYawService to the RGLogicContext; its inherited execute returns null for any Api passed
 * in.
 */
package com.baidu.navisdk.pronavi.logic.service.yaw;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGYawService extends RGBaseLogicService<RGLogicContext> {
    public RGYawService(RGLogicContext context) {
        super(context);
    }
}
