// Stand-in for the navigation SDK's screen-adapter interface (com.baidu.navisdk.ui.adapter.i.IBNUIAdapterSize):
// turns a design size into pixels for this screen.
package com.baidu.navisdk.ui.adapter.i;

public interface IBNUIAdapterSize {
    int adaptSize(int designSize);

    float adaptTextSize(float designTextSize);
}
