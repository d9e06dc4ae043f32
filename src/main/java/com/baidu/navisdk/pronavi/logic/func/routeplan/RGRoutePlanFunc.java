/*
 * Keeps the RGLogicContext it was built with in a final field that subclasses can read.
 */
package com.baidu.navisdk.pronavi.logic.func.routeplan;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;

public class RGRoutePlanFunc {
    protected final RGLogicContext mContext;

    public RGRoutePlanFunc(RGLogicContext context) {
        this.mContext = context;
    }
}
