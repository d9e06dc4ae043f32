/*
 * Binds RGPhoneCarBindService to the page's RGLogicContext; it keeps the inherited execute, which
 * answers every Api with null.
 */
package com.baidu.navisdk.pronavi.icar.ui.phonebind;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGPhoneCarBindService extends RGBaseLogicService<RGLogicContext> {
    public RGPhoneCarBindService(RGLogicContext context) {
        super(context);
    }
}
