// Stand-in for the Baidu map SDK's place suggestion search (a server): answers from the POI file
// poi.csv beside this class, the places of the option's city (any city when it has none) whose
// name or address contains the keyword, at most 10. Results arrive on the main looper.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestionSearch {
    private static final int MAX_RESULTS = 10;
    private static List<String[]> pois;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        String keyword = option.keyword == null ? "" : option.keyword.trim().toLowerCase(Locale.ROOT);
        // A null or blank city searches every city in this stub, unlike the SDK, whose
        // requestSuggestion throws when the city is null.
        String city = cityName(option.city);
        for (String[] poi : loadPois()) {
            if (keyword.isEmpty() || result.getAllSuggestions().size() >= MAX_RESULTS) break;
            boolean inCity = city.isEmpty() || cityName(poi[2]).equals(city);
            if (inCity && (poi[0].toLowerCase(Locale.ROOT).contains(keyword)
                    || poi[1].toLowerCase(Locale.ROOT).contains(keyword))) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.setKey(poi[0]);
                info.setAddress(poi[1]);
                info.setCity(poi[2]);
                info.setPt(new LatLng(Double.parseDouble(poi[3]), Double.parseDouble(poi[4])));
                result.getAllSuggestions().add(info);
            }
        }
        handler.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** "北京市" and "北京" name the same city. */
    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    private static synchronized List<String[]> loadPois() {
        if (pois != null) return pois;
        pois = new ArrayList<>();
        try (InputStream in = SuggestionSearch.class.getResourceAsStream("poi.csv")) {
            if (in == null) throw new IllegalStateException("poi.csv is not on the class path");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.split(",");
                if (!line.startsWith("#") && fields.length == 5) pois.add(fields);
            }
        } catch (IOException e) {
            throw new IllegalStateException("poi.csv unreadable", e);
        }
        return pois;
    }
}
