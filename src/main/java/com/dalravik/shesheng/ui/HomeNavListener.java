package com.dalravik.shesheng.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.reflect.Field;

/**
 * The home screen's bottom navigation listener: host is the HomeActivity, and the item selection
 * goes to delegate.
 */
public final class HomeNavListener implements NavigationBarView.OnItemSelectedListener {
    public final Object host;
    private final NavigationBarView.OnItemSelectedListener delegate;

    public HomeNavListener(Object host, NavigationBarView.OnItemSelectedListener delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return delegate != null && delegate.onNavigationItemSelected(item);
    }

    /** The HomeNavListener set on the view as its item selected listener, or null. */
    public static HomeNavListener from(NavigationBarView view) {
        try {
            Field field = NavigationBarView.class.getDeclaredField("selectedListener");
            field.setAccessible(true);
            Object listener = field.get(view);
            return listener instanceof HomeNavListener ? (HomeNavListener) listener : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
