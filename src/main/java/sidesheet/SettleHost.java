package sidesheet;

import drag.DragHelper;

/**
 * The side sheet a SettleTracker settles (DispatchTask kind 10): i_2 = its drag helper,
 * h = its state (2 = settling), x(state) = sets the state once settling ends.
 */
public class SettleHost {
    public DragHelper i_2;
    public int h;

    public void x(int state) {
        h = state;
    }
}
