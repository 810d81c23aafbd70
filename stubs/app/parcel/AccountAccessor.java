// Stand-in for play-services' IAccountAccessor (the remote that hands out the signed-in account), used by
// FutureRunnable and ServiceProxy.
package app.parcel;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
