// Stand-in for WorkManager's launchFuture (a block run in a coroutine context, seen as a future), used by app.dispatch.DispatchRunnable (default kind).
package app.picture;

import app.callback2.SportModePickListener;

import coroutines.StartMode;

import future.CallbackFuture;

/** Runs the launch's block on its context's executor; the future completes with the block's value. */
public final class FutureLauncher {

    private FutureLauncher() {
    }

    public static CallbackFuture launch(SportModePickListener launch) {
        CallbackFuture future = new CallbackFuture();
        Runnable run = () -> {
            try {
                future.delegate.set(launch.block.call());
            } catch (Throwable t) {
                future.delegate.setException(t);
            }
        };
        if (launch.startMode == StartMode.UNDISPATCHED || launch.coroutineContext.executor == null) {
            run.run();
        } else {
            launch.coroutineContext.executor.execute(run);
        }
        return future;
    }
}
