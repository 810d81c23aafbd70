package androidx.recyclerview.widget;

import com.selviro.ai.ui.customview.CustomRecyclerView;

/**
 * A list scroll listener told apart by kind. Kind 1 belongs to CustomRecyclerView: a scroll the
 * user drives counts like a touch - the list is marked touched and its 3 s idle countdown starts
 * again, so automatic scrolling waits until the user has left the list alone.
 */
public final class z_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public z_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_DRAGGING) {
            return;
        }
        CustomRecyclerView list = (CustomRecyclerView) owner;
        list.touched = true;
        list.lastTouchTime = System.currentTimeMillis();
        list.handler.removeCallbacks(list.idleRunnable);
        list.handler.postDelayed(list.idleRunnable, 3000);
    }
}
