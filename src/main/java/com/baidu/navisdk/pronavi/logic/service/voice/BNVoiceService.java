/*
 * Binds BNVoiceService to the page's RGLogicContext; the inherited execute answers every Api with
 * null.
 */
package com.baidu.navisdk.pronavi.logic.service.voice;

import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

public class BNVoiceService extends RGBaseLogicService<RGLogicContext> {
    public BNVoiceService(RGLogicContext context) {
        super(context);
    }
}
