/*
 * Single-method callback that receives an ActionSheetListener through onData.
 */
package com.selviro.ai.manager;

import app.callback2.ActionSheetListener;

public interface ResultListener {

    void onData(ActionSheetListener result);
}
