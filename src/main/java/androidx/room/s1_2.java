/*
 * Continuation object for the static y1_2.b on owner c: it keeps a saved o2.a_2 across suspensions
 * and re-enters y1_2.b when resumed.
 */
package androidx.room;

public final class s1_2 extends gh.c_2 {
    public o2.a_2 a;
    public int d;
    public Object b;
    public final y1_2 c;

    public s1_2(y1_2 owner, gh.c_2 completion) {
        super(completion);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        this.d |= Integer.MIN_VALUE;
        return y1_2.b(this.c, this);
    }
}
