package utils;

/** Bit flags of the AI platforms a licence grants (1 = AI, 2 = overseas). */
public final class PlatformFlags {

    private PlatformFlags() {
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
