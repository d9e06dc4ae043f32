// Stand-in for the navigation SDK's page lifecycle interface (com.baidu.navisdk.framework.interfaces.IBNLife).
package com.baidu.navisdk.framework.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBNLife {
    void onCreate(Context context, Bundle savedInstanceState);

    View onCreateView(Activity activity, Bundle configParams, View mapView);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
