/*
 * Runs a JavaScript call in one of the two markmap WebViews on the record summary screen. Kinds 0
 * and 1 call updateMarkmap in the inline and expanded views. Kind 2 and any other kind call
 * setMarkmapTheme in those same views, with a fixed 'false' as the second argument. The text is
 * escaped first so that it sits safely inside a single-quoted JavaScript literal.
 */
package app.callback2;

import app.databinding.RecordSummaryBinding;
import com.selviro.ai.ui.RecordSummaryActivity;

public final class MarkmapUpdateTask implements Runnable {

    public final RecordSummaryActivity activity;
    public final int kind;
    public final String text;

    /**
     * Android requires evaluateJavascript to be called on the WebView's thread, the main thread,
     * so this runnable must run there. The null callback discards whatever the script returns.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        String text = this.text;
        RecordSummaryActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int mode = RecordSummaryActivity.MODE_NONE;
                ((RecordSummaryBinding) activity.viewBinding).markmapWebView.evaluateJavascript("updateMarkmap('" + escapeJsString(text) + "')", null);
                return;
            }
            case 1: {
                int mode = RecordSummaryActivity.MODE_NONE;
                ((RecordSummaryBinding) activity.viewBinding).expandedMarkmapWebView.evaluateJavascript("updateMarkmap('" + escapeJsString(text) + "')", null);
                return;
            }
            case 2: {
                int mode = RecordSummaryActivity.MODE_NONE;
                ((RecordSummaryBinding) activity.viewBinding).markmapWebView.evaluateJavascript("setMarkmapTheme('" + escapeJsString(text) + "','false')", null);
                return;
            }
            default: {
                int mode = RecordSummaryActivity.MODE_NONE;
                ((RecordSummaryBinding) activity.viewBinding).expandedMarkmapWebView.evaluateJavascript("setMarkmapTheme('" + escapeJsString(text) + "','false')", null);
                return;
            }
        }
    }

    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        // The 16 spare chars leave room for a few escapes before the builder has to grow.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    // Older JavaScript treats U+2028 and U+2029 as line ends that would break the
                    // literal. Escaping < and > means text such as </script> never appears
                    // literally in the script.
                    if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    public MarkmapUpdateTask(RecordSummaryActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

}
