/*
 * Performs one scheduled poll of a summary task (type 0) or a mind-map task (any other type) for
 * RecordSummaryViewModel. Each run either fails the task once its count exceeds 12, stopping
 * polling and clearing the id, or increments the count and queues a queryResult call for the
 * stored task id with a result callback.
 */
package com.selviro.ai.viewmodel;

import app.callback2.CallbackAdapter;
import app.callback2.CallbackDispatcher4;
import app.aiapi.SummaryApi;

public final class TaskPollRunnable implements Runnable {
   public final int type;
   public final RecordSummaryViewModel viewModel;

   public TaskPollRunnable(RecordSummaryViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      int type = this.type;
      RecordSummaryViewModel vm;
      String taskId;
      if (type != 0) {
         vm = this.viewModel;
         taskId = vm.mindMapTaskId;
         // Gives up once the poll limit is exceeded
         if (vm.mindMapPollCount > 12) {
            vm.getMindMapStatus().i(TaskState3.FAILED);
            vm.stopMindMapPolling();
            vm.clearMindMapTaskId();
            return;
         }

         ++vm.mindMapPollCount;
         SummaryApi.getSummaryService().queryResult(taskId).enqueue(new CallbackAdapter(18, vm));
      } else {
         vm = this.viewModel;
         taskId = vm.summaryTaskId;
         // Counting from 0, queries go out on counts 0 through 12, 13 in all; the 14th run fails
         // the task.
         if (vm.summaryPollCount > 12) {
            vm.getSummaryStatus().i(TaskState3.FAILED);
            vm.stopSummaryPolling();
            vm.clearSummaryTaskId();
            return;
         }

         ++vm.summaryPollCount;
         SummaryApi.getSummaryService().queryResult(taskId).enqueue(new CallbackDispatcher4(22, vm));
      }

   }
}
