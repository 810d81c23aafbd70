/*
 * Chooses two speech models from AppConfig at construction and holds c0_2 fields for their output;
 * AsrDataCallback fills asrLiveData. onCleared cleans both models.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.model.AIDrawModelImpl;
import com.selviro.ai.model.AIDrawModelImpl2;
import com.selviro.ai.model.AiCallModel;
import com.selviro.ai.model.AudioRecognizerModelImpl;
import com.selviro.ai.model.ChatModel;
import com.selviro.ai.model.IfApiAsrModel;
import com.selviro.ai.model.MsAsrModelImpl;
import com.selviro.ai.model.TtsModelImpl;

public class SpeechViewModel extends ViewModel {

    public final ChatModel asrModel;
    public final AiCallModel ttsModel;
    public androidx.lifecycle.c0_2 asrLiveData;
    public androidx.lifecycle.c0_2 stateLiveData;

    public SpeechViewModel() {

        AppConfig config = AppConfigHolder.INSTANCE;
        boolean billingEnabled = config.featureEnabled;
        boolean overseas = config.isOverseas;
        boolean altBackend = config.useIflyApi;
        // featureEnabled gives AIDrawModelImpl with MsAsrModelImpl. Otherwise, isOverseas with
        // useIflyApi gives AIDrawModelImpl2 with IfApiAsrModel, and isOverseas alone gives
        // AudioRecognizerModelImpl. The remaining case gives TtsModelImpl(1). Only the overseas
        // useIflyApi branch uses a different asrModel class.
        if (billingEnabled) {
            asrModel = new AIDrawModelImpl();
            ttsModel = new MsAsrModelImpl();
        } else if (overseas) {
            if (altBackend) {
                asrModel = new AIDrawModelImpl2();
                ttsModel = new IfApiAsrModel();
            } else {
                asrModel = new AIDrawModelImpl();
                ttsModel = new AudioRecognizerModelImpl();
            }
        } else {
            asrModel = new AIDrawModelImpl();
            ttsModel = new TtsModelImpl(1);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // ttsModel is cleaned before asrModel.
        ttsModel.onClean();
        asrModel.onClean();
    }

}
