// Stand-in for the Baidu walking/riding navigation SDK's engine options.
package com.baidu.platform.comapi.wnplatform.option;

import com.baidu.mapapi.map.MapLanguage;

public class EngineOptions {
    private final MapLanguage languageType;

    private EngineOptions(MapLanguage languageType) {
        this.languageType = languageType;
    }

    public static class Builder {
        private MapLanguage languageType = MapLanguage.CHINESE;

        public Builder setLanguageType(MapLanguage languageType) {
            this.languageType = languageType;
            return this;
        }

        public EngineOptions build() {
            return new EngineOptions(languageType);
        }
    }
}
