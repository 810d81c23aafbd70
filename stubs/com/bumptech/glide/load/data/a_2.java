// Stand-in for Glide's LocalUriFetcher under a minified name, used by TypeDispatcher (openUriStream) and VariantHolder.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.DataSource;

public class a_2 implements e_2 {
    public final ContentResolver contentResolver;
    public final Uri uri;
    /** 0: file descriptor, 1: input stream. */
    public final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public DataSource d() {
        return DataSource.LOCAL;
    }
}
