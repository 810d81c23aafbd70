/*
 * Observes the recording screen's LiveData values and drives its views, with mode deciding how the
 * value is read: a Boolean for recording on or off, a Boolean for pause, an elapsed-time Long, a
 * block of PCM samples, a RecordState, or a Boolean that shows or hides the progress dialog. Each
 * sample block becomes one level pushed onto the visualizer's 32-slot history, and the frozen flag
 * set on pause makes later blocks leave that history untouched. Instances built with modes 6 and 7
 * are used through saveRecord and onItemSelected instead.
 */
package app.callback2;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selviro.ai.ui.CardRecordActivity;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.customview.PcmVisualizerView;
import com.selviro.ai.ui.dialog.ItemSelectedCallback;
import com.selviro.ai.ui.dialog.LanguageSelectDialog;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;
import com.selviro.ai.viewmodel.CardRecordViewModel;
import com.selviro.ai.viewmodel.RecordState;

import java.util.ArrayList;

import app.audio.LanguageUtil;
import app.audio.LogUtil;
import databinding.CardRecordBinding;
import app.picture.TimeFormatUtils;
import app.picture.ToastUtils2;
import tts.LanguageItem;

public final class CardRecordListener implements Observer, ItemSelectedCallback {
    public final int mode;
    public final CardRecordActivity activity;

    public CardRecordListener(CardRecordActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    /**
     * Opens CardRecordSummaryActivity for the given id and finishes this screen, so back does not
     * return to the recorder; the id -1 is treated as a failed save and only shows a toast, and a
     * null id throws when unboxed for the comparison.
     */
    public final void saveRecord(Long id) {
        int index = CardRecordActivity.DEFAULT_VALUE;
        LogUtil.logDebug("CardRecordActivity", "saveRecord id: " + id);
        if (id != -1L) {
            long uid = id;
            CardRecordActivity activity = this.activity;
            Intent intent = new Intent(activity, CardRecordSummaryActivity.class);
            intent.putExtra("id", uid);
            activity.startActivity(intent);
            activity.finish();
        } else {
            ToastUtils2.show(activity, "保存录音失败");
        }
    }

    @Override
    public final void onItemSelected(LanguageItem targetItem) {
        // Resets the view model's currentId to -1 after a language is picked; nothing happens
        // while the activity has no view model.
        CardRecordViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
        } else {
            CallbackDispatcher dispatcher = viewModel.a;
            String targetCode = targetItem.code;
            dispatcher.getClass();
            viewModel.currentId = -1L;
        }
    }

    @Override
    public final void onChanged(Object value) {
        PcmVisualizerView visualizer;
        long sum;
        float[] levels;
        int length;

        int i;
        switch (this.mode) {
            case 0 -> {
                Boolean on = (Boolean)value;
                // Starting a recording zeroes all 32 history slots so bars from the previous take
                // are gone, and clears frozen so new sample blocks are drawn again.
                if (on) {
                    visualizer = ((CardRecordBinding)this.activity.viewBinding).visualizerView;
                    levels = visualizer.levels;
                    for (i = 0; i < 32; ++i) {
                        levels[i] = 0.0F;
                    }
                    visualizer.frozen = false;
                    visualizer.startAnimating();
                } else {
                    visualizer = ((CardRecordBinding)this.activity.viewBinding).visualizerView;
                    visualizer.frozen = false;
                    visualizer.stopAnimating();
                }
            }
            case 1 -> {
                Boolean pause = (Boolean)value;
                int index = CardRecordActivity.DEFAULT_VALUE;
                if (pause) {
                    visualizer = ((CardRecordBinding)this.activity.viewBinding).visualizerView;
                    // Pausing sets frozen so sample blocks that still arrive leave the bars as
                    // they are; resuming goes through the view model instead of touching the view.
                    visualizer.frozen = true;
                    visualizer.stopAnimating();
                } else {
                    this.activity.viewModel.resume();
                }
            }
            case 2 -> {
                Long time = (Long)value;
                int index = CardRecordActivity.DEFAULT_VALUE;
                if (time != null) {
                    ((CardRecordBinding)this.activity.viewBinding).tvTime.setText(TimeFormatUtils.formatDuration(time));
                } else {
                    this.activity.getClass();
                }
            }
            case 3 -> {
                short[] amplitude = (short[])value;
                int index = CardRecordActivity.DEFAULT_VALUE;
                if (amplitude != null && amplitude.length > 0) {
                    visualizer = ((CardRecordBinding)this.activity.viewBinding).visualizerView;
                    length = amplitude.length;
                    levels = visualizer.levels;
                    if (length > 0 && !visualizer.frozen) {
                        sum = 0L;

                        // Squares accumulate in a long, since two full-scale 16-bit samples
                        // squared already exceed the int range.
                        for(i = 0; i < length; ++i) {
                            long sample = amplitude[i];
                            sum += sample * sample;
                        }

                        // The level is the block's RMS over 32768, doubled and clamped to 1, then
                        // raised to 0.8 to lift quiet input, with 0.05 as a floor so silence still
                        // draws a bar; for example, an RMS of 3277 gives 0.2 and then about 0.276,
                        // while an RMS of 16384 or more gives 1.
                        float rms = (float)Math.sqrt((double)sum / (double)length);
                        float level = Math.min(1.0F, rms / 32768.0F * 2.0F);
                        float curved = (float)Math.pow((double)level, 0.8);
                        float val = Math.max(curved, 0.05F);
                        // Shifts the history left by one slot, dropping the oldest level at index
                        // 0 and writing the newest at index 31.
                        System.arraycopy(levels, 1, levels, 0, 31);
                        levels[31] = val;
                        visualizer.startAnimating();
                    }
                } else if (amplitude == null) {
                    this.activity.viewModel.getClass();
                }
            }
            case 4 -> {
                RecordState recordState = (RecordState)value;
                int index = CardRecordActivity.DEFAULT_VALUE;
                LogUtil.logDebug("CardRecordActivity", "Record state changed: " + recordState);
                if (recordState != null) {
                    int ordinal = recordState.ordinal();
                    // Ordinal 0 shows the idle view and resets the clock text, 1 swaps to the
                    // recording view, and 2 shows the idle view again but keeps the last time;
                    // visibility 4 is INVISIBLE, so the hidden view keeps its layout space.
                    switch(ordinal) {
                        case 0 -> {
                            ((CardRecordBinding)this.activity.viewBinding).idleView.setVisibility(0);
                            ((CardRecordBinding)this.activity.viewBinding).recordingView.setVisibility(4);
                            ((CardRecordBinding)this.activity.viewBinding).tvTime.setText("00:00");
                        }
                        case 1 -> {
                            ((CardRecordBinding)this.activity.viewBinding).idleView.setVisibility(4);
                            ((CardRecordBinding)this.activity.viewBinding).recordingView.setVisibility(0);
                        }
                        case 2 -> {
                            ((CardRecordBinding)this.activity.viewBinding).idleView.setVisibility(0);
                            ((CardRecordBinding)this.activity.viewBinding).recordingView.setVisibility(4);
                        }
                        case 3 -> {
                            // With skipSave set, this state changes nothing; otherwise a mode-6
                            // listener's saveRecord is called with the id -1 on either branch of
                            // the dispatcher check.
                            if (!this.activity.skipSave) {
                                CardRecordViewModel viewModel = this.activity.viewModel;
                                if (viewModel != null) {
                                    CardRecordListener listener = new CardRecordListener(this.activity, 6);
                                    Long id = -1L;
                                    CallbackDispatcher dispatcher = viewModel.a;
                                    if (dispatcher == null) {
                                        listener.saveRecord(id);
                                    } else {
                                        listener.saveRecord(id);
                                    }
                                }
                            }
                        }
                        case 4 -> {
                            ArrayList languages = LanguageUtil.getAllLanguages();
                            CardRecordListener listener = new CardRecordListener(this.activity, 7);
                            LanguageSelectDialog dialog = this.activity.languageDialog;
                            // The isAdded check keeps a repeated state from showing the same
                            // dialog fragment twice; the picked language comes back to a mode-7
                            // listener's onItemSelected.
                            if (!dialog.isAdded()) {
                                dialog.setItems(languages);
                                dialog.callback = listener;
                                dialog.show(this.activity.getSupportFragmentManager(), "CardRecordActivity");
                            }
                        }
                    }
                }
            }
            default -> {
                Boolean show = (Boolean)value;
                ProgressDialogFragment fragment = this.activity.progressDialog;
                // Null leaves the progress dialog as it is; true shows it as non-cancelable, so
                // back or an outside tap cannot close it, and false dismisses it only if it is
                // attached.
                if (show != null) {
                    if (show) {
                        if (!fragment.isAdded()) {
                            fragment.setCancelable(false);
                            fragment.show(this.activity.getSupportFragmentManager(), "CardRecordActivity");
                        }
                    } else if (fragment.isAdded()) {
                        fragment.dismiss();
                    }
                }
            }
        }
    }
}
