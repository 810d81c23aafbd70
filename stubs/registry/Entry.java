// Stand-in for Glide's registry entry type, used by PlayerHelper.
package registry;

/** One entry of a registry. */
public interface Entry {
}
