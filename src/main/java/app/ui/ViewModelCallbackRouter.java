package app.ui;

import com.selviro.ai.model.ValueCallback;
import com.selviro.ai.viewmodel.ImageUnderstandingViewModel;

/**
 * Routes a speech engine's results back to the view model that owns it (target); kind 14 posts the
 * image understanding view model's recognised speech (ASRData) to its streamData, which the screen observes.
 */
public final class ViewModelCallbackRouter implements ValueCallback {
    public final int kind;
    public final Object target;

    public ViewModelCallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object obj) {
        if (kind == 14) {
            ((ImageUnderstandingViewModel) target).streamData.postValue(obj);
        }
    }
}
