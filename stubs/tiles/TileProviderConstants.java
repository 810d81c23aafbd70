// Stand-in for the maps ITileProviderDelegate stub class whose static field the creator reads to load it, used by
// CreatorDispatcher (type 15).
package tiles;

public final class TileProviderConstants {
    public static int initValue;

    private TileProviderConstants() {
    }
}
