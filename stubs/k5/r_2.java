// Stand-in for Glide's ModelLoader under its minified name, used by VariantHolder (kind: UriLoader factory).
package k5;

public interface r_2 {
}
