// Stand-in for the Markwon plugin the AI chat adapter adds (a text-view span plugin, qg.b_2 kind 0), used by AiChatAdapter.
package app.plugin;

public class RenderPlugin extends qg.b_2 {
    public RenderPlugin() {
        super(0, null);
    }
}
