/*
 * Receives each RAASRData transcription result from whoever holds this callback.
 */
package com.selviro.ai.model;

import com.selviro.ai.data.RAASRData;

/**
 * 转写结果回调
 */
public interface RaasrDataCallback {
    void onRaasrData(RAASRData raasrData);
}
