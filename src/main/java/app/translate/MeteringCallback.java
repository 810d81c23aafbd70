package app.translate;

/**
 * Watches capture results for the end of a focus/metering run started at sessionUpdateId.
 */
public class MeteringCallback {
    public final FocusController controller;
    public final boolean afSupported;
    public final long sessionUpdateId;

    public MeteringCallback(FocusController controller, boolean afSupported, long sessionUpdateId) {
        this.controller = controller;
        this.afSupported = afSupported;
        this.sessionUpdateId = sessionUpdateId;
    }
}
