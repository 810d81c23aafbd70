package com.selviro.ai.manager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * State shared by the AI screens: the activities that are open now. BaseActivity adds itself on
 * create and removes itself on destroy; FeatureAi.finishAll finishes them.
 */
public final class SharedState {
    public final int kind;
    public final CopyOnWriteArrayList<android.app.Activity> activities = new CopyOnWriteArrayList<>();

    public SharedState(int kind) {
        this.kind = kind;
    }
}
