package cacheutil;

/** Hex digits and the shared buffer a 32-byte digest is written into as 64 hex characters. */
public final class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] digestChars = new char[64];

    private HexUtil() {
    }
}
