// Stand-in for Firebase's Lazy (a provider of the looked-up component), used by app.config.AppConfig.
package generators;

public class LazyProvider {
    private final Object value;

    public LazyProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
