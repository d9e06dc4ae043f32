// Stand-in for the navigation SDK's server address table (com.baidu.navisdk.util.http.HttpUrlManager):
// the address for key K comes from the setting stub.navi.K and points at this machine by default.
package com.baidu.navisdk.util.http;

public final class HttpUrlManager {
    private static final HttpUrlManager INSTANCE = new HttpUrlManager();

    private HttpUrlManager() {
    }

    public static HttpUrlManager getInstance() {
        return INSTANCE;
    }

    public String getUrl(String key) {
        return System.getProperty("stub.navi." + key, "http://127.0.0.1:8080/" + key);
    }
}
