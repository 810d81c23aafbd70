/*
 * Continuation object for a suspending call of r1_2.b: it keeps a saved int array across
 * suspensions and re-enters r1_2.b on each resume.
 */
package androidx.room;

public final class q1_2 extends gh.c_2 {
    public int[] a;
    public int d;
    public Object b;
    public final r1_2 c;

    public q1_2(r1_2 owner, eh.c_2 completion) {
        super(completion);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        this.d |= Integer.MIN_VALUE;
        return this.c.b(null, this);
    }
}
