/*
 * Runs one scheduled poll for ResultViewModel: kind 0 polls the summary task and any other kind
 * the mind-map task. Each run reads the owner's poll count. Once it is past the limit, the run
 * publishes FAILED, cancels its own schedule and clears the stored task id. Otherwise it
 * increments the count and enqueues a queryResult request whose callback handles the reply.
 */
package com.selviro.ai.viewmodel;

import app.aiapi.SummaryApi;
import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher3;

public final class PollTaskRunnable implements Runnable {

    public final ResultViewModel owner;

    public final int kind;

    public PollTaskRunnable(ResultViewModel owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int maxSummaryPollAttempts = 12;
        int maxMindMapPollAttempts = 12;
        switch (kind) {
            case 0:
                ResultViewModel vm = owner;
                String taskId = vm.summaryTaskId;
                int count = vm.summaryPollCount;
                // 超过最大轮询次数则视为失败
                if (count > maxSummaryPollAttempts) {
                    vm.getStatusLiveData().i(TaskState.FAILED);
                    // This cancels the very schedule that is running this method; the return below
                    // stops this run from querying.
                    vm.stopSummaryPolling();
                    vm.clearSummaryTask();
                    return;
                }
                vm.summaryPollCount++;
                SummaryApi.getSummaryService().queryResult(taskId).enqueue(new CallbackAdapter(17, vm));
                break;
            default:
                ResultViewModel vm2 = owner;
                String taskId2 = vm2.mindMapTaskId;
                int count2 = vm2.mindMapPollCount;
                // Same limit and failure path as kind 0, but the state goes to
                // getTaskStateLiveData instead of getStatusLiveData.
                if (count2 > maxMindMapPollAttempts) {
                    vm2.getTaskStateLiveData().i(TaskState.FAILED);
                    vm2.stopMindMapPolling();
                    vm2.clearMindMapTask();
                } else {
                    vm2.mindMapPollCount++;
                    SummaryApi.getSummaryService().queryResult(taskId2).enqueue(new CallbackDispatcher3(16, vm2));
                }
                break;
        }
    }

}
