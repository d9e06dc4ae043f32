/*
 * Holds the page's RGLogicContext in a final field, set once in the constructor and readable by
 * subclasses.
 */
package com.baidu.navisdk.pronavi.logic.func.multimap;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;

public class RGMultiMapStateFunc {
    protected final RGLogicContext mContext;

    public RGMultiMapStateFunc(RGLogicContext context) {
        this.mContext = context;
    }
}
