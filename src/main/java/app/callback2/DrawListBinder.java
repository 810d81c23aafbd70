/*
 * Feeds each new list to the activity's adapter, then runs the activity's dispatchTask on its
 * handler after 100 ms; as a dialog callback, confirming calls onClean on the view model's
 * asrModel and cancelling does nothing.
 */
package app.callback2;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.AIDrawActivity;
import com.selviro.ai.ui.dialog.DialogCallback;

import java.util.List;

public final class DrawListBinder implements Observer, DialogCallback {
    public final AIDrawActivity activity;

    public DrawListBinder(AIDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object objects) {
        AIDrawActivity activity = this.activity;
        List list = (List) objects;
        activity.adapter.submitList(list);

        AIDrawActivity mainActivity = activity;
        Runnable runnable = activity.dispatchTask;
        mainActivity.handler.postDelayed(runnable, 100L);
    }

    @Override
    public void onConfirm() {
        activity.viewModel.asrModel.onClean();
    }

    @Override
    public void onCancel() {
    }
}
