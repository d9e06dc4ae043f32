package com.baidu.navisdk.pronavi.base.logic;

import com.baidu.navisdk.SdkConfig;
import com.baidu.navisdk.pageframe.logic.BNLogicFrame;
import com.baidu.navisdk.pronavi.icar.ui.phonebind.RGPhoneCarBindService;
import com.baidu.navisdk.pronavi.logic.RGLogicContext;
import com.baidu.navisdk.pronavi.logic.func.multimap.RGMultiMapStateFunc;
import com.baidu.navisdk.pronavi.logic.func.routeplan.RGRoutePlanFunc;
import com.baidu.navisdk.pronavi.logic.service.asr.RGAsrService;
import com.baidu.navisdk.pronavi.logic.service.common.RGCommonService;
import com.baidu.navisdk.pronavi.logic.service.currentroad.RGCurRoadService;
import com.baidu.navisdk.pronavi.logic.service.devicestate.RGDeviceStateService;
import com.baidu.navisdk.pronavi.logic.service.dialogs.RGDialogsService;
import com.baidu.navisdk.pronavi.logic.service.eta.RGEtaService;
import com.baidu.navisdk.pronavi.logic.service.guidepanel.RGRouteGuideService;
import com.baidu.navisdk.pronavi.logic.service.hd.RGHDService;
import com.baidu.navisdk.pronavi.logic.service.highway.servicearea.RGHighServicePanelService;
import com.baidu.navisdk.pronavi.logic.service.hud.RGHudService;
import com.baidu.navisdk.pronavi.logic.service.intervalspeed.BNIntervalSpeedService;
import com.baidu.navisdk.pronavi.logic.service.lane.BNLaneLineService;
import com.baidu.navisdk.pronavi.logic.service.multiroute.RGMultiRouteService;
import com.baidu.navisdk.pronavi.logic.service.roadcondition.BNRoadConditionService;
import com.baidu.navisdk.pronavi.logic.service.settings.RGSettingsService;
import com.baidu.navisdk.pronavi.logic.service.speed.BNSpeedService;
import com.baidu.navisdk.pronavi.logic.service.switchroute.RGSwitchRouteService;
import com.baidu.navisdk.pronavi.logic.service.vdr.RGVdrService;
import com.baidu.navisdk.pronavi.logic.service.voice.BNVoiceService;
import com.baidu.navisdk.pronavi.logic.service.yaw.RGYawService;
import com.baidu.navisdk.util.common.LogModule;

import unnamed.NonNull;
import unnamed.Metadata;

/**
 * 专业导航逻辑框架基类，负责注册功能和服务
 */
@Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0005\b\u0016\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0016J\b\u0010\u0007\u001a\u00020\u0006H\u0016J\b\u0010\b\u001a\u00020\u0006H\u0016J\b\u0010\t\u001a\u00020\u0006H\u0016J\b\u0010\n\u001a\u00020\u0006H\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/baidu/navisdk/pronavi/base/logic/RGBaseLogicFrame;", "Lcom/baidu/navisdk/pageframe/logic/BNLogicFrame;", "Lcom/baidu/navisdk/pronavi/logic/RGLogicContext;", "context", "(Lcom/baidu/navisdk/pronavi/logic/RGLogicContext;)V", "initCommonService", "", "initFunc", "initOnlyICarService", "initOnlyPhoneService", "initService", "business-pronavi_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public class RGBaseLogicFrame extends BNLogicFrame<RGLogicContext> {
    
    public RGBaseLogicFrame(@NonNull
    RGLogicContext context) {
        super(context);
    }
    
    @Override
    public void initFunc() {
        addFunc(new RGRoutePlanFunc(getContext()));
        addFunc(new RGMultiMapStateFunc(getContext()));
    }
    
    @Override
    public void initService() {
        initCommonService();
        // 车机端与手机端各自注册独有的服务
        if (frameContext.isICarMode()) {
            initOnlyICarService();
        } else {
            initOnlyPhoneService();
        }
    }
    
    public void initCommonService() {
        addService(new RGRouteGuideService(getContext()));
        addService(new BNRoadConditionService(getContext()));
        addService(new BNVoiceService(getContext()));
        addService(new RGDeviceStateService(getContext()));
        addService(new BNSpeedService(getContext()));
        addService(new BNIntervalSpeedService(getContext()));
        addService(new RGEtaService(getContext()));
        if (SdkConfig.isAsrSupported()) {
            addService(new RGAsrService(getContext()));
        }
        addService(new RGHighServicePanelService(getContext()));
        addService(new RGCurRoadService(getContext()));
        addService(new BNLaneLineService(getContext()));
        addService(new RGSettingsService(getContext()));
        addService(new RGHDService(getContext()));
        addService(new RGPhoneCarBindService(getContext()));
        addService(new RGMultiRouteService(getContext()));
        addService(new RGCommonService(getContext()));
        addService(new RGYawService(getContext()));
        addService(new RGSwitchRouteService(getContext()));
        addService(new RGVdrService(getContext()));
        addService(new RGDialogsService(getContext()));
        addService(new RGHudService(getContext()));
    }
    
    public void initOnlyICarService() {
        if (LogModule.PRO_NAV.isEnabled()) {
            LogModule.PRO_NAV.log(tag, "initOnlyICarService: ");
        }
    }
    
    public void initOnlyPhoneService() {
        if (LogModule.PRO_NAV.isEnabled()) {
            LogModule.PRO_NAV.log(tag, "initOnlyPhoneService: ");
        }
    }
}
