// Stand-in for com.jieli.jl_bt_ota.impl.RcspAuth (the earbuds' firmware-update SDK, not served by a registry): the handshake that authenticates the device before an update; here its result step.
package com.jieli.jl_bt_ota.impl;

public class RcspAuth {
    /** Told whether the device passed the handshake. */
    public interface OnRcspAuthListener {
        void onAuthResult(RcspAuth auth, boolean success);
    }

    private final OnRcspAuthListener mListener;
    private boolean mAuthenticated;

    public RcspAuth(OnRcspAuthListener listener) {
        mListener = listener;
    }

    /** The handshake ended: keep the result and tell the listener. */
    public static void c(RcspAuth auth, boolean success) {
        auth.mAuthenticated = success;
        if (auth.mListener != null) {
            auth.mListener.onAuthResult(auth, success);
        }
    }

    public boolean isAuthenticated() {
        return mAuthenticated;
    }
}
