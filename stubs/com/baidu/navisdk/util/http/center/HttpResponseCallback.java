// Stand-in for the navigation SDK's HTTP callback (com.baidu.navisdk.util.http.center.HttpResponseCallback).
package com.baidu.navisdk.util.http.center;

public interface HttpResponseCallback {
    void onSuccess(int statusCode, String responseString);

    void onFailure(int statusCode, String responseString, Throwable error);
}
