package app.listen;

import androidx.lifecycle.LifecycleOwner;

import app.session.SessionListener;

/**
 * Something listeners are added to and removed from, told when the lifecycle owner changes and when
 * its session stops.
 */
public interface ListenerRegistry extends SessionListener {
    void addListener(Object listener);

    void removeListener(Object listener);

    void onLifecycleEvent(LifecycleOwner lifecycleOwner);

    void noOpL();
}
