package player;

/** One period of a timeline: where it starts in its window and where its ad groups fall. */
public class Period {
    public long positionInWindowUs;
    /** Start times of the ad groups, in microseconds, ascending. */
    public long[] adGroupTimesUs = new long[0];

    /** Index of the first ad group at or after positionUs; -1 when there is none. */
    public int indexOfPosition(long positionUs) {
        for (int i = 0; i < adGroupTimesUs.length; i++) {
            if (adGroupTimesUs[i] >= positionUs) {
                return i;
            }
        }
        return -1;
    }
}
