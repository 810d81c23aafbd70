// Stand-in for Glide's UriLoader.LocalUriFetcherFactory, used by TypeDispatcher (openUriStream).
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriStreamFactory {
    e_2 openUriStream(Uri uri);
}
