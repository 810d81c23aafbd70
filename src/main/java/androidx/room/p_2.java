/*
 * Continuation object for a suspending call of q_2.a: each resume stores the result, flags b's top
 * bit, and re-enters q_2.a with it.
 */
package androidx.room;

public final class p_2 extends gh.c_2 {
    public int b;
    public Object a;
    public final q_2 c;

    public p_2(q_2 owner, eh.c_2 completion) {
        super(completion);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.a = obj;
        this.b |= Integer.MIN_VALUE;
        return this.c.a(null, this);
    }
}
