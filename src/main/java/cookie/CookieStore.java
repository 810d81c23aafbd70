/*
 * Keeps cookies per host name in memory: saveFromResponse merges each new cookie into its host's
 * list, and loadForRequest returns the unexpired ones that match the URL. Both methods are
 * synchronized on the store, so the map and its lists are only touched under that one lock.
 */
package cookie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/** An in-memory cookie jar: cookies a host sets are sent back to it until they expire. */
public final class CookieStore implements CookieJar {
    private final Map<String, List<Cookie>> byHost = new HashMap<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> stored = byHost.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            byHost.put(url.host(), stored);
        }
        for (Cookie cookie : cookies) {
            // A new cookie replaces any stored one with the same name and path, so each
            // name-and-path pair appears at most once per host.
            for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            stored.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        List<Cookie> stored = byHost.get(url.host());
        if (stored == null) {
            return out;
        }
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = stored.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // Expired cookies are removed here, when read, not when they are saved.
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                out.add(cookie);
            }
        }
        return out;
    }
}
