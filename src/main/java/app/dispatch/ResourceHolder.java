/*
 * Groups a static FontHelper lock with a reference count that starts at zero, a listener set, and
 * its host.
 */
package app.dispatch;

import support.FontHelper;

public final class ResourceHolder {
    public static final FontHelper lock = new FontHelper();

    public int refCount = 0;

    public final ListenerSet listeners = new ListenerSet();

    public final Host host;

    /**
     * 构造函数：传入持有者。
     */
    public ResourceHolder(Host host) {
        this.host = host;
    }

}
