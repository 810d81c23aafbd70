// Stand-in for the maps ITileProviderDelegate interface (a remote tile provider), used by CreatorDispatcher (type 15).
package tiles;

import android.os.IInterface;

public interface TileProviderDelegate extends IInterface {
}
