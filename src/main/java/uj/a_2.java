package uj;

/** A toString helper's entry under its minified name (a: name or null, b: value, c: next entry). */
public final class a_2 {
    public Object a;
    public Object b;
    public Object c;

    public a_2() {
    }

    /** A passthrough section payload of this MIME type (VariantHolder's TS reader factory, r7.z_2). */
    public a_2(String mimeType) {
        this.a = mimeType;
    }

    /** The scheduling task of an event (DefaultScheduler's, androidx.room.t0_2): scheduler, context, event. */
    public a_2(Object scheduler, Object transportContext, Object event, boolean unused) {
        this.a = scheduler;
        this.b = transportContext;
        this.c = event;
    }
}
