/*
 * Handles throttled clicks on the card record screen. Kind 0 sets the view model's currentId to
 * -1L, and any other kind shows the save hint toast. Both call hasPendingWork first, and both do
 * nothing at all while the activity's view model is null.
 */
package app.callback2;

import app.audio.ThrottledClickListener;
import app.picture.ToastUtils2;
import com.selviro.ai.R;
import com.selviro.ai.ui.CardRecordActivity;
import com.selviro.ai.viewmodel.CardRecordViewModel;

public final class CardRecordTask extends ThrottledClickListener {

    public final CardRecordActivity activity;
    public final int kind;

    @Override
    public final void onThrottledClick() {
        switch (this.kind) {
            case 0: {
                CardRecordActivity activity = this.activity;
                CardRecordViewModel viewModel = activity.viewModel;
                // A null view model makes the click a no-op, with no toast and no state change.
                if (viewModel != null) {
                    viewModel.hasPendingWork();
                    CardRecordViewModel viewModel2 = activity.viewModel;
                    viewModel2.currentId = -1L;
                    return;
                }
                return;
            }
            default: {
                CardRecordActivity activity2 = this.activity;
                CardRecordViewModel viewModel3 = activity2.viewModel;
                if (viewModel3 != null) {
                    viewModel3.hasPendingWork();
                    // The hint toast appears only on this path, and only after hasPendingWork has
                    // run.
                    ToastUtils2.show(activity2, activity2.getString(R.string.btn_save_hint));
                    return;
                }
                return;
            }
        }
    }

    public CardRecordTask(CardRecordActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

}
