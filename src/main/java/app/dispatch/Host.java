package app.dispatch;

/**
 * The owner a ResourceHolder is created for.
 */
public interface Host {
}
