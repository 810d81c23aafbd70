/*
 * Binder stub that takes invalidated-table notices from another process and launches a coroutine
 * on the client's scope to handle them.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class t_2 extends Binder implements g_2 {
    public final w_2 a;

    public t_2(w_2 client) {
        super();
        this.a = client;
        // Registering under descriptor g_2.i lets an in-process queryLocalInterface return this
        // object directly instead of a proxy.
        attachInterface(this, g_2.i);
    }

    @Override
    public final void a(String[] tables) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tables, "tables");
        w_2 client = this.a;
        // Handling is launched as a coroutine, so the binder call returns without waiting for it.
        yh.w_2.m((yh.u_2) client.e, null, null, new s_2(tables, client, null, 0), 3);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String interfaceToken = g_2.i;
        // The interface token is checked only for codes in the user call range, 1 up to but
        // excluding 0x1000000.
        if (1 <= i && i < 16777216) {
            parcel.enforceInterface(interfaceToken);
        }
        // This is IBinder.INTERFACE_TRANSACTION, which replies with the descriptor string.
        if (i == 1598968902) {
            parcel2.writeString(interfaceToken);
            return true;
        } else if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            a(parcel.createStringArray());
            return true;
        }
    }
}
