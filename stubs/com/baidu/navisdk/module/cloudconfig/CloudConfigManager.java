// Stand-in for the navigation SDK's cloud configuration (com.baidu.navisdk.module.cloudconfig.CloudConfigManager):
// no cloud here, so the values stay at their defaults unless the host sets them.
package com.baidu.navisdk.module.cloudconfig;

public final class CloudConfigManager {
    private static final CloudConfigManager INSTANCE = new CloudConfigManager();

    public final Config config = new Config();
    public final TripShareConfig tripShareConfig = new TripShareConfig();

    private CloudConfigManager() {
    }

    public static CloudConfigManager getInstance() {
        return INSTANCE;
    }

    public static final class Config {
        public boolean disableParseAttrs;
    }

    public static final class TripShareConfig {
        public String type;
        public String text;
        public String url;
    }
}
