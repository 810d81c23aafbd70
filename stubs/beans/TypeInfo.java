// Stand-in for fastjson2's per-class settings (codec.BeanInfo), used by TypeDispatcher (bean info kinds).
package beans;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Holds per-class settings as plain fields; provider is fixed at construction, and alphabetic and
 * skipTransient start true.
 */
public class TypeInfo {
    public final Object provider;
    public Class type;
    public Method builder;
    public String builderPrefix;
    public Constructor creator;
    public String[] creatorParamNames;
    public long flags;
    public long serializeFlags;
    public String format;
    public Locale locale;
    public boolean hasTypeMarker;
    public String[] ignores;
    public String[] includes;
    public String[] orders;
    public String naming;
    public String rootName;
    public Class serializer;
    public Class[] serializeFilters;
    public Class[] subtypes;
    public String[] subtypeNames;
    public String typeKey;
    public String typeName;
    public boolean writeEnumAsBean;
    public boolean alphabetic = true;
    public boolean skipTransient = true;

    public TypeInfo(Object provider) {
        this.provider = provider;
    }
}
