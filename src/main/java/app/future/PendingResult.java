package app.future;

import com.google.common.util.concurrent.ListenableFuture;

/** A result that completes later (a ListenableFuture). */
public interface PendingResult<V> extends ListenableFuture<V> {
}
