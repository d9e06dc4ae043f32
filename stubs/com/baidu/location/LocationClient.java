// Stand-in for the Baidu location SDK's client (a device). The fix comes from system properties:
// stub.location = "lat,lng,address,city" (default below, a place in the POI file's 北京);
// stub.location.radius = accuracy in metres (default 30);
// stub.location.none = true for no fix: latitude/longitude Double.MIN_VALUE and locType from
// stub.location.errorType (default 62). Each start() delivers one fix on the main looper (the app
// asks for single fixes only); stop() drops a fix not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_FIX = "39.915119,116.403963,北京市东城区东长安街,北京市";
    static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    /**
     * Ignores the context and never checks agreePrivacy; the SDK's client needs the context and
     * throws when built before consent.
     */
    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(() -> {
            BDLocation location = readFix();
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private BDLocation readFix() {
        BDLocation location = new BDLocation();
        if (Boolean.getBoolean("stub.location.none")) {
            location.setLatitude(Double.MIN_VALUE);
            location.setLongitude(Double.MIN_VALUE);
            location.setLocType(Integer.getInteger("stub.location.errorType", 62));
            return location;
        }
        // Coordinates come back as written, whatever coorType says; the SDK converts its fix into
        // the requested system.
        String[] parts = System.getProperty("stub.location", DEFAULT_FIX).split(",", 4);
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setRadius(Float.parseFloat(System.getProperty("stub.location.radius", "30")));
        // 61: a satellite fix, 161: a network fix.
        location.setLocType(option.openGnss ? 61 : 161);
        if (option.needAddress) {
            location.setAddrStr(parts.length > 2 ? parts[2].trim() : "");
            location.setCity(parts.length > 3 ? parts[3].trim() : "");
        }
        return location;
    }
}
