package internal;

import properties.Property;

/** A reference to a named property. */
public abstract class PropertyReference implements Property {
    public final String name;

    protected PropertyReference(String name) {
        this.name = name;
    }
}
