package player;

/** The periods the player can play, in order. */
public abstract class Timeline {
    public abstract boolean isEmpty();

    public abstract Object getPeriodUid(int periodIndex);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /** Index of the period with this uid; -1 when there is none. */
    public abstract int indexOf(Object uid);
}
