// Stand-in for transport-runtime's Factory/Provider (get), used by app.config.AppConfig (the scheduler config).
package values;

public interface ValueSource {
    Object get();
}
