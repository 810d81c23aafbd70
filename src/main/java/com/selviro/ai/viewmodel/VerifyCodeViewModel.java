/*
 * Sends verification-code requests through the service from OriginalSoundApi, and reads a service
 * key once at construction.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.ViewModel;

import com.selviro.ai.constant.Key;

import app.aiapi.OriginalSoundApi;
import app.aiapi.OriginalSoundService;
import retrofit2.Callback;

public class VerifyCodeViewModel extends ViewModel {
    public final OriginalSoundService api;
    public final String serviceKey;

    public VerifyCodeViewModel() {
        this.api = OriginalSoundApi.getService();
        this.serviceKey = Key.getServiceKey();
    }

    public final void sendVerifyCode(String str, String str2, String str3, String str4, Callback callback) {
        // Every plus sign is removed from the first argument before sending, so +44 becomes 44;
        // the response reaches the caller's callback asynchronously.
        this.api.sendVerifyCode(str.replace("+", ""), str2, str3, str4).enqueue(callback);
    }
}
