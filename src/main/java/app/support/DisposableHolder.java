package app.support;

import app.rx.Disposable;

/** Holds the subscription to end when its owner stops; null while nothing is subscribed. */
public class DisposableHolder {
    public Disposable disposable;
}
