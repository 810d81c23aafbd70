/*
 * Holds a single UsageStatisticsManager created at class load and exposes it under three equal
 * names.
 */
package com.selviro.ai.manager;

public abstract class UsageStatisticsManagerHolder {
    public static final UsageStatisticsManager usageStatisticsManager = new UsageStatisticsManager();
    public static final UsageStatisticsManager instance = usageStatisticsManager;
    public static final UsageStatisticsManager INSTANCE = usageStatisticsManager;
}
