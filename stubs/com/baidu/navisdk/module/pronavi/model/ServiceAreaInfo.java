// Stand-in for the navigation SDK's service-area model (com.baidu.navisdk.module.pronavi.model.ServiceAreaInfo).
package com.baidu.navisdk.module.pronavi.model;

public class ServiceAreaInfo {
    private final String uid;

    public ServiceAreaInfo(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
