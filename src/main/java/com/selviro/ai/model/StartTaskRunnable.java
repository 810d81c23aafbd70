package com.selviro.ai.model;

public final class StartTaskRunnable implements Runnable {
    public final RaasrResultHandler owner;

    public StartTaskRunnable(RaasrResultHandler raasrResultHandler) {
        this.owner = raasrResultHandler;
    }

    @Override
    public final void run() {
        RaasrSession task = owner.task;
        RaasrSession.queryTaskResult(task, task.taskId);
    }
}
