package b6;

/** Glide's FactoryPools.Factory under its minified name: e() creates a new pooled object. */
public interface a_2 {
    Object e();
}
