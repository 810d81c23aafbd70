package constants;

/**
 * Numbers and names shared by the AI module's settings: server types (0 = automatic), record
 * modes, play types, licence types, voice-list modes and the record folders under filesDir.
 */
public final class RecordModeConstants {
    // AppConfig.serverType (0 = chosen by the system locale)
    public static final int SERVER_DOMESTIC = 1;
    public static final int SERVER_OVERSEAS_ALT = 2;
    public static final int SERVER_OVERSEAS = 3;
    public static final int RECORD_MODE_B = SERVER_DOMESTIC;
    public static final int RECORD_MODE_C = SERVER_OVERSEAS_ALT;
    public static final int RECORD_MODE_D = SERVER_OVERSEAS;
    public static final int modeSecond = SERVER_DOMESTIC;
    public static final int modeThird = SERVER_OVERSEAS_ALT;
    public static final int modeFourth = SERVER_OVERSEAS;
    public static final int EU_SERVER = 4;
    public static final int SPEEX_SERVER = 5;

    // AppConfig.recordMode
    public static final int APP = 0;
    public static final int VOICE_COMMUNICATION = 1;
    public static final int MODE_EU = 2;
    public static final int MODE_SPEEX = 3;

    // AppConfig.speechMode, AppConfig.deviceType
    public static final int GOOGLE_SPEECH = 1;
    public static final int RECORD_CARD_TYPE = 1;

    // licence types (0 = domestic) and the authorisation type
    public static final int LICENSE_TYPE_OVERSEAS = 1;
    public static final int LICENSE_TYPE_AUTO = 2;
    public static final int modeSeventh = 3;
    public static final int TYPE_EXTENDED = 1;

    // play types kept in preferences
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;
    public static final int DEFAULT_PLAY_TYPE = 0;
    public static final int RECORDING_MODE_A = 0;
    public static final int RECORDING_MODE_B = 1;
    public static final int WHISPER_PLAY_TYPE = RECORDING_MODE_B; // ct_play_type unset: whisper, as its toggle takes it

    // VoiceCatalog list modes (0 = resolved to primary)
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    public static final String TAG = "RecordModeConstants";
    public static final String modeName = "record_mode";
    public static final String KEY_TYPE_CN = "cn";

    // folders under filesDir
    public static final String recordDir = "/record/";
    public static final String RECORD_DIR = recordDir;
    public static final String RecordFileAi = "/record_ai/";

    private RecordModeConstants() {
    }
}
