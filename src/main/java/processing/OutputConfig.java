package processing;

/** The configuration of one processor output: which use cases it feeds (CameraX's OutConfig targets bits). */
public final class OutputConfig {
    public final int targets;

    public OutputConfig(int targets) {
        this.targets = targets;
    }
}
