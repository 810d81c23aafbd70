// Stand-in for Markwon's builder (Markwon.Builder: plugins + build()), used by AiChatAdapter; bc.i is the concrete builder.
package app.render;

import com.selviro.ai.manager.CacheIndexStore;

import java.util.ArrayList;

public abstract class RendererBuilder {
    /** The plugins (qg.b_2) the built renderer runs. */
    public final ArrayList<Object> plugins = new ArrayList<>();

    public abstract CacheIndexStore build();
}
