package a2;

import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * The view-model lookup under the name some screens declare it by (see app.dispatch.x_2).
 * CacheIndexStore also uses the name for Markwon's parser (b = block parser factories, c = delimiter
 * processors, d = inline parser factory, e = post processors) and its visitor (d = the spannable builder,
 * Q = visit the document).
 */
public class x_2 extends app.dispatch.x_2 {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object configuration;
    public Object renderProps;
    public Map visitors;
    public Object blockHandler;

    public x_2(ViewModelProvider provider) {
        super(provider);
    }

    /** Markwon's parser: its factories, processors and post processors. */
    public x_2(java.util.ArrayList blockParserFactories, java.util.ArrayList delimiterProcessors, bc.b_2 inlineParserFactory, java.util.ArrayList postProcessors) {
        super((ViewModelProvider) null);
        this.b = blockParserFactories;
        this.c = delimiterProcessors;
        this.d = inlineParserFactory;
        this.e = postProcessors;
    }

    /** Markwon's visitor: renders into builder (d). */
    public x_2(c4.i configuration, k.c_2 renderProps, pg.e_2 builder, Map visitors, y8.f_2 blockHandler) {
        super((ViewModelProvider) null);
        this.configuration = configuration;
        this.renderProps = renderProps;
        this.d = builder;
        this.visitors = visitors;
        this.blockHandler = blockHandler;
    }

    /** Visits the document: its text goes into the builder. */
    public void Q(fj.j_2 document) {
        ((pg.e_2) d).a.append(document.text);
    }
}
