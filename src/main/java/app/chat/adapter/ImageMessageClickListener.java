/*
 * Click listener for image-understanding rows, where the type picks the action. Type 0 starts TTS
 * playback of the item's sid on the activity held by the adapter's callback, and every other type
 * passes the item to openImage. The adapter's listener is read at click time, and a null listener
 * makes the tap do nothing.
 */
package app.chat.adapter;

import android.view.View;

import com.selviro.ai.data.AIChatImageUnderstandingListItem;
import com.selviro.ai.ui.AIImageUnderstandingActivity;

import app.callbacks.CallbackDispatcher;

public final class ImageMessageClickListener implements View.OnClickListener {
    public final int type;
    public final ImageUnderstandingAdapter adapter;
    public final AIChatImageUnderstandingListItem item;

    public ImageMessageClickListener(ImageUnderstandingAdapter adapter, AIChatImageUnderstandingListItem item, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0 -> {
                CallbackDispatcher callBack = (CallbackDispatcher) this.adapter.listener;
                if (callBack != null) {
                    // Assumes the dispatcher's target is an AIImageUnderstandingActivity; any
                    // other target makes this cast throw ClassCastException.
                    AIImageUnderstandingActivity activity = (AIImageUnderstandingActivity) callBack.target;
                    byte[] imageBytes = AIImageUnderstandingActivity.cachedImageBytes;
                    activity.startTtsPlayback(this.item.getSid());
                }
            }
            // Arrow cases do not fall through, so a type 0 tap never also opens the image.
            case 1 -> {
                CallbackDispatcher callBack2 = (CallbackDispatcher) this.adapter.listener;
                if (callBack2 != null) {
                    callBack2.openImage(this.item);
                }
            }
            default -> {
                CallbackDispatcher callBack2 = (CallbackDispatcher) this.adapter.listener;
                if (callBack2 != null) {
                    callBack2.openImage(this.item);
                }
            }

        }
    }
}
