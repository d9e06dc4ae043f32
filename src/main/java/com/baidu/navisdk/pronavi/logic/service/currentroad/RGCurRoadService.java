/*
 * Binds RGCurRoadService to the page's RGLogicContext; the inherited execute answers every Api
 * with null.
 */
package com.baidu.navisdk.pronavi.logic.service.currentroad;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGCurRoadService extends RGBaseLogicService<RGLogicContext> {
    public RGCurRoadService(RGLogicContext context) {
        super(context);
    }
}
