// Stand-in for the navigation SDK's HTTP client (com.baidu.navisdk.util.http.center.BaseHttpCenter):
// posts the parameters as a form with OkHttp and answers on the main thread.
package com.baidu.navisdk.util.http.center;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class BaseHttpCenter {
    private static final BaseHttpCenter INSTANCE = new BaseHttpCenter();

    private final OkHttpClient client = new OkHttpClient();

    private BaseHttpCenter() {
    }

    public static BaseHttpCenter getInstance() {
        return INSTANCE;
    }

    /** POSTs params as a form to url, with the given extra headers (may be null). */
    public void request(String url, Map<String, String> params, HttpResponseCallback callback, Map<String, String> headers) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                boolean ok = response.isSuccessful();
                String text = response.body().string();
                response.close();
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ok) {
                        callback.onSuccess(code, text);
                    } else {
                        callback.onFailure(code, text, null);
                    }
                });
            }
        });
    }
}
