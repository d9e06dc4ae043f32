/*
 * Binds BNLaneLineService to the RGLogicContext; its inherited execute returns null for any Api.
 */
package com.baidu.navisdk.pronavi.logic.service.lane;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class BNLaneLineService extends RGBaseLogicService<RGLogicContext> {
    public BNLaneLineService(RGLogicContext context) {
        super(context);
    }
}
