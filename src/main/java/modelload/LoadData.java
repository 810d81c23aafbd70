package modelload;

/** One load of a model: the key of its source and the fetcher that gets the data (Glide's ModelLoader.LoadData). */
public final class LoadData {
    public final keys.Key sourceKey;
    public final com.bumptech.glide.load.data.e_2 fetcher;

    public LoadData(keys.Key sourceKey, com.bumptech.glide.load.data.e_2 fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
