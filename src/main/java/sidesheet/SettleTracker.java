package sidesheet;

import android.view.View;

/**
 * Keeps a side sheet moving towards targetState: each animation frame runs the step task
 * (DispatchTask kind 10 on this tracker), which steps the drag helper and asks again until the
 * sheet has settled.
 */
public final class SettleTracker {
    public final Object behavior;
    public final View view;
    public int targetState;
    public boolean posted;
    /** The step task, set by the owner once the tracker exists: new DispatchTask(10, tracker). */
    public Runnable step;

    public SettleTracker(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void continueSettlingTo(int state) {
        targetState = state;
        if (!posted && view != null && step != null) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
