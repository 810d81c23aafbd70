/*
 * Handles clicks on the record summary screen by mode. Mode 0 selects tab 1, and mode 2 closes the
 * screen. Mode 1 opens a popup menu with six copy entries, each wired to
 * RecordSummaryClickListener2 with the same popup and its own index. Any other mode copies one
 * text for the selected tab to the clipboard and confirms with a toast.
 */
package app.callback2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.selviro.ai.R;
import com.selviro.ai.ui.RecordSummaryActivity;
import app.databinding.RecordSummaryBinding;
import app.picture.DensityUtils2;
import app.picture.PopupWindowUtils;
import app.picture.ToastUtils2;
import app.translate.CountingTypeMapper;

/**
 * 录音总结界面点击监听器
 *
 * 用途：处理RecordSummaryActivity中的点击事件
 * - mode 0：切换到第1个标签
 * - mode 1：弹出复制菜单
 * - mode 2：返回
 * - 其他：复制当前标签的内容到剪贴板
 */
public final class RecordSummaryClickListener implements View.OnClickListener
{
    public final int mode; public final RecordSummaryActivity activity;

    public RecordSummaryClickListener(RecordSummaryActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecordSummaryActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int i = RecordSummaryActivity.DEFAULT_VALUE;
                // Selects tab index 1.
                activity.selectTab(1);
                return;
            case 1:
                // The menu is inflated with no parent, and its layout is applied when the popup is
                // shown.
                BubbleLayout bubbleLayout = (BubbleLayout)LayoutInflater.from(activity).inflate(R.layout.menu_record_summary, null);
                PopupWindow popupWindow = PopupWindowUtils.create(activity, bubbleLayout);
                TextView textView = (TextView) bubbleLayout.findViewById(R.id.txt_copy_source);
                TextView textView2 = (TextView) bubbleLayout.findViewById(R.id.txt_copy_summary);
                TextView textView3 = (TextView) bubbleLayout.findViewById(R.id.txt_copy_translation);
                TextView textView4 = (TextView) bubbleLayout.findViewById(R.id.txt_copy_interpretation);
                // The entry indices are source 0, summary 1, translation 2, paraphrase 3,
                // interpretation 4, mind map 5. They are passed to RecordSummaryClickListener2
                // together with the popup.
                textView.setOnClickListener(new RecordSummaryClickListener2(activity, popupWindow, 0));
                textView2.setOnClickListener(new RecordSummaryClickListener2(activity, popupWindow, 1));
                textView3.setOnClickListener(new RecordSummaryClickListener2(activity, popupWindow, 2));
                ((TextView) bubbleLayout.findViewById(R.id.txt_copy_paraphrase)).setOnClickListener(new RecordSummaryClickListener2(activity, popupWindow, 3));
                textView4.setOnClickListener(new RecordSummaryClickListener2(activity, popupWindow, 4));
                ((TextView) bubbleLayout.findViewById(R.id.txt_copy_mind_map)).setOnClickListener(new RecordSummaryClickListener2(activity, popupWindow, 5));
                int[] iArr = new int[2];
                // Fills iArr with the clicked view's x and y in its window, and the y is used to
                // place the popup below the view.
                view.getLocationInWindow(iArr);
                bubbleLayout.c();
                bubbleLayout.d(DensityUtils2.dpToPx(activity, 95.0f));
                // The y offset is the view's top in the window plus its height, which is the
                // view's bottom edge. For example, a top of 200 px and a height of 48 px gives
                // 248. The x offset is 8 dp converted to pixels.
                popupWindow.showAtLocation(view, 8388661, DensityUtils2.dpToPx(activity, 8.0f), view.getHeight() + iArr[1]);
                return;
            case 2:
                activity.finish();
                return;
            default:
                int translation;
                // All three texts are read before the tab is checked: the summary prompt, the
                // summary text shown, and the translation LiveData value.
                String sourceText = activity.viewModel.summaryPrompt;
                String summary = ((RecordSummaryBinding) activity.viewBinding).summaryText.getText().toString();
                String translationText = (String)activity.viewModel.getTranslation().getValue();
                Object interpretation = activity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager)interpretation;
                // Index 0 copies the summary prompt, 1 copies the displayed summary, and 2 copies
                // the translation. Any other index copies nothing and shows no toast.
                translation = CountingTypeMapper.toIndex(activity.selectedTab);
                if (translation != 0) {
                    if (translation == 1) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", summary));
                        ToastUtils2.show(activity, activity.getString(R.string.str_copy_summary_success));
                    } else {
                        if (translation == 2) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("", translationText));
                            ToastUtils2.show(activity, activity.getString(R.string.str_copy_translation_success));
                        }
                    }
                } else {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", sourceText));
                    ToastUtils2.show(activity, activity.getString(R.string.str_copy_source_success));
                }
        }
    }
}
