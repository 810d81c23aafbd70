// Stand-in for fastjson2's ObjectReaderBaseModule, used by TypeDispatcher (kind 8, target).
package readers;

import java.lang.reflect.Method;

public class ClassMapHolder {
    /** Class.getPermittedSubclasses, looked up once. */
    public static Method permittedSubclassesMethod;

    public final ReaderProvider mapping;

    public ClassMapHolder(ReaderProvider mapping) {
        this.mapping = mapping;
    }
}
