package z0;

/** The constraint solver's measurer under its minified name: b(widget, measure) measures one widget. */
public interface d_2 {
    void b(w0.d_2 widget, x0.b_2 measure);
}
