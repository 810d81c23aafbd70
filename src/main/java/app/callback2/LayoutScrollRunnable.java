/*
 * Scrolls a LinearLayoutManager so the item at position sits with zero offset from the start edge
 * of the list. Every mode value, including the default, makes the same call, so mode does not
 * change the result.
 */
package app.callback2;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutScrollRunnable implements Runnable {

    public final int mode;
    public final LinearLayoutManager manager;
    public final int position;

    public LayoutScrollRunnable(LinearLayoutManager manager, int position, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // An offset of 0 lines the item's leading edge up with the list's start edge
                // instead of only bringing it into view.
                manager.scrollToPositionWithOffset(position, 0);
                break;

            case 1:
                manager.scrollToPositionWithOffset(position, 0);
                break;

            case 2:
                manager.scrollToPositionWithOffset(position, 0);
                break;

            case 3:
                manager.scrollToPositionWithOffset(position, 0);
                break;

            case 4:
                manager.scrollToPositionWithOffset(position, 0);
                break;


            default:
                manager.scrollToPositionWithOffset(position, 0);
                break;
        }
    }
}
