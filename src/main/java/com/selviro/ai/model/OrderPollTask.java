/*
 * Fixed-delay poll step. It calls RaasrModelImpl2.pollResult with the model and the taskId the
 * model holds at the moment the task runs.
 */
package com.selviro.ai.model;

public final
class OrderPollTask
        implements Runnable {

    public final RaasrResultCallback owner;

    public OrderPollTask(RaasrResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RaasrModelImpl2.pollResult(this.owner.owner, this.owner.owner.taskId);
    }
}
