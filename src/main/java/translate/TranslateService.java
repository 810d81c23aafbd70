package translate;

/** The on-device language service the voice screens get from LanguageUtil.getManager(). */
public interface TranslateService {
}
