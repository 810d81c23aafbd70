package ea;

/** A library task holder under its minified name: a is the step whose h() runs once the awaited (Void) result arrives. */
public final class f_2 {
    public interface Step {
        void h();
    }

    public final Step a;

    public f_2(Step a) {
        this.a = a;
    }
}
