package com.airbnb.lottie;

/** A task result: a = the value, b = the failure (one of them is set). */
public final class x_2 {
    public final Object a;
    public final Throwable b;

    public x_2(Object value) {
        this.a = value;
        this.b = null;
    }

    public x_2(Throwable error) {
        this.a = null;
        this.b = error;
    }
}
