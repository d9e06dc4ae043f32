/*
 * Sends POST and GET requests through one shared OkHttp client and reports each outcome to a
 * ResultCallback. Callers get a builder from newRequest or newGet, set options, then call enqueue.
 * enqueue first checks network availability and a non-empty URL, then builds the Request and
 * passes it to execute. execute queues the call asynchronously, and handleResponse reads the body
 * on OkHttp's callback thread and posts the result to the main thread through MainThread. Failures
 * found before the call is queued, including build errors, reach the listener directly on the
 * calling thread.
 */
package unnamed

import android.text.TextUtils
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object HttpHelper {

    const val TIMEOUT_SECONDS = 15L
    const val JSON_MEDIA_TYPE = "application/json; charset=utf-8"

    /**
     * Built lazily on first use and shared by every request, so all calls reuse one connection
     * pool and the same 15-second connect, read and write timeouts.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private val parser by lazy { ApiResponse() }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BASIC logs only request and response lines with sizes, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }
    }

    /**
     * Returns false after notifying the listener itself, so callers just return. The network check
     * runs first, so an empty URL with no network yields onNoNetwork rather than onError.
     */
    private fun validateRequest(url: String?, listener: ResultCallback): Boolean {
        if (!NetworkUtil.isNetworkAvailable()) {
            listener.onNoNetwork()
            return false
        }
        if (TextUtils.isEmpty(url)) {
            LogUtil.logError("请求地址不能为空")
            listener.onError()
            return false
        }
        return true
    }

    private fun execute(request: Request, listener: ResultCallback) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: java.io.IOException) {
                LogUtil.logError("Network request failed: ${e.message}")
                // OkHttp calls onFailure on a background thread, so the listener is posted to the
                // main thread.
                MainThread.post { listener.onError() }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read here, off the main thread; only the outcome is posted.
                handleResponse(response, listener)
            }
        })
    }

    /**
     * Posts one callback for each outcome: a successful status with a body, a missing body, a
     * non-2xx status, or an IOException while reading. The finally block closes the response in
     * every case so the connection is released.
     */
    private fun handleResponse(response: Response, listener: ResultCallback) {
        try {
            if (response.isSuccessful) {
                // string() reads the whole body into memory and can be consumed only once.
                val body = response.body?.string()
                if (body != null) {
                    MainThread.post { listener.onSuccess(body) }
                } else {
                    LogUtil.logError("Response body is null")
                    MainThread.post { listener.onError() }
                }
            } else {
                LogUtil.logError("Request failed with code: ${response.code}")
                MainThread.post { listener.onError() }
            }
        } catch (e: java.io.IOException) {
            LogUtil.logError("Error reading response: ${e.message}")
            MainThread.post { listener.onError() }
        } finally {
            response.close()
        }
    }

    /**
     * Builds a POST whose body encoding is chosen by method. params and part are optional and may
     * be set in any order before enqueue.
     */
    class RequestBuilder(private val url: String) {
        // 0: JSON body, 1: form body, 2: multipart body
        private var method: Int = 0
        private var params: Map<String, String>? = null
        private var part: MultipartBody.Part? = null

        fun setMethod(method: Int): RequestBuilder {
            this.method = method
            return this
        }

        fun setParams(params: Map<String, String>): RequestBuilder {
            this.params = params
            return this
        }

        fun setPart(part: MultipartBody.Part): RequestBuilder {
            this.part = part
            return this
        }

        fun enqueue(listener: ResultCallback) {
            if (!validateRequest(url, listener)) return

            try {
                val request = buildRequest()
                execute(request, listener)
            } catch (e: Exception) {
                // This catch runs on the caller's thread, so this onError is not posted to the
                // main thread, unlike errors from execute.
                LogUtil.logError("POST request failed: ${e.message}")
                listener.onError()
            }
        }

        private fun buildRequest(): Request {
            // With method 1 and params a=1, b=2, the body is form-encoded as a=1&b=2. An
            // unrecognised method leaves body null, so the !! below throws and enqueue reports
            // onError.
            val body = when (method) {
                0 -> {
                    // A missing params map becomes an empty map, so method 0 still sends a JSON
                    // body.
                    val jsonBody = parser.buildJsonRequest(params ?: emptyMap())
                    JSON_MEDIA_TYPE.toMediaType().let { mediaType ->
                        RequestBody.create(mediaType, jsonBody)
                    }
                }
                1 -> {
                    FormBody.Builder()
                        .apply { params?.forEach { (k, v) -> add(k, v) } }
                        .build()
                }
                2 -> {
                    // Each param becomes a form field, then the single part is appended if set.
                    MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .apply { params?.forEach { (k, v) -> addFormDataPart(k, v) } }
                        .apply { part?.let { addPart(it) } }
                        .build()
                }
                else -> null
            }

            return Request.Builder()
                .url(url)
                .post(body!!)
                .build()
        }
    }

    class GetRequest(private val url: String) {
        private var params: Map<String, String>? = null

        fun setParams(params: Map<String, String>): GetRequest {
            this.params = params
            return this
        }

        fun enqueue(listener: ResultCallback) {
            if (!validateRequest(url, listener)) return

            try {
                val request = buildRequest()
                execute(request, listener)
            } catch (e: Exception) {
                LogUtil.logError("GET request failed: ${e.message}")
                listener.onError()
            }
        }

        private fun buildRequest(): Request {
            val httpUrl = url.toHttpUrlOrNull()
            val builder = httpUrl?.newBuilder()

            if (builder == null) {
                throw IllegalArgumentException("Invalid URL: $url")
            }

            params?.forEach { (k, v) -> builder.addQueryParameter(k, v) }

            // Request.Builder defaults to GET, so no method call is needed.
            return Request.Builder()
                .url(builder.build())
                .build()
        }
    }

    @JvmStatic
    fun newRequest(url: String): RequestBuilder {
        return RequestBuilder(url)
    }

    @JvmStatic
    fun newGet(url: String): GetRequest {
        return GetRequest(url)
    }
}
