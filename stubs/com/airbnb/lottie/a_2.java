// Stand-in for lottie's network cache provider (the context whose cache folder holds downloaded animations), used by
// CallbackDispatcher (lottie cache kind).
package com.airbnb.lottie;

import android.content.Context;

public class a_2 {
    public final Context b;

    public a_2(Context context) {
        this.b = context;
    }
}
