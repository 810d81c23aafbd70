package decode;

import com.bumptech.glide.load.DataSource;

/** What a data generator tells its decode job (Glide's DataFetcherGenerator.FetcherReadyCallback). */
public interface FetcherCallback {
    /** Runs the job again on the given stage (2: to write the fetched data to the cache). */
    void reschedule(int reason);

    void onDataFetcherReady(keys.Key sourceKey, Object data, com.bumptech.glide.load.data.e_2 fetcher,
                            DataSource dataSource, keys.Key attemptedKey);

    void onDataFetcherFailed(keys.Key attemptedKey, Exception e, com.bumptech.glide.load.data.e_2 fetcher,
                             DataSource dataSource);
}
