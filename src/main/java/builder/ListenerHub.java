// Stand-in for Markwon's builder under the name RecordSummaryActivity uses (listeners = the plugins, create() = build()).
package builder;

import client.ClientBridge;

import com.selviro.ai.manager.CacheIndexStore;

import java.util.ArrayList;

public abstract class ListenerHub extends ClientBridge {
    public final ArrayList<Object> listeners = plugins;

    public CacheIndexStore create() {
        return build();
    }
}
