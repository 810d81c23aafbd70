// Stand-in for Markwon's TextViewSpan under its minified name, used by com.selviro.ai.manager.CacheIndexStore.
package sg;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public class j_2 {
    public final WeakReference<TextView> a;

    public j_2(TextView textView) {
        this.a = new WeakReference<>(textView);
    }
}
