package app.picture;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Day/night mode and status-bar styling of the AI module's screens and dialogs.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode(Context context) {
        return isDarkMode(context);
    }

    /** 1 = always light, 2 = always dark (the AppCompatDelegate night-mode numbers). */
    public static void applyMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode == 2 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void applyNightMode(int mode) {
        applyMode(mode);
    }

    /** Transparent status bar with the content drawn under it. */
    public static void setupWindow(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Transparent status bar whose icons are dark on a light page and light on a dark one. */
    public static void setStatusBarStyle(Window window) {
        setupWindow(window);
        setLightStatusBar(window, !isDarkMode(window.getContext()));
    }

    public static void applyWindowStyle(Window window) {
        setStatusBarStyle(window);
    }

    public static void applyTheme(Window window) {
        setStatusBarStyle(window);
    }

    public static void applyWindow(Window window) {
        setStatusBarStyle(window);
    }

    public static void applyImmersive(Window window) {
        setupWindow(window);
    }

    public static void applyImmersive(Window window, boolean lightBar) {
        setupWindow(window);
        setLightStatusBar(window, lightBar && !isDarkMode(window.getContext()));
    }

    public static void setWindowStyle(Window window, boolean lightBar) {
        applyImmersive(window, lightBar);
    }

    public static void applyWindowFlags(Window window, boolean lightBar) {
        applyImmersive(window, lightBar);
    }

    /** Dark status-bar icons when light is true, light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
