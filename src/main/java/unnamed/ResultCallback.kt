/*
 * Success carries the response text, while an error or no network carries nothing.
 */
package unnamed

/**
 * Outcome of an HttpHelper call, delivered on the main thread.
 */
interface ResultCallback {
    fun onSuccess(result: String)
    fun onError()
    fun onNoNetwork()
}
