/*
 * Passes guide-panel API events on to a guide panel model taken from the logic context. For event
 * 30001 or 30002, execute reads the integer "paramA" from the API and stores it as the model's
 * mode or type.
 */
package com.baidu.navisdk.pronavi.logic.service.guidepanel;

import com.baidu.navisdk.apicenter.Api;
import com.baidu.navisdk.apicenter.Result;
import com.baidu.navisdk.pronavi.data.model.RGGuidePanelModelM;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicContext;
import com.baidu.navisdk.pronavi.logic.base.RGBaseLogicService;

import unnamed.NonNull;
import unnamed.Nullable;

/**
 * 处理引导面板相关的API事件，将参数写入RGGuidePanelModelM
 */
public final class RGGuidePanelModelService<C extends RGBaseLogicContext> extends RGBaseLogicService<C> {

    @NonNull
    public final RGGuidePanelModelM guidePanelModel;

    public RGGuidePanelModelService(@NonNull C context) {
        super(context);
        // The model is fetched once, at construction, so every later execute call writes to this
        // same instance.
        guidePanelModel = context.getModel(RGGuidePanelModelM.class);
    }

    @Nullable
    @Override
    public Result execute(@NonNull Api api) {
        // Any other event id falls through without changing the model.
        switch (api.getEventId()) {
            case 30001:
                int mode = api.getInt("paramA");
                guidePanelModel.setMode(mode);
                break;
            case 30002:
                int type = api.getInt("paramA");
                guidePanelModel.setType(type);
                break;
            default:
                break;
        }
        // Null is returned for every event, handled or not.
        return null;
    }

    @NonNull
    @Override
    public String getFuncName() {
        return "RGGuidePanelModelService";
    }
}
