package tts;

/**
 * A BCP 47 style language tag taken apart: language, script ("Hans"), region ("CN" or "419"),
 * variant and extension. getTag() joins the parts that are set with hyphens and keeps the
 * result in value.
 */
public final class LanguageTag {
    public String language;
    public String script;
    public String region;
    public String variant;
    public String extension;
    public String value;

    public LanguageTag(String language) {
        this.language = language;
        this.value = language;
    }

    /** "zh" + "Hans" + "CN" gives "zh-Hans-CN"; unset parts are left out. */
    public String getTag() {
        StringBuilder sb = new StringBuilder(language == null ? "" : language);
        for (String part : new String[]{script, region, variant, extension}) {
            if (part != null && !part.isEmpty()) {
                sb.append('-').append(part);
            }
        }
        value = sb.toString();
        return value;
    }

    public String getValue() {
        return getTag();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageTag && getTag().equals(((LanguageTag) o).getTag());
    }

    @Override
    public int hashCode() {
        return getTag().hashCode();
    }

    @Override
    public String toString() {
        return getTag();
    }
}
