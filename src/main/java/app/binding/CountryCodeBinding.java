package app.binding;

/**
 * Not a view binding: the parts of an activation QR code as AuthManager.parseQrCode returns them,
 * in constructor order: first the whole split "bid,pid,license,..." array (also as values), second
 * the bid, third the pid.
 */
public final class CountryCodeBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object values;
    public final boolean flag;

    public CountryCodeBinding(String[] parts, String bid, String pid, boolean flag) {
        this.first = parts;
        this.values = parts;
        this.second = bid;
        this.third = pid;
        this.flag = flag;
    }
}
