package com.blankj.utilcode.util;

/**
 * Minimal holder for a utilcode static flag read (no effect) by app.player.TaskRunnable kind 20.
 */
public final class f_2 {
    public static int a;

    private f_2() {
    }
}
