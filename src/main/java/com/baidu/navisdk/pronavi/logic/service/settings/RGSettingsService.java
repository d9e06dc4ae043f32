/*
 * Binds RGSettingsService to the RGLogicContext; its inherited execute returns null for any Api.
 */
package com.baidu.navisdk.pronavi.logic.service.settings;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGSettingsService extends RGBaseLogicService<RGLogicContext> {
    public RGSettingsService(RGLogicContext context) {
        super(context);
    }
}
