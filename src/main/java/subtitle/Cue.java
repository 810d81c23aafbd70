package subtitle;

/** One subtitle cue: its text; EMPTY marks a time slot with nothing to show. */
public final class Cue {
    public static final Cue EMPTY = new Cue(null);

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
