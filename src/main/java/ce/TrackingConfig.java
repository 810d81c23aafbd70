package ce;

/**
 * The process-wide tracking configuration; App.onCreate creates the single instance when it is
 * still unset.
 */
public final class TrackingConfig {
    public static TrackingConfig instance;
}
