// Stand-in for CameraX's handler-backed executor under its minified name, used by VariantHolder (kind 14, below API 28).
package r;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class h implements Executor {
    public final Handler handler;

    public h(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
