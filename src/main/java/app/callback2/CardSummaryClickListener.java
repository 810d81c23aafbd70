/*
 * Handles clicks on the record summary screen, and the kind set at construction chooses the
 * action: 0 closes the screen, 1 copies the text of the visible tab, 2 switches to tab 1, and any
 * other value opens a popup menu just below the clicked view. Copying reads readiness flags and
 * texts from the activity's view model. The popup hands each menu entry to a menu listener, and
 * all of those listeners share the same popup instance.
 */
package app.callback2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.selviro.ai.R;
import com.selviro.ai.ui.CardRecordSummaryActivity;

import app.picture.PopupWindowUtils;
import app.picture.DensityUtils2;
import app.picture.StringUtils2;
import app.picture.ToastUtils2;
import app.util.CommonUtils;

public final class CardSummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final CardRecordSummaryActivity activity;

    public CardSummaryClickListener(CardRecordSummaryActivity host, int tabIndex) {
        this.kind = tabIndex;
        this.activity = host;
    }


    @Override
    public final void onClick(final View view) {
        int a = this.kind;
        CardRecordSummaryActivity b = this.activity;
        switch (a) {
            case 0:
                b.finish();
                break;

            case 1:
                // All three texts are read before the tab is known, and only the one that matches
                // the current tab reaches the clipboard.
                String transcription = b.viewModel.content;
                String summary = (String) b.viewModel.getSummary().d();
                String mindmap = (String) b.viewModel.getMindmap().d();
                Object var = b.getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipboardManager manager = (ClipboardManager) var;
                // Tab index 0 is the transcription, 1 the summary and 2 the mind map; an index
                // outside 0 to 2 matches no case and copies nothing.
                int tab = CommonUtils.toIndex(b.currentTab);
                switch (tab) {
                    case 2:
                        // Mind map and summary copies are refused with a waiting toast until the
                        // view model marks them ready, while the transcription case instead checks
                        // only that its content is non-empty.
                        if (!b.viewModel.mindMapReady) {
                            ToastUtils2.show(b, b.getString(R.string.wiat_for_mindmap));
                        } else {
                            ClipData clip = ClipData.newPlainText("", mindmap);
                            manager.setPrimaryClip(clip);
                            ToastUtils2.show(b, b.getString(R.string.mindmap_markdown_copied));
                        }
                        break;

                    case 1:
                        if (!b.viewModel.summaryReady) {
                            ToastUtils2.show(b, b.getString(R.string.wiat_for_summary));
                        } else {
                            ClipData clip = ClipData.newPlainText("", summary);
                            manager.setPrimaryClip(clip);
                            ToastUtils2.show(b, b.getString(R.string.summary_markdown_copied));
                        }
                        break;

                    case 0:
                        if (StringUtils2.isEmpty(b.viewModel.content)) {
                            ToastUtils2.show(b, b.getString(R.string.wiat_for_translate));
                        } else {
                            ClipData clip = ClipData.newPlainText("", transcription);
                            manager.setPrimaryClip(clip);
                            ToastUtils2.show(b, b.getString(R.string.transcription_markdown_copied));
                        }
                        break;
                }
                break;

            case 2:
                b.selectTab(1);
                break;

            default:
                final BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(b).inflate(R.layout.popup_record_summary_more, null);
                final PopupWindow popup = PopupWindowUtils.create(b, bubbleLayout);
                TextView shareAmr = (TextView) bubbleLayout.findViewById(R.id.tv_share_amr);
                TextView shareMp3 = (TextView) bubbleLayout.findViewById(R.id.tv_share_mp3);
                TextView copyText = (TextView) bubbleLayout.findViewById(R.id.tv_copy_text);
                TextView download = (TextView) bubbleLayout.findViewById(R.id.tv_download_record);
                TextView edit = (TextView) bubbleLayout.findViewById(R.id.tv_edit);
                TextView deleteBtn = (TextView) bubbleLayout.findViewById(R.id.tv_delete);

                // Menu codes do not follow layout order, since download is 4 and edit is 3; each
                // listener receives the same popup instance.
                shareAmr.setOnClickListener(new CardRecordSummaryMenuListener(b, popup, 0));
                shareMp3.setOnClickListener(new CardRecordSummaryMenuListener(b, popup, 1));
                copyText.setOnClickListener(new CardRecordSummaryMenuListener(b, popup, 2));
                download.setOnClickListener(new CardRecordSummaryMenuListener(b, popup, 4));
                edit.setOnClickListener(new CardRecordSummaryMenuListener(b, popup, 3));
                deleteBtn.setOnClickListener(new CardRecordSummaryMenuListener(b, popup, 5));

                int[] location = new int[2];
                // getLocationInWindow fills the array with x and then y, and only y is used below.
                view.getLocationInWindow(location);
                bubbleLayout.c();
                bubbleLayout.d(DensityUtils2.dpToPx(b, 95.0F));
                // The popup is anchored to the top end with an 8 dp horizontal offset, and the y
                // value places it just under the view; for example, a view at window y 300 with
                // height 48 gives 348.
                popup.showAtLocation(view, Gravity.END | Gravity.TOP, DensityUtils2.dpToPx(b, 8.0F), location[1] + view.getHeight());
                break;
        }
    }

}
