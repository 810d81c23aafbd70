/*
 * Base type for strategies switched on and off through onActivate and onDeactivate, also carrying
 * shared AnalyticsConfig presets as constants.
 */
package com.selviro.ai.manager;

import config.AnalyticsConfig;

public abstract class PlaybackStrategy {

    /**
     * The two presets differ only in the first constructor argument, 4 versus 5; each alias below
     * points at one of these two objects, so reference comparisons between aliases hold.
     */
    public static final AnalyticsConfig HIGH_PRIORITY = new AnalyticsConfig(4, false);
    public static final AnalyticsConfig LOW_PRIORITY = new AnalyticsConfig(5, false);
    // Callers read the reporting preset (HIGH_PRIORITY) and the user-session preset (LOW_PRIORITY)
    // under these names too.
    public static final AnalyticsConfig analytics = HIGH_PRIORITY;
    public static final AnalyticsConfig analyticsConfig = HIGH_PRIORITY;
    public static final AnalyticsConfig ANALYTICS = HIGH_PRIORITY;
    public static final AnalyticsConfig instance = HIGH_PRIORITY;
    public static final AnalyticsConfig userSession = LOW_PRIORITY;
    public static final AnalyticsConfig LOWLATENCY = LOW_PRIORITY;

    public abstract void onActivate();

    public abstract void onDeactivate();

}
