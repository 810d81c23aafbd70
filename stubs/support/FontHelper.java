// Stand-in for a font-loading helper used as a shared lock object, used by app.dispatch.ResourceHolder.
package support;

/** A plain object the holders synchronize on. */
public final class FontHelper {
}
