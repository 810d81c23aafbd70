/*
 * Lets the user drag the floating window. On press it records the window's layout position and the
 * raw touch point. On each move it sets the position to that start plus the finger's offset and
 * pushes the new layout to the service's window manager. Other actions, including release, return
 * false and move nothing.
 */
package app.click;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.selviro.ai.service.CallTransFloatWindowService;

public final class FloatWindowDragListener implements View.OnTouchListener {
    public final CallTransFloatWindowService service;
    public final WindowManager.LayoutParams layoutParams;
    public int startX;
    public int startY;
    public float startRawX;
    public float startRawY;

    public FloatWindowDragListener(CallTransFloatWindowService service, WindowManager.LayoutParams layoutParams) {
        this.service = service;
        this.layoutParams = layoutParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        
        if (action == MotionEvent.ACTION_DOWN) {
            // 记录初始位置
            this.startX = this.layoutParams.x;
            this.startY = this.layoutParams.y;
            this.startRawX = event.getRawX();
            this.startRawY = event.getRawY();
            
            // Returning true for the down event is what lets the later move events arrive here.
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // 更新位置
            this.layoutParams.x = this.startX + (int)(event.getRawX() - this.startRawX);
            // Example: a window at x=100 with the finger down at raw x 300, now at 340, moves to
            // x=140; the y axis works the same way, and fractional offsets are truncated toward
            // zero.
            this.layoutParams.y = this.startY + (int)(event.getRawY() - this.startRawY);
            
            // 更新悬浮窗位置
            this.service.windowManager.updateViewLayout(this.service.rootView, this.layoutParams);
            
            return true;
        }
        
        return false;
    }
}
