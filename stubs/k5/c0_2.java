// Stand-in for Glide's UriLoader.LocalUriFetcherFactory under its minified name (g builds a fetcher for a uri), used
// by VariantHolder.
package k5;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface c0_2 {
    e_2 g(Uri uri);
}
