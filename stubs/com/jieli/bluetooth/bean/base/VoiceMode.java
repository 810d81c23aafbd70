// Stand-in for com.jieli.bluetooth.bean.base.VoiceMode (the earbuds' Bluetooth SDK, not served by a registry): one noise-control mode (normal, ANC, transparent) of the earbuds.
package com.jieli.bluetooth.bean.base;

public class VoiceMode {
    private int mode;
    private int leftMax;
    private int rightMax;
    private int leftCurVal;
    private int rightCurVal;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLeftMax() {
        return leftMax;
    }

    public void setLeftMax(int leftMax) {
        this.leftMax = leftMax;
    }

    public int getRightMax() {
        return rightMax;
    }

    public void setRightMax(int rightMax) {
        this.rightMax = rightMax;
    }

    public int getLeftCurVal() {
        return leftCurVal;
    }

    public void setLeftCurVal(int leftCurVal) {
        this.leftCurVal = leftCurVal;
    }

    public int getRightCurVal() {
        return rightCurVal;
    }

    public void setRightCurVal(int rightCurVal) {
        this.rightCurVal = rightCurVal;
    }

    @Override
    public String toString() {
        return "VoiceMode{" + "mode=" + mode + ", " + "leftMax=" + leftMax + ", " + "rightMax=" + rightMax + ", " + "leftCurVal=" + leftCurVal + ", " + "rightCurVal=" + rightCurVal + "}";
    }
}
