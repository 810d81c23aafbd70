package com.selviro.ai.manager;

public abstract class AppConfigHolder {
    public static final AppConfig appConfig = new AppConfig();
    // Callers read the one instance under these names too.
    public static final AppConfig INSTANCE = appConfig;
    public static final AppConfig instance = appConfig;
    public static final AppConfig config = appConfig;
}
