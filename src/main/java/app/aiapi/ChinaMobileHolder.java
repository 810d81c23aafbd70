/*
 * Shared OkHttp builder and a service slot, with no interceptors added here.
 */
package app.aiapi;

import okhttp3.OkHttpClient;


public abstract class ChinaMobileHolder {
    public static final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    public static ChinaMobileDeviceApi service;
}
