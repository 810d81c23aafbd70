// Stand-in for Glide's AssetLoader.AssetFetcherFactory, used by TypeDispatcher (openAssetStream).
package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.e_2;

public interface AssetStreamFactory {
    e_2 openAssetStream(AssetManager assetManager, String path);
}
