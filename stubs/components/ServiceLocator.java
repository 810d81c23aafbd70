// Stand-in for Firebase's ComponentContainer, used by app.config.AppConfig.
package components;

public interface ServiceLocator {
    <T> T lookup(Class<T> type);
}
