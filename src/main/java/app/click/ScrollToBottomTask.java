/*
 * Runnable that keeps the floating window's transcript list scrolled to its last item. Kind 0 only
 * posts a new kind-1 task through TaskPoster; any other kind does the scroll.
 */
package app.click;

import androidx.recyclerview.widget.RecyclerView;

import com.selviro.ai.service.CallTransFloatWindowService;

import thread.TaskPoster;

public final class ScrollToBottomTask implements Runnable {
    public final int kind;
    public final CallTransFloatWindowService service;

    public ScrollToBottomTask(CallTransFloatWindowService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                TaskPoster.post(new ScrollToBottomTask(this.service, 1));
                break;

            default:
                // 检查 binding 是否已经初始化
                if (this.service.binding != null) {
                    // Nothing happens until the service's binding exists.
                    int totalItemCount = this.service.adapter.getItemCount();
                    int lastPosition = totalItemCount - 1;

                    // 检查当前是否已经滚动到底部
                    if (this.service.floatY != lastPosition) {
                        // floatY holds the position last scrolled to, so a repeat run with the
                        // same item count does nothing; an empty list gives lastPosition -1.
                        this.service.floatY = lastPosition;
                        ((RecyclerView) this.service.binding.recyclerView).scrollToPosition(lastPosition);
                    }
                }
        }
    }

}
