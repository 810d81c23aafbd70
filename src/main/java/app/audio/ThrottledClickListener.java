/*
 * Click listener that forwards a click to onThrottledClick only when more than intervalMillis has
 * passed since the last accepted click. The default interval is one second.
 */
package app.audio;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    public final long intervalMillis;
    public long lastClickTime;

    public ThrottledClickListener() {
        intervalMillis = 1000;
    }

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * 子类实现此方法处理点击事件（带防抖功能）
     */
    public abstract void onThrottledClick();


    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime(); // 使用开机时间，不受系统时间修改影响
        // With interval 1000, a click at 5000 ms followed by one at 5800 ms gives 800, which is
        // not above 1000, so the second click is dropped. lastClickTime starts at 0.
        if (currentTime - lastClickTime > intervalMillis) {
            onThrottledClick();
            // Updated only for accepted clicks, so a burst of dropped taps does not extend the
            // wait.
            lastClickTime = currentTime;
        }
    }
}
