/*
 * Mutable holder with one UiFunction field for each earbud and each of six gestures (one to five
 * clicks and long click), twelve in all, plus the lists of gestures and functions the product
 * offers. Every field starts null, so a gesture that was never set reads as null and not as
 * UiFunction.NONE, and callers must handle both. The setters store the lists by reference without
 * copying, so any later change to a list is visible on both sides.
 */
package com.dalravik.shesheng.data;

import com.dalravik.shesheng.constant.protocol.UiAction;
import com.dalravik.shesheng.constant.protocol.UiFunction;
import java.util.List;

/**
 * The key assignments a device reports, per earbud and gesture, with the gestures and functions
 * its product offers.
 */
public class UiInfo {
    private List<UiAction> uiActionList;
    /**
     * uiFunctionList has a setter but no getter, so the offered functions can be stored here but
     * not read back through this class.
     */
    private List<UiFunction> uiFunctionList;
    /**
     * Each gesture has a left and right pair of plain fields with no map or array behind them.
     * Adding a gesture therefore means adding a new pair of fields with their own getters and
     * setters.
     */
    private UiFunction leftOneClickFunction;
    private UiFunction rightOneClickFunction;
    private UiFunction leftTwoClickFunction;
    private UiFunction rightTwoClickFunction;
    private UiFunction leftThreeClickFunction;
    private UiFunction rightThreeClickFunction;
    private UiFunction leftLongClickFunction;
    private UiFunction rightLongClickFunction;
    /**
     * Nothing here checks these fields against uiActionList, so a field can hold a function for a
     * gesture that the list does not contain.
     */
    private UiFunction leftFourClickFunction;
    private UiFunction rightFourClickFunction;
    private UiFunction leftFiveClickFunction;
    private UiFunction rightFiveClickFunction;

    public List<UiAction> getUiActionList() {
        return uiActionList;
    }

    /**
     * No copy and no null check.
     */
    public void setUiActionList(List<UiAction> uiActionList) {
        this.uiActionList = uiActionList;
    }

    public void setUiFunctionList(List<UiFunction> uiFunctionList) {
        this.uiFunctionList = uiFunctionList;
    }

    public UiFunction getLeftOneClickFunction() {
        return leftOneClickFunction;
    }

    public void setLeftOneClickFunction(UiFunction leftOneClickFunction) {
        this.leftOneClickFunction = leftOneClickFunction;
    }

    public UiFunction getRightOneClickFunction() {
        return rightOneClickFunction;
    }

    public void setRightOneClickFunction(UiFunction rightOneClickFunction) {
        this.rightOneClickFunction = rightOneClickFunction;
    }

    public UiFunction getLeftTwoClickFunction() {
        return leftTwoClickFunction;
    }

    public void setLeftTwoClickFunction(UiFunction leftTwoClickFunction) {
        this.leftTwoClickFunction = leftTwoClickFunction;
    }

    public UiFunction getRightTwoClickFunction() {
        return rightTwoClickFunction;
    }

    public void setRightTwoClickFunction(UiFunction rightTwoClickFunction) {
        this.rightTwoClickFunction = rightTwoClickFunction;
    }

    public UiFunction getLeftThreeClickFunction() {
        return leftThreeClickFunction;
    }

    public void setLeftThreeClickFunction(UiFunction leftThreeClickFunction) {
        this.leftThreeClickFunction = leftThreeClickFunction;
    }

    public UiFunction getRightThreeClickFunction() {
        return rightThreeClickFunction;
    }

    public void setRightThreeClickFunction(UiFunction rightThreeClickFunction) {
        this.rightThreeClickFunction = rightThreeClickFunction;
    }

    public UiFunction getLeftLongClickFunction() {
        return leftLongClickFunction;
    }

    public void setLeftLongClickFunction(UiFunction leftLongClickFunction) {
        this.leftLongClickFunction = leftLongClickFunction;
    }

    public UiFunction getRightLongClickFunction() {
        return rightLongClickFunction;
    }

    public void setRightLongClickFunction(UiFunction rightLongClickFunction) {
        this.rightLongClickFunction = rightLongClickFunction;
    }

    public UiFunction getLeftFourClickFunction() {
        return leftFourClickFunction;
    }

    public void setLeftFourClickFunction(UiFunction leftFourClickFunction) {
        this.leftFourClickFunction = leftFourClickFunction;
    }

    public UiFunction getRightFourClickFunction() {
        return rightFourClickFunction;
    }

    public void setRightFourClickFunction(UiFunction rightFourClickFunction) {
        this.rightFourClickFunction = rightFourClickFunction;
    }

    public UiFunction getLeftFiveClickFunction() {
        return leftFiveClickFunction;
    }

    public void setLeftFiveClickFunction(UiFunction leftFiveClickFunction) {
        this.leftFiveClickFunction = leftFiveClickFunction;
    }

    public UiFunction getRightFiveClickFunction() {
        return rightFiveClickFunction;
    }

    public void setRightFiveClickFunction(UiFunction rightFiveClickFunction) {
        this.rightFiveClickFunction = rightFiveClickFunction;
    }
}
