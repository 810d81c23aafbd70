package decode;

/**
 * Fetches a model's source data and, where the cache strategy allows, hands it to the disk cache before
 * decoding (Glide's SourceGenerator). loadDataInFlight is the load whose answers still count.
 */
public final class SourceGenerator {
    public final DecodeHelper helper;
    public final FetcherCallback callback;
    public volatile modelload.LoadData loadDataInFlight;
    public Object dataToCache;
    public DataCacheKey originalKey;

    public SourceGenerator(DecodeHelper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
