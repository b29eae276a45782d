// Stand-in for the private com.nlbn.ads SDK (not served by any registry). It loads and fetches nothing.
package com.nlbn.ads.banner;

public class BannerPlugin {
    public enum BannerType {
        Adaptive, CollapsibleBottom
    }

    public static class Config {
        public String defaultAdUnitId;
        public BannerType defaultBannerType;
        public int defaultRefreshRateSec;
        public int defaultCBFetchIntervalSec;
    }
}
