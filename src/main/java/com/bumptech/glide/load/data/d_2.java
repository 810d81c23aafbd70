package com.bumptech.glide.load.data;

/**
 * The answer side of a data fetch (Glide's DataFetcher.DataCallback) under the names the app's
 * merged helper classes implement: f = the data is ready, c = loading failed.
 */
public interface d_2 {
    void f(Object data);

    void c(Exception error);
}
