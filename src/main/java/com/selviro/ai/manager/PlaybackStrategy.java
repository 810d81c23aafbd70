package com.selviro.ai.manager;

import config.AnalyticsConfig;

public abstract class PlaybackStrategy {

    /**
     * Shared presets that differ only in their first argument.
     */
    public static final AnalyticsConfig HIGH_PRIORITY = new AnalyticsConfig(4, false);
    public static final AnalyticsConfig LOW_PRIORITY = new AnalyticsConfig(5, false);

    public abstract void onActivate();

    public abstract void onDeactivate();

}
