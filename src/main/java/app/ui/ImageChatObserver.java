package app.ui;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.AIImageUnderstandingActivity;

import java.util.List;

/** Shows each new image-understanding chat list in the screen's adapter. */
public final class ImageChatObserver implements Observer<Object> {
    public final AIImageUnderstandingActivity activity;

    public ImageChatObserver(AIImageUnderstandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A null value keeps the rows shown.
        if (value != null) {
            activity.adapter.submitList((List) value);
        }
    }
}
