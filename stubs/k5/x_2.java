// Stand-in for Glide's MultiModelLoaderFactory under its minified name, used by VariantHolder.
package k5;

public class x_2 {
}
