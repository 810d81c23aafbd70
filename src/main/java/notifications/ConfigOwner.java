package notifications;

import config.AnalyticsConfig;

/**
 * Holds the analytics config whose active item a release hands to the notifier.
 */
public class ConfigOwner {
    public final AnalyticsConfig config;

    public ConfigOwner(AnalyticsConfig config) {
        this.config = config;
    }
}
