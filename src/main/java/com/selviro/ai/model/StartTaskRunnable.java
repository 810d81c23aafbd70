/*
 * Runnable that has RaasrModelImpl fetch the result for the owning handler's task, passing that
 * task's own taskId.
 */
package com.selviro.ai.model;

public final class StartTaskRunnable implements Runnable {
    public final RaasrResultHandler owner;

    public StartTaskRunnable(RaasrResultHandler raasrResultHandler) {
        this.owner = raasrResultHandler;
    }

    @Override
    public final void run() {
        RaasrModelImpl task = owner.task;
        RaasrModelImpl.fetchResult(task, task.taskId);
    }
}
