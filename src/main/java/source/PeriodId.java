package source;

/** Identifies a media period: its uid in the timeline, and the ad it plays (ad group -1 for content). */
public class PeriodId {
    public final Object uid;
    public final int adGroupIndex;
    public final int adIndex;
    public final int positionIndex;

    public PeriodId(Object uid, int adGroupIndex, int adIndex, int positionIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.positionIndex = positionIndex;
    }
}
