// Stand-in for the navigation SDK's page logic frame (com.baidu.navisdk.pageframe.logic.BNLogicFrame):
// on create it registers the frame's functions and services; on destroy it drops them.
package com.baidu.navisdk.pageframe.logic;

import com.baidu.navisdk.logicframe.LogicFrame;

import java.util.ArrayList;
import java.util.List;

public class BNLogicFrame<C> extends LogicFrame<C> {
    private final List<Object> funcs = new ArrayList<>();
    private final List<Object> services = new ArrayList<>();

    public BNLogicFrame(C context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        initFunc();
        initService();
    }

    @Override
    protected void onDestroy() {
        funcs.clear();
        services.clear();
    }

    public void initFunc() {
    }

    public void initService() {
    }

    protected void addFunc(Object func) {
        funcs.add(func);
    }

    protected void addService(Object service) {
        services.add(service);
    }

    public List<Object> getFuncs() {
        return funcs;
    }

    public List<Object> getServices() {
        return services;
    }
}
