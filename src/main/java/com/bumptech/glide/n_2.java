package com.bumptech.glide;

/**
 * Minimal holder for a request manager that adds itself to its lifecycle (library internal),
 * app.player.TaskRunnable kind 21: c.e(manager) registers it.
 */
public class n_2 {
    public Lifecycle c;

    /** The lifecycle a manager registers with. */
    public interface Lifecycle {
        void e(n_2 manager);
    }
}
