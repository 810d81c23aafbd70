package com.selviro.ai.manager;

public abstract class AppConfigHolder {
    public static final AppConfig appConfig = new AppConfig();
}
