package feature.usage;

/** A kind-picked holder; kind 3 carries the three third-party login fields (openid, nickname, avatar). */
public final class CallTransDao {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    public CallTransDao(int kind) {
        this.kind = kind;
    }
}
