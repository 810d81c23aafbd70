package com.selviro.ai.viewmodel;
import androidx.lifecycle.c0_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.model.Translator2;
import com.selviro.ai.model.AzureTranslationModel;
import com.selviro.ai.model.RecognitionCallModel;

/**
 * Picks the recognition model once, at construction, from the config flags.
 */
public class TransModelViewModel extends ViewModel {
    public androidx.lifecycle.c0_2 errorData;
    public final RecognitionCallModel model;
    public androidx.lifecycle.c0_2 resultData;

    public TransModelViewModel() {
        AppConfig instance = AppConfigHolder.INSTANCE;
        // featureEnabled takes precedence over overseas, and overseas selects the Translator2
        // argument 1 instead of 0.
        if (instance.featureEnabled) {
            this.model = new AzureTranslationModel();
        } else if (instance.isOverseas) {
            this.model = new Translator2(1);
        } else {
            this.model = new Translator2(0);
        }
    }

    /**
     * Created on first use; from then on the model's translations are posted to it.
     */
    public final c0_2 getResultData() {
        if (resultData == null) {
            resultData = new c0_2();
            model.setStateCallback(new MultiResultCallback(2, this));
        }
        return resultData;
    }

    /**
     * Created on first use; from then on the model's errors are posted to it.
     */
    public final c0_2 getErrorData() {
        if (errorData == null) {
            errorData = new c0_2();
            model.setResultCallback(new LiveDataCallback(errorData, 0));
        }
        return errorData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.model.getClass();
    }
}
