/*
 * A mapping step that takes a ChinaMobileDeviceInfo result and fills it from the request body this
 * function was built with. When deviceKey is non-empty, it caches the result twice: in the session
 * manager's in-memory map, and as Gson JSON in its backing store under the same key with the
 * stored timestamp. It returns the object it received, so it can sit in a chain without changing
 * the value passed along.
 */
package com.selviro.ai.manager;

import android.text.TextUtils;

import app.callback2.CallbackDispatcher3;

import com.selviro.ai.data.request.ChinaMobileDeviceInfoRequestBody;
import com.selviro.ai.data.response.ChinaMobileDeviceInfo;

import session.AiSessionManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class DeviceInfoCacheFunction implements Function {
    public final AiSessionManager client;
    public final ChinaMobileDeviceInfoRequestBody requestBody;
    public final String deviceKey;
    public final long timestamp;

    public DeviceInfoCacheFunction(AiSessionManager client,
                                   ChinaMobileDeviceInfoRequestBody requestBody,
                                   String deviceKey,
                                   long timestamp) {
        this.client = client;
        this.requestBody = requestBody;
        this.deviceKey = deviceKey;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        AiSessionManager client = this.client;
        ChinaMobileDeviceInfoRequestBody requestBody = this.requestBody;
        String deviceKey = this.deviceKey;
        long timestamp = this.timestamp;
        ChinaMobileDeviceInfo info = (ChinaMobileDeviceInfo)obj;
        Object lock;

        client.getClass();
        // A null input passes straight through, with no filling and no caching.
        if (info != null) {
            ChinaMobileDeviceInfo obj1 = info;
            obj1.fillData(requestBody);
            // An empty or null key skips caching, but the filled info is still returned.
            if (!TextUtils.isEmpty(deviceKey)) {
                lock = client.lock;
                // Both writes happen under client.lock, so other code holding that lock sees the
                // memory entry and the stored JSON change together.
                synchronized (lock){
                    ((ConcurrentHashMap)client.memoryCache).put(deviceKey, obj1);
                    // A serialization or storage failure is printed and swallowed; the memory
                    // entry stays written and the info is still returned.
                    try {
                        String jsonString = ((com.google.gson.Gson)client.gson).toJson(obj1);
                        ((CallbackDispatcher3)client.backing).putCachedString(timestamp, deviceKey, jsonString);
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return info;
    }
}
