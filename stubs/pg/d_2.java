// Stand-in for Markwon's SpannableStringBuilderReversed under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package pg;

import android.text.SpannableStringBuilder;

public class d_2 extends SpannableStringBuilder {
    public d_2(CharSequence text) {
        super(text);
    }
}
