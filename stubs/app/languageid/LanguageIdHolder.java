// Stand-in for ML Kit's language identifier model holder, used by FutureRunnable (kind 6).
package app.languageid;

import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.ref.ThreadGuard;

/** The shared identifier, its reference count and the guard its work runs under. */
public class LanguageIdHolder {
    public final AtomicInteger count = new AtomicInteger();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final ThreadGuard guard = new ThreadGuard();
    public ThickLanguageIdentifier identifier;
}
