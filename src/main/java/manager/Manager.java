package manager;

/** The language-identification client (ML Kit's LanguageIdentifier) under the names its callers use. */
public interface Manager extends translation.TranslateManager, translate.TextTranslator {
}
