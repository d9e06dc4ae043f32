/*
 * Each service keeps the context it was built with for its whole life; subclasses override execute
 * to answer an Api.
 */
package com.baidu.navisdk.pronavi.logic.base;

import com.baidu.navisdk.apicenter.Api;
import com.baidu.navisdk.apicenter.Result;

/**
 * Base of the guidance logic services: answers the API events sent to its name.
 */
public class RGBaseLogicService<C extends RGBaseLogicContext> {
    protected final C mContext;

    public RGBaseLogicService(C context) {
        this.mContext = context;
    }

    /** Null when the service does not handle the event. */
    public Result execute(Api api) {
        return null;
    }

    public String getFuncName() {
        // Example: an RGYawService instance yields RGYawService, so renaming a class also changes
        // its name.
        return getClass().getSimpleName();
    }
}
