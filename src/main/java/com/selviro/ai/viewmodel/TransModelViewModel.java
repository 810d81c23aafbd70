package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.model.AsrTextBuffer;
import com.selviro.ai.model.AzureTranslationModel;
import com.selviro.ai.model.RecognitionCallModel;

/**
 * Picks the recognition model once, at construction, from the config flags.
 */
public class TransModelViewModel extends ViewModel {
    public MutableLiveData errorData;
    public final RecognitionCallModel model;
    public MutableLiveData resultData;

    public TransModelViewModel() {
        AppConfig instance = AppConfigHolder.INSTANCE;
        // featureEnabled takes precedence over overseas, and overseas selects the AsrTextBuffer
        // argument 1 instead of 0.
        if (instance.featureEnabled) {
            this.model = new AzureTranslationModel();
        } else if (instance.overseas) {
            this.model = new AsrTextBuffer(1);
        } else {
            this.model = new AsrTextBuffer(0);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.model.getClass();
    }
}
