package app.picture;

/** Whether the licence's AI platform is the one a feature needs (the China Mobile entry needs 3). */
public final class PlatformChecker {

    private PlatformChecker() {
    }

    public static boolean check(int platform, int required) {
        return platform == required;
    }
}
