/*
 * Handles taps on the call translation summary screen, with the branch fixed by the actionId given
 * at construction. Action 0 closes the screen. Action 1 copies one of three texts to the
 * clipboard, picked from the selected tab's mapped index, and confirms with a toast. Any other id
 * inflates a bubble popup, gives each of its six option views a CallTransSummaryClickListener2
 * that shares the same popup, and shows the popup just below the tapped view.
 */
package app.callback2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.selviro.ai.ui.CallTransSummaryActivity;

import databinding.CallSummaryBinding;
import app.translate.CountingTypeMapper;
import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;

public final class CallTransSummaryClickListener implements View.OnClickListener {
    public final int actionId;
    public final CallTransSummaryActivity activity;

    public CallTransSummaryClickListener(CallTransSummaryActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View anchor) {
        switch (this.actionId) {
            case 0: {
                int flag = CallTransSummaryActivity.defaultMode;
                this.activity.finish();
                break;
            }
            case 1: {
                // All three candidate texts are read before the tab is checked: the audio path
                // from the view model, the content from the bound text view, and the summary from
                // the summary LiveData.
                String original = this.activity.viewModel.audioPath;
                String content = ((CallSummaryBinding)this.activity.viewBinding).contentText.getText().toString();
                String summary = (String)this.activity.viewModel.getSummaryLiveData().d();
                // When StringUtils2.isEmpty reports the audio path empty, nothing is copied for
                // any tab and only a toast is shown.
                if (StringUtils2.isEmpty(original)) {
                    ToastUtils2.show(this.activity, this.activity.getString(2131821711));
                } else {
                    ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService("clipboard");
                    // Index 0 copies the audio path, 1 copies the content text and 2 copies the
                    // summary, each under an empty clip label with its own toast. For example, a
                    // tab that maps to 1 puts the content text on the clipboard. Any other index
                    // copies nothing and shows no toast.
                    int typeIndex = CountingTypeMapper.getTypeIndex(this.activity.selectedTab);
                    if (typeIndex != 0) {
                        if (typeIndex != 1) {
                            if (typeIndex == 2) {
                                clipboard.setPrimaryClip(ClipData.newPlainText("", summary));
                                ToastUtils2.show(this.activity, this.activity.getString(2131821276));
                            }
                        } else {
                            clipboard.setPrimaryClip(ClipData.newPlainText("", content));
                            ToastUtils2.show(this.activity, this.activity.getString(2131821278));
                        }
                    } else {
                        clipboard.setPrimaryClip(ClipData.newPlainText("", original));
                        ToastUtils2.show(this.activity, this.activity.getString(2131821277));
                    }
                }
                break;
            }
            default: {
                int flag = CallTransSummaryActivity.defaultMode;
                BubbleLayout bubble = (BubbleLayout)LayoutInflater.from(this.activity).inflate(2131427452, null);
                PopupWindow popup = PopupWindowUtils.create(this.activity, bubble);
                TextView firstOption = (TextView)bubble.findViewById(2131231953);
                TextView secondOption = (TextView)bubble.findViewById(2131231840);
                TextView thirdOption = (TextView)bubble.findViewById(2131231947);
                TextView fourthOption = (TextView)bubble.findViewById(2131231946);
                TextView fifthOption = (TextView)bubble.findViewById(2131231864);
                TextView sixthOption = (TextView)bubble.findViewById(2131231865);
                // Each option's listener gets the same popup and an index from 0 to 5, in the
                // order the views are looked up above.
                firstOption.setOnClickListener(new CallTransSummaryClickListener2(this.activity, popup, 0));
                secondOption.setOnClickListener(new CallTransSummaryClickListener2(this.activity, popup, 1));
                thirdOption.setOnClickListener(new CallTransSummaryClickListener2(this.activity, popup, 2));
                fourthOption.setOnClickListener(new CallTransSummaryClickListener2(this.activity, popup, 3));
                fifthOption.setOnClickListener(new CallTransSummaryClickListener2(this.activity, popup, 4));
                sixthOption.setOnClickListener(new CallTransSummaryClickListener2(this.activity, popup, 5));
                // The anchor's position in its window gives the popup's y offset as the anchor's
                // top plus its height, which places the popup directly below it. For example, an
                // anchor at y 200 that is 48 px tall gives y 248.
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                bubble.c();
                bubble.d(DensityUtils2.dp(this.activity, 95.0F));
                // The x offset is 8 dp, converted to pixels by DensityUtils2 for this activity's
                // display.
                popup.showAtLocation(anchor, 8388661, DensityUtils2.dp(this.activity, 8.0F), anchor.getHeight() + location[1]);
            }
        }
    }
}
