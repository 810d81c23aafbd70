package tts;

import com.selviro.ai.R;
import com.selviro.ai.manager.AppConfigHolder;
import com.selviro.ai.manager.AppConfig;

import constants.RecordModeConstants;

import java.util.ArrayList;
import java.util.List;

/** Static language and voice lists, chosen by the configured server type. */
public abstract class VoiceCatalog {

    /**
     * Filled in the first static block, where every entry is built with three or four constructor
     * arguments, so none carries the extra recognition strings that openVoices entries have.
     * getOpenVoices returns it for modes other than primary and secondary, getVoiceName scans it
     * second in that same default mode, and the second static block shares it as
     * defaultTranscribeVoices. Being final fixes only the reference; the contents stay mutable.
     */
    public static final ArrayList<LanguageItem> commonVoices = new ArrayList<>();

    /** Voices with "ist" recognition settings */
    public static final ArrayList<LanguageItem> openVoices = new ArrayList<>();

    /** Multi-speaker voices */
    public static final ArrayList<LanguageItem> multiSpeakerVoices = new ArrayList<>();

    /**
     * Starts as an empty list, but the second static block replaces it with the commonVoices
     * object itself, so afterwards both names refer to one list and a change through either is
     * seen by both. Because the field is not final, assigning it again would change what
     * getTranscribeVoices returns in the default mode from then on.
     */
    public static ArrayList<LanguageItem> defaultTranscribeVoices = new ArrayList<>();

    /**
     * Transcribe voices with iflyrec models
     */
    public static final ArrayList<LanguageItem> transcribeVoices = new ArrayList<>();

    /**
     * Reassigned in the second static block to the transcribeVoices object, and the empty list
     * created here is dropped. As a result getTranscribeVoices returns the identical list for
     * primary and secondary mode.
     */
    public static ArrayList<LanguageItem> transcribeVoicesAlt = new ArrayList<>();

    /**
     * Returned by getFullVoices and searched first by getVoiceName when the mode is neither
     * primary nor secondary. Some entries pass a fourth argument and others pass only icon, label
     * and code. Its codes differ from fullVoices: it has "zh-Hant" and "nm", which fullVoices
     * lacks, and lacks "is" and the long tail of codes that fullVoices adds after "bg".
     */
    public static final ArrayList<LanguageItem> standardVoices = new ArrayList<>();

    /**
     * Returned by getFullVoices in primary mode, and also in secondary mode through the
     * remoteVoices alias. In both of those modes getVoiceName scans it before multiSpeakerVoices,
     * so whenever a code appears in both lists, the entry here is the one returned.
     */
    public static final ArrayList<LanguageItem> fullVoices = new ArrayList<>();

    /**
     * Set to the fullVoices object at the end of the first static block, so the two names end up
     * as one list. For that reason the secondary branches of getFullVoices and getVoiceName see
     * exactly what the primary branches see.
     */
    public static ArrayList<LanguageItem> remoteVoices = new ArrayList<>();

    /**
     * Filled in the third static block. getStreamVoices returns this same object in every mode,
     * because both streamVoicesPrimary and streamVoicesSecondary are assigned to it.
     */
    public static final ArrayList<LanguageItem> streamVoices = new ArrayList<>();

    /**
     * Points at the streamVoices object once the third static block has run; the empty list
     * created here is replaced there.
     */
    public static ArrayList<LanguageItem> streamVoicesPrimary = new ArrayList<>();

    /**
     * Like streamVoicesPrimary, this ends up as the same object as streamVoices, so the secondary
     * branch of getStreamVoices returns exactly what the other two branches return.
     */
    public static ArrayList<LanguageItem> streamVoicesSecondary = new ArrayList<>();

    /**
     * IAT voices, including Chinese dialects
     */
    public static final ArrayList<LanguageItem> iatVoices = new ArrayList<>();

    static {
        // Each add appends to the end, so list order is insertion order. That order matters:
        // findVoiceByCode and getVoiceName return the first entry whose code matches.
        standardVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.mandarin_default,
                "cn", "x4_lingxiaolu_en"));
        // Built in a local variable so that setLanguageTag("yue") can be applied before the item
        // is added. It is the only standardVoices entry tagged in this block; the "cn" entry above
        // gets no tag here, although its fullVoices counterpart is tagged "zh".
        LanguageItem cantoneseVoice = new LanguageItem(
                R.drawable.wz_chinese, R.string.cantonese,
                "cn_cantonese", "x_xiaomei");
        cantoneseVoice.setLanguageTag("yue");
        standardVoices.add(cantoneseVoice);
        // Traditional Chinese and Taiwanese Mandarin reuse the same fourth argument as the "cn"
        // entry above. They stay distinct entries only because their codes, "zh-Hant" and "zh-TW",
        // differ.
        standardVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.traditional_chinese,
                "zh-Hant", "x4_lingxiaolu_en"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.taiwanese_mandarin,
                "zh-TW", "x4_lingxiaolu_en"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_us, R.string.english,
                "en", "x4_enus_catherine_profnews"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_japanese, R.string.japanese,
                "ja", "x2_jajp_zhongcun"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_russian, R.string.russian,
                "ru", "x2_ruru_keshu"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_france, R.string.french,
                "fr", "x2_mariane"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.spanish,
                "es", "x2_spes_aurora"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_ar, R.string.arabic,
                "ar", "x2_aren_rania"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_it, R.string.italian,
                "it", "x2_itit_anna"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_tr, R.string.turkish,
                "tr", "x2_trtr_ersoy"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_vi, R.string.vietnamese,
                "vi", "x2_vivn_thuhien"));
        // For the same code "th", this list passes "yingying" while fullVoices passes
        // "x2_thth_suparut". Which list the mode selects therefore decides the string a lookup
        // returns for the same language.
        standardVoices.add(new LanguageItem(
                R.drawable.wz_th, R.string.thai,
                "th", "yingying"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_kr, R.string.korean,
                "ko", "x2_kokr_miya"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_de, R.string.german,
                "de", "x2_dede_christiane"));

        // This and many entries below use the three-argument constructor, supplying only icon,
        // label and code with no fourth string. The Kazakh code here is "kka"; fullVoices uses the
        // same code but also tags that entry "kk".
        standardVoices.add(new LanguageItem(
                R.drawable.wz_kk, R.string.kazakh,
                "kka"));

        standardVoices.add(new LanguageItem(
                R.drawable.wz_af, R.string.afrikaans,
                "af"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_am, R.string.amharic,
                "am"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_az, R.string.azerbaijani,
                "az"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_bn, R.string.bengali,
                "bn", "x2_bnbd_elmy"));
        // Catalan reuses the Spanish flag drawable. Icons are shared across entries throughout the
        // catalog, so an icon cannot be used to tell languages apart.
        standardVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.catalan,
                "ca"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_cs, R.string.czech,
                "cs", "x2_cscz_petra"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_da, R.string.danish,
                "da"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_el, R.string.greek,
                "el", "x2_elgr_dimitra"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_fa, R.string.persian,
                "fa", "x2_fair_saheli"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_fi, R.string.finnish,
                "fi"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_he, R.string.hebrew,
                "he"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.hindi,
                "hi", "x2_hiin_mohita"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hr, R.string.croatian,
                "hr"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hu, R.string.hungarian,
                "hu"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hy, R.string.armenian,
                "hy"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_id, R.string.indonesian,
                "id", "x2_IdId_Fira"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_tl, R.string.filipino,
                "tl", "x2_tlph_grace"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_ro, R.string.romanian,
                "ro", "x2_roro_miruna"));

        standardVoices.add(new LanguageItem(
                R.drawable.wz_ka, R.string.georgian,
                "ka"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_km, R.string.khmer,
                "km"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_lo, R.string.lao,
                "lo"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_lt, R.string.lithuanian,
                "lt"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_lv, R.string.latvian,
                "lv"));
        // wz_hi also backs Malayalam, Marathi, Telugu and several fullVoices entries. Any code
        // that needs to find an entry should match on the language code, never on the icon.
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.malayalam,
                "ml"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.marathi,
                "mr"));
        // Held in a local variable in the same way as the Cantonese entry, but no tag is set on it
        // in this list. The matching fullVoices entry is the one that gets setLanguageTag("no").
        LanguageItem norwegianVoice = new LanguageItem(
                R.drawable.wz_no, R.string.nb,
                "nb");
        standardVoices.add(norwegianVoice);
        standardVoices.add(new LanguageItem(
                R.drawable.wz_ne, R.string.nepali,
                "ne"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_nl, R.string.nl,
                "nl", "x2_nlnl_robin"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_pl, R.string.polish,
                "pl", "x2_natali"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_pt, R.string.PORTUGUESE,
                "pt", "maria"));

        standardVoices.add(new LanguageItem(
                R.drawable.wz_si, R.string.sinhala,
                "si"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_sk, R.string.slovak,
                "sk"));
        // These one-line adds are the same three-argument form as the longer calls above, only
        // written on a single line.
        standardVoices.add(new LanguageItem(R.drawable.wz_id, R.string.jv, "jv"));
        standardVoices.add(new LanguageItem(R.drawable.wz_sl, R.string.sl, "sl"));
        standardVoices.add(new LanguageItem(R.drawable.wz_srb, R.string.sr, "sr"));
        standardVoices.add(new LanguageItem(R.drawable.wz_id, R.string.su, "su"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_sv, R.string.sv,
                "sv", "x2_svse_michaela"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_sw, R.string.sw,
                "sw", "x2_swtz_hamdan"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_si, R.string.tamil,
                "ta", "x2_tain_udaya"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.telugu,
                "te"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_ms, R.string.malay,
                "ms", "x2_msmy_hashim"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_uk, R.string.ukrainian,
                "uk", "x2_ukua_halyna"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_ur, R.string.ur,
                "ur", "baili"));
        standardVoices.add(new LanguageItem(
                R.drawable.wz_af, R.string.zulu,
                "zu"));

        // The code "mn" uses the Chinese flag drawable, and its label resource is R.string.mn.
        standardVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.mn, "mn"));

        standardVoices.add(new LanguageItem(R.drawable.wz_my, R.string.my, "my"));

        standardVoices.add(new LanguageItem(R.drawable.wz_nm, R.string.nm, "nm"));

        standardVoices.add(new LanguageItem(R.drawable.wz_ps, R.string.ps, "ps"));

        // The closing entries return to the four-argument form wherever a fourth string is given;
        // the others stay three-argument.
        standardVoices.add(new LanguageItem(R.drawable.wz_hang, R.string.ha, "ha", "x2_hang_zainab"));
        standardVoices.add(new LanguageItem(R.drawable.wz_uzb, R.string.uzb, "uz", "x2_uzuz_nigina"));
        standardVoices.add(new LanguageItem(R.drawable.wz_tk, R.string.tk, "tk"));
        standardVoices.add(new LanguageItem(R.drawable.wz_taj, R.string.tgk, "tg"));
        standardVoices.add(new LanguageItem(R.drawable.wz_bul, R.string.bg, "bg", "x2_bgbg_zlati"));

        // fullVoices begins here. The "cn" entry passes "x_xiaoyan" where standardVoices passes
        // "x4_lingxiaolu_en", so getVoiceName for "cn" depends on which mode picks which list.
        // This list has no "zh-Hant" entry at all.
        LanguageItem fullMandarin = new LanguageItem(
                R.drawable.wz_chinese, R.string.mandarin_default,
                "cn", "x_xiaoyan");
        // In this list Mandarin, Cantonese and Taiwanese Mandarin each receive an explicit tag.
        // The Taiwanese tag is the same as its code, "zh-TW".
        fullMandarin.setLanguageTag("zh");
        fullVoices.add(fullMandarin);
        LanguageItem fullCantonese = new LanguageItem(
                R.drawable.wz_chinese, R.string.cantonese,
                "cn_cantonese", "x3_xiaoyue");
        fullCantonese.setLanguageTag("yue");
        fullVoices.add(fullCantonese);
        LanguageItem fullTaiwanese = new LanguageItem(
                R.drawable.wz_chinese, R.string.taiwanese_mandarin,
                "zh-TW", "x_xiaoyan");
        fullTaiwanese.setLanguageTag("zh-TW");
        fullVoices.add(fullTaiwanese);
        // From here the fourth arguments are often spelled with mixed case, such as
        // "x2_SpEs_Aurora", where standardVoices uses lowercase for the same language. Lookups
        // compare language codes, not these strings, so the case difference does not affect which
        // entry matches.
        fullVoices.add(new LanguageItem(
                R.drawable.wz_us, R.string.english,
                "en", "x_Catherine"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_japanese, R.string.japanese,
                "ja", "x2_zhongcun"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_russian, R.string.russian,
                "ru", "x2_ruru_keshu"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_france, R.string.french,
                "fr", "mariane"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.spanish,
                "es", "x2_SpEs_Aurora"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_ar, R.string.arabic,
                "ar", "x2_aren_rania"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_it, R.string.italian,
                "it", "x2_ItIt_Anna"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_tr, R.string.turkish,
                "tr", "x2_TrTr_Ersoy"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_vi, R.string.vietnamese,
                "vi", "x2_vivn_thuhien"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_th, R.string.thai,
                "th", "x2_thth_suparut"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_kr, R.string.korean,
                "ko", "x2_KoKr_Miya"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_de, R.string.german,
                "de", "leonie"));

        // Keeps the code "kka" but tags the entry "kk", so any lookup by code must still pass
        // "kka".
        LanguageItem fullKazakh = new LanguageItem(
                R.drawable.wz_kk, R.string.kazakh,
                "kka");
        fullKazakh.setLanguageTag("kk");
        fullVoices.add(fullKazakh);

        fullVoices.add(new LanguageItem(
                R.drawable.wz_af, R.string.afrikaans,
                "af"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_am, R.string.amharic,
                "am"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_az, R.string.azerbaijani,
                "az"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_bn, R.string.bengali,
                "bn", "x2_BnBd_Elmy"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.catalan,
                "ca"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_cs, R.string.czech,
                "cs", "x2_CsCz_Petra"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_da, R.string.danish,
                "da"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_el, R.string.greek,
                "el", "x2_ElGr_Dimitra"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_fa, R.string.persian,
                "fa", "x2_FaIr_Saheli"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_fi, R.string.finnish,
                "fi"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_he, R.string.hebrew,
                "he"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.hindi,
                "hi", "x2_hiin_mohita"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hr, R.string.croatian,
                "hr"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hu, R.string.hungarian,
                "hu"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hy, R.string.armenian,
                "hy"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_id, R.string.indonesian,
                "id", "x2_idid_kris"));
        // Among all lists in this class, the code "is" appears only here, and so through the alias
        // only in remoteVoices.
        fullVoices.add(new LanguageItem(
                R.drawable.wz_is, R.string.is,
                "is"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_tl, R.string.filipino,
                "tl", "x2_tlph_grace"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_ro, R.string.romanian,
                "ro", "x2_RoRo_Miruna"));

        fullVoices.add(new LanguageItem(
                R.drawable.wz_ka, R.string.georgian,
                "ka"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_km, R.string.khmer,
                "km"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_lo, R.string.lao,
                "lo"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_lt, R.string.lithuanian,
                "lt"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_lv, R.string.latvian,
                "lv"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.malayalam,
                "ml"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.marathi,
                "mr"));
        // Tagged "no" while its code stays "nb". A code lookup for "no" finds nothing in any list
        // here.
        LanguageItem fullNorwegian = new LanguageItem(
                R.drawable.wz_no, R.string.nb,
                "nb");
        fullNorwegian.setLanguageTag("no");
        fullVoices.add(fullNorwegian);
        fullVoices.add(new LanguageItem(
                R.drawable.wz_ne, R.string.nepali,
                "ne"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_nl, R.string.nl,
                "nl", "x2_NlNl_Robin"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_pl, R.string.polish,
                "pl", "x2_PlPl_Malgorzata"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_pt, R.string.PORTUGUESE,
                "pt", "x2_PtPt_Pedro"));

        fullVoices.add(new LanguageItem(
                R.drawable.wz_si, R.string.sinhala,
                "si"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_sk, R.string.slovak,
                "sk"));
        // Javanese and Sundanese reuse the wz_id drawable, just as they do in standardVoices.
        fullVoices.add(new LanguageItem(R.drawable.wz_id, R.string.jv, "jv"));

        fullVoices.add(new LanguageItem(R.drawable.wz_sl, R.string.sl, "sl"));
        fullVoices.add(new LanguageItem(R.drawable.wz_srb, R.string.sr, "sr"));
        fullVoices.add(new LanguageItem(R.drawable.wz_id, R.string.su, "su"));

        fullVoices.add(new LanguageItem(
                R.drawable.wz_sv, R.string.sv,
                "sv", "x2_SvSe_Michaela"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_sw, R.string.sw,
                "sw", "x2_swtz_hamdan"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_si, R.string.tamil,
                "ta", "x2_TaIn_Udaya"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.telugu,
                "te"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_ms, R.string.malay,
                "ms", "x2_msmy_hashim"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_uk, R.string.ukrainian,
                "uk", "x2_UkUa_Halyna"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_ur, R.string.ur,
                "ur", "x2_urpk_noreen"));
        fullVoices.add(new LanguageItem(
                R.drawable.wz_af, R.string.zulu,
                "zu"));

        fullVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.mn, "mn"));

        fullVoices.add(new LanguageItem(R.drawable.wz_my, R.string.my, "my"));

        fullVoices.add(new LanguageItem(R.drawable.wz_ps, R.string.ps, "ps"));

        fullVoices.add(new LanguageItem(R.drawable.wz_hang, R.string.ha, "ha", "x2_hang_zainab"));
        fullVoices.add(new LanguageItem(R.drawable.wz_uzb, R.string.uzb, "uz", "x2_uzuz_nigina"));
        fullVoices.add(new LanguageItem(R.drawable.wz_tk, R.string.tk, "tk"));
        fullVoices.add(new LanguageItem(R.drawable.wz_taj, R.string.tgk, "tg"));
        fullVoices.add(new LanguageItem(R.drawable.wz_bul, R.string.bg, "bg", "x2_BgBg_Zlati"));
        // From this entry to the end of fullVoices, every code is missing from standardVoices,
        // commonVoices and iatVoices. getVoiceName can therefore resolve these codes only in
        // primary or secondary mode.
        fullVoices.add(new LanguageItem(R.drawable.wz_sq, R.string.sq, "sq"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.as, "as"));
        fullVoices.add(new LanguageItem(R.drawable.wz_russian, R.string.ba, "ba"));
        fullVoices.add(new LanguageItem(R.drawable.wz_es, R.string.eu, "eu"));
        fullVoices.add(new LanguageItem(R.drawable.wz_be, R.string.be, "be"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.bho, "bho"));
        fullVoices.add(new LanguageItem(R.drawable.wz_bs, R.string.bs, "bs"));
        fullVoices.add(new LanguageItem(R.drawable.wz_dv, R.string.dv, "dv"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.doi, "doi"));
        fullVoices.add(new LanguageItem(R.drawable.wz_et, R.string.et, "et"));
        fullVoices.add(new LanguageItem(R.drawable.wz_fj, R.string.fj, "fj"));
        // A second entry with the Filipino label, coded "fil", alongside the earlier "tl" entry.
        // The two codes are distinct, so each is found only by its own code.
        fullVoices.add(new LanguageItem(R.drawable.wz_tl, R.string.filipino, "fil"));
        fullVoices.add(new LanguageItem(R.drawable.wz_es, R.string.gl, "gl"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.gu, "gu"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ht, R.string.ht, "ht"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hang, R.string.ig, "ig"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ga, R.string.ga, "ga"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.kn, "kn"));
        fullVoices.add(new LanguageItem(R.drawable.wz_rw, R.string.rw, "rw"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.gom, "gom"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ku, R.string.ku, "ku"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ky, R.string.ky, "ky"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ln, R.string.ln, "ln"));
        fullVoices.add(new LanguageItem(R.drawable.wz_lb, R.string.lb, "lb"));
        fullVoices.add(new LanguageItem(R.drawable.wz_mk, R.string.mk, "mk"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.mai, "mai"));
        fullVoices.add(new LanguageItem(R.drawable.wz_mg, R.string.mg, "mg"));
        fullVoices.add(new LanguageItem(R.drawable.wz_mt, R.string.mt, "mt"));
        fullVoices.add(new LanguageItem(R.drawable.wz_mi, R.string.mi, "mi"));
        fullVoices.add(new LanguageItem(R.drawable.wz_af, R.string.nso, "nso"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.or, "or"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.pa, "pa"));
        fullVoices.add(new LanguageItem(R.drawable.wz_sm, R.string.sm, "sm"));
        fullVoices.add(new LanguageItem(R.drawable.wz_st, R.string.st, "st"));
        fullVoices.add(new LanguageItem(R.drawable.wz_sn, R.string.sn, "sn"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ur, R.string.sd, "sd"));
        fullVoices.add(new LanguageItem(R.drawable.wz_so, R.string.so, "so"));
        fullVoices.add(new LanguageItem(R.drawable.wz_russian, R.string.tt, "tt"));
        fullVoices.add(new LanguageItem(R.drawable.wz_ti, R.string.ti, "ti"));
        fullVoices.add(new LanguageItem(R.drawable.wz_tn, R.string.tn, "tn"));
        // This Uyghur-labelled entry uses the code "ug". commonVoices and iatVoices use
        // "cn_uyghur" for the same label, so the two forms never match each other.
        fullVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.uyghur, "ug"));
        fullVoices.add(new LanguageItem(R.drawable.wz_cy, R.string.cy, "cy"));
        fullVoices.add(new LanguageItem(R.drawable.wz_af, R.string.xh, "xh"));
        fullVoices.add(new LanguageItem(R.drawable.wz_hang, R.string.yo, "yo"));
        // Last entry of fullVoices. Anything appended after the alias assignment below still shows
        // up through remoteVoices, because both names refer to one list.
        fullVoices.add(new LanguageItem(R.drawable.wz_yua, R.string.yua, "yua"));

        // A reference assignment, not a copy: remoteVoices and fullVoices are one list from here
        // on.
        remoteVoices = fullVoices;

        // Mandarin here uses the three-argument form. English, French, German, Japanese and
        // Russian below do the same, while the remaining entries pass a fourth string.
        commonVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.mandarin_default,
                "cn"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.cantonese,
                "cn_cantonese", "x_xiaomei"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.traditional_chinese,
                "zh-Hant", "x4_lingxiaolu_en"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.taiwanese_mandarin,
                "zh-TW", "x4_lingxiaolu_en"));
        // The codes "cn_uyghur" and "cn_tibetan" exist only in commonVoices and iatVoices.
        // getVoiceName resolves them only in the default mode, where commonVoices is scanned
        // before iatVoices.
        commonVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.uyghur,
                "cn_uyghur", "x2_ugsp_dilare"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.tbq,
                "cn_tibetan", "x2_BoCn_YangJin"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_us, R.string.english,
                "en"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_france, R.string.french,
                "fr"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_de, R.string.german,
                "de"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_japanese, R.string.japanese,
                "ja"));
        // Korean passes "zhimin" here, while standardVoices and fullVoices use other strings for
        // "ko". getVoiceName in the default mode never reaches this entry, because standardVoices
        // also has "ko" and is scanned first.
        commonVoices.add(new LanguageItem(
                R.drawable.wz_kr, R.string.korean,
                "ko", "zhimin"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_russian, R.string.russian,
                "ru"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_vi, R.string.vietnamese,
                "vi", "ThuHien"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.spanish,
                "es", "gabriela"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_it, R.string.italian,
                "it", "Anna"));
        commonVoices.add(new LanguageItem(
                R.drawable.wz_ar, R.string.arabic,
                "ar", "x2_aren_rania"));

        // openVoices uses the seven-argument form. It adds a locale-style string such as "zh_cn",
        // then a sixth string that is "mandarin" for every entry except Cantonese, then a last
        // string that differs between entries ("ist_open", "ist", "ist_cbb", "ist_huanyu",
        // "ist_hy"). getVoiceName never scans this list, and only getOpenVoices hands it out, in
        // primary mode.
        openVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.mandarin_default,
                "cn", "x_xiaoyan", "zh_cn", "mandarin", "ist_open"));
        // Cantonese is the only openVoices entry whose sixth string is "cantonese" rather than
        // "mandarin".
        openVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.cantonese,
                "cn_cantonese", "x3_xiaoyue", "zh_cn", "cantonese", "ist"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_us, R.string.english,
                "en", "x_Catherine", "en_us", "mandarin", "ist_open"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_france, R.string.french,
                "fr", "mariane", "fr_fr", "mandarin", "ist_open"));
        // German passes "leonie" as its fourth string, which matches the fullVoices entry for "de"
        // but not the standardVoices entry.
        openVoices.add(new LanguageItem(
                R.drawable.wz_de, R.string.german,
                "de", "leonie", "de_de", "mandarin", "ist_cbb"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_japanese, R.string.japanese,
                "ja", "x2_zhongcun", "ja_jp", "mandarin", "ist"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_kr, R.string.korean,
                "ko", "x2_KoKr_Miya", "ko_kr", "mandarin", "ist"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_vi, R.string.vietnamese,
                "vi", "x2_vivn_thuhien", "vi_vn", "mandarin", "ist_open"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.spanish,
                "es", "gabriela", "es_es", "mandarin", "ist"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_ar, R.string.arabic,
                "ar", "x2_aren_rania", "ar_il", "mandarin", "ist_huanyu"));
        openVoices.add(new LanguageItem(
                R.drawable.wz_th, R.string.thai,
                "th", "x2_thth_suparut", "th_TH", "mandarin", "ist_open"));
        openVoices.add(new LanguageItem(R.drawable.wz_id, R.string.indonesian, "id", "x2_idid_kris", "id_id", "mandarin", "ist_hy"));

        // Every multiSpeakerVoices entry ends with "ist_mul_sp" and uses "mandarin" as its sixth
        // string, including Cantonese, whose locale string here is "zh_YUE" instead of the "zh_cn"
        // used in openVoices. Every code in this list also appears in fullVoices, and getVoiceName
        // scans fullVoices first, so for these codes it returns the fullVoices entry's voiceName.
        // getOpenVoices returns this list in secondary mode.
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.mandarin_default, "cn", "x_xiaoyan", "zh_cn", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.cantonese, "cn_cantonese", "x3_xiaoyue", "zh_YUE", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_us, R.string.english, "en", "x_Catherine", "en_us", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_japanese, R.string.japanese, "ja", "x2_zhongcun", "ja_jp", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_russian, R.string.russian, "ru", "x2_ruru_keshu", "ru_RU", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_france, R.string.french, "fr", "mariane", "fr_fr", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_es, R.string.spanish, "es", "x2_SpEs_Aurora", "es_es", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_ar, R.string.arabic, "ar", "x2_aren_rania", "ar_il", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_it, R.string.italian, "it", "x2_ItIt_Anna", "it_IT", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_tr, R.string.turkish, "tr", "x2_trtr_ersoy", "tr_TR", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_vi, R.string.vietnamese, "vi", "x2_vivn_thuhien", "vi_VN", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_th, R.string.thai, "th", "x2_thth_suparut", "th_TH", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_kr, R.string.korean, "ko", "x2_KoKr_Miya", "ko_kr", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_de, R.string.german, "de", "leonie", "de_DE", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_bn, R.string.bengali, "bn", "x2_BnBd_Elmy", "bn_BD", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_cs, R.string.czech, "cs", "x2_CsCz_Petra", "cs_CZ", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_el, R.string.greek, "el", "x2_ElGr_Dimitra", "el_GR", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_fa, R.string.persian, "fa", "x2_FaIr_Saheli", "fa_IR", "mandarin", "ist_mul_sp"));


        // Locale strings in this list mix upper and lower case, for example "hi_IN" here against
        // "ko_kr" above. They are stored exactly as written.
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.hindi, "hi", "x2_hiin_mohita", "hi_IN", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_id, R.string.indonesian, "id", "x2_idid_kris", "id_ID", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_ro, R.string.romanian, "ro", "x2_RoRo_Miruna", "ro_RO", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_nl, R.string.nl, "nl", "x2_NlNl_Robin", "nl_NL", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_pl, R.string.polish, "pl", "x2_PlPl_Malgorzata", "pl_PL", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_pt, R.string.PORTUGUESE, "pt", "x2_PtPt_Pedro", "pt_PT", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_sv, R.string.sv, "sv", "x2_SvSe_Michaela", "sv_SE", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_si, R.string.tamil, "ta", "x2_TaIn_Udaya", "ta_IN", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_ms, R.string.malay, "ms", "x2_msmy_hashim", "ms_MY", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_uk, R.string.ukrainian, "uk", "x2_ukua_halyna", "uk_UA", "mandarin", "ist_mul_sp"));
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_ur, R.string.ur, "ur", "x2_urpk_noreen", "ur_IN", "mandarin", "ist_mul_sp"));
        // Last add in the first static block. The second block relies on commonVoices only through
        // a reference alias, so the order of filling does not affect what defaultTranscribeVoices
        // contains.
        multiSpeakerVoices.add(new LanguageItem(R.drawable.wz_bul, R.string.bg, "bg", "x2_BgBg_Zlati", "bg_BG", "mandarin", "ist_mul_sp"));
    }

    static {

        // Makes defaultTranscribeVoices the same object as commonVoices. getTranscribeVoices
        // therefore returns commonVoices in the default mode, whose entries carry no fifth
        // argument.
        defaultTranscribeVoices = commonVoices;

        // transcribeVoices uses the five-argument form, with a model string in fifth place.
        // Mandarin and English share the same fifth argument, and every other entry has its own.
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.mandarin_default,
                "cn", "", "iflyrec_voice_cn_10m_ed"));
        // Cantonese and several later entries pass a fourth string here, while Mandarin, English,
        // French, German and Japanese pass an empty one.
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.cantonese,
                "cn_cantonese", "x_xiaomei", "iflyrec_voice_yueyu_24h"));
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_us, R.string.english,
                "en", "", "iflyrec_voice_cn_10m_ed"));
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_france, R.string.french,
                "fr", "", "iflyrec_voice_fr_fr_24h"));
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_de, R.string.german,
                "de", "", "iflyrec_voice_de_de_24h"));
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_japanese, R.string.japanese,
                "ja", "", "iflyrec_voice_ja_jp_24h"));
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_kr, R.string.korean,
                "ko", "zhimin", "iflyrec_voice_ko_kr_24h"));
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.spanish,
                "es", "gabriela", "iflyrec_voice_es_es_24h"));
        // Vietnamese and Thai, the last two entries, match the fourth strings used for "vi" and
        // "th" in openVoices.
        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_vi, R.string.vietnamese,
                "vi", "x2_vivn_thuhien", "iflyrec_voice_vi_vn_vais_24h"));

        transcribeVoices.add(new LanguageItem(
                R.drawable.wz_th, R.string.thai,
                "th", "x2_thth_suparut", "iflyrec_voice_th_th_sp_24h"));

        // Makes transcribeVoicesAlt the same object as transcribeVoices, so primary and secondary
        // mode share one list.
        transcribeVoicesAlt = transcribeVoices;
    }


    static {

        // The third static block fills streamVoices. These three entries are assigned to locals so
        // that translateCode can be written directly on the field before each add; unlike
        // languageTag, it has no setter call here.
        LanguageItem v1 = new LanguageItem(R.drawable.wz_chinese, R.string.mandarin_default, "cn", "x4_lingxiaolu_en");
        v1.translateCode = "zh";
        streamVoices.add(v1);

        // Traditional Chinese is also given translateCode "zh". The codes "cn", "zh-Hant" and
        // "zh-TW" therefore all carry one translate code, and a search by translateCode could not
        // tell them apart.
        LanguageItem v2 = new LanguageItem(R.drawable.wz_chinese, R.string.traditional_chinese, "zh-Hant", "x4_lingxiaolu_en");
        v2.translateCode = "zh";
        streamVoices.add(v2);

        LanguageItem v3 = new LanguageItem(R.drawable.wz_chinese, R.string.taiwanese_mandarin, "zh-TW", "x4_lingxiaolu_en");
        v3.translateCode = "zh";
        streamVoices.add(v3);

        // Entries added without an explicit translateCode keep whatever value the LanguageItem
        // constructor leaves in that field.
        streamVoices.add(new LanguageItem(R.drawable.wz_us, R.string.english, "en", "x4_enus_catherine_profnews"));

        streamVoices.add(new LanguageItem(R.drawable.wz_japanese, R.string.japanese, "ja", "x2_jajp_zhongcun"));
        streamVoices.add(new LanguageItem(R.drawable.wz_russian, R.string.russian, "ru", "x2_ruru_keshu"));
        streamVoices.add(new LanguageItem(R.drawable.wz_france, R.string.french, "fr", "x2_mariane"));
        streamVoices.add(new LanguageItem(R.drawable.wz_es, R.string.spanish, "es", "x2_spes_aurora"));
        // Italian passes "Anna" here, as in commonVoices, rather than the "x2_itit_anna" used in
        // standardVoices.
        streamVoices.add(new LanguageItem(R.drawable.wz_it, R.string.italian, "it", "Anna"));
        streamVoices.add(new LanguageItem(R.drawable.wz_ar, R.string.arabic, "ar", "x2_aren_rania"));
        streamVoices.add(new LanguageItem(R.drawable.wz_tr, R.string.turkish, "tr", "x2_trtr_ersoy"));
        streamVoices.add(new LanguageItem(R.drawable.wz_vi, R.string.vietnamese, "vi", "x2_vivn_thuhien"));
        streamVoices.add(new LanguageItem(R.drawable.wz_th, R.string.thai, "th", "yingying"));
        streamVoices.add(new LanguageItem(R.drawable.wz_kr, R.string.korean, "ko", "x2_kokr_miya"));
        streamVoices.add(new LanguageItem(R.drawable.wz_de, R.string.german, "de", "x2_dede_christiane"));

        streamVoices.add(new LanguageItem(R.drawable.wz_bn, R.string.bengali, "bn", "x2_bnbd_elmy"));
        streamVoices.add(new LanguageItem(R.drawable.wz_cs, R.string.czech, "cs", "x2_cscz_petra"));
        streamVoices.add(new LanguageItem(R.drawable.wz_el, R.string.greek, "el", "x2_elgr_dimitra"));
        streamVoices.add(new LanguageItem(R.drawable.wz_fa, R.string.persian, "fa", "x2_fair_saheli"));
        streamVoices.add(new LanguageItem(R.drawable.wz_hi, R.string.hindi, "hi", "x2_hiin_mohita"));
        streamVoices.add(new LanguageItem(R.drawable.wz_id, R.string.indonesian, "id", "x2_IdId_Fira"));
        // Filipino keeps the code "tl" but gets translateCode "fil". It is the only stream entry,
        // apart from the three Chinese-script entries, whose translate code is set explicitly.
        LanguageItem v4 = new LanguageItem(R.drawable.wz_tl, R.string.filipino, "tl", "x2_tlph_grace");
        v4.translateCode = "fil";
        streamVoices.add(v4);
        streamVoices.add(new LanguageItem(R.drawable.wz_ro, R.string.romanian, "ro", "x2_roro_miruna"));

        streamVoices.add(new LanguageItem(R.drawable.wz_nl, R.string.nl, "nl", "x2_nlnl_robin"));
        streamVoices.add(new LanguageItem(R.drawable.wz_pl, R.string.polish, "pl", "x2_natali"));
        streamVoices.add(new LanguageItem(R.drawable.wz_pt, R.string.PORTUGUESE, "pt", "maria"));
        streamVoices.add(new LanguageItem(R.drawable.wz_sv, R.string.sv, "sv", "x2_svse_michaela"));
        streamVoices.add(new LanguageItem(R.drawable.wz_sw, R.string.sw, "sw", "x2_swtz_hamdan"));
        streamVoices.add(new LanguageItem(R.drawable.wz_si, R.string.tamil, "ta", "x2_tain_udaya"));
        streamVoices.add(new LanguageItem(R.drawable.wz_ms, R.string.malay, "ms", "x2_msmy_hashim"));
        streamVoices.add(new LanguageItem(R.drawable.wz_uk, R.string.ukrainian, "uk", "x2_ukua_halyna"));
        streamVoices.add(new LanguageItem(R.drawable.wz_ur, R.string.ur, "ur", "baili"));
        streamVoices.add(new LanguageItem(R.drawable.wz_hang, R.string.ha, "ha", "x2_hang_zainab"));
        streamVoices.add(new LanguageItem(R.drawable.wz_uzb, R.string.uzb, "uz", "x2_uzuz_nigina"));
        // Last stream entry. Any item appended to streamVoices later is also visible through both
        // aliases assigned below.
        streamVoices.add(new LanguageItem(R.drawable.wz_bul, R.string.bg, "bg", "x2_bgbg_zlati"));


        // Both assignments share one list rather than copying it, which is why getStreamVoices
        // returns the same list in every mode.
        streamVoicesPrimary = streamVoices;
        streamVoicesSecondary = streamVoices;
    }


    static {
        ArrayList<LanguageItem> nuiVoices = new ArrayList<>();

        // Most iatVoices entries use the seven-argument form ending in "iat". For the Chinese
        // entries the sixth string varies, for example "minnanese" or "wuhanese", and for the
        // other languages it is "mandarin".
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.mandarin_default,
                "cn", "x4_lingxiaolu_en", "zh_cn", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.cantonese,
                "cn_cantonese", "x_xiaomei", "zh_cn", "cantonese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.minnan,
                "cn_minnanese", "x3_linlin", "zh_cn", "minnanese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.wuhan,
                "cn_wuhanese", "x2_xiaowang", "zh_cn", "wuhanese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.shandong,
                "cn_shandongnese", "x2_xiaodong", "zh_cn", "shandongnese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.henan,
                "cn_henanese", "x2_xiaokun", "zh_cn", "henanese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.taiwan,
                "cn_taiwanese", "x_yuer", "zh_cn", "taiwanese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.shaanxi,
                "cn_shanxinese", "x2_xiaoying", "zh_cn", "shanxinese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.Hefei,
                "cn_hefeinese", "x2_xiaofei", "zh_cn", "hefeinese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.shanghai,
                "cn_shanghainese", "x3_ziling", "zh_cn", "shanghainese", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.Dongbei,
                "cn_dongbeiese", "x4_xiaobei", "zh_cn", "dongbeiese", "iat"));
        // The Sichuan-labelled entry passes "lmz" as its sixth string, unlike its neighbours whose
        // sixth string follows their code suffix.
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.Sichuan,
                "cn_sichuanese", "x3_xiaodu", "zh_cn", "lmz", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.changshanese,
                "cn_changshanese", "x2_xiaoqiang", "zh_cn", "changshanese", "iat"));
        // Uyghur, Tibetan, Traditional Chinese and Taiwanese Mandarin switch to the four-argument
        // form, so unlike the rest of this list they carry no locale or trailing strings.
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.uyghur,
                "cn_uyghur", "x2_ugsp_dilare"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.tbq,
                "cn_tibetan", "x2_BoCn_YangJin"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.traditional_chinese,
                "zh-Hant", "x4_lingxiaolu_en"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_chinese, R.string.taiwanese_mandarin,
                "zh-TW", "x4_lingxiaolu_en"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_us, R.string.english,
                "en", "x4_enus_catherine_profnews", "en_us", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_ar, R.string.arabic,
                "ar", "x2_aren_rania", "ar_il", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_bul, R.string.bg,
                "bg", "x2_bgbg_zlati", "bg_bg", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_bn, R.string.bengali,
                "bn", "x2_bnbd_elmy", "bn_BD", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_cs, R.string.czech,
                "cs", "x2_cscz_petra", "cs_CZ", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_de, R.string.german,
                "de", "x2_dede_christiane", "de_DE", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_el, R.string.greek,
                "el", "x2_elgr_dimitra", "el_GR", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_es, R.string.spanish,
                "es", "x2_spes_aurora", "es_es", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_fa, R.string.persian,
                "fa", "x2_fair_saheli", "fa_IR", "mandarin", "iat"));
        // Filipino pairs the code "tl" with the locale string "fil_PH".
        iatVoices.add(new LanguageItem(
                R.drawable.wz_tl, R.string.filipino,
                "tl", "x2_tlph_grace", "fil_PH", "mandarin", "iat"));

        iatVoices.add(new LanguageItem(
                R.drawable.wz_france, R.string.french,
                "fr", "x2_mariane", "fr_fr", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_hang, R.string.ha,
                "ha", "x2_hang_zainab", "ha_NG", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_hi, R.string.hindi,
                "hi", "x2_hiin_mohita", "hi_in", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_id, R.string.indonesian,
                "id", "x2_IdId_Fira", "id_ID", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_it, R.string.italian,
                "it", "x2_itit_anna", "it_IT", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_japanese, R.string.japanese,
                "ja", "x2_jajp_zhongcun", "ja_jp", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_kr, R.string.korean,
                "ko", "x2_kokr_miya", "ko_kr", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_ms, R.string.malay,
                "ms", "x2_msmy_hashim", "ms_MY", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_nl, R.string.nl,
                "nl", "x2_nlnl_robin", "nl_NL", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_pl, R.string.polish,
                "pl", "x2_natali", "pl_pl", "mandarin", "iat"));

        iatVoices.add(new LanguageItem(
                R.drawable.wz_pt, R.string.PORTUGUESE,
                "pt", "maria", "pt_PT", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_ro, R.string.romanian,
                "ro", "x2_roro_miruna", "ro_ro", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_russian, R.string.russian,
                "ru", "x2_ruru_keshu", "ru-ru", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_sv, R.string.sv,
                "sv", "x2_svse_michaela", "sv_SE", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_sw, R.string.sw,
                "sw", "x2_swtz_hamdan", "sw_KE", "mandarin", "iat"));

        iatVoices.add(new LanguageItem(
                R.drawable.wz_si, R.string.tamil,
                "ta", "x2_tain_udaya", "ta_in", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_th, R.string.thai,
                "th", "yingying", "th_TH", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_tr, R.string.turkish,
                "tr", "x2_trtr_ersoy", "tr_TR", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_uk, R.string.ukrainian,
                "uk", "x2_ukua_halyna", "uk_UA", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_ur, R.string.ur,
                "ur", "baili", "ur_IN", "mandarin", "iat"));
        iatVoices.add(new LanguageItem(
                R.drawable.wz_uzb, R.string.uzb,
                "uz", "x2_uzuz_nigina", "uz_UZ", "mandarin", "iat"));
        // Last iatVoices entry. In the default mode getVoiceName scans this list third, so it
        // returns one of these entries only for codes missing from both standardVoices and
        // commonVoices, such as the dialect codes.
        iatVoices.add(new LanguageItem(
                R.drawable.wz_vi, R.string.vietnamese,
                "vi", "x2_vivn_thuhien", "vi_VN", "mandarin", "iat"));

        nuiVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.mandarin_default, "cn"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_chinese, R.string.cantonese, "cn_cantonese", "x_xiaomei"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_us, R.string.english, "en"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_france, R.string.french, "fr"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_japanese, R.string.japanese, "ja"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_kr, R.string.korean, "ko", "zhimin"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_russian, R.string.russian, "ru"));
        nuiVoices.add(new LanguageItem(R.drawable.wz_es, R.string.spanish, "es", "gabriela"));
    }

    /**
     * Find voice by code.
     */
    public static LanguageItem findVoiceByCode(String code, List<LanguageItem> voices) {
        // A linear scan in list order, so the earliest entry with a matching code wins, and the
        // comparison is case-sensitive String.equals. code must be non-null whenever voices is
        // non-empty, because code.equals is called on it; voices itself must not be null. For
        // example, findVoiceByCode("ja", getFullVoices()) returns the Japanese entry of whichever
        // list the mode selects.
        for (LanguageItem voice : voices) {
            if (code.equals(voice.code)) {
                return voice;
            }
        }
        // No match, including an empty list, gives null. getVoiceName reports a miss with an empty
        // string instead.
        return null;
    }

    /**
     * Get voice name from voice code.
     */
    public static String getVoiceName(String code) {
        // Reads the shared config once per call. AppConfigHolder.appConfig must already be set,
        // because reading serverType from a null reference throws NullPointerException.
        AppConfig appConfig = AppConfigHolder.appConfig;
        int mode = appConfig.serverType;
        boolean isOverseas = appConfig.isOverseas;

        // Maps "zh" to "cn" before searching, because no list here uses "zh" as a code. The test
        // is an exact match, so "zh-TW" and "zh-Hant" pass through unchanged.
        if ("zh".equals(code)) {
            code = "cn";
        }

        // A serverType of 0 becomes MODE_PRIMARY only when isOverseas is true; a non-overseas 0,
        // or any overseas non-zero value, is used as it is. For example, isOverseas true with
        // serverType 0 searches fullVoices and then multiSpeakerVoices, while isOverseas false
        // with serverType 0 takes the last branch unless 0 equals one of the two mode constants.
        if (isOverseas) {
            String tag = RecordModeConstants.TAG;
            if (mode == 0) {
                mode = RecordModeConstants.MODE_PRIMARY;
            }
        }

        // Each branch returns from the first list that holds the code, so earlier lists shadow
        // later ones. In primary mode "zh-Hant" is in neither fullVoices nor multiSpeakerVoices,
        // so the call ends with an empty string; in the default mode the same code is found in
        // standardVoices.
        if (mode == RecordModeConstants.MODE_PRIMARY) {
            for (LanguageItem item : fullVoices) {
                if (code.equals(item.code)) return item.voiceName;
            }
            for (LanguageItem item : multiSpeakerVoices) {
                if (code.equals(item.code)) return item.voiceName;
            }
        } else if (mode == RecordModeConstants.MODE_SECONDARY) {
            // remoteVoices is the fullVoices object, so this branch gives the same answers as the
            // primary branch for every code.
            for (LanguageItem item : remoteVoices) {
                if (code.equals(item.code)) return item.voiceName;
            }
            for (LanguageItem item : multiSpeakerVoices) {
                if(code.equals(item.code)) return item.voiceName;
            }
        } else {
            // The default mode scans standardVoices, then commonVoices, then iatVoices.
            // "cn_uyghur" is found in commonVoices before iatVoices is reached, while a dialect
            // code such as "cn_sichuanese" exists only in iatVoices and is found last.
            for (LanguageItem item : standardVoices) {
                if (code.equals(item.code)) return item.voiceName;
            }
            for (LanguageItem item : commonVoices) {
                if (code.equals(item.code)) return item.voiceName;
            }
            for (LanguageItem item : iatVoices) {
                if (code.equals(item.code)) return item.voiceName;
            }
        }
        // An empty string, not null, marks a code that no searched list holds. A null code instead
        // throws NullPointerException in the first loop, because every list searched here is
        // non-empty.
        return "";
    }

    /**
     * Returns the streamVoices object whichever mode is chosen, because streamVoicesPrimary and
     * streamVoicesSecondary both alias it. The branches would differ only if those non-final
     * fields were pointed at other lists.
     */
    public static ArrayList<LanguageItem> getStreamVoices() {
        AppConfig appConfig = AppConfigHolder.appConfig;
        int mode = appConfig.serverType;
        // The same overseas rule as getVoiceName: only an overseas serverType of 0 is promoted to
        // MODE_PRIMARY.
        if (appConfig.isOverseas) {
            String tag = RecordModeConstants.TAG;
            if (mode == 0) {
                mode = RecordModeConstants.MODE_PRIMARY;
            }
        }
        if (mode == RecordModeConstants.MODE_PRIMARY) return streamVoicesPrimary;
        else if (mode == RecordModeConstants.MODE_SECONDARY) return streamVoicesSecondary;
        else return streamVoices;
    }

    /**
     * Primary and secondary mode both return transcribeVoices, since transcribeVoicesAlt aliases
     * it. Any other mode returns commonVoices through the defaultTranscribeVoices alias, and its
     * entries have no fifth model argument.
     */
    public static ArrayList<LanguageItem> getTranscribeVoices() {
        AppConfig appConfig = AppConfigHolder.appConfig;
        int mode = appConfig.serverType;
        // The mode is chosen exactly as in the other getters, so all of them agree for a given
        // config.
        if (appConfig.isOverseas) {
            String tag = RecordModeConstants.TAG;
            if (mode == 0) {
                mode = RecordModeConstants.MODE_PRIMARY;
            }
        }
        if (mode == RecordModeConstants.MODE_PRIMARY) return transcribeVoices;
        else if (mode == RecordModeConstants.MODE_SECONDARY) return transcribeVoicesAlt;
        else return defaultTranscribeVoices;
    }

    /**
     * Get voices based on the current server type.
     */
    public static ArrayList<LanguageItem> getOpenVoices() {
        // The only getter that hands out openVoices, and only in primary mode. Secondary mode gets
        // multiSpeakerVoices, and any other mode gets commonVoices.
        AppConfig appConfig = AppConfigHolder.appConfig;
        int mode = appConfig.serverType;
        if (appConfig.isOverseas) {
            String tag = RecordModeConstants.TAG;
            if (mode == 0) {
                mode = RecordModeConstants.MODE_PRIMARY;
            }
        }
        // Returns the live lists, so the seven-argument entries of openVoices or
        // multiSpeakerVoices reach the caller without being copied.
        if (mode == RecordModeConstants.MODE_PRIMARY) return openVoices;
        else if (mode == RecordModeConstants.MODE_SECONDARY) return multiSpeakerVoices;
        else return commonVoices;
    }

    /**
     * Primary and secondary mode return the same fullVoices object, since remoteVoices aliases it.
     * Other modes return standardVoices, which has a different set of codes and different fourth
     * strings for shared codes.
     */
    public static ArrayList<LanguageItem> getFullVoices() {
        AppConfig appConfig = AppConfigHolder.appConfig;
        int mode = appConfig.serverType;
        // A non-overseas serverType of 0 falls to the standardVoices branch unless 0 equals one of
        // the mode constants; the overseas promotion to MODE_PRIMARY applies only when isOverseas
        // is true.
        if (appConfig.isOverseas) {
            String tag = RecordModeConstants.TAG;
            if (mode == 0) {
                mode = RecordModeConstants.MODE_PRIMARY;
            }
        }
        if (mode == RecordModeConstants.MODE_PRIMARY) return fullVoices;
        else if (mode == RecordModeConstants.MODE_SECONDARY) return remoteVoices;
        else return standardVoices;
    }
}
