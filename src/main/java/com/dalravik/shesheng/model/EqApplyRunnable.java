/*
 * Carries one deferred job in generic fields and performs it when run. Kinds 0 and 1 hand a MAC, a
 * scene index and EQ index and value arrays to the static persist method of EqModelImpl or
 * EqModelJLImpl, while kind 2 starts a request for a list of rows with a RequestResultCallback.
 */
package com.dalravik.shesheng.model;

import android.app.Activity;

import app.config.AppConfig;

import request.RequestSession;
import request.RequestStarter;

import java.util.ArrayList;

import callback.RequestResultCallback;

/** 按 kind 分派的后台任务：写入 EQ 数据（{@link EqModelImpl}/{@link EqModelJLImpl}）或发起列表请求。 */
public final class EqApplyRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * run casts owner to EqModelImpl for kind 0 and to EqModelJLImpl for kind 1, so the model
     * passed here must match the kind or ClassCastException follows.
     */
    public EqApplyRunnable(EqModel model, String mac, int sceneIndex, int[] indices, float[] values, int kind) {
        this.kind = kind;
        this.owner = model;
        this.arg = mac;
        this.index = sceneIndex;
        this.first = indices;
        this.second = values;
    }

    /**
     * Fixed to kind 2; the rows go both to the request and into the callback, together with the
     * session, the targets and the scene index.
     */
    public EqApplyRunnable(RequestSession realm, Activity activity, ArrayList rows, ArrayList targets, int sceneIndex) {
        this.kind = 2;
        this.owner = realm;
        this.arg = activity;
        this.first = rows;
        this.second = targets;
        this.index = sceneIndex;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EqModelImpl.persistEqData((EqModelImpl) owner, (String) arg, index, (int[]) first, (float[]) second);
                break;
            case 1:
                EqModelJLImpl.persistEqData((EqModelJLImpl) owner, (String) arg, index, (int[]) first, (float[]) second);
                break;
            default: {
                RequestSession realm = (RequestSession) owner;
                Activity activity = (Activity) arg;
                ArrayList rows = (ArrayList) first;
                ArrayList targets = (ArrayList) second;
                RequestStarter.start(activity, rows, new AppConfig(7), new RequestResultCallback(realm, targets, index, rows));
                break;
            }
        }
    }
}
