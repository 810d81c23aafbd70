/*
 * Builds static lookup tables that turn language tags into integer ids and text-to-speech voice
 * names, and parses tags into LanguageItem records. The static block first fills the id maps
 * through initResourceIds, then the voice-name map, then parses every listed tag into
 * primaryLanguages, regionalLocales, allLocales and fallbackLanguages. parseLocale reads the id
 * maps, so that order matters. parseLocale splits a tag into a LanguageTag, picks a language id by
 * full tag then bare language, and picks a region id from the explicit region or a per-language
 * default country. findLocale searches a list of items in three passes of loosening precision, and
 * getVoiceName uses it over allLocales when a key has no direct voice entry.
 */
package tts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.picture.StringUtils2;

/**
 * Holds only static state and methods, and being abstract it cannot be instantiated directly, so
 * callers use the class itself as a shared registry. The tables are built once, when the class is
 * initialized.
 */
public abstract class LocaleVoices {

	/**
	 * Items parsed in the static block from bare language codes and language-script tags such as
	 * zh-Hans or sr-Latn; callers reach this same list through the public reference.
	 */
	public static final ArrayList primaryLanguages = new ArrayList();
	/**
	 * Items for language-region tags such as en-AU, plus two with a trailing dialect subtag;
	 * getRegionalLocales hands out copies of this list.
	 */
	public static final ArrayList regionalLocales = new ArrayList();
	/**
	 * Holds the same LanguageItem objects as regionalLocales, added by reference once that list is
	 * filled. getVoiceName searches it when a key has no direct voice entry, so primary and
	 * fallback items are never searched there.
	 */
	public static final ArrayList allLocales = new ArrayList();
	/**
	 * Items parsed from a list of language codes in the static block, including the lowercase
	 * forms fr-ca and pt-pt, each parsed into a new LanguageItem separate from the primary ones.
	 */
	public static final ArrayList fallbackLanguages = new ArrayList();
	/**
	 * Maps a tag string (bare language, language-script, language-region, or an alias) to an
	 * integer id. parseLocale tries the full tag first and the bare language second, and treats a
	 * miss as 0. Keys are case-sensitive, which is why both fr-CA and fr-ca are present.
	 */
	public static final HashMap languageResIds = new HashMap();
	/**
	 * Maps an uppercase two-letter region code to an integer id; parseLocale uppercases the region
	 * or default country before looking it up here.
	 */
	public static final HashMap regionResIds = new HashMap();
	/**
	 * Maps a tag or alias string to a voice name; lookups are exact and case-sensitive.
	 */
	public static final HashMap voiceNames = new HashMap();

	/**
	 * Parses a hyphen-separated tag into a LanguageTag and wraps it with the ids for its language
	 * and region. Subtags are classified by shape, not against a registry: each later subtag fills
	 * the first free slot its shape allows and is dropped when none is free. The region id comes
	 * from an explicit region when regionResIds knows it, otherwise from a default country chosen
	 * by the language subtag, and is 0 when neither yields a known code.
	 */
	public static LanguageItem parseLocale(String tag) {
		// Stays null when the tag is null or empty or when the split yields no parts; the fallback
		// below then builds the tag from the raw string.
		LanguageTag lang = null;
		if (!StringUtils2.isEmpty(tag)) {
			// String.split drops trailing empty strings, so a tag made only of hyphens gives an
			// empty array, while 'en--US' keeps an empty middle part that matches none of the
			// length tests and falls into the variant branch.
			String[] parts = tag.split("-");
			if (parts.length != 0) {
				// The first subtag is taken as the language exactly as written, without case
				// folding or validation; 'EN-US' gives language 'EN', which misses the lowercase
				// language keys in languageResIds.
				lang = new LanguageTag(parts[0]);
				// Later subtags are tested in a fixed order: four characters with an uppercase
				// first letter, then two uppercase letters, then three characters starting with a
				// digit, and anything else last.
				for (int i = 1; i < parts.length; i++) {
					String part = parts[i];
					// Script-shaped subtag, e.g. 'Hans' in zh-Hans or 'Latn' in sr-Latn. A second
					// one goes to variant if that is still free; a lowercase 'hans' fails this
					// test and is treated as a variant instead.
					if (part.length() == 4 && Character.isUpperCase(part.charAt(0))) {
						// Script
						if (lang.script == null) {
							lang.script = part;
						} else if (lang.variant == null) {
							lang.variant = part;
						}
					} else if (part.length() == 2 && Character.isUpperCase(part.charAt(0)) && Character.isUpperCase(part.charAt(1))) {
						// Region
						if (lang.region == null) {
							// The first two-uppercase subtag is the region, e.g. 'CA' in fr-CA; a
							// second one, such as 'US' in 'en-GB-US', becomes the variant.
							lang.region = part;
						} else if (lang.variant == null) {
							lang.variant = part;
						}
					} else if (part.length() == 3 && Character.isDigit(part.charAt(0))) {
						// Region numeric
						if (lang.region == null) {
							// Numeric region such as '419' in 'es-419'; it is ignored when a
							// region is already set.
							lang.region = part;
						}
					} else {
						// Variant or extension
						if (lang.variant == null) {
							// Everything else fills variant, then extension, and further subtags
							// are dropped. Lowercase two-letter parts land here, so 'fr-ca' gets
							// variant 'ca' and no region, and 'zh-CN-shandong' gets region CN and
							// variant 'shandong'.
							lang.variant = part;
						} else if (lang.extension == null) {
							lang.extension = part;
						}
					}
				}
			}
		}

		// Reached for null, empty or hyphen-only input; the LanguageTag is then built from the raw
		// string, so the fields read below come from that constructor.
		if (lang == null) {
			lang = new LanguageTag(tag);
		}

		String language = lang.language;
		String langTag = lang.getTag();

		// Prefers the id for the whole tag string and falls back to the bare language, so 'de-LU'
		// gets the 'de' id while 'de-AT' gets its own; 0 means neither key is present. The
		// containsKey checks come first because unboxing the null that get returns for a missing
		// key would throw.
		int langResId = languageResIds.containsKey(langTag) ? (Integer) languageResIds.get(langTag) : (languageResIds.containsKey(language) ? (Integer) languageResIds.get(language) : 0);

		String region = lang.region;
		int countryResId = 0;
		// An explicit region wins only when regionResIds has it. An unknown one such as '419' in
		// es-419 falls through to the default-country branch, which gives ES for 'es', instead of
		// leaving the id at 0.
		if (region != null && !region.isEmpty() && regionResIds.containsKey(region.toUpperCase())) {
			countryResId = (Integer) regionResIds.get(region.toUpperCase());
		} else if (language != null && !language.isEmpty()) {
			// Default country for a language without an explicit region
			String defaultCountry = null;
			// Picks a default country from the lowercased language subtag. The value switched on
			// is the first split part, so 'sr-Latn' selects the 'sr' case and 'mn-Cyrl' the 'mn'
			// case.
			switch (language.toLowerCase()) {
				case "sr-cyrl":
				case "sr-latn":
				case "sr":
					defaultCountry = "RS";
					break;
				case "zh-hans":
				case "zh-hant":
				case "bo":
				case "ug":
				case "zh":
				case "lzh":
				case "mww":
				case "yue":
					defaultCountry = "CN";
					break;
				case "af":
				case "st":
				case "xh":
				case "zu":
				case "nso":
					defaultCountry = "ZA";
					break;
				case "am":
				case "ti":
					defaultCountry = "ET";
					break;
				case "ar":
					defaultCountry = "SA";
					break;
				case "as":
				case "bn":
				case "gu":
				case "hi":
				case "kn":
				case "ks":
				case "ml":
				case "mr":
				case "or":
				case "pa":
				case "ta":
				case "te":
				case "bho":
				case "brx":
				case "doi":
				case "gom":
				case "hne":
				case "mai":
				case "mni":
					defaultCountry = "IN";
					break;
				case "az":
					defaultCountry = "AZ";
					break;
				case "ba":
				case "ru":
				case "tt":
					defaultCountry = "RU";
					break;
				case "be":
					defaultCountry = "BY";
					break;
				case "bg":
					defaultCountry = "BG";
					break;
				case "bs":
					defaultCountry = "BA";
					break;
				case "ca":
				case "es":
				case "eu":
				case "gl":
					defaultCountry = "ES";
					break;
				case "cs":
					defaultCountry = "CZ";
					break;
				case "cy":
				case "en":
					defaultCountry = "GB";
					break;
				case "da":
				case "fo":
					defaultCountry = "DK";
					break;
				case "de":
				case "dsb":
				case "hsb":
					defaultCountry = "DE";
					break;
				case "dv":
					defaultCountry = "MV";
					break;
				case "el":
					defaultCountry = "GR";
					break;
				case "et":
					defaultCountry = "EE";
					break;
				case "fa":
					defaultCountry = "IR";
					break;
				case "fi":
					defaultCountry = "FI";
					break;
				case "fj":
					defaultCountry = "FJ";
					break;
				case "fr":
					// 'fr-ca' parses with variant 'ca' and no region, so this yields CA, while
					// plain 'fr' yields FR. Uppercase 'fr-CA' never reaches here, because CA is
					// set as its region and is found in regionResIds first.
					defaultCountry = "ca".equalsIgnoreCase(lang.variant) ? "CA" : "FR";
					break;
				case "ga":
					defaultCountry = "IE";
					break;
				case "ha":
				case "ig":
				case "yo":
					defaultCountry = "NG";
					break;
				case "he":
					defaultCountry = "IL";
					break;
				case "hr":
					defaultCountry = "HR";
					break;
				case "ht":
					defaultCountry = "HT";
					break;
				case "hu":
					defaultCountry = "HU";
					break;
				case "hy":
					defaultCountry = "AM";
					break;
				case "id":
				case "jv":
					defaultCountry = "ID";
					break;
				case "is":
					defaultCountry = "IS";
					break;
				case "it":
					defaultCountry = "IT";
					break;
				case "iu":
				case "ikt":
				case "fr-ca":
				case "iu-latn":
					defaultCountry = "CA";
					break;
				case "ja":
					defaultCountry = "JP";
					break;
				case "ka":
					defaultCountry = "GE";
					break;
				case "kk":
					defaultCountry = "KZ";
					break;
				case "km":
					defaultCountry = "KH";
					break;
				case "ko":
					defaultCountry = "KR";
					break;
				case "ku":
					defaultCountry = "IQ";
					break;
				case "ky":
					defaultCountry = "KG";
					break;
				case "lb":
					defaultCountry = "LU";
					break;
				case "ln":
					defaultCountry = "CD";
					break;
				case "lo":
					defaultCountry = "LA";
					break;
				case "lt":
					defaultCountry = "LT";
					break;
				case "lv":
					defaultCountry = "LV";
					break;
				case "mg":
					defaultCountry = "MG";
					break;
				case "mi":
					defaultCountry = "NZ";
					break;
				case "mk":
					defaultCountry = "MK";
					break;
				case "mn":
				case "mn-Cyrl":
				case "mn-Mong":
					defaultCountry = "MN";
					break;
				case "ms":
					defaultCountry = "MY";
					break;
				case "mt":
					defaultCountry = "MT";
					break;
				case "my":
					defaultCountry = "MM";
					break;
				case "nb":
					defaultCountry = "NO";
					break;
				case "ne":
					defaultCountry = "NP";
					break;
				case "nl":
					defaultCountry = "NL";
					break;
				case "pl":
					defaultCountry = "PL";
					break;
				case "ps":
				case "prs":
					defaultCountry = "AF";
					break;
				case "pt":
					// 'pt-pt' parses with variant 'pt' and yields PT; plain 'pt' yields BR.
					defaultCountry = "pt".equalsIgnoreCase(lang.variant) ? "PT" : "BR";
					break;
				case "ro":
					defaultCountry = "RO";
					break;
				case "rw":
					defaultCountry = "RW";
					break;
				case "sd":
				case "ur":
					defaultCountry = "PK";
					break;
				case "si":
					defaultCountry = "LK";
					break;
				case "sk":
					defaultCountry = "SK";
					break;
				case "sl":
					defaultCountry = "SI";
					break;
				case "sm":
					defaultCountry = "WS";
					break;
				case "sn":
					defaultCountry = "ZW";
					break;
				case "so":
					defaultCountry = "SO";
					break;
				case "sq":
					defaultCountry = "AL";
					break;
				case "sv":
					defaultCountry = "SE";
					break;
				case "sw":
					defaultCountry = "KE";
					break;
				case "th":
					defaultCountry = "TH";
					break;
				case "tk":
					defaultCountry = "TM";
					break;
				case "tn":
					defaultCountry = "BW";
					break;
				case "to":
					defaultCountry = "TO";
					break;
				case "tr":
				case "kmr":
					defaultCountry = "TR";
					break;
				case "ty":
					defaultCountry = "PF";
					break;
				case "uk":
					defaultCountry = "UA";
					break;
				case "uz":
					defaultCountry = "UZ";
					break;
				case "vi":
					defaultCountry = "VN";
					break;
				case "fil":
					defaultCountry = "PH";
					break;
				case "lug":
					defaultCountry = "UG";
					break;
				case "nya":
					defaultCountry = "MW";
					break;
				case "otq":
				case "yua":
					defaultCountry = "MX";
					break;
				case "run":
					defaultCountry = "BI";
					break;
				case "pt-pt":
					defaultCountry = "PT";
					break;
				default:
					// Languages with no case, such as 'tlh' from tlh-Latn or 'su', leave the
					// region id at 0.
					defaultCountry = null;
			}
			// The default country counts only if regionResIds has it, and a null default also
			// gives 0. Example: 'ja' has no region, the switch gives JP, and the JP entry supplies
			// the id.
			countryResId = (defaultCountry != null && !defaultCountry.isEmpty() && regionResIds.containsKey(defaultCountry.toUpperCase())) ? (Integer) regionResIds.get(defaultCountry.toUpperCase()) : 0;
		}

		// The result is always a new non-null item, even when both ids are 0. Its key is the tag's
		// string form, which is the first thing findLocale compares.
		LanguageItem node = new LanguageItem();
		node.languageResId = langResId;
		node.regionResId = countryResId;
		node.tag = lang;
		node.key = lang.getTag();
		return node;
	}

	/**
	 * Returns the first item in list order that matches key, trying three passes of decreasing
	 * precision: equal key, equal tag string, then equal language subtag. Returns null for a null
	 * key or list, or when nothing matches. Every element must be a LanguageItem, or the cast
	 * fails.
	 */
	public static LanguageItem findLocale(String key, List locales) {
		if (key != null && locales != null) {
			// Exact match on the stored key, which parseLocale set from the tag's string form.
			for (int i = 0; i < locales.size(); i++) {
				LanguageItem _node = (LanguageItem) locales.get(i);
				if (key.equals(_node.key)) {
					return _node;
				}
			}

			// For items built by parseLocale this compares the same string as the first pass, so
			// it finds something new only for items whose key or tag was set another way. Items
			// with a null tag are skipped.
			for (int i = 0; i < locales.size(); i++) {
				LanguageItem _node = (LanguageItem) locales.get(i);
				LanguageTag tag = _node.tag;
				if (tag != null && key.equals(tag.getTag())) {
					return _node;
				}
			}

			// Loosest pass: only the part of key before the first hyphen has to equal an item's
			// language. List order decides the winner, so over allLocales a key like 'en-JM' that
			// misses both earlier passes returns the first item whose language is 'en', which
			// comes from en-AU.
			for (int i = 0; i < locales.size(); i++) {
				LanguageItem _node = (LanguageItem) locales.get(i);
				LanguageTag tag = _node.tag;
				String language = key.split("-")[0];
				if (tag != null && language.equals(tag.language)) {
					return _node;
				}
			}
		}
		// Null is the only signal of no match, so callers have to check it.
		return null;
	}

	/**
	 * Returns a new ArrayList, so callers can add, remove or reorder without touching the shared
	 * list. The LanguageItem objects inside are the same instances, so a change to one is seen
	 * everywhere.
	 */
	public static ArrayList getRegionalLocales() {
		return new ArrayList(regionalLocales);
	}

	/**
	 * Resolves a key to a voice name by an exact voiceNames lookup, then three hard-coded aliases,
	 * then a search of allLocales in which the matched item's tag string and then its bare
	 * language are looked up. Returns null for null or empty input or when every step misses.
	 */
	public static String getVoiceName(String key) {
		String voiceName = null;
		if (key != null && !key.isEmpty()) {
			// Case-sensitive: 'en-us' misses here even though 'en-US' is a key, and ends up at the
			// first English item of allLocales through the third findLocale pass.
			voiceName = (String) voiceNames.get(key);
			if (voiceName != null) {
				return voiceName;
			} else if (key.equals("cn")) {
				// 'cn' has no voiceNames entry of its own and is redirected to the zh-CN voice.
				return (String) voiceNames.get("zh-CN");
			} else if (key.equals("zh-Hans")) {
				// zh-Hans goes to the zh-CN voice and zh-Hant, below, to the zh-TW voice.
				return (String) voiceNames.get("zh-CN");
			} else if (key.equals("zh-Hant")) {
				return (String) voiceNames.get("zh-TW");
			} else {
				// Only regional items are searched, because allLocales is filled from
				// regionalLocales alone. A bare code such as 'ha', which has no voice key and no
				// regional item, matches nothing and gives null.
				LanguageItem node = findLocale(key, allLocales);
				if (node != null) {
					LanguageTag tag = node.tag;
					if (tag != null) {
						// Tries the matched item's full tag string first. For a key found only
						// through the language pass this gives another region's voice, e.g.
						// 'en-JM' takes the voice stored for the en-AU item's tag.
						voiceName = (String) voiceNames.get(tag.getTag());
						if (voiceName != null) {
							return voiceName;
						}

						// Last resort is the bare language key. For example, 'en-GH' matches its
						// own item, finds no voice under its tag string, and gets the voice stored
						// under 'en'.
						String language = tag.language;
						voiceName = (String) voiceNames.get(language);
						if (voiceName != null) {
							return voiceName;
						}
					}
				}

				// Reached when no item matches or neither of the matched item's keys has a voice.
				return null;
			}
		} else {
			return null;
		}
	}
	static{
		// Has to run before the list-building calls below, because parseLocale reads
		// languageResIds and regionResIds. The maps already exist here, since the static field
		// initializers above run before this block.
		initResourceIds();
		// Voice entries mostly come in pairs of a full tag and a bare-language alias, and a
		// repeated key later in the block just replaces the earlier value. parseLocale does not
		// read this map, so its place relative to the list building does not affect the parsed
		// items.
		voiceNames.put("zh-CN", "zh-CN-XiaoxiaoNeural");
		voiceNames.put("zh-Hans", "zh-CN-XiaoxiaoNeural");
		voiceNames.put("zh-TW", "zh-TW-HsiaoChenNeural");
		voiceNames.put("zh-Hant", "zh-TW-HsiaoChenNeural");
		voiceNames.put("zh-HK", "zh-HK-HiuMaanNeural");
		// 'yue' and 'yue-CN' map to different voices, since keys are matched only exactly.
		voiceNames.put("yue", "zh-HK-HiuMaanNeural");
		voiceNames.put("yue-CN", "yue-CN-XiaoMinNeural");
		// The underscore alias is only a direct key; getVoiceName finds it through the exact
		// lookup, not through parsing.
		voiceNames.put("cn_cantonese", "yue-CN-XiaoMinNeural");
		voiceNames.put("wuu-CN", "wuu-CN-XiaotongNeural");
		// Dialect keys keep their exact casing, so only 'zh-CN-GUANGXI' in this uppercase spelling
		// matches, while the other dialect keys are lowercase.
		voiceNames.put("zh-CN-GUANGXI", "zh-CN-guangxi-YunqiNeural");
		voiceNames.put("zh-CN-henan", "zh-CN-henan-YundengNeural");
		voiceNames.put("zh-CN-liaoning", "zh-CN-liaoning-XiaobeiNeural");
		voiceNames.put("zh-CN-shaanxi", "zh-CN-shaanxi-XiaoniNeural");
		voiceNames.put("zh-CN-shandong", "zh-CN-shandong-YunxiangNeural");
		voiceNames.put("zh-CN-sichuan", "zh-CN-sichuan-YunxiNeural");
		// en-US and bare 'en' share a voice, so any English key that falls back to its language
		// gets this one.
		voiceNames.put("en-US", "en-US-AvaMultilingualNeural");
		voiceNames.put("en", "en-US-AvaMultilingualNeural");
		voiceNames.put("en-AU", "en-AU-NatashaNeural");
		voiceNames.put("en-CA", "en-CA-ClaraNeural");
		voiceNames.put("en-GB", "en-GB-SoniaNeural");
		voiceNames.put("en-HK", "en-HK-YanNeural");
		voiceNames.put("en-IE", "en-IE-EmilyNeural");
		voiceNames.put("en-IN", "en-IN-AartiIndicNeural");
		voiceNames.put("en-KE", "en-KE-AsiliaNeural");
		voiceNames.put("en-NG", "en-NG-EzinneNeural");
		voiceNames.put("en-NZ", "en-NZ-MollyNeural");
		voiceNames.put("en-PH", "en-PH-RosaNeural");
		voiceNames.put("en-SG", "en-SG-LunaNeural");
		voiceNames.put("en-TZ", "en-TZ-ImaniNeural");
		voiceNames.put("en-ZA", "en-ZA-LeahNeural");
		voiceNames.put("ja-JP", "ja-JP-NanamiNeural");
		voiceNames.put("ja", "ja-JP-NanamiNeural");
		voiceNames.put("ko-KR", "ko-KR-SunHiNeural");
		voiceNames.put("ko", "ko-KR-SunHiNeural");
		voiceNames.put("es-ES", "es-ES-ElviraNeural");
		voiceNames.put("es", "es-ES-ElviraNeural");
		voiceNames.put("es-AR", "es-AR-ElenaNeural");
		voiceNames.put("es-BO", "es-BO-SofiaNeural");
		voiceNames.put("es-CL", "es-CL-CatalinaNeural");
		voiceNames.put("es-CO", "es-CO-SalomeNeural");
		voiceNames.put("es-CR", "es-CR-MariaNeural");
		voiceNames.put("es-CU", "es-CU-BelkysNeural");
		voiceNames.put("es-DO", "es-DO-RamonaNeural");
		voiceNames.put("es-EC", "es-EC-AndreaNeural");
		voiceNames.put("es-GQ", "es-GQ-TeresaNeural");
		voiceNames.put("es-GT", "es-GT-MartaNeural");
		voiceNames.put("es-HN", "es-HN-KarlaNeural");
		voiceNames.put("es-MX", "es-MX-DaliaNeural");
		voiceNames.put("es-NI", "es-NI-YolandaNeural");
		voiceNames.put("es-PA", "es-PA-MargaritaNeural");
		voiceNames.put("es-PE", "es-PE-CamilaNeural");
		voiceNames.put("es-PR", "es-PR-KarinaNeural");
		voiceNames.put("es-PY", "es-PY-TaniaNeural");
		voiceNames.put("es-SV", "es-SV-LorenaNeural");
		voiceNames.put("es-US", "es-US-PalomaNeural");
		voiceNames.put("es-UY", "es-UY-ValentinaNeural");
		voiceNames.put("es-VE", "es-VE-PaolaNeural");
		voiceNames.put("fr-FR", "fr-FR-DeniseNeural");
		voiceNames.put("fr", "fr-FR-DeniseNeural");
		voiceNames.put("fr-BE", "fr-BE-CharlineNeural");
		voiceNames.put("fr-CA", "fr-CA-SylvieNeural");
		voiceNames.put("fr-CH", "fr-CH-ArianeNeural");
		voiceNames.put("de-DE", "de-DE-KatjaNeural");
		voiceNames.put("de", "de-DE-KatjaNeural");
		voiceNames.put("de-AT", "de-AT-IngridNeural");
		voiceNames.put("de-CH", "de-CH-LeniNeural");
		voiceNames.put("ru-RU", "ru-RU-SvetlanaNeural");
		voiceNames.put("ru", "ru-RU-SvetlanaNeural");
		voiceNames.put("ar-SA", "ar-SA-ZariyahNeural");
		voiceNames.put("ar", "ar-SA-ZariyahNeural");
		voiceNames.put("ar-AE", "ar-AE-FatimaNeural");
		voiceNames.put("ar-BH", "ar-BH-LailaNeural");
		voiceNames.put("ar-DZ", "ar-DZ-AminaNeural");
		voiceNames.put("ar-EG", "ar-EG-SalmaNeural");
		voiceNames.put("ar-IQ", "ar-IQ-RanaNeural");
		voiceNames.put("ar-JO", "ar-JO-SanaNeural");
		voiceNames.put("ar-KW", "ar-KW-NouraNeural");
		voiceNames.put("ar-LB", "ar-LB-LaylaNeural");
		voiceNames.put("ar-LY", "ar-LY-ImanNeural");
		voiceNames.put("ar-MA", "ar-MA-MounaNeural");
		voiceNames.put("ar-OM", "ar-OM-AyshaNeural");
		voiceNames.put("ar-QA", "ar-QA-AmalNeural");
		voiceNames.put("ar-SY", "ar-SY-AmanyNeural");
		voiceNames.put("ar-TN", "ar-TN-ReemNeural");
		voiceNames.put("ar-YE", "ar-YE-MaryamNeural");
		voiceNames.put("it-IT", "it-IT-ElsaNeural");
		voiceNames.put("it", "it-IT-ElsaNeural");
		voiceNames.put("pt-BR", "pt-BR-FranciscaNeural");
		voiceNames.put("pt-PT", "pt-PT-RaquelNeural");
		// Bare 'pt' shares the pt-BR voice, in line with the BR default country that parseLocale
		// picks for plain 'pt'.
		voiceNames.put("pt", "pt-BR-FranciscaNeural");
		voiceNames.put("tr-TR", "tr-TR-EmelNeural");
		voiceNames.put("tr", "tr-TR-EmelNeural");
		voiceNames.put("vi-VN", "vi-VN-HoaiMyNeural");
		voiceNames.put("vi", "vi-VN-HoaiMyNeural");
		voiceNames.put("th-TH", "th-TH-PremwadeeNeural");
		voiceNames.put("th", "th-TH-PremwadeeNeural");
		voiceNames.put("hi-IN", "hi-IN-AaravNeural");
		voiceNames.put("hi", "hi-IN-AaravNeural");
		voiceNames.put("id-ID", "id-ID-GadisNeural");
		voiceNames.put("id", "id-ID-GadisNeural");
		voiceNames.put("pl-PL", "pl-PL-AgnieszkaNeural");
		voiceNames.put("pl", "pl-PL-AgnieszkaNeural");
		voiceNames.put("nl-NL", "nl-NL-FennaNeural");
		voiceNames.put("nl", "nl-NL-FennaNeural");
		voiceNames.put("nl-BE", "nl-BE-DenaNeural");
		voiceNames.put("sv-SE", "sv-SE-SofieNeural");
		voiceNames.put("sv", "sv-SE-SofieNeural");
		voiceNames.put("da-DK", "da-DK-ChristelNeural");
		voiceNames.put("da", "da-DK-ChristelNeural");
		voiceNames.put("fi-FI", "fi-FI-SelmaNeural");
		voiceNames.put("fi", "fi-FI-SelmaNeural");
		voiceNames.put("nb-NO", "nb-NO-PernilleNeural");
		voiceNames.put("nb", "nb-NO-PernilleNeural");
		voiceNames.put("cs-CZ", "cs-CZ-VlastaNeural");
		voiceNames.put("cs", "cs-CZ-VlastaNeural");
		voiceNames.put("hu-HU", "hu-HU-NoemiNeural");
		voiceNames.put("hu", "hu-HU-NoemiNeural");
		voiceNames.put("ro-RO", "ro-RO-AlinaNeural");
		voiceNames.put("ro", "ro-RO-AlinaNeural");
		voiceNames.put("el-GR", "el-GR-AthinaNeural");
		voiceNames.put("el", "el-GR-AthinaNeural");
		voiceNames.put("he-IL", "he-IL-HilaNeural");
		voiceNames.put("he", "he-IL-HilaNeural");
		voiceNames.put("uk-UA", "uk-UA-PolinaNeural");
		voiceNames.put("uk", "uk-UA-PolinaNeural");
		voiceNames.put("bg-BG", "bg-BG-KalinaNeural");
		voiceNames.put("bg", "bg-BG-KalinaNeural");
		voiceNames.put("hr-HR", "hr-HR-GabrijelaNeural");
		voiceNames.put("hr", "hr-HR-GabrijelaNeural");
		voiceNames.put("sk-SK", "sk-SK-ViktoriaNeural");
		voiceNames.put("sk", "sk-SK-ViktoriaNeural");
		voiceNames.put("sl-SI", "sl-SI-PetraNeural");
		voiceNames.put("sl", "sl-SI-PetraNeural");
		voiceNames.put("et-EE", "et-EE-AnuNeural");
		voiceNames.put("et", "et-EE-AnuNeural");
		voiceNames.put("lv-LV", "lv-LV-EveritaNeural");
		voiceNames.put("lv", "lv-LV-EveritaNeural");
		voiceNames.put("lt-LT", "lt-LT-OnaNeural");
		voiceNames.put("lt", "lt-LT-OnaNeural");
		voiceNames.put("ca-ES", "ca-ES-JoanaNeural");
		voiceNames.put("ca", "ca-ES-JoanaNeural");
		voiceNames.put("ms-MY", "ms-MY-YasminNeural");
		voiceNames.put("ms", "ms-MY-YasminNeural");
		voiceNames.put("ta-IN", "ta-IN-PallaviNeural");
		voiceNames.put("ta", "ta-IN-PallaviNeural");
		voiceNames.put("ta-LK", "ta-LK-SaranyaNeural");
		voiceNames.put("ta-MY", "ta-MY-KaniNeural");
		voiceNames.put("ta-SG", "ta-SG-VenbaNeural");
		voiceNames.put("te-IN", "te-IN-ShrutiNeural");
		voiceNames.put("te", "te-IN-ShrutiNeural");
		voiceNames.put("bn-BD", "bn-BD-NabanitaNeural");
		voiceNames.put("bn-IN", "bn-IN-TanishaaNeural");
		voiceNames.put("bn", "bn-IN-TanishaaNeural");
		voiceNames.put("gu-IN", "gu-IN-DhwaniNeural");
		voiceNames.put("gu", "gu-IN-DhwaniNeural");
		voiceNames.put("kn-IN", "kn-IN-SapnaNeural");
		voiceNames.put("kn", "kn-IN-SapnaNeural");
		voiceNames.put("ml-IN", "ml-IN-SobhanaNeural");
		voiceNames.put("ml", "ml-IN-SobhanaNeural");
		voiceNames.put("mr-IN", "mr-IN-AarohiNeural");
		voiceNames.put("mr", "mr-IN-AarohiNeural");
		voiceNames.put("pa-IN", "pa-IN-OjasNeural");
		voiceNames.put("pa", "pa-IN-OjasNeural");
		voiceNames.put("ur-IN", "ur-IN-GulNeural");
		voiceNames.put("ur-PK", "ur-PK-UzmaNeural");
		voiceNames.put("ur", "ur-PK-UzmaNeural");
		voiceNames.put("fa-IR", "fa-IR-DilaraNeural");
		voiceNames.put("fa", "fa-IR-DilaraNeural");
		voiceNames.put("af-ZA", "af-ZA-AdriNeural");
		voiceNames.put("af", "af-ZA-AdriNeural");
		voiceNames.put("am-ET", "am-ET-MekdesNeural");
		voiceNames.put("am", "am-ET-MekdesNeural");
		voiceNames.put("az-AZ", "az-AZ-BanuNeural");
		voiceNames.put("az", "az-AZ-BanuNeural");
		voiceNames.put("bs-BA", "bs-BA-VesnaNeural");
		voiceNames.put("bs", "bs-BA-VesnaNeural");
		voiceNames.put("cy-GB", "cy-GB-NiaNeural");
		voiceNames.put("cy", "cy-GB-NiaNeural");
		voiceNames.put("ga-IE", "ga-IE-OrlaNeural");
		voiceNames.put("ga", "ga-IE-OrlaNeural");
		voiceNames.put("gl-ES", "gl-ES-SabelaNeural");
		voiceNames.put("gl", "gl-ES-SabelaNeural");
		voiceNames.put("is-IS", "is-IS-GudrunNeural");
		voiceNames.put("is", "is-IS-GudrunNeural");
		voiceNames.put("ka-GE", "ka-GE-EkaNeural");
		voiceNames.put("ka", "ka-GE-EkaNeural");
		voiceNames.put("kk-KZ", "kk-KZ-AigulNeural");
		voiceNames.put("kk", "kk-KZ-AigulNeural");
		// 'kka' is an alias for the kk-KZ voice; languageResIds also maps 'kka' to the same id as
		// 'kk'.
		voiceNames.put("kka", "kk-KZ-AigulNeural");
		voiceNames.put("km-KH", "km-KH-SreymomNeural");
		voiceNames.put("km", "km-KH-SreymomNeural");
		voiceNames.put("lo-LA", "lo-LA-KeomanyNeural");
		voiceNames.put("lo", "lo-LA-KeomanyNeural");
		voiceNames.put("mk-MK", "mk-MK-MarijaNeural");
		voiceNames.put("mk", "mk-MK-MarijaNeural");
		voiceNames.put("mt-MT", "mt-MT-GraceNeural");
		voiceNames.put("mt", "mt-MT-GraceNeural");
		voiceNames.put("ne-NP", "ne-NP-HemkalaNeural");
		voiceNames.put("ne", "ne-NP-HemkalaNeural");
		voiceNames.put("si-LK", "si-LK-ThiliniNeural");
		voiceNames.put("si", "si-LK-ThiliniNeural");
		voiceNames.put("sw-KE", "sw-KE-ZuriNeural");
		voiceNames.put("sw", "sw-KE-ZuriNeural");
		voiceNames.put("uz-UZ", "uz-UZ-MadinaNeural");
		voiceNames.put("uz", "uz-UZ-MadinaNeural");
		voiceNames.put("as-IN", "as-IN-YashicaNeural");
		// Repeats the bs-BA entry above with the same value, so the map is unchanged; the same
		// holds for the second ne-NP, si-LK and sw-KE entries below.
		voiceNames.put("bs-BA", "bs-BA-VesnaNeural");
		voiceNames.put("eu-ES", "eu-ES-AinhoaNeural");
		voiceNames.put("fil-PH", "fil-PH-BlessicaNeural");
		voiceNames.put("hy-AM", "hy-AM-AnahitNeural");
		// These keys use an uppercase script subtag, so a direct lookup hits them only with this
		// exact casing.
		voiceNames.put("iu-CANS-CA", "iu-Cans-CA-SiqiniqNeural");
		voiceNames.put("iu-LATN-CA", "iu-Latn-CA-SiqiniqNeural");
		voiceNames.put("jv-ID", "jv-ID-SitiNeural");
		voiceNames.put("mn-MN", "mn-MN-YesuiNeural");
		voiceNames.put("my-MM", "my-MM-NilarNeural");
		voiceNames.put("ne-NP", "ne-NP-HemkalaNeural");
		voiceNames.put("or-IN", "or-IN-SubhasiniNeural");
		voiceNames.put("ps-AF", "ps-AF-LatifaNeural");
		voiceNames.put("si-LK", "si-LK-ThiliniNeural");
		voiceNames.put("so-SO", "so-SO-UbaxNeural");
		voiceNames.put("sq-AL", "sq-AL-AnilaNeural");
		// Same casing rule for the Serbian Latin key; sr-RS below is a separate entry with its own
		// voice.
		voiceNames.put("sr-LATN-RS", "sr-Latn-RS-NicholasNeural");
		voiceNames.put("sr-RS", "sr-RS-SophieNeural");
		voiceNames.put("su-ID", "su-ID-TutiNeural");
		voiceNames.put("su", "su-ID-TutiNeural");
		voiceNames.put("sw-KE", "sw-KE-ZuriNeural");
		voiceNames.put("sw-TZ", "sw-TZ-RehemaNeural");
		voiceNames.put("zu-ZA", "zu-ZA-ThandoNeural");
//		primaryLanguages
		primaryLanguages.add(parseLocale("zh-Hans"));
		// Primary items are bare codes and language-script tags, each parsed once at class
		// initialization. zh-Hant has script Hant and no region, so its region id comes from the
		// 'zh' default, CN, the same as zh-Hans above.
		primaryLanguages.add(parseLocale("zh-Hant"));
		primaryLanguages.add(parseLocale("yue"));
		primaryLanguages.add(parseLocale("af"));
		primaryLanguages.add(parseLocale("am"));
		primaryLanguages.add(parseLocale("ar"));
		primaryLanguages.add(parseLocale("as"));
		primaryLanguages.add(parseLocale("az"));
		primaryLanguages.add(parseLocale("ba"));
		primaryLanguages.add(parseLocale("be"));
		primaryLanguages.add(parseLocale("bg"));
		primaryLanguages.add(parseLocale("bho"));
		primaryLanguages.add(parseLocale("bn"));
		primaryLanguages.add(parseLocale("bo"));
		primaryLanguages.add(parseLocale("brx"));
		primaryLanguages.add(parseLocale("bs"));
		primaryLanguages.add(parseLocale("ca"));
		primaryLanguages.add(parseLocale("cs"));
		primaryLanguages.add(parseLocale("cy"));
		primaryLanguages.add(parseLocale("da"));
		primaryLanguages.add(parseLocale("de"));
		primaryLanguages.add(parseLocale("doi"));
		primaryLanguages.add(parseLocale("dsb"));
		primaryLanguages.add(parseLocale("dv"));
		primaryLanguages.add(parseLocale("el"));
		primaryLanguages.add(parseLocale("en"));
		primaryLanguages.add(parseLocale("es"));
		primaryLanguages.add(parseLocale("et"));
		primaryLanguages.add(parseLocale("eu"));
		primaryLanguages.add(parseLocale("fa"));
		primaryLanguages.add(parseLocale("fi"));
		primaryLanguages.add(parseLocale("fil"));
		primaryLanguages.add(parseLocale("fj"));
		primaryLanguages.add(parseLocale("fo"));
		primaryLanguages.add(parseLocale("fr"));
		// fr-CA keeps the region CA from the tag itself, while bare 'fr' above defaults to FR.
		primaryLanguages.add(parseLocale("fr-CA"));
		primaryLanguages.add(parseLocale("ga"));
		primaryLanguages.add(parseLocale("gl"));
		primaryLanguages.add(parseLocale("gom"));
		primaryLanguages.add(parseLocale("gu"));
		primaryLanguages.add(parseLocale("ha"));
		primaryLanguages.add(parseLocale("he"));
		primaryLanguages.add(parseLocale("hi"));
		primaryLanguages.add(parseLocale("hne"));
		primaryLanguages.add(parseLocale("hr"));
		primaryLanguages.add(parseLocale("hsb"));
		primaryLanguages.add(parseLocale("ht"));
		primaryLanguages.add(parseLocale("hu"));
		primaryLanguages.add(parseLocale("hy"));
		primaryLanguages.add(parseLocale("id"));
		primaryLanguages.add(parseLocale("ig"));
		primaryLanguages.add(parseLocale("ikt"));
		primaryLanguages.add(parseLocale("is"));
		primaryLanguages.add(parseLocale("it"));
		primaryLanguages.add(parseLocale("iu"));
		// iu-Latn parses to language 'iu' with script Latn, and the 'iu' case gives CA.
		primaryLanguages.add(parseLocale("iu-Latn"));
		primaryLanguages.add(parseLocale("ja"));
		primaryLanguages.add(parseLocale("ka"));
		primaryLanguages.add(parseLocale("kk"));
		primaryLanguages.add(parseLocale("km"));
		primaryLanguages.add(parseLocale("kmr"));
		primaryLanguages.add(parseLocale("kn"));
		primaryLanguages.add(parseLocale("ko"));
		primaryLanguages.add(parseLocale("ks"));
		primaryLanguages.add(parseLocale("ku"));
		primaryLanguages.add(parseLocale("ky"));
		primaryLanguages.add(parseLocale("lb"));
		primaryLanguages.add(parseLocale("ln"));
		primaryLanguages.add(parseLocale("lo"));
		primaryLanguages.add(parseLocale("lt"));
		primaryLanguages.add(parseLocale("lug"));
		primaryLanguages.add(parseLocale("lv"));
		primaryLanguages.add(parseLocale("lzh"));
		primaryLanguages.add(parseLocale("mai"));
		primaryLanguages.add(parseLocale("mg"));
		primaryLanguages.add(parseLocale("mi"));
		primaryLanguages.add(parseLocale("mk"));
		primaryLanguages.add(parseLocale("ml"));
		// mn-Cyrl and mn-Mong both get region MN through the 'mn' case of the default-country
		// switch.
		primaryLanguages.add(parseLocale("mn-Cyrl"));
		primaryLanguages.add(parseLocale("mn-Mong"));
		primaryLanguages.add(parseLocale("mni"));
		primaryLanguages.add(parseLocale("mr"));
		primaryLanguages.add(parseLocale("ms"));
		primaryLanguages.add(parseLocale("mt"));
		primaryLanguages.add(parseLocale("mww"));
		primaryLanguages.add(parseLocale("my"));
		primaryLanguages.add(parseLocale("nb"));
		primaryLanguages.add(parseLocale("ne"));
		primaryLanguages.add(parseLocale("nl"));
		primaryLanguages.add(parseLocale("nso"));
		primaryLanguages.add(parseLocale("nya"));
		primaryLanguages.add(parseLocale("or"));
		primaryLanguages.add(parseLocale("otq"));
		primaryLanguages.add(parseLocale("pa"));
		primaryLanguages.add(parseLocale("pl"));
		primaryLanguages.add(parseLocale("prs"));
		primaryLanguages.add(parseLocale("ps"));
		primaryLanguages.add(parseLocale("pt"));
		primaryLanguages.add(parseLocale("pt-PT"));
		primaryLanguages.add(parseLocale("ro"));
		primaryLanguages.add(parseLocale("ru"));
		primaryLanguages.add(parseLocale("run"));
		primaryLanguages.add(parseLocale("rw"));
		primaryLanguages.add(parseLocale("sd"));
		primaryLanguages.add(parseLocale("si"));
		primaryLanguages.add(parseLocale("sk"));
		primaryLanguages.add(parseLocale("sl"));
		primaryLanguages.add(parseLocale("sm"));
		primaryLanguages.add(parseLocale("sn"));
		primaryLanguages.add(parseLocale("so"));
		primaryLanguages.add(parseLocale("sq"));
		// sr-Cyrl and sr-Latn both default to RS through the 'sr' case.
		primaryLanguages.add(parseLocale("sr-Cyrl"));
		primaryLanguages.add(parseLocale("sr-Latn"));
		primaryLanguages.add(parseLocale("st"));
		primaryLanguages.add(parseLocale("sv"));
		primaryLanguages.add(parseLocale("sw"));
		primaryLanguages.add(parseLocale("ta"));
		primaryLanguages.add(parseLocale("te"));
		primaryLanguages.add(parseLocale("th"));
		primaryLanguages.add(parseLocale("ti"));
		primaryLanguages.add(parseLocale("tk"));
		// 'tlh' has no default country, so both tlh items get region id 0. Their language ids can
		// only come from the full-tag keys, since 'tlh' alone is not a key in languageResIds.
		primaryLanguages.add(parseLocale("tlh-Latn"));
		primaryLanguages.add(parseLocale("tlh-Piqd"));
		primaryLanguages.add(parseLocale("tn"));
		primaryLanguages.add(parseLocale("to"));
		primaryLanguages.add(parseLocale("tr"));
		primaryLanguages.add(parseLocale("tt"));
		primaryLanguages.add(parseLocale("ty"));
		primaryLanguages.add(parseLocale("ug"));
		primaryLanguages.add(parseLocale("uk"));
		primaryLanguages.add(parseLocale("ur"));
		primaryLanguages.add(parseLocale("uz"));
		primaryLanguages.add(parseLocale("vi"));
		primaryLanguages.add(parseLocale("xh"));
		primaryLanguages.add(parseLocale("yo"));
		primaryLanguages.add(parseLocale("yua"));
		primaryLanguages.add(parseLocale("zu"));
//		regionalLocales
		regionalLocales.add(parseLocale("zh-CN"));
		// Regional items, starting with zh-CN above, are language-region tags whose region subtag
		// supplies the region id when regionResIds knows it.
		regionalLocales.add(parseLocale("zh-HK"));
		regionalLocales.add(parseLocale("yue-CN"));
		regionalLocales.add(parseLocale("wuu-CN"));
		// Three-part tags keep the dialect as the variant. The language id comes from the full-tag
		// key when the tag string matches it, otherwise from 'zh'.
		regionalLocales.add(parseLocale("zh-CN-shandong"));
		regionalLocales.add(parseLocale("zh-CN-sichuan"));
		regionalLocales.add(parseLocale("zh-TW"));
		regionalLocales.add(parseLocale("en-AU"));
		regionalLocales.add(parseLocale("en-CA"));
		regionalLocales.add(parseLocale("en-GB"));
		// en-GH has a language id and a region id but no voiceNames entry, so getVoiceName
		// resolves it to the bare 'en' voice unless its tag string is itself a voice key.
		regionalLocales.add(parseLocale("en-GH"));
		regionalLocales.add(parseLocale("en-HK"));
		regionalLocales.add(parseLocale("en-IE"));
		regionalLocales.add(parseLocale("en-IN"));
		regionalLocales.add(parseLocale("en-KE"));
		regionalLocales.add(parseLocale("en-NG"));
		regionalLocales.add(parseLocale("en-NZ"));
		regionalLocales.add(parseLocale("en-PH"));
		regionalLocales.add(parseLocale("en-SG"));
		regionalLocales.add(parseLocale("en-TZ"));
		regionalLocales.add(parseLocale("en-US"));
		regionalLocales.add(parseLocale("en-ZA"));
		regionalLocales.add(parseLocale("es-AR"));
		regionalLocales.add(parseLocale("es-BO"));
		regionalLocales.add(parseLocale("es-CL"));
		regionalLocales.add(parseLocale("es-CO"));
		regionalLocales.add(parseLocale("es-CR"));
		regionalLocales.add(parseLocale("es-CU"));
		regionalLocales.add(parseLocale("es-DO"));
		regionalLocales.add(parseLocale("es-EC"));
		regionalLocales.add(parseLocale("es-ES"));
		regionalLocales.add(parseLocale("es-GQ"));
		regionalLocales.add(parseLocale("es-GT"));
		regionalLocales.add(parseLocale("es-HN"));
		regionalLocales.add(parseLocale("es-MX"));
		regionalLocales.add(parseLocale("es-NI"));
		regionalLocales.add(parseLocale("es-PA"));
		regionalLocales.add(parseLocale("es-PE"));
		regionalLocales.add(parseLocale("es-PR"));
		regionalLocales.add(parseLocale("es-PY"));
		regionalLocales.add(parseLocale("es-SV"));
		regionalLocales.add(parseLocale("es-US"));
		regionalLocales.add(parseLocale("es-UY"));
		regionalLocales.add(parseLocale("es-VE"));
		regionalLocales.add(parseLocale("ar-AE"));
		regionalLocales.add(parseLocale("ar-BH"));
		regionalLocales.add(parseLocale("ar-DZ"));
		regionalLocales.add(parseLocale("ar-EG"));
		// ar-IL and ar-PS likewise have no voice entry of their own and fall back to the 'ar'
		// voice.
		regionalLocales.add(parseLocale("ar-IL"));
		regionalLocales.add(parseLocale("ar-IQ"));
		regionalLocales.add(parseLocale("ar-JO"));
		regionalLocales.add(parseLocale("ar-KW"));
		regionalLocales.add(parseLocale("ar-LB"));
		regionalLocales.add(parseLocale("ar-LY"));
		regionalLocales.add(parseLocale("ar-MA"));
		regionalLocales.add(parseLocale("ar-OM"));
		regionalLocales.add(parseLocale("ar-PS"));
		regionalLocales.add(parseLocale("ar-QA"));
		regionalLocales.add(parseLocale("ar-SA"));
		regionalLocales.add(parseLocale("ar-SY"));
		regionalLocales.add(parseLocale("ar-TN"));
		regionalLocales.add(parseLocale("ar-YE"));
		regionalLocales.add(parseLocale("de-AT"));
		regionalLocales.add(parseLocale("de-CH"));
		regionalLocales.add(parseLocale("de-DE"));
		regionalLocales.add(parseLocale("af-ZA"));
		regionalLocales.add(parseLocale("am-ET"));
		regionalLocales.add(parseLocale("as-IN"));
		regionalLocales.add(parseLocale("az-AZ"));
		regionalLocales.add(parseLocale("bg-BG"));
		regionalLocales.add(parseLocale("bn-IN"));
		regionalLocales.add(parseLocale("bs-BA"));
		regionalLocales.add(parseLocale("ca-ES"));
		regionalLocales.add(parseLocale("cs-CZ"));
		regionalLocales.add(parseLocale("cy-GB"));
		regionalLocales.add(parseLocale("da-DK"));
		regionalLocales.add(parseLocale("el-GR"));
		regionalLocales.add(parseLocale("et-EE"));
		regionalLocales.add(parseLocale("eu-ES"));
		regionalLocales.add(parseLocale("fa-IR"));
		regionalLocales.add(parseLocale("fi-FI"));
		regionalLocales.add(parseLocale("fil-PH"));
		regionalLocales.add(parseLocale("fr-BE"));
		regionalLocales.add(parseLocale("fr-CA"));
		regionalLocales.add(parseLocale("fr-CH"));
		regionalLocales.add(parseLocale("fr-FR"));
		regionalLocales.add(parseLocale("ga-IE"));
		regionalLocales.add(parseLocale("gl-ES"));
		regionalLocales.add(parseLocale("gu-IN"));
		regionalLocales.add(parseLocale("he-IL"));
		regionalLocales.add(parseLocale("hi-IN"));
		regionalLocales.add(parseLocale("hr-HR"));
		regionalLocales.add(parseLocale("hu-HU"));
		regionalLocales.add(parseLocale("hy-AM"));
		regionalLocales.add(parseLocale("id-ID"));
		regionalLocales.add(parseLocale("is-IS"));
		// it-CH has its own language id and a known CH region, but no voice entry, so voice lookup
		// falls back to 'it'.
		regionalLocales.add(parseLocale("it-CH"));
		regionalLocales.add(parseLocale("it-IT"));
		regionalLocales.add(parseLocale("ja-JP"));
		regionalLocales.add(parseLocale("jv-ID"));
		regionalLocales.add(parseLocale("ka-GE"));
		regionalLocales.add(parseLocale("kk-KZ"));
		regionalLocales.add(parseLocale("km-KH"));
		regionalLocales.add(parseLocale("kn-IN"));
		regionalLocales.add(parseLocale("ko-KR"));
		regionalLocales.add(parseLocale("lo-LA"));
		regionalLocales.add(parseLocale("lt-LT"));
		regionalLocales.add(parseLocale("lv-LV"));
		regionalLocales.add(parseLocale("mk-MK"));
		regionalLocales.add(parseLocale("ml-IN"));
		regionalLocales.add(parseLocale("mn-MN"));
		regionalLocales.add(parseLocale("mr-IN"));
		regionalLocales.add(parseLocale("ms-MY"));
		regionalLocales.add(parseLocale("mt-MT"));
		regionalLocales.add(parseLocale("my-MM"));
		regionalLocales.add(parseLocale("nb-NO"));
		regionalLocales.add(parseLocale("ne-NP"));
		regionalLocales.add(parseLocale("nl-BE"));
		regionalLocales.add(parseLocale("nl-NL"));
		regionalLocales.add(parseLocale("or-IN"));
		regionalLocales.add(parseLocale("pa-IN"));
		regionalLocales.add(parseLocale("pl-PL"));
		regionalLocales.add(parseLocale("ps-AF"));
		regionalLocales.add(parseLocale("pt-BR"));
		regionalLocales.add(parseLocale("pt-PT"));
		regionalLocales.add(parseLocale("ro-RO"));
		regionalLocales.add(parseLocale("ru-RU"));
		regionalLocales.add(parseLocale("si-LK"));
		regionalLocales.add(parseLocale("sk-SK"));
		regionalLocales.add(parseLocale("sl-SI"));
		regionalLocales.add(parseLocale("so-SO"));
		regionalLocales.add(parseLocale("sq-AL"));
		regionalLocales.add(parseLocale("sr-RS"));
		regionalLocales.add(parseLocale("sv-SE"));
		regionalLocales.add(parseLocale("sw-KE"));
		regionalLocales.add(parseLocale("sw-TZ"));
		regionalLocales.add(parseLocale("ta-IN"));
		regionalLocales.add(parseLocale("te-IN"));
		regionalLocales.add(parseLocale("th-TH"));
		regionalLocales.add(parseLocale("tr-TR"));
		regionalLocales.add(parseLocale("uk-UA"));
		regionalLocales.add(parseLocale("ur-IN"));
		regionalLocales.add(parseLocale("uz-UZ"));
		regionalLocales.add(parseLocale("vi-VN"));
		// Last regional entry. Right after it the whole list is added to allLocales by reference,
		// so both lists share these items and allLocales holds no primary or fallback items.
		regionalLocales.add(parseLocale("zu-ZA"));
//		allLocales
		allLocales.addAll(regionalLocales);
//		fallbackLanguages
		fallbackLanguages.add(parseLocale("af"));
		// Fallback items, starting with 'af' above, repeat many primary codes; each call parses
		// again, so these objects are separate from those in primaryLanguages.
		fallbackLanguages.add(parseLocale("sq"));
		fallbackLanguages.add(parseLocale("am"));
		fallbackLanguages.add(parseLocale("ar"));
		fallbackLanguages.add(parseLocale("hy"));
		fallbackLanguages.add(parseLocale("as"));
		fallbackLanguages.add(parseLocale("az"));
		fallbackLanguages.add(parseLocale("bn"));
		fallbackLanguages.add(parseLocale("bs"));
		fallbackLanguages.add(parseLocale("bg"));
		fallbackLanguages.add(parseLocale("yue"));
		fallbackLanguages.add(parseLocale("ca"));
		fallbackLanguages.add(parseLocale("lzh"));
		fallbackLanguages.add(parseLocale("zh-Hans"));
		fallbackLanguages.add(parseLocale("zh-Hant"));
		fallbackLanguages.add(parseLocale("hr"));
		fallbackLanguages.add(parseLocale("cs"));
		fallbackLanguages.add(parseLocale("da"));
		fallbackLanguages.add(parseLocale("prs"));
		fallbackLanguages.add(parseLocale("nl"));
		fallbackLanguages.add(parseLocale("en"));
		fallbackLanguages.add(parseLocale("et"));
		fallbackLanguages.add(parseLocale("fj"));
		fallbackLanguages.add(parseLocale("fil"));
		fallbackLanguages.add(parseLocale("fi"));
		fallbackLanguages.add(parseLocale("fr"));
		// Lowercase 'fr-ca' parses with variant 'ca' and no region, so the 'fr' case gives CA. Its
		// language id comes from the lowercase 'fr-ca' key when the tag string keeps that
		// spelling, otherwise from 'fr'.
		fallbackLanguages.add(parseLocale("fr-ca"));
		fallbackLanguages.add(parseLocale("de"));
		fallbackLanguages.add(parseLocale("el"));
		fallbackLanguages.add(parseLocale("gu"));
		fallbackLanguages.add(parseLocale("ht"));
		fallbackLanguages.add(parseLocale("he"));
		fallbackLanguages.add(parseLocale("hi"));
		fallbackLanguages.add(parseLocale("mww"));
		fallbackLanguages.add(parseLocale("hu"));
		fallbackLanguages.add(parseLocale("is"));
		fallbackLanguages.add(parseLocale("id"));
		fallbackLanguages.add(parseLocale("iu"));
		fallbackLanguages.add(parseLocale("ga"));
		fallbackLanguages.add(parseLocale("it"));
		fallbackLanguages.add(parseLocale("ja"));
		fallbackLanguages.add(parseLocale("kn"));
		fallbackLanguages.add(parseLocale("kk"));
		fallbackLanguages.add(parseLocale("km"));
		fallbackLanguages.add(parseLocale("tlh-Latn"));
		fallbackLanguages.add(parseLocale("tlh-Piqd"));
		fallbackLanguages.add(parseLocale("ko"));
		fallbackLanguages.add(parseLocale("ku"));
		fallbackLanguages.add(parseLocale("kmr"));
		fallbackLanguages.add(parseLocale("lo"));
		fallbackLanguages.add(parseLocale("lv"));
		fallbackLanguages.add(parseLocale("lt"));
		fallbackLanguages.add(parseLocale("mg"));
		fallbackLanguages.add(parseLocale("ms"));
		fallbackLanguages.add(parseLocale("ml"));
		fallbackLanguages.add(parseLocale("mt"));
		fallbackLanguages.add(parseLocale("mi"));
		fallbackLanguages.add(parseLocale("mr"));
		fallbackLanguages.add(parseLocale("my"));
		fallbackLanguages.add(parseLocale("ne"));
		fallbackLanguages.add(parseLocale("nb"));
		fallbackLanguages.add(parseLocale("or"));
		fallbackLanguages.add(parseLocale("ps"));
		fallbackLanguages.add(parseLocale("fa"));
		fallbackLanguages.add(parseLocale("pl"));
		fallbackLanguages.add(parseLocale("pt"));
		// 'pt-pt' follows the same path and gets PT through the variant check in the 'pt' case.
		fallbackLanguages.add(parseLocale("pt-pt"));
		fallbackLanguages.add(parseLocale("pa"));
		fallbackLanguages.add(parseLocale("otq"));
		fallbackLanguages.add(parseLocale("ro"));
		fallbackLanguages.add(parseLocale("ru"));
		fallbackLanguages.add(parseLocale("sm"));
		fallbackLanguages.add(parseLocale("sr-Cyrl"));
		fallbackLanguages.add(parseLocale("sr-Latn"));
		fallbackLanguages.add(parseLocale("sk"));
		fallbackLanguages.add(parseLocale("sl"));
		fallbackLanguages.add(parseLocale("es"));
		fallbackLanguages.add(parseLocale("sw"));
		fallbackLanguages.add(parseLocale("sv"));
		fallbackLanguages.add(parseLocale("ty"));
		fallbackLanguages.add(parseLocale("ta"));
		fallbackLanguages.add(parseLocale("te"));
		fallbackLanguages.add(parseLocale("th"));
		fallbackLanguages.add(parseLocale("ti"));
		fallbackLanguages.add(parseLocale("to"));
		fallbackLanguages.add(parseLocale("tr"));
		fallbackLanguages.add(parseLocale("uk"));
		fallbackLanguages.add(parseLocale("ur"));
		fallbackLanguages.add(parseLocale("vi"));
		fallbackLanguages.add(parseLocale("cy"));
		// Last entry of the static block, so every table is complete before any outside caller can
		// use a static member of the class.
		fallbackLanguages.add(parseLocale("yua"));

	}

	/**
	 * Fills languageResIds and regionResIds with fixed integer ids. Keys are exact strings: bare
	 * languages, language-script tags, language-region tags, two lowercase variants and a few
	 * aliases. It is public, so it can be called again, and each put then stores the same value,
	 * leaving the maps unchanged.
	 */
	public static void initResourceIds() {
		// Bare 'zh' has its own id, distinct from those of zh-Hans and zh-Hant.
		languageResIds.put("zh", 2131821384);
		languageResIds.put("zh-Hans", 2131821605);
		languageResIds.put("zh-Hant", 2131821606);
		languageResIds.put("zh-TW", 2131821591);
		// zh-CN shares the zh-Hans id and zh-HK the zh-Hant id, while zh-TW has a separate one.
		languageResIds.put("zh-CN", 2131821605);
		languageResIds.put("zh-HK", 2131821606);
		languageResIds.put("wuu-CN", 2131821586);
		languageResIds.put("zh-CN-shandong", 2131821598);
		languageResIds.put("zh-CN-sichuan", 2131821602);
		languageResIds.put("yue", 2131821265);
		// 'cn_cantonese' shares the 'yue' id; having no hyphen, it would parse as a single
		// language subtag.
		languageResIds.put("cn_cantonese", 2131821265);
		languageResIds.put("en", 2131821410);
		languageResIds.put("en-US", 2131821408);
		languageResIds.put("en-GB", 2131821397);
		languageResIds.put("en-AU", 2131821395);
		languageResIds.put("en-CA", 2131821396);
		languageResIds.put("en-GH", 2131821398);
		languageResIds.put("en-HK", 2131821399);
		languageResIds.put("en-IE", 2131821400);
		languageResIds.put("en-IN", 2131821401);
		languageResIds.put("en-KE", 2131821402);
		languageResIds.put("en-NG", 2131821403);
		languageResIds.put("en-NZ", 2131821404);
		languageResIds.put("en-PH", 2131821405);
		languageResIds.put("en-SG", 2131821406);
		languageResIds.put("en-TZ", 2131821407);
		languageResIds.put("en-ZA", 2131821409);
		languageResIds.put("ja", 2131821465);
		languageResIds.put("ko", 2131821471);
		languageResIds.put("es", 2131821556);
		languageResIds.put("es-AR", 2131821411);
		languageResIds.put("es-BO", 2131821412);
		languageResIds.put("es-CL", 2131821413);
		languageResIds.put("es-CO", 2131821414);
		languageResIds.put("es-CR", 2131821415);
		languageResIds.put("es-CU", 2131821416);
		languageResIds.put("es-DO", 2131821417);
		languageResIds.put("es-EC", 2131821418);
		// es-ES shares the bare 'es' id, as fr-FR, de-DE, ar-SA and pt-BR share theirs; the other
		// regions of these languages have ids of their own.
		languageResIds.put("es-ES", 2131821556);
		languageResIds.put("es-GQ", 2131821419);
		languageResIds.put("es-GT", 2131821420);
		languageResIds.put("es-HN", 2131821421);
		languageResIds.put("es-MX", 2131821422);
		languageResIds.put("es-NI", 2131821423);
		languageResIds.put("es-PA", 2131821424);
		languageResIds.put("es-PE", 2131821425);
		languageResIds.put("es-PR", 2131821426);
		languageResIds.put("es-PY", 2131821427);
		languageResIds.put("es-SV", 2131821428);
		languageResIds.put("es-US", 2131821429);
		languageResIds.put("es-UY", 2131821430);
		languageResIds.put("es-VE", 2131821431);
		languageResIds.put("fr", 2131821441);
		languageResIds.put("fr-FR", 2131821441);
		languageResIds.put("fr-BE", 2131821438);
		languageResIds.put("fr-CH", 2131821440);
		languageResIds.put("de", 2131821444);
		languageResIds.put("de-AT", 2131821389);
		languageResIds.put("de-CH", 2131821390);
		languageResIds.put("de-DE", 2131821444);
		languageResIds.put("ru", 2131821513);
		languageResIds.put("ar", 2131821369);
		languageResIds.put("ar-AE", 2131821352);
		languageResIds.put("ar-BH", 2131821353);
		languageResIds.put("ar-DZ", 2131821354);
		languageResIds.put("ar-EG", 2131821355);
		languageResIds.put("ar-IL", 2131821356);
		languageResIds.put("ar-IQ", 2131821357);
		languageResIds.put("ar-JO", 2131821358);
		languageResIds.put("ar-KW", 2131821359);
		languageResIds.put("ar-LB", 2131821360);
		languageResIds.put("ar-LY", 2131821361);
		languageResIds.put("ar-MA", 2131821362);
		languageResIds.put("ar-OM", 2131821363);
		languageResIds.put("ar-PS", 2131821364);
		languageResIds.put("ar-QA", 2131821365);
		languageResIds.put("ar-SA", 2131821369);
		languageResIds.put("ar-SY", 2131821366);
		languageResIds.put("ar-TN", 2131821367);
		languageResIds.put("ar-YE", 2131821368);
		languageResIds.put("it", 2131821462);
		languageResIds.put("it-CH", 2131821461);
		languageResIds.put("pt", 2131821507);
		languageResIds.put("pt-BR", 2131821507);
		languageResIds.put("tr", 2131821578);
		languageResIds.put("vi", 2131821585);
		languageResIds.put("th", 2131821570);
		languageResIds.put("hi", 2131821451);
		languageResIds.put("id", 2131821459);
		languageResIds.put("pl", 2131821506);
		languageResIds.put("nl", 2131821393);
		languageResIds.put("nl-BE", 2131821496);
		languageResIds.put("sv", 2131821565);
		languageResIds.put("da", 2131821388);
		languageResIds.put("fi", 2131821435);
		languageResIds.put("nb", 2131821378);
		languageResIds.put("cs", 2131821387);
		languageResIds.put("hu", 2131821455);
		languageResIds.put("ro", 2131821511);
		languageResIds.put("el", 2131821447);
		languageResIds.put("he", 2131821450);
		languageResIds.put("uk", 2131821582);
		languageResIds.put("bg", 2131821381);
		languageResIds.put("hr", 2131821385);
		languageResIds.put("sk", 2131821551);
		languageResIds.put("sl", 2131821552);
		languageResIds.put("et", 2131821432);
		languageResIds.put("lv", 2131821476);
		languageResIds.put("lt", 2131821478);
		languageResIds.put("ca", 2131821383);
		languageResIds.put("ms", 2131821483);
		languageResIds.put("ta", 2131821568);
		languageResIds.put("te", 2131821569);
		languageResIds.put("bn", 2131821375);
		languageResIds.put("gu", 2131821448);
		languageResIds.put("kn", 2131821470);
		languageResIds.put("ml", 2131821484);
		languageResIds.put("mr", 2131821485);
		languageResIds.put("pa", 2131821503);
		languageResIds.put("ur", 2131821583);
		languageResIds.put("fa", 2131821505);
		languageResIds.put("af", 2131821350);
		languageResIds.put("am", 2131821351);
		languageResIds.put("az", 2131821372);
		languageResIds.put("bs", 2131821380);
		languageResIds.put("cy", 2131821386);
		languageResIds.put("ga", 2131821442);
		languageResIds.put("gl", 2131821445);
		languageResIds.put("is", 2131821456);
		languageResIds.put("ka", 2131821443);
		languageResIds.put("kk", 2131821467);
		languageResIds.put("km", 2131821468);
		languageResIds.put("lo", 2131821475);
		languageResIds.put("mk", 2131821488);
		languageResIds.put("mt", 2131821493);
		languageResIds.put("ne", 2131821495);
		languageResIds.put("si", 2131821550);
		languageResIds.put("sw", 2131821564);
		languageResIds.put("uz", 2131821584);
		languageResIds.put("as", 2131821371);
		languageResIds.put("ba", 2131821373);
		languageResIds.put("be", 2131821374);
		languageResIds.put("bo", 2131821377);
		languageResIds.put("eu", 2131821433);
		languageResIds.put("fil", 2131821434);
		languageResIds.put("fj", 2131821436);
		languageResIds.put("fo", 2131821437);
		// 'fr-CA' and the lowercase 'fr-ca' below hold the same id because the map is
		// case-sensitive and both spellings are parsed in the static block.
		languageResIds.put("fr-CA", 2131821439);
		languageResIds.put("ha", 2131821449);
		languageResIds.put("hy", 2131821370);
		languageResIds.put("ig", 2131821457);
		languageResIds.put("iu", 2131821463);
		languageResIds.put("iu-Latn", 2131821464);
		languageResIds.put("jv", 2131821466);
		languageResIds.put("kmr", 2131821469);
		languageResIds.put("ku", 2131821473);
		languageResIds.put("ky", 2131821474);
		languageResIds.put("lb", 2131821477);
		languageResIds.put("ln", 2131821479);
		languageResIds.put("lzh", 2131821481);
		languageResIds.put("mg", 2131821486);
		languageResIds.put("mi", 2131821487);
		languageResIds.put("mn-Cyrl", 2131821489);
		languageResIds.put("mn-Mong", 2131821491);
		languageResIds.put("my", 2131821382);
		languageResIds.put("or", 2131821500);
		languageResIds.put("prs", 2131821508);
		languageResIds.put("ps", 2131821504);
		// The same applies to 'pt-PT' and the lowercase 'pt-pt' below.
		languageResIds.put("pt-PT", 2131821510);
		languageResIds.put("sq", 2131821557);
		languageResIds.put("sr-Cyrl", 2131821558);
		languageResIds.put("sr-Latn", 2131821559);
		languageResIds.put("so", 2131821555);
		languageResIds.put("ti", 2131821571);
		languageResIds.put("tk", 2131821579);
		languageResIds.put("tlh-Latn", 2131821572);
		languageResIds.put("tlh-Piqd", 2131821573);
		languageResIds.put("tt", 2131821577);
		languageResIds.put("ty", 2131821580);
		languageResIds.put("ug", 2131821581);
		languageResIds.put("xh", 2131821587);
		languageResIds.put("yo", 2131821588);
		languageResIds.put("yua", 2131821589);
		languageResIds.put("zu", 2131821607);
		languageResIds.put("fr-ca", 2131821439);
		languageResIds.put("pt-pt", 2131821510);
		languageResIds.put("bho", 2131821376);
		languageResIds.put("brx", 2131821379);
		languageResIds.put("doi", 2131821391);
		languageResIds.put("dsb", 2131821392);
		languageResIds.put("dv", 2131821394);
		languageResIds.put("gom", 2131821446);
		languageResIds.put("hne", 2131821452);
		languageResIds.put("hsb", 2131821453);
		languageResIds.put("ht", 2131821454);
		languageResIds.put("ikt", 2131821458);
		languageResIds.put("ks", 2131821472);
		languageResIds.put("lug", 2131821480);
		languageResIds.put("mai", 2131821482);
		languageResIds.put("mni", 2131821492);
		languageResIds.put("mww", 2131821494);
		languageResIds.put("nso", 2131821497);
		languageResIds.put("nya", 2131821498);
		languageResIds.put("otq", 2131821501);
		languageResIds.put("run", 2131821512);
		languageResIds.put("rw", 2131821514);
		languageResIds.put("sd", 2131821516);
		languageResIds.put("sm", 2131821553);
		languageResIds.put("sn", 2131821554);
		languageResIds.put("st", 2131821560);
		languageResIds.put("tn", 2131821574);
		languageResIds.put("to", 2131821575);

//		region

		languageResIds.put("af-ZA", 2131821350);
		// Language-region tags for the regional list, starting with af-ZA above. Most reuse the
		// bare language's id, so a regional item and a primary item of one language usually show
		// the same language id.
		languageResIds.put("am-ET", 2131821351);
		languageResIds.put("az-AZ", 2131821372);
		languageResIds.put("bg-BG", 2131821381);
		languageResIds.put("bn-IN", 2131821375);
		languageResIds.put("ca-ES", 2131821383);
		languageResIds.put("cs-CZ", 2131821387);
		languageResIds.put("cy-GB", 2131821386);
		languageResIds.put("da-DK", 2131821388);
		languageResIds.put("et-EE", 2131821432);
		languageResIds.put("eu-ES", 2131821433);
		languageResIds.put("fa-IR", 2131821505);
		languageResIds.put("fi-FI", 2131821435);
		languageResIds.put("fil-PH", 2131821434);
		languageResIds.put("ga-IE", 2131821442);
		languageResIds.put("gl-ES", 2131821445);
		languageResIds.put("he-IL", 2131821450);
		languageResIds.put("hi-IN", 2131821451);
		languageResIds.put("hr-HR", 2131821385);
		languageResIds.put("hu-HU", 2131821455);
		languageResIds.put("hy-AM", 2131821370);
		languageResIds.put("id-ID", 2131821459);
		languageResIds.put("is-IS", 2131821456);
		languageResIds.put("it-IT", 2131821462);
		languageResIds.put("ja-JP", 2131821465);
		languageResIds.put("jv-ID", 2131821466);
		languageResIds.put("ka-GE", 2131821443);
		languageResIds.put("kk-KZ", 2131821467);
		languageResIds.put("ko-KR", 2131821471);
		languageResIds.put("lo-LA", 2131821475);
		languageResIds.put("lt-LT", 2131821478);
		languageResIds.put("lv-LV", 2131821476);
		languageResIds.put("mk-MK", 2131821488);
		languageResIds.put("ml-IN", 2131821484);
		// mn-MN has an id different from those of bare 'mn', mn-Cyrl and mn-Mong.
		languageResIds.put("mn-MN", 2131821490);
		languageResIds.put("mr-IN", 2131821485);
		languageResIds.put("ms-MY", 2131821483);
		languageResIds.put("mt-MT", 2131821493);
		languageResIds.put("my-MM", 2131821382);
		languageResIds.put("nb-NO", 2131821378);
		languageResIds.put("nl-NL", 2131821393);
		languageResIds.put("pl-PL", 2131821506);
		languageResIds.put("ps-AF", 2131821504);
		languageResIds.put("ro-RO", 2131821511);
		languageResIds.put("ru-RU", 2131821513);
		languageResIds.put("sk-SK", 2131821551);
		languageResIds.put("sl-SI", 2131821552);
		languageResIds.put("so-SO", 2131821555);
		languageResIds.put("sq-AL", 2131821557);
		// sr-RS shares the id of the bare 'sr' alias below.
		languageResIds.put("sr-RS", 2131821549);
		languageResIds.put("sv-SE", 2131821565);
		// sw-KE and sw-TZ each have an id different from that of bare 'sw'.
		languageResIds.put("sw-KE", 2131821562);
		languageResIds.put("sw-TZ", 2131821563);
		languageResIds.put("th-TH", 2131821570);
		languageResIds.put("tr-TR", 2131821578);
		languageResIds.put("uk-UA", 2131821582);
		languageResIds.put("ur-IN", 2131821583);
		languageResIds.put("uz-UZ", 2131821584);
		languageResIds.put("vi-VN", 2131821585);
		languageResIds.put("zu-ZA", 2131821607);

		// Bare aliases with no region form: 'kka' matches 'kk', 'sr' matches sr-RS, and tl, su, tg
		// and mn have ids of their own.
		languageResIds.put("kka", 2131821467);
		languageResIds.put("tl", 2131821566);
		languageResIds.put("sr", 2131821549);
		languageResIds.put("su", 2131821561);
		languageResIds.put("tg", 2131821567);
		languageResIds.put("mn", 2131821460);
		// Keys are uppercase two-letter codes. An explicit region missing here sends parseLocale
		// to the default-country switch, and a default country missing here gives region id 0.
		regionResIds.put("CN", 2131165610);
		regionResIds.put("HK", 2131165662);
		regionResIds.put("AU", 2131165575);
		regionResIds.put("CA", 2131165600);
		// GB is also the default country for plain 'en' and 'cy'.
		regionResIds.put("GB", 2131165640);
		regionResIds.put("GH", 2131165649);
		regionResIds.put("IE", 2131165669);
		regionResIds.put("IN", 2131165672);
		regionResIds.put("KE", 2131165682);
		regionResIds.put("NG", 2131165731);
		regionResIds.put("NZ", 2131165738);
		regionResIds.put("PH", 2131165744);
		regionResIds.put("SG", 2131165765);
		regionResIds.put("TZ", 2131165795);
		regionResIds.put("US", 2131165799);
		regionResIds.put("ZA", 2131165814);
		regionResIds.put("AR", 2131165572);
		regionResIds.put("BO", 2131165591);
		regionResIds.put("CL", 2131165608);
		regionResIds.put("CO", 2131165611);
		regionResIds.put("CR", 2131165612);
		regionResIds.put("CU", 2131165613);
		regionResIds.put("DO", 2131165623);
		regionResIds.put("EC", 2131165625);
		regionResIds.put("ES", 2131165630);
		regionResIds.put("GQ", 2131165655);
		regionResIds.put("GT", 2131165658);
		regionResIds.put("HN", 2131165664);
		regionResIds.put("MX", 2131165724);
		regionResIds.put("NI", 2131165732);
		regionResIds.put("PA", 2131165740);
		regionResIds.put("PE", 2131165741);
		regionResIds.put("PR", 2131165749);
		regionResIds.put("PY", 2131165753);
		regionResIds.put("SV", 2131165777);
		regionResIds.put("UY", 2131165800);
		regionResIds.put("VE", 2131165804);
		regionResIds.put("AE", 2131165564);
		regionResIds.put("BH", 2131165585);
		regionResIds.put("EG", 2131165627);
		regionResIds.put("IL", 2131165670);
		regionResIds.put("IQ", 2131165674);
		regionResIds.put("JO", 2131165680);
		regionResIds.put("KW", 2131165690);
		regionResIds.put("LB", 2131165694);
		regionResIds.put("LY", 2131165703);
		regionResIds.put("OM", 2131165739);
		regionResIds.put("PS", 2131165750);
		regionResIds.put("QA", 2131165754);
		regionResIds.put("SA", 2131165760);
		regionResIds.put("SY", 2131165779);
		regionResIds.put("AT", 2131165574);
		regionResIds.put("CH", 2131165605);
		regionResIds.put("DE", 2131165619);
		regionResIds.put("AF", 2131165565);
		regionResIds.put("AL", 2131165568);
		regionResIds.put("AM", 2131165569);
		regionResIds.put("AZ", 2131165578);
		regionResIds.put("BG", 2131165584);
		regionResIds.put("BR", 2131165593);
		regionResIds.put("CZ", 2131165618);
		regionResIds.put("DK", 2131165621);
		regionResIds.put("EE", 2131165626);
		regionResIds.put("ET", 2131165631);
		regionResIds.put("FI", 2131165633);
		regionResIds.put("FR", 2131165638);
		regionResIds.put("GE", 2131165646);
		regionResIds.put("GR", 2131165656);
		regionResIds.put("HR", 2131165665);
		regionResIds.put("HU", 2131165667);
		regionResIds.put("ID", 2131165668);
		regionResIds.put("IR", 2131165675);
		regionResIds.put("IS", 2131165676);
		regionResIds.put("IT", 2131165677);
		regionResIds.put("JP", 2131165681);
		regionResIds.put("KH", 2131165684);
		regionResIds.put("KR", 2131165689);
		regionResIds.put("KZ", 2131165692);
		regionResIds.put("LA", 2131165693);
		regionResIds.put("LK", 2131165697);
		regionResIds.put("LT", 2131165700);
		regionResIds.put("LV", 2131165702);
		regionResIds.put("MK", 2131165711);
		regionResIds.put("MM", 2131165713);
		regionResIds.put("MN", 2131165714);
		regionResIds.put("MT", 2131165720);
		regionResIds.put("MY", 2131165725);
		regionResIds.put("NL", 2131165733);
		regionResIds.put("NO", 2131165734);
		regionResIds.put("PK", 2131165745);
		regionResIds.put("PL", 2131165746);
		regionResIds.put("PT", 2131165751);
		regionResIds.put("RO", 2131165756);
		regionResIds.put("RS", 2131165757);
		regionResIds.put("RU", 2131165758);
		regionResIds.put("SE", 2131165764);
		regionResIds.put("SI", 2131165767);
		regionResIds.put("SK", 2131165769);
		regionResIds.put("SO", 2131165773);
		regionResIds.put("TH", 2131165785);
		regionResIds.put("TR", 2131165792);
		regionResIds.put("UA", 2131165796);
		regionResIds.put("UZ", 2131165801);
		regionResIds.put("VN", 2131165807);
		regionResIds.put("BY", 2131165598);
		regionResIds.put("BA", 2131165579);
		regionResIds.put("MV", 2131165722);
		regionResIds.put("FJ", 2131165634);
		regionResIds.put("KG", 2131165683);
		// Some codes, such as KI, MH, KY, SB, VU, MZ, ZM, AQ and SZ, are never produced by the
		// default-country switch, so they are reached only through an explicit region in a tag.
		regionResIds.put("KI", 2131165685);
		regionResIds.put("MH", 2131165710);
		regionResIds.put("HT", 2131165666);
		regionResIds.put("KY", 2131165691);
		regionResIds.put("SB", 2131165761);
		regionResIds.put("TO", 2131165791);
		regionResIds.put("VU", 2131165808);
		regionResIds.put("WS", 2131165810);
		regionResIds.put("LU", 2131165701);
		regionResIds.put("CD", 2131165602);
		regionResIds.put("MZ", 2131165726);
		regionResIds.put("UG", 2131165797);
		regionResIds.put("ZM", 2131165815);
		regionResIds.put("ZW", 2131165816);
		regionResIds.put("MG", 2131165709);
		regionResIds.put("MW", 2131165723);
		regionResIds.put("AQ", 2131165571);
		regionResIds.put("TM", 2131165789);
		regionResIds.put("BW", 2131165597);
		regionResIds.put("PF", 2131165742);
		regionResIds.put("NP", 2131165735);
		regionResIds.put("SZ", 2131165780);
		regionResIds.put("BI", 2131165586);
		// RW and BI are the default countries the switch gives for 'rw' and 'run'.
		regionResIds.put("RW", 2131165759);
	}

}
