package app.picture;

import android.view.View;

/**
 * The folder arrow of the media picker, and the decryption of server-delivered keys. The key
 * scheme is hidden (its secret is not part of this project), so decrypt recovers nothing: it
 * throws, which SecretKeyManager catches and treats as "no key".
 */
public final class ViewStateUtils {

    private ViewStateUtils() {
    }

    /** Points the arrow up while the folder list is open, down otherwise. */
    public static void setExpanded(View arrow, boolean expanded) {
        arrow.animate().rotation(expanded ? 180f : 0f).setDuration(200).start();
    }

    public static String decrypt(String encryptedKey, String salt) {
        throw new UnsupportedOperationException("key decryption is not available");
    }
}
