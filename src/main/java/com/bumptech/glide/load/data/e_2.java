package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

/**
 * A data fetch (Glide's DataFetcher) under the name the app's merged helper classes use; d tells
 * where the data comes from (Glide's getDataSource).
 */
public interface e_2 {
    DataSource d();
}
