package app.callback2;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * The web screens' key listener on their WebView (kind 0 WebActivity, 1 WebMsUsagePayActivity):
 * the back key goes back in the page history while there is one, else the screen handles it.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final int kind;
    public final Object activity;

    public BackKeyListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && v instanceof WebView && ((WebView) v).canGoBack()) {
            ((WebView) v).goBack();
            return true;
        }
        return false;
    }
}
