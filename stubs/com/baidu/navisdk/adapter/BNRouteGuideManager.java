// Stand-in for the Baidu navigation SDK's car guidance: onCreate gives a plain guide view (the
// destination as next road, remaining distance and time of the selected route, an exit control);
// the exit control or onBackPressed ends guidance and calls IBNaviListener.onNaviGuideEnd.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNRoutePlanInfos;
import com.baidu.navisdk.adapter.struct.BNRoutePlanItem;

import java.util.Locale;

public class BNRouteGuideManager {
    private IBNaviListener naviListener;
    private int route;
    private boolean guiding;

    public void selectRoute(int index) {
        route = index;
    }

    void startGuide(int index) {
        route = index;
        guiding = true;
    }

    public View onCreate(Activity activity, BNGuideConfig config) {
        guiding = true;
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFF263238);
        BNRoutePlanNode end = BaiduNaviManagerFactory.getRoutePlanManager().getEndNode();
        String name = end == null || end.getName() == null || end.getName().isEmpty() ? "目的地" : end.getName();
        BNRoutePlanInfos infos = BaiduNaviManagerFactory.getRoutePlanManager().getRoutePlanInfo();
        String remain = "";
        if (infos != null && route < infos.getRouteTabInfos().size()) {
            BNRoutePlanItem item = infos.getRouteTabInfos().get(route);
            remain = "剩余" + (item.getLength() >= 1000 ? String.format(Locale.ROOT, "%.1f公里", item.getLength() / 1000.0) : item.getLength() + "米")
                    + "  约" + Math.max(1, item.getPassTime() / 60) + "分钟";
        }
        for (String text : new String[]{"前往 " + name, remain}) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(18);
            view.setPadding(24, 12, 24, 12);
            panel.addView(view);
        }
        Button exit = new Button(activity);
        exit.setText("退出导航");
        exit.setOnClickListener(v -> endGuide());
        panel.addView(exit);
        return panel;
    }

    public void setNaviListener(IBNaviListener listener) {
        naviListener = listener;
    }

    public void onBackPressed(boolean isFromMultiWindow) {
        endGuide();
    }

    private void endGuide() {
        if (!guiding) return;
        guiding = false;
        if (naviListener != null) naviListener.onNaviGuideEnd();
    }

    /**
     * The lifecycle and activity-result methods below, up to onStop, do nothing in this stub,
     * while the real manager passes them on to its guidance view.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy(boolean isFromMultiWindow) {
        guiding = false;
        naviListener = null;
    }
}
