/*
 * Forwards each recognition result to the owning SpeechViewModel. The result is cast to ASRData,
 * so any other type throws ClassCastException, and is then passed to asrLiveData.i.
 */
package com.selviro.ai.viewmodel;

import com.selviro.ai.data.ASRData;
import com.selviro.ai.model.ValueCallback;

public final class AsrDataCallback implements ValueCallback {

    public final SpeechViewModel viewModel;

    public AsrDataCallback(SpeechViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void onResult(Object result) {
        ASRData data = (ASRData) result;
        viewModel.asrLiveData.i(data);
    }
}
