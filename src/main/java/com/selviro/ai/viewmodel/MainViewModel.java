/*
 * Picks one chat backend from AppConfig at construction and exposes it under three field names,
 * along with c0_2 holders that the backend's listeners fill. When cleared, the backend's onClean
 * runs, and then endFeature(10) goes to the usage statistics holder.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import com.selviro.ai.manager.AppConfig;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.UsageStatisticsManager;
import com.selviro.ai.manager.UsageStatisticsManagerHolder;
import com.selviro.ai.model.ChatModelApi;
import com.selviro.ai.model.AiChatCallModelImpl;
import com.selviro.ai.model.AiChatCallModelImpl2;
import com.selviro.ai.model.AiChatCallModelImpl3;
import com.selviro.ai.model.AiChatCallModelImplSpark;

import java.util.concurrent.ExecutorService;

public class MainViewModel extends ViewModel {
    public final ChatModelApi repository;
    public c0_2 textLiveData;
    public c0_2 stateLiveData;
    public c0_2 listLiveData;
    /** Muted state (Boolean, from the model's attachListener; setPrimaryListener gives errors). */
    public c0_2 stopLiveData;
    /** Names callers use for the backend (same object as repository). */
    public final ChatModelApi callModel, model;

    public MainViewModel() {
        AppConfig config = AppConfigHolder.INSTANCE;
        // featureEnabled outranks the other flags. Without it, isOverseas with useIflyApi gives
        // AiChatCallModelImpl, isOverseas alone gives AiChatCallModelImpl3, and neither flag gives
        // AiChatCallModelImplSpark.
        if (config.featureEnabled) {
            repository = new AiChatCallModelImpl2();
        } else {
            if (config.isOverseas) {
                if (config.useIflyApi) {
                    repository = new AiChatCallModelImpl();
                } else {
                    repository = new AiChatCallModelImpl3();
                }
            } else {
                repository = new AiChatCallModelImplSpark();
            }
        }
        // All three fields point to one instance, so a listener set through callModel or model
        // lands on repository as well.
        callModel = model = repository;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        repository.onClean();
        ExecutorService executor = UsageStatisticsManager.executor;
        UsageStatisticsManagerHolder.INSTANCE.endFeature(10);
    }

}
