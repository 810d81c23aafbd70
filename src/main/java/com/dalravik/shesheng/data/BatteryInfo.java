/*
 * Mutable holder filled field by field through setters. toString puts a plus sign after each part
 * that is charging, so left 80 charging and right 75 not gives "left=80+, right=75".
 */
package com.dalravik.shesheng.data;

/**
 * Battery levels (percent) and charging state of both earbuds and the case.
 */
public class BatteryInfo {
    /**
     * Levels start at 0 and the charging flags at false until set, so an object nobody has filled
     * reads as empty and not charging.
     */
    private int leftBattery;
    private int rightBattery;
    private int caseBattery;
    private boolean leftCharging;
    private boolean rightCharging;
    /**
     * The charging flags have setters but no getters; toString is the only code here that reads
     * them.
     */
    private boolean caseCharging;

    @Override

    public String toString() {
        return "BatteryInfo{left=" + leftBattery + (leftCharging ? "+" : "") + ", right=" + rightBattery + (rightCharging ? "+" : "")
                + ", case=" + caseBattery + (caseCharging ? "+" : "") + "}";
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }

    public int getCaseBattery() {
        return caseBattery;
    }

    public void setCaseBattery(int caseBattery) {
        this.caseBattery = caseBattery;
    }

    public void setLeftCharging(boolean leftCharging) {
        this.leftCharging = leftCharging;
    }

    public void setRightCharging(boolean rightCharging) {
        this.rightCharging = rightCharging;
    }

    public void setCaseCharging(boolean caseCharging) {
        this.caseCharging = caseCharging;
    }
}
