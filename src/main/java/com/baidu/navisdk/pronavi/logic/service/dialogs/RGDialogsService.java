/*
 * Binds RGDialogsService to the RGLogicContext; its inherited execute returns null for any Api.
 */
package com.baidu.navisdk.pronavi.logic.service.dialogs;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class RGDialogsService extends RGBaseLogicService<RGLogicContext> {
    public RGDialogsService(RGLogicContext context) {
        super(context);
    }
}
