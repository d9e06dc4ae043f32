/*
 * Binds BNRoadConditionService to the page's RGLogicContext; the inherited execute answers every
 * Api with null.
 */
package com.baidu.navisdk.pronavi.logic.service.roadcondition;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class BNRoadConditionService extends RGBaseLogicService<RGLogicContext> {
    public BNRoadConditionService(RGLogicContext context) {
        super(context);
    }
}
