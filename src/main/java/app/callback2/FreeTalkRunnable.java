/*
 * Runs free-talk screen work chosen by kind: 0 scrolls the message list to its last item, 1
 * dismisses the progress dialog, 2 shows it, and any other kind posts a kind-0 runnable to the UI
 * thread.
 */
package app.callback2;

import com.selviro.ai.ui.FreeTalkActivity;

import databinding.FreeTalkBinding;
import app.audio.LogUtil;

public final class FreeTalkRunnable implements Runnable {
    public final int kind;
    public final FreeTalkActivity activity;

    public FreeTalkRunnable(FreeTalkActivity host, int type) {
        this.kind = type;
        this.activity = host;
    }


    @Override
    public final void run() {
        int a = this.kind;
        FreeTalkActivity b = this.activity;
        switch (a) {

            default:
                b.runOnUiThread(new FreeTalkRunnable(b, 0));
                return;
            case 0:
                if (b.viewBinding != null) {

                    int itemCount = b.messageAdapter.getItemCount();
                    int last = itemCount - 1;
                    // mode caches the last index scrolled to, so with 5 items the list scrolls to
                    // 4 once and later runs skip the scroll until the count changes.
                    if (b.mode != last) {
                        b.mode = last;
                        ((FreeTalkBinding) b.viewBinding).messageList.scrollToPosition(last);
                    }
                }
                break;


            case 1:

                try {
                    b.progressDialog.dismiss();
                } catch (Exception e) {
                    String tag = b.tag;
                    String msg = e.getMessage();
                    LogUtil.logError(tag, msg);
                }
                return;


            case 2:
                b.progressDialog.showNow(b.getSupportFragmentManager(), b.tag);
                return;
        }
    }

}
