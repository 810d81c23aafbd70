// Stand-in for a Firebase component interface, used by app.config.AppConfig only as a lookup key.
package generators;

public interface GeneratorType {
}
