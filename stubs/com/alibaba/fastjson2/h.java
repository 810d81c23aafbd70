// Stand-in for fastjson2's JSONFactory switches under a minified name, used by TypeDispatcher (bean info kinds).
package com.alibaba.fastjson2;

import readers.ReaderProvider;

public final class h {
    /** Whether Jackson annotations are honoured. */
    public static boolean b = true;
    /** Whether Gson annotations are honoured. */
    public static boolean c = true;

    private static final ReaderProvider DEFAULT_PROVIDER = new ReaderProvider();

    /** The default reader provider. */
    public static ReaderProvider b() {
        return DEFAULT_PROVIDER;
    }
}
