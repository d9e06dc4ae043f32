// Stand-in for the Baidu map SDK's suggestion search result: the matching places.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionResult extends SearchResult {
    private final List<SuggestionInfo> suggestions = new ArrayList<>();

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    /**
     * This stub has only key, city, address and point, unlike the SDK's SuggestionInfo, which also
     * carries uid and district.
     */
    public static class SuggestionInfo {
        private String key = "";
        private String city = "";
        private String address = "";
        private LatLng pt;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getAddress() { return address; }
        public void setAddress(String address) { this.address = address; }
        public LatLng getPt() { return pt; }
        public void setPt(LatLng pt) { this.pt = pt; }
    }
}
