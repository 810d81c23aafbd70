// Stand-in for the ListenableFuture CameraX's capture session hands back (open), used by CallbackAdapter (AsyncTransform.apply).
package future;

import com.google.common.util.concurrent.AbstractFuture;

/** A future the producer completes with set or setException. */
public class ResultFuture extends AbstractFuture<Object> {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    /** A future that is already done with value. */
    public static ResultFuture done(Object value) {
        ResultFuture future = new ResultFuture();
        future.set(value);
        return future;
    }
}
