// Stand-in for Umeng's MobclickAgent (com.umeng.analytics, not served): an analytics service, so a
// plain stand-in whose calls do nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
