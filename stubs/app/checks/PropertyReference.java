// Stand-in for Kotlin's PropertyReference (a property's name), used by CallbackAdapter.getBooleanValue.
package app.checks;

import app.reflect.PropertyInfo;

public class PropertyReference implements PropertyInfo {
    public final String name;

    public PropertyReference(String name) {
        this.name = name;
    }
}
