// Stand-in for the navigation SDK's API-center call (com.baidu.navisdk.apicenter.Api): an event id
// with named parameters.
package com.baidu.navisdk.apicenter;

import java.util.HashMap;
import java.util.Map;

public class Api {
    private final int eventId;
    private final Map<String, Object> params = new HashMap<>();

    public Api(int eventId) {
        this.eventId = eventId;
    }

    public Api put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    /** The int parameter under key, 0 when absent. */
    public int getInt(String key) {
        Object value = params.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
