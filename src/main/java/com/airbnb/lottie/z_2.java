package com.airbnb.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A task whose result (d) goes to its listeners (DispatchTask kind 21): a = success listeners,
 * b = failure listeners.
 */
public final class z_2 {
    public final Set<v> a = new LinkedHashSet<>();
    public final Set<v> b = new LinkedHashSet<>();
    public volatile x_2 d;
}
