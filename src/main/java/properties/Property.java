package properties;

/** A delegated property (its name is the preference key). */
public interface Property {
}
