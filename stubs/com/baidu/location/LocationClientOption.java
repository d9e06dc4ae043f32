// Stand-in for the Baidu location SDK's request options; the stand-in client reads them.
package com.baidu.location;

public class LocationClientOption {
    boolean openGnss;
    boolean needAddress;
    boolean onceLocation;
    String coorType = "gcj02";
    int scanSpan;

    public void setOpenGnss(boolean openGnss) { this.openGnss = openGnss; }
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
    public void setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
}
