// Stand-in for a key marker interface of an options map (a library's option key type), used by DefaultKey.
package options;

public interface KeyMarker {
}
