// Stand-in for appcompat's AppCompatDelegateImpl.PanelFeatureState (a = feature id, h = its menu), used by
// app.callbacks.CallbackDispatcher.
package androidx.appcompat.app;

public class d0_2 {
    public int a;
    public k.k_2 h;
}
