// Stand-in for a value consumer (an observer), used by FutureRunnable (kind 2).
package app.player;

/** Takes the values handed to it. */
public interface ResultSink {
    void accept(Object value);
}
