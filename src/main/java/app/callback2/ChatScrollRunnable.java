package app.callback2;

import com.selviro.ai.ui.AIChatActivity;
import com.selviro.ai.ui.customview.CustomRecyclerView;

import databinding.AIChatActivityBinding;

// AIChatActivity: scroll the message list to the last item unless the user is touching it
public final class ChatScrollRunnable implements Runnable {

    public final int kind;
    public final AIChatActivity activity;

    public ChatScrollRunnable(AIChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // kind 0 can run on any thread. It re-posts itself as kind 1 on the UI thread,
                    // where the views may be touched.
                    final int activityFlag = AIChatActivity.ACTIVITY_FLAG;
                    // Scroll on the UI thread
                    activity.runOnUiThread(new ChatScrollRunnable(activity, 1));
                }
                break;
            default:
                {
                    AIChatActivity activity = this.activity;
                    // First visible and last item positions
                    final int position = activity.layoutManager.findFirstVisibleItemPosition();
                    // For an empty adapter the last index is -1, which equals the first-visible
                    // result when nothing is shown, so no scroll happens.
                    final int position2 = activity.adapter.getItemCount() - 1;
                    // If the binding is null, the scroll is skipped.
                    if (activity.viewBinding != null) {
                        CustomRecyclerView recyclerView = ((AIChatActivityBinding) activity.viewBinding).messageList;
                        // No scroll while the user is touching the list, or when the first visible
                        // item already is the last one.
                        if (!recyclerView.touched && position != position2) {
                            // Scroll to the last item
                            recyclerView.scrollToPosition(position2);
                        }
                    }
                }
                break;
        }
    }
}
