// Stand-in for Markwon's builder under its minified name (c = plugins), used by com.selviro.ai.manager.CacheIndexStore (buildHttpClient) and the summary screens.
package bc;

import android.content.Context;
import android.widget.TextView;

import com.selviro.ai.manager.CacheIndexStore;

import java.util.ArrayList;

public class i extends ClientBuilder {
    public final Context a;
    /** The plugins (the list is RendererBuilder's plugins, also named interceptors/listeners). */
    public final ArrayList<Object> c = plugins;

    public i(Context context) {
        this.a = context;
    }

    /**
     * Markwon.build(): a CacheIndexStore in its markdown role: listeners = the plugins (qg.b_2), payload =
     * the parser, source = the render holder (visitor factory, configuration), extra = the buffer type,
     * dirty = show the raw text when rendering gives nothing.
     */
    @Override
    public CacheIndexStore build() {
        CacheIndexStore store = new CacheIndexStore();
        store.listeners = new ArrayList<>(c);
        store.payload = new a2.x_2(new ArrayList(), new ArrayList(), new b_2(), new ArrayList());
        store.source = new n5.b_2(new ac.c_2(), new c4.i());
        store.extra = TextView.BufferType.SPANNABLE;
        store.dirty = true;
        return store;
    }
}
