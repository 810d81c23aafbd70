package app.aiapi;

import ii.a0_2;
import ii.z_2;

public abstract class TranslationHolder {
    public static final z_2 client;
    public static TranslationApi translationApi;

    static {
        z_2 builder = new a0_2().a();
        // Every request through this client gets the mode-0 headers.
        builder.c.add(new AuthInterceptor(0));
        client = builder;
    }
}
