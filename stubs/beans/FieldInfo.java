// Stand-in for fastjson2's per-property settings (codec.FieldInfo), used by TypeDispatcher (bean info kinds).
package beans;

import java.util.Locale;

public class FieldInfo {
    public String name;
    public String format;
    public String label;
    public String defaultValue;
    public Locale locale;
    public String[] alternateNames;
    public long features;
    public int ordinal;
    public boolean required;
    public String schema;
    public Class deserializer;
    public Class serializer;
    public String arrayToMapKey;
    public Class arrayToMapDuplicateHandler;
    public Class contentAs;
    /** Set when the property is left out. */
    public boolean fieldBased;
    public boolean transientFlag;
    public boolean transientSeen;
    public boolean transientHandled;
    public boolean hasTypeRef;
}
