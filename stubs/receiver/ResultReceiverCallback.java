// Stand-in for android.support.v4.os.IResultReceiver (the remote side of a ResultReceiver), used by
// CreatorDispatcher (type 24).
package receiver;

import android.os.IInterface;

public interface ResultReceiverCallback extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
}
