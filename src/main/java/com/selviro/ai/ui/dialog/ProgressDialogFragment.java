/*
 * Shows a progress bar and a text view in a dialog that outside touches do not close, and it can
 * dismiss itself after delayMillis. The Handler made in onCreate and the kind-0 ActionRunnable
 * made in the constructor work together: onCreateDialog posts the runnable with the delay, and
 * running it calls dismiss() on this fragment.
 */
package com.selviro.ai.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.picture.ViewFinder;
import androidx.fragment.app.DialogFragment;
import app.binding.ChatTextBinding;

// 基于 BaseDialogFragment，只有进度条和文本内容, 没有标题和按钮，并且提供了 自动消失 功能
public class ProgressDialogFragment extends DialogFragment
{
    public ChatTextBinding binding;
    public long delayMillis;
    public Handler handler;
    public String message;
    public final ActionRunnable action;

    public ProgressDialogFragment() {
        // Kept in a field so the same instance can be removed from the handler before it is posted
        // again.
        action = new ActionRunnable(0, this);
    }

@Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate runs before onCreateDialog, so the handler exists by the time the auto-dismiss
        // is posted.
        this.handler = new Handler();
    }

@Override
public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(2131427438, null, false);
        // 逐个检查布局中必需的子视图, 缺失时抛出异常
        int id = 2131231310;
        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231310) != null) {
            id = 2131231496;
            if ((ProgressBar) ViewFinder.findChildViewById(view, 2131231496) != null) {
                id = 2131231891;
                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131231891);
                if (textView != null) {
                    ChatTextBinding binding = new ChatTextBinding((ConstraintLayout) view, textView, 0);
                    this.binding = binding;
                    // Posted only while added, because requireActivity() throws if the fragment is
                    // not attached.
                    if ( isAdded() )
                        requireActivity().runOnUiThread(new com.galvozo.fota.DispatchRunnable(17, this));
                    builder.setView(binding.root);
                    Dialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setDimAmount(0.4f);
                    // A zero delay means no auto-dismiss. A delay of 3000 dismisses about 3 s
                    // after the dialog is built, and removing first keeps a rebuilt dialog from
                    // queuing a second dismiss.
                    if (this.delayMillis != 0) {
                        this.handler.removeCallbacks(this.action);
                        this.handler.postDelayed(this.action, this.delayMillis);
                    }
                    return dialog;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
