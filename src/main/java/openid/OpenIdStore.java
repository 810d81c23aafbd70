package openid;

import com.alibaba.fastjson2.n1_2;

/**
 * The process-wide cache of the open device ids. BluetoothEventReceiver resets the entry a
 * system "open id changed" broadcast names, so it is read again on next use.
 */
public final class OpenIdStore {
    private static final OpenIdStore INSTANCE = new OpenIdStore();

    public final Object oaid = new n1_2();
    public final Object vaid = new n1_2();
    public final Object aaid = new n1_2();
    public final Object udid = new n1_2();

    private OpenIdStore() {
    }

    public static OpenIdStore getInstance() {
        return INSTANCE;
    }
}
