/*
 * ViewModel that only carries one lifecycle holder field, state, and has no logic of its own.
 */
package com.selviro.ai.viewmodel;

import androidx.lifecycle.ViewModel;

public class LiveDataHolderViewModel extends ViewModel {
    public androidx.lifecycle.c0_2    state;
}
