/*
 * Holds one reading of the earbuds' and case's batteries as immutable Power values, each a
 * percentage and a charging flag, with readable toString forms.
 */
package com.galvozo.devicemanager.models;

/**
 * Battery of the left and right earbud and, when reported, the case.
 */
public class DevicePower {
    private final Power leftSidePower;
    private final Power rightSidePower;
    private final Power casePower;

    public DevicePower(Power leftSidePower, Power rightSidePower, Power casePower) {
        this.leftSidePower = leftSidePower;
        this.rightSidePower = rightSidePower;
        this.casePower = casePower;
    }

    public Power getLeftSidePower() {
        return leftSidePower;
    }

    public Power getRightSidePower() {
        return rightSidePower;
    }

    public Power getCasePower() {
        return casePower;
    }

    @Override
    public String toString() {
        // A null case power is accepted and prints as "case=null" through string concatenation.
        return "DevicePower{left=" + leftSidePower + ", right=" + rightSidePower + ", case=" + casePower + '}';
    }

    /**
     * One battery: level in percent and whether it is charging.
     */
    public static class Power {
        /**
         * Stored as given, with no range check.
         */
        private final int powerLevel;
        private final boolean charging;

        public Power(int powerLevel, boolean charging) {
            this.powerLevel = powerLevel;
            this.charging = charging;
        }

        public int getPowerLevel() {
            return powerLevel;
        }

        public boolean isCharging() {
            return charging;
        }

        @Override
        public String toString() {
            // A level of 80 prints as "80% charging" while charging and as "80%" otherwise.
            return powerLevel + (charging ? "% charging" : "%");
        }
    }
}
