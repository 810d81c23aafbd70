package tts;

/**
 * One language the app offers: its flag and name resources, the app's language code and, per
 * speech service, the voice, recognition language/accent/domain, transcription model, the
 * translation and Microsoft codes; or, for the locale lists, the language and region name
 * resources with the parsed tag and its key. selected marks the entry chosen in a picker.
 */
public final class LanguageItem {
    public int iconRes;
    public int nameResId;
    public String code;
    public String voiceName;
    public String language;
    public String accent;
    public String domain;
    public String taskType;
    public String translateCode;
    public String msLocale;
    public String msCode;
    public String asrLanguage;
    public String languageType;
    public LanguageTag tag;
    public String key;
    public int languageResId;
    public int regionResId;
    public boolean selected;

    public LanguageItem() {
    }

    public LanguageItem(int iconRes, int nameResId, String code) {
        this.iconRes = iconRes;
        this.nameResId = nameResId;
        this.code = code;
    }

    public LanguageItem(int iconRes, int nameResId, String code, String voiceName) {
        this(iconRes, nameResId, code);
        this.voiceName = voiceName;
    }

    /** The fifth value names the transcription model ("iflyrec_voice_cn_10m_ed"). */
    public LanguageItem(int iconRes, int nameResId, String code, String voiceName, String taskType) {
        this(iconRes, nameResId, code, voiceName);
        this.taskType = taskType;
    }

    /** Recognition language, accent and domain as the real-time recognizer takes them. */
    public LanguageItem(int iconRes, int nameResId, String code, String voiceName, String language,
                        String accent, String domain) {
        this(iconRes, nameResId, code, voiceName);
        this.language = language;
        this.accent = accent;
        this.domain = domain;
    }

    /** A tag other than the code, e.g. "yue" for the code "cn_cantonese". */
    public void setLanguageTag(String tag) {
        this.tag = new LanguageTag(tag);
    }
}
