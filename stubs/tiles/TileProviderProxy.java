// Stand-in for the maps ITileProviderDelegate binder proxy, used by CreatorDispatcher (type 15).
package tiles;

import android.os.IBinder;

import binder.ServiceProxyBase;

public final class TileProviderProxy extends ServiceProxyBase implements TileProviderDelegate {
    public TileProviderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
