package config;

/**
 * The shared network settings object (app.task.TaskRunnable kind 22 only touches it).
 */
public final class NetworkConfig {
    private static final NetworkConfig INSTANCE = new NetworkConfig();

    private NetworkConfig() {
    }

    public static NetworkConfig getInstance() {
        return INSTANCE;
    }
}
