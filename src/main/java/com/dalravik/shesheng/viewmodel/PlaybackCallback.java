/*
 * Holds a ViewModel together with an integer type tag as two final fields, with no behaviour of
 * its own.
 */
package com.dalravik.shesheng.viewmodel;

import androidx.lifecycle.ViewModel;

public final class PlaybackCallback {
    public final ViewModel viewModel;
    public final int type;

    public PlaybackCallback(ViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }
}
