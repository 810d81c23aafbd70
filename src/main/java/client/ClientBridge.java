// Stand-in for Markwon's builder under the name CallTransSummaryActivity uses (interceptors = the plugins, openSession() = build()).
package client;

import app.render.RendererBuilder;

import com.selviro.ai.manager.CacheIndexStore;

import java.util.ArrayList;

public abstract class ClientBridge extends RendererBuilder {
    public final ArrayList<Object> interceptors = plugins;

    public CacheIndexStore openSession() {
        return build();
    }
}
