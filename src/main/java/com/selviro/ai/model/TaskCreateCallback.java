/*
 * Retrofit callback for a request that creates a drawing task. A response with header code 0
 * passes the returned task id and the request key to scheduleRetry. Every other outcome clears the
 * model's busy flag.
 */
package com.selviro.ai.model;

import helper.ViewModelProviderHelper;

import com.umeng.analytics.pro.a0_2;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.data.response.IflyAIDrawResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TaskCreateCallback implements Callback {

    public final AIDrawModelImpl2 model;
    public final String requestKey;

    public TaskCreateCallback(AIDrawModelImpl2 aIDrawModelImpl2, String str) {
        this.model = aIDrawModelImpl2;
        this.requestKey = str;
    }

    @Override // Callback
    public final void onFailure(Call call, Throwable th) {
        AIDrawModelImpl2 aIDrawModelImpl2 = this.model;
        // A network or conversion failure clears busy and logs the throwable's message.
        aIDrawModelImpl2.busy = false;
        a0_2.v(th, new StringBuilder("Create task error: "), "AIDrawModelImplIfApi");
        new ErrorMsg("AIDrawModelImplIfApi", -6, th.getMessage());
    }

    @Override // Callback
    public final void onResponse(Call call, Response httpResponse) {
        IflyAIDrawResponse body;
        // Success needs both an HTTP 2xx status and a non-null parsed body; a 2xx with an empty
        // body takes the same path as an HTTP error below.
        if (httpResponse.isSuccessful() && (body = (IflyAIDrawResponse) httpResponse.body()) != null) {
            if (body.getHeader().getCode() == 0) {
                String taskId = body.getHeader().getTaskId();
                ViewModelProviderHelper.logConcat("Task created: ", taskId, "AIDrawModelImplIfApi");
                AIDrawModelImpl2 aIDrawModelImpl2 = this.model;
                String str = this.requestKey;
                // busy stays set on this path; this callback clears it only on failure.
                aIDrawModelImpl2.scheduleRetry(str, taskId);
                return;
            }
            AIDrawModelImpl2 aIDrawModelImpl22 = this.model;
            aIDrawModelImpl22.busy = false;
            new ErrorMsg("AIDrawModelImplIfApi", body.getHeader().getCode(), body.getHeader().getMessage());
            return;
        }
        AIDrawModelImpl2 aIDrawModelImpl23 = this.model;
        aIDrawModelImpl23.busy = false;
        new ErrorMsg("AIDrawModelImplIfApi", httpResponse.code(), "Request failed: " + httpResponse.message());
    }
}
