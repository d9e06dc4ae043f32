/*
 * Binds RGHDService to the RGLogicContext; its inherited execute returns null for any Api passed
 * in.
 */
package com.baidu.navisdk.pronavi.logic.service.hd;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGHDService extends RGBaseLogicService<RGLogicContext> {
    public RGHDService(RGLogicContext context) {
        super(context);
    }
}
