package repeat;

/**
 * The player's repeat settings: mode 100 plays the list in order, 200 repeats one song, 300
 * shuffles; loop says whether the list starts over at its end.
 */
public final class LoopSettings {
    public int mode;
    public boolean loop;

    public LoopSettings(int mode, boolean loop) {
        this.mode = mode;
        this.loop = loop;
    }
}
