package com.dalravik.shesheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import server.StandInServer;

/**
 * Test helper: starts the app the way Android does (the manifest's launcher activity) and prints
 * what a screen shows.
 */
final class Screens {
    private Screens() {
    }

    private static StandInServer server;

    /**
     * The backend stand-in, started once per test JVM: the app's API holders read its address once
     * (a static base URL and a cached service), so every test class shares this one.
     */
    static synchronized StandInServer server() throws java.io.IOException {
        if (server == null) server = StandInServer.shared();
        return server;
    }

    /** The app's own preferences (where the policy consent and user type are kept). */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE);
    }

    /** Launches the manifest's launcher activity (the start calls the backend: its stand-in first), lets its delayed jump run, returns it. */
    static Activity launch() throws ClassNotFoundException {
        try {
            server();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle(1500);
        return activity;
    }

    /** Starts the activity that from started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle(100);
        return activity;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    /** Prints the text of every visible TextView under root; returns it too. */
    static String print(String title, View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        System.out.print("=== " + title + " ===\n" + sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append("  ").append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** Idles the main looper until done() (network answers arrive on other threads), at most 5 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    interface Request {
        void send(Callback cb);
    }

    /** Sends a request through the app's code and returns the response body it gets. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Object await(Request request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.send(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                result.set(response.body() == null ? response : response.body());
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                result.set(t);
            }
        });
        until(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        return result.get();
    }
}
