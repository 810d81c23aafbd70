package uj;

/** A toString helper's entry under its minified name (a: name or null, b: value, c: next entry). */
public final class a_2 {
    public Object a;
    public Object b;
    public Object c;
}
