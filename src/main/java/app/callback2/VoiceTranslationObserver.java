/*
 * Serves as the observer for three kinds of value on VoiceTranslationActivity, with action
 * choosing how the value is read. Action 0 takes a list, hands it to the adapter, switches between
 * the empty view and the list, and scrolls when the item count changes. Action 1 maps a Double
 * volume onto one of four icons, and any other action shows an ErrorMsg as a toast. Each value
 * must be of the type its action expects, or the cast fails.
 */
package app.callback2;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selviro.ai.R;
import com.selviro.ai.data.ErrorMsg;
import com.selviro.ai.ui.VoiceTranslationActivity;

import java.util.List;

import app.databinding.VoiceTranslationBinding;
import app.picture.ToastUtils2;

public final class VoiceTranslationObserver implements Observer {
    public final int action;
    public final VoiceTranslationActivity activity;

    public VoiceTranslationObserver(VoiceTranslationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        VoiceTranslationActivity voiceTranslationActivity = this.activity;
        switch (this.action) {
            case 0:
                List voiceList = (List) obj;
                // The list is submitted before the empty check, so the adapter always receives the
                // latest list, including an empty one.
                voiceTranslationActivity.adapter.submitList(voiceList);
                // An empty list shows layoutEmpty and hides the list with INVISIBLE, which keeps
                // its space in the layout.
                if (voiceList.isEmpty()) {
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).layoutEmpty.setVisibility(View.VISIBLE);
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).rvTranslation.setVisibility(View.INVISIBLE);
                    return;
                }
                ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).layoutEmpty.setVisibility(View.INVISIBLE);
                ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).rvTranslation.setVisibility(View.VISIBLE);
                int size = voiceList.size();
                // Scroll only when the number of items changed
                if (voiceTranslationActivity.pendingIndex != size) {
                    // pendingIndex remembers the last count seen: going from 3 to 3 items does
                    // nothing, while 3 to 4 stores 4 and scrolls.
                    voiceTranslationActivity.pendingIndex = size;
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).rvTranslation.smoothScrollToPosition(size);
                    return;
                }
                return;
            case 1:
                // The value is unboxed in the comparisons below, so a null would throw
                // NullPointerException.
                Double volume = (Double) obj;
                voiceTranslationActivity.getClass();
                // Below 50 gives icon 1, 50 up to 60 gives icon 2, 60 up to 70 gives icon 3, and
                // 70 or more gives icon 4; 65.0 shows ic_volume_3.
                if (volume < 50.0) {
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).ivVolume.setImageResource(R.mipmap.ic_volume_1);
                    return;
                } else if (volume < 60.0) {
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).ivVolume.setImageResource(R.mipmap.ic_volume_2);
                    return;
                } else if (volume < 70.0) {
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).ivVolume.setImageResource(R.mipmap.ic_volume_3);
                    return;
                } else {
                    ((VoiceTranslationBinding) voiceTranslationActivity.viewBinding).ivVolume.setImageResource(R.mipmap.ic_volume_4);
                    return;
                }
            default:
                // The toast text is whatever ErrorMsg.toString returns.
                ErrorMsg errorMsg = (ErrorMsg) obj;
                voiceTranslationActivity.getClass();
                ToastUtils2.show(voiceTranslationActivity, errorMsg.toString());
                return;
        }
    }
}
