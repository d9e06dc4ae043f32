// Stand-in for the Baidu navigation SDK's planned route summary: label, length (m), time (s).
package com.baidu.navisdk.adapter.struct;

public class BNRoutePlanItem {
    private final String pusLabelName;
    private final int length;
    private final int passTime;

    public BNRoutePlanItem(String pusLabelName, int length, int passTime) {
        this.pusLabelName = pusLabelName;
        this.length = length;
        this.passTime = passTime;
    }

    public String getPusLabelName() {
        return pusLabelName;
    }

    public int getLength() {
        return length;
    }

    public int getPassTime() {
        return passTime;
    }
}
