/*
 * Carries one boolean and a target object, and run() casts the target according to kind and
 * applies the boolean to it. Kinds 0 and 1 pass the value to static methods of OtaManager and
 * RcspAuth. Kind 3 always stores the value on the target. Kind 2 and every other kind act only
 * when the value differs from the field already held.
 */
package com.galvozo.fota;

import b7.b0_2;
import b7.d1_2;
import b7.f1_2;

import app.concurrent.j_2;

import com.google.android.material.textfield.h;
import com.jieli.jl_bt_ota.impl.RcspAuth;

import d7.k_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.translate.i;
import app.translate.u_2;

import t8.v;

import app.picture.u6;

/**
 * Runnable that applies a boolean value to its target, the task chosen by kind.
 */
public final class BoolDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Any value other than 0 to 3 takes the default branch, so the
     * target must then be a w.c_2 or the cast throws.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BoolDispatchRunnable(Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean value = this.flag;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                OtaManager.notifyStateChanged((OtaManager) obj, value);
                return;
            case 1:
                RcspAuth.c((RcspAuth) obj, value);
                return;
            case 2:
                k_2 playerHost = (k_2) obj;
                d1_2 playerSession = playerHost.b;
                int version = v.a;
                f1_2 playerCore = playerSession.a;
                boolean current = playerCore.A;
                // Nothing happens when the value equals field A, so repeated calls with the same
                // flag notify no one.
                if (current != value) {
                    playerCore.A = value;
                    playerCore.l.B(value);
                    // Each listener in h receives the new value. Iterating the CopyOnWriteArraySet
                    // walks a snapshot, so listeners added or removed meanwhile do not break the
                    // loop.
                    Iterator it = ((CopyOnWriteArraySet) playerCore.h).iterator();
                    while (it.hasNext()) {
                        ((c7.b_2) it.next()).B(playerCore.A);
                    }
                    return;
                }
                return;
            case 3:
                u_2 camera = (u_2) obj;
                // Field C is stored on every call, but I(false) runs only when H is 4 and the
                // value is true.
                camera.C = value;
                if (camera.H == 4 && value) {
                    camera.I(false);
                    return;
                }
                return;
            default:
                w.c_2 control = (w.c_2) obj;
                if (control.a != value) {
                    control.a = value;
                    if (value) {
                        // Turning on runs the queued chain only if b is set, and clears b so it
                        // runs once until b is set again.
                        if (control.b) {
                            i cameraControl = control.c;
                            j_2.d(u6.b(new h(27, cameraControl))).a(new pf.d_2(8, control), control.d);
                            control.b = false;
                            return;
                        }
                        return;
                    }
                    // Turning off fails any pending completer g with this exception and clears g,
                    // so it is completed at most once.
                    b0_2 inactiveException = new b0_2("The camera control has became inactive.");
                    t0.j_2 completer = control.g;
                    if (completer != null) {
                        completer.c(inactiveException);
                        control.g = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
