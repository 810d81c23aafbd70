package com.selviro.ai.manager;

import config.AnalyticsConfig;

/** The analytics switch and context (AnalyticsConfig.tracker). */
public final class AnalyticsHolder {
    public static final AnalyticsConfig config = AnalyticsConfig.tracker;

    private AnalyticsHolder() {
    }
}
