// Stand-in for a library stoppable source, used by app.config.AppConfig (stop is unsupported there).
package coroutines;

public interface ConfigSource {
    void stop();
}
