// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by a registry):
// the marker interface generated bindings receive; this app generates no binding adapters into it.
package androidx.databinding;

public interface DataBindingComponent {
}
