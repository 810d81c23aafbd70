/*
 * LiveData observer for the recording screen; its mode says what the value is. The value can be
 * the segment list, the duration in millis, an audio power level, an error message or a loading
 * flag. Each branch casts the value to that type and updates views, shows a toast or drives the
 * loading dialog on the activity.
 */
package app.callback2;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.selviro.ai.R;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.RecordActivity;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;

import java.util.List;

import app.audio.LogUtil;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;

public final class RecordLiveDataObserver implements Observer {
    public final int mode;
    public final RecordActivity activity;

    public RecordLiveDataObserver(final RecordActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        switch (this.mode) {
            case 0 -> {
                // A null or empty list shows the empty view. The list still goes to the adapter
                // even when null, and the scroll happens only for a non-null list.
                final List segments = (List) value;

                if (segments != null && !segments.isEmpty()) {
                    activity.viewBinding.recyclerView.setVisibility(ViewGroup.VISIBLE);
                    activity.viewBinding.emptyView.setVisibility(ViewGroup.INVISIBLE);
                } else {
                    activity.viewBinding.recyclerView.setVisibility(ViewGroup.INVISIBLE);
                    activity.viewBinding.emptyView.setVisibility(ViewGroup.VISIBLE);
                }

                activity.adapter.submitList(segments);

                if (segments != null) {
                    // Scrolls toward the position equal to the list size, which keeps the end of
                    // the list in view.
                    activity.viewBinding.recyclerView.smoothScrollToPosition(segments.size());
                }
            }

            case 1 -> {
                final Long timeMillis = (Long) value;

                LogUtil.logDebug(activity.tag, "duration:" + timeMillis);

                activity.viewBinding.tvDuration.setText(TimeFormatUtils.formatDuration(timeMillis));
            }

            case 2 -> {
                final Double audioPower = (Double) value;

                // A stopped repository always shows the lowest level. Otherwise thresholds pick
                // the icon: below 50 gives b01, 50 up to 60 gives b02, 60 up to 70 gives b03, and
                // 70 or more gives b04. For example, 65.0 gives b03.
                if (activity.recordViewModel.repository.isStopped()) {
                    activity.viewBinding.ivAudioLevel.setImageResource(R.drawable.ic_audio_b01);
                } else if (audioPower < 50) {
                    activity.viewBinding.ivAudioLevel.setImageResource(R.drawable.ic_audio_b01);
                } else if (audioPower < 60) {
                    activity.viewBinding.ivAudioLevel.setImageResource(R.drawable.ic_audio_b02);
                } else if (audioPower < 70) {
                    activity.viewBinding.ivAudioLevel.setImageResource(R.drawable.ic_audio_b03);
                } else {
                    activity.viewBinding.ivAudioLevel.setImageResource(R.drawable.ic_audio_b04);
                }
            }

            case 3 -> {
                final ErrorMsg errorMsg = (ErrorMsg) value;

                ToastUtils2.show(activity, errorMsg.toString());
            }

            default -> {
                // A null value is ignored. true shows the dialog as non-cancelable if it is not
                // attached, and false dismisses it only when it is attached, so repeated values do
                // nothing.
                final Boolean show = (Boolean) value;
                final ProgressDialogFragment loadingDialog = activity.loadingDialog;

                if (show != null) {
                    if (show) {
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.setCancelable(false);
                            loadingDialog.show(activity.getSupportFragmentManager(), activity.tag);
                        }
                    } else {
                        if (loadingDialog.isAdded()) {
                            loadingDialog.dismiss();
                        }
                    }
                }
            }
        }
    }
}
