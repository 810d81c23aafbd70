package listener;

import com.selviro.ai.model.ValueCallback;
import com.selviro.ai.viewmodel.AIChatViewModel;

/**
 * Hands a speech engine's recording state on to its view model; kind 18 posts it to
 * AIChatViewModel.statusLiveData, which AIChatActivity observes.
 */
public final class ViewModelStatusCallback implements ValueCallback {
    public final int kind;
    public final Object target;

    public ViewModelStatusCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object obj) {
        if (kind == 18) {
            ((AIChatViewModel) target).statusLiveData.postValue(obj);
        }
    }
}
