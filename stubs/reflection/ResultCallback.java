// Stand-in for fastjson2's Kotlin reflection helpers (KotlinUtils), used by TypeDispatcher (bean info kinds).
package reflection;

import beans.TypeInfo;

import com.alibaba.fastjson2.util.BeanUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class ResultCallback {
    /** kotlin.Metadata, once looked up. */
    public static Class<? extends Annotation> metadataType;
    public static boolean metadataUnavailable;
    public static Constructor kClassConstructor;
    public static Method constructorsMethod;
    public static Method parametersMethod;
    public static Method nameMethod;
    public static boolean reflectUnavailable;
    public static boolean kotlinBroken;

    /** Picks the Kotlin class's primary constructor (the one with the most parameters) as creator. */
    public static void applyKotlinDefaults(TypeInfo typeInfo, Class cls) {
        if (typeInfo.creator != null) {
            return;
        }
        Constructor creator = null;
        for (Constructor constructor : cls.getDeclaredConstructors()) {
            Class[] types = constructor.getParameterTypes();
            if (types.length > 0 && "kotlin.jvm.internal.DefaultConstructorMarker".equals(types[types.length - 1].getName())) {
                continue;
            }
            if (creator == null || creator.getParameterTypes().length < types.length) {
                creator = constructor;
            }
        }
        if (creator != null && creator.getParameterTypes().length > 0) {
            typeInfo.creator = creator;
            typeInfo.creatorParamNames = BeanUtils.getKotlinConstructorParameters(cls);
        }
    }
}
