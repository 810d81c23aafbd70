/*
 * Exposes ServiceProxyBase as an ActionCallback, passing the remote binder, descriptor and
 * transaction code unchanged.
 */
package app.parcel;

import android.os.IBinder;

import binder.ServiceProxyBase;

public final class ServiceProxy extends ServiceProxyBase implements ActionCallback {

   public ServiceProxy(final IBinder remote, final String descriptor, final int transactionCode) {
      super(remote, descriptor, transactionCode);
   }
}
