// Stand-in for Firebase's ComponentFactory, used by app.config.AppConfig.
package components;

public interface HandleSource {
    Object createLazyRef(ServiceLocator locator);
}
