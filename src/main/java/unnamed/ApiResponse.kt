/*
 * Turns a string map into JSON object text through org.json's JSONObject.
 */
package unnamed

import org.json.JSONObject

class ApiResponse {
    /**
     * The params as one JSON object, each value a string.
     */
    fun buildJsonRequest(params: Map<String, String>): String = JSONObject(params).toString()
}
