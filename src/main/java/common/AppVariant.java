package common;

import constants.RecordModeConstants;

/**
 * The server variants that change how speech is recognized (AppConfig.serverType): the EU
 * server uses the EU region, the speex server speex-encoded audio.
 */
public final class AppVariant {
    public static final int VARIANT_EU = RecordModeConstants.EU_SERVER;
    public static final int VARIANT_SPEEX = RecordModeConstants.SPEEX_SERVER;

    private AppVariant() {
    }
}
