/*
 * Runs one poll of either a summary task or a mind map task for a RecordDetailViewModel, chosen by
 * taskType. Each run checks and bumps that task's poll count, queries SummaryApi with the stored
 * task id, and hands the response to a listener holding the view model. Once the limit is passed,
 * it instead marks the task FAILED, stops polling and clears the task id.
 */
package com.selviro.ai.viewmodel;

import app.aiapi.SummaryApi;
import app.callback2.ActionSheetListener;
import app.callback2.CallbackDispatcher3;

public final class SummaryPollTask implements Runnable {
    // 0: polls the summary task, other: polls the mind map task
    public final int taskType;
    public final RecordDetailViewModel viewModel;

    public SummaryPollTask(RecordDetailViewModel recordDetailViewModel, int i) {
        this.taskType = i;
        this.viewModel = recordDetailViewModel;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        RecordDetailViewModel recordDetailViewModel = this.viewModel;
        if (i != 0) {
            String str = recordDetailViewModel.mindMapTaskId;
            i = recordDetailViewModel.mindMapPollCount;
            // The check comes before the increment, so starting from 0, counts 0 to 12 each send a
            // query, 13 in all, and the run that finds 13 fails the task.
            if (i > 12) {
                recordDetailViewModel.getMindMapStatus().i(TaskState.FAILED);
                recordDetailViewModel.stopMindMapPolling();
                recordDetailViewModel.clearMindMapTaskId();
                return;
            }
            recordDetailViewModel.mindMapPollCount = i + 1;
            SummaryApi.getSummaryService().queryResult(str).enqueue(new ActionSheetListener(18, recordDetailViewModel));
            return;
        }
        String str2 = recordDetailViewModel.summaryTaskId;
        i = recordDetailViewModel.summaryPollCount;
        if (i > 12) {
            recordDetailViewModel.getSummaryStatus().i(TaskState.FAILED);
            recordDetailViewModel.stopSummaryPolling();
            recordDetailViewModel.clearSummaryTaskId();
            return;
        }
        recordDetailViewModel.summaryPollCount = i + 1;
        // The summary response goes to a CallbackDispatcher3 of kind 15, not the
        // ActionSheetListener used for the mind map.
        SummaryApi.getSummaryService().queryResult(str2).enqueue(new CallbackDispatcher3(15, recordDetailViewModel));
    }
}
