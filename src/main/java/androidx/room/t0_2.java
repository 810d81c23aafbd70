/*
 * One Runnable type serves several unrelated jobs, chosen by the constructor-set kind in a, with
 * b, c and d as untyped slots whose meaning depends on that kind. Kinds cover starting a
 * coroutine-style job, stepping an app bar fling each animation frame, loading a JSON asset off
 * the main thread, running a callable and handing its result to a handler, applying insets before
 * starting an animator, producing a file while reporting progress through handler messages, and
 * handing an event to a named transport backend. Results go back through Handler posts or messages
 * rather than return values, so run never returns data itself.
 */
package androidx.room;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public final class t0_2 implements Runnable {

    /**
     * Selects the branch of run; values 0 to 5 have their own cases and any other value falls to
     * the transport-backend branch.
     */
    public final int a;
    public Object b;
    public Object c;
    public Object d;

    /**
     * Kind 3: the caller fills b with the callable, c with the callback and d with the Handler
     * afterwards.
     */
    public t0_2() {
        this.a = 3;
    }

    public t0_2(int kind, Object target, Object payload, Object extra) {
        this.a = kind;
        this.b = target;
        this.c = payload;
        this.d = extra;
    }

    /**
     * Same slots as the four-argument form, taken in a different order; the boolean is not stored.
     */
    public t0_2(Object extra, Object target, Object payload, int kind, boolean flag) {
        this.a = kind;
        this.d = extra;
        this.b = target;
        this.c = payload;
    }

    /**
     * Kind 4: the listener argument is not kept, only the view, insets and animator.
     */
    public t0_2(View view, q1.m1_2 listener,
                n5.b_2 insets, ValueAnimator animator) {
        this.a = 4;
        this.b = view;
        this.c = insets;
        this.d = animator;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                yh.g_2 continuation = (yh.g_2) this.b;
                try {
                    // The job runs in the continuation's context with the eh.d_2.a element
                    // removed; anything thrown while starting it is handed to the continuation
                    // instead of escaping run.
                    yh.w_2.p(continuation.e.minusKey(eh.d_2.a), new s0_2((r0_2) this.c, continuation, (u0_2) this.d, null, 0));
                } catch (Throwable th) {
                    continuation.n(th);
                }
                return;

            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.b;
                ha.d_2 behavior = (ha.d_2) this.d;
                View view = (View) this.c;
                if (view == null || behavior.d == null) {
                    return;
                }
                // keep scrolling while the fling is still running
                if (behavior.d.computeScrollOffset()) {
                    behavior.A(coordinatorLayout, view, behavior.d.getCurrY());
                    // Reposting itself each frame keeps the fling loop going until the scroller
                    // reports it has finished.
                    view.postOnAnimation(this);
                    return;
                }
                ha.d_2 baseBehavior
                        = behavior;
                baseBehavior.E(coordinatorLayout, (AppBarLayout) view);
                throw null;

            case 2:
                com.airbnb.lottie.a_2 source = (com.airbnb.lottie.a_2) this.d;
                StringBuilder jsonString = new StringBuilder();
                AssetManager assets = source.b.getAssets();
                String json = "";
                try {
                    // Lines are appended without separators, so the text handed to the JSON parser
                    // has its line breaks stripped.
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(assets.open("pca-code.json")))) {
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            jsonString.append(line);
                        }
                    }
                    json = jsonString.toString();
                } catch (IOException iOException) {
                    // an unreadable asset leaves the text empty
                }
                ArrayList codes;
                // Both an empty asset and malformed JSON end in an empty list, so the main-thread
                // receiver always gets a non-null list.
                if (TextUtils.isEmpty(json)) {
                    codes = new ArrayList();
                } else {
                    i5.e_2 parser = (i5.e_2) this.b;
                    try {
                        codes = parser.G(new JSONArray(json));
                    } catch (JSONException ignored) {
                        codes = new ArrayList();
                    }
                }
                // Parsing runs wherever run was called, but the result is delivered on the main
                // looper.
                new Handler(Looper.getMainLooper()).post(
                        new app.task.TaskRunnable(this, 8, codes));
                return;

            case 3:
                Object call;
                try {
                    // Any Exception from the callable becomes a null result, so the callback is
                    // always posted, even on failure.
                    call = ((n1.b_2) this.b).call();
                } catch (Exception e) {
                    call = null;
                }
                h0.e_2 callback = (h0.e_2) this.c;
                ((Handler) this.d).post(
                        new app.task.TaskRunnable(16, callback, call, false));
                return;

            case 4:
                // Insets are applied to the view before the animator starts, so the animation
                // begins from the updated layout.
                q1.h1_2.h((View) this.b, (n5.b_2) this.c);
                ((ValueAnimator) this.d).start();
                return;

            case 5:
                tj.b_2 item = (tj.b_2) this.c;
                tj.e_2 owner = (tj.e_2) this.d;
                Handler handler = owner.d;
                try {
                    // Message what 1 marks the start; 0 carries the file in obj on success and 2
                    // reports failure, both with arg1 from item.b() and the item's "source" string
                    // in the data bundle.
                    handler.sendMessage(handler.obtainMessage(1));
                    File file;
                    try {
                        file = owner.a((Context) this.b, item);
                    } catch (Throwable th2) {
                        // tj.b_2.a() runs whether or not producing the file succeeds; a thrown
                        // Exception then becomes the what 2 message, while an Error still leaves
                        // run.
                        tj.b_2.a();
                        throw th2;
                    }
                    tj.b_2.a();
                    Message obtainMessage = handler.obtainMessage(0);
                    obtainMessage.arg1 = item.b();
                    obtainMessage.obj = file;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", item.c());
                    obtainMessage.setData(bundle);
                    handler.sendMessage(obtainMessage);
                    return;
                } catch (Exception e2) {
                    Message obtainMessage2 = handler.obtainMessage(2);
                    obtainMessage2.arg1 = item.b();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("source", item.c());
                    obtainMessage2.setData(bundle2);
                    handler.sendMessage(obtainMessage2);
                    return;
                }

            default:
                v6.a_2 scheduler = (v6.a_2) this.b;
                r6.b_2 transportContext = (r6.b_2) this.c;
                String backendName = transportContext.a;
                r6.a_2 event = (r6.a_2) this.d;
                Logger logger = v6.a_2.f;
                try {
                    // The backend is looked up by the transport context's name; an unregistered
                    // name only logs a warning and drops the event.
                    s6.e_2 backend = scheduler.c.a(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    } else {
                        r6.a_2 decorated = ((p6.b_2) backend).a(event);
                        y6.c_2 guard = scheduler.e;
                        // The event the backend returns, not the original, is wrapped in the task
                        // handed to the scheduler's guard.
                        uj.a_2 task = new uj.a_2(scheduler, transportContext, decorated, false);
                        ((x6.g_2) guard).K(task);
                        return;
                    }
                } catch (Exception e3) {
                    // Scheduling failures are logged and swallowed so they never propagate out of
                    // run.
                    logger.warning("Error scheduling event " + e3.getMessage());
                    return;
                }
        }
    }
}
