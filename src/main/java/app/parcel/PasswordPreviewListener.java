package app.parcel;

import java.util.Objects;

/**
 * Small static checks shared by several callers: matches is null-safe equality (two nulls match).
 */
public final class PasswordPreviewListener {
    public static boolean matches(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Fails with a NullPointerException when the package name is null. */
    public static void checkPackage(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
