// Stand-in for Glide's AssetLoader (android_asset URIs), used by TypeDispatcher (createRequest, kind 1).
package loaders;

import android.content.res.AssetManager;

public class AssetLoader implements Request {
    public final AssetManager assetManager;
    public final int kind;
    public final Object factory;

    public AssetLoader(AssetManager assetManager, int kind, Object factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }
}
