/*
 * RecyclerView that records touches and, on each ACTION_DOWN or ACTION_MOVE, reschedules a
 * DispatchRunnable on a Handler to run 3 seconds later, so it runs only once touching has stopped
 * for that long. A z_2 scroll listener is attached in the constructor.
 */
package com.selviro.ai.ui.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.z_2;

import com.galvozo.fota.DispatchRunnable;

public class CustomRecyclerView extends RecyclerView
{

    public static final int SCROLL_IDLE = SCROLL_STATE_IDLE;

    public CustomRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        addOnScrollListener(new z_2(1, this));
    }

    public boolean touched = false;
    public long lastTouchTime = 0; //最后一次触摸的时间

    public final DispatchRunnable idleRunnable = new DispatchRunnable(19, this); //空闲任务 （3秒 未操作）

    /**
     * Created without a looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    public final Handler handler = new Handler();

    @Override
    public final boolean onTouchEvent(MotionEvent e)
    {
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touched = true;
                lastTouchTime = System.currentTimeMillis();

                handler.removeCallbacks(idleRunnable);
                // Removing before reposting keeps at most one pending run, always 3000 ms after
                // the latest down or move event.
                handler.postDelayed(idleRunnable, 3000);
                break;
        }
        // Touch handling still goes to RecyclerView, so scrolling is not affected by the tracking
        // above.
        return super.onTouchEvent(e);
    }

}
