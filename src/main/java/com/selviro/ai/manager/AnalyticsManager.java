package com.selviro.ai.manager;

import config.AnalyticsConfig;

/** The analytics switch and context the event reports read (tracker): the reporting preset FeatureAi.setUseUmReport sets. */
public final class AnalyticsManager {
    private AnalyticsManager() {
    }

    public static final AnalyticsConfig tracker = PlaybackStrategy.HIGH_PRIORITY;
}
