/*
 * Continuation object for the static y1_2.c: its fields keep the suspended call's locals (a d0_2,
 * a string array, strings and counters), and each resume re-enters y1_2.c.
 */
package androidx.room;

public final class u1_2 extends gh.c_2 {
    public int d;
    public String[] c;
    public int e;
    public d0_2 a;
    public String b;
    public int f;
    public int i;
    public Object g;
    public final y1_2 h;

    public u1_2(y1_2 owner, gh.c_2 completion) {
        super(completion);
        this.h = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.g = obj;
        this.i |= Integer.MIN_VALUE;
        return y1_2.c(this.h, null, 0, this);
    }
}
