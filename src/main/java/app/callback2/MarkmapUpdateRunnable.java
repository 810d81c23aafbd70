/*
 * Pushes a string into the summary screen's views, with the action choosing the target. Actions 0
 * and 1 call updateMarkmap in the inline and the full-screen mind map web views. Actions 2 and 3
 * call setMarkmapTheme in the same two views with a second argument 'false'. Any other value sets
 * the loading dialog's message. The string is placed between single quotes in the generated
 * script, and WebView calls belong on the UI thread, so this runnable has to run there.
 */
package app.callback2;

import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.dialog.ProgressDialogFragment;

import binding.CardRecordSummaryBinding;

public final class MarkmapUpdateRunnable implements Runnable {
    public final int action;
    public final CardRecordSummaryActivity activity;
    public final String markdown;

    public MarkmapUpdateRunnable(CardRecordSummaryActivity activity, String markdown, int action){
        this.action = action;
        this.activity = activity;
        this.markdown = markdown;
    }

    @Override
    public final void run() {
        switch (this.action){
            case 0:

        ((CardRecordSummaryBinding) this.activity.viewBinding).markmapWebView
                .evaluateJavascript("updateMarkmap(\'" + markdown + "')", null);
                break;
            case 1:

        ((CardRecordSummaryBinding) this.activity.viewBinding).markmapFullWebView
                .evaluateJavascript("updateMarkmap(\'" + markdown + "')", null);
                break;
            case 2:

        ((CardRecordSummaryBinding) this.activity.viewBinding).markmapWebView
                .evaluateJavascript("setMarkmapTheme(\'" + markdown + "','false')", null);
                break;
            case 3:

        ((CardRecordSummaryBinding) this.activity.viewBinding).markmapFullWebView
                .evaluateJavascript("setMarkmapTheme(\'" + markdown + "','false')", null);
                break;
            default:
        // The message field is set even when the dialog is not showing; the refresh is scheduled
        // only when the binding exists and the fragment is added, since requireActivity throws
        // IllegalStateException for a fragment that is not attached.
        ProgressDialogFragment loadingDialog = this.activity.loadingDialog;
        loadingDialog.message = markdown;
        if (loadingDialog.binding != null && loadingDialog.isAdded()) {
            loadingDialog.requireActivity().runOnUiThread(new com.galvozo.fota.d_2(17, loadingDialog));
        }
        }
    }
}
