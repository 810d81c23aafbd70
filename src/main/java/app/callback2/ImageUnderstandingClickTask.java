/*
 * Handles throttled clicks on the image-understanding chat screen, and the int given at
 * construction picks the action. Action 0 opens the system file picker, 1 closes the more-options
 * panel, 2 sends typed text, 3 toggles voice input and 4 cancels it. Any other value toggles the
 * more-options panel. Starting voice input hides the options panel, and opening the panel ends
 * voice input and clears the view model's session.
 */
package app.callback2;

import android.content.Intent;
import android.text.Editable;
import android.util.Log;

import com.selviro.ai.ui.AIImageUnderstandingActivity;
import app.audio.LogUtil;
import app.audio.ThrottledClickListener;
import databinding.AIImageUnderstandingBinding;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class ImageUnderstandingClickTask extends ThrottledClickListener {
    public final int action;
    public final AIImageUnderstandingActivity activity;

    public ImageUnderstandingClickTask(AIImageUnderstandingActivity aIImageUnderstandingActivity, int i) {
        this.action = i;
        this.activity = aIImageUnderstandingActivity;
    }

    @Override // app.audio.ThrottledClickListener
    public final void onThrottledClick() {
        int i = this.action;
        AIImageUnderstandingActivity aIImageUnderstandingActivity = activity;
        switch (i) {
            case 0:
                AIImageUnderstandingActivity.hideMoreOptions(aIImageUnderstandingActivity);
                Log.d(aIImageUnderstandingActivity.tag, "showFileChooser");
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                aIImageUnderstandingActivity.startActivityForResult(intent, 1024);
                return;
            case 1:
                AIImageUnderstandingActivity.hideMoreOptions(aIImageUnderstandingActivity);
                return;
            case 2:
                byte[] bArr = AIImageUnderstandingActivity.cachedImageBytes;
                Editable text = ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).inputEdit.getText();
                // Empty or null input only shows a toast. Otherwise the session is cleared and the
                // ASR UI closed before the text is sent.
                if (text == null || StringUtils2.isEmpty(text.toString())) {
                    ToastUtils2.show(aIImageUnderstandingActivity, aIImageUnderstandingActivity.getString(2131821671));
                    return;
                } else {
                    aIImageUnderstandingActivity.viewModel.clearSession();
                    aIImageUnderstandingActivity.stopAsrUi();
                    aIImageUnderstandingActivity.sendTextMessage(text.toString());
                    return;
                }
            case 3:
                byte[] bArr2 = AIImageUnderstandingActivity.cachedImageBytes;
                // A selected voice button means listening is on, so this tap stops it and clears
                // the session.
                if (((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).voiceButton.isSelected()) {
                    aIImageUnderstandingActivity.stopAsrUi();
                    aIImageUnderstandingActivity.viewModel.clearSession();
                    return;
                }
                ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).inputEdit.setEnabled(false);
                ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).voiceButton.setSelected(true);
                ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).asrLayout.setVisibility(0);
                // Resets lastActionTime and re-posts timeoutRunnable after removing any pending
                // copy, so only one copy stays queued.
                aIImageUnderstandingActivity.lastActionTime = System.currentTimeMillis();
                aIImageUnderstandingActivity.mainHandler.removeCallbacks(aIImageUnderstandingActivity.timeoutRunnable);
                aIImageUnderstandingActivity.mainHandler.post(aIImageUnderstandingActivity.timeoutRunnable);
                // The options panel is closed before listening starts, and any playback is stopped
                // right after it starts.
                AIImageUnderstandingActivity.hideMoreOptions(aIImageUnderstandingActivity);
                aIImageUnderstandingActivity.viewModel.ttsModel.startListening();
                aIImageUnderstandingActivity.viewModel.stopPlay(null);
                return;
            case 4:
                aIImageUnderstandingActivity.viewModel.clearSession();
                aIImageUnderstandingActivity.stopAsrUi();
                return;
            default:
                byte[] bArr3 = AIImageUnderstandingActivity.cachedImageBytes;
                // The more button's selected state records whether the panel is open, so a second
                // tap closes it.
                if (((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).moreButton.isSelected()) {
                    AIImageUnderstandingActivity.hideMoreOptions(aIImageUnderstandingActivity);
                    return;
                }
                LogUtil.logDebug(aIImageUnderstandingActivity.tag, "startMoreOptUI--->显示更多操作UI");
                ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).moreButton.setSelected(true);
                ((AIImageUnderstandingBinding) aIImageUnderstandingActivity.viewBinding).moreLayout.setVisibility(0);
                aIImageUnderstandingActivity.stopAsrUi();
                aIImageUnderstandingActivity.viewModel.clearSession();
                return;
        }
    }
}
