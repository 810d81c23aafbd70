// Stand-in for Glide's ModelLoaderFactory under its minified name (s builds the loader), used by VariantHolder.
package k5;

public interface s_2 {
    r_2 s(x_2 multiFactory);
}
