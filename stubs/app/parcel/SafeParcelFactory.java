// Stand-in for the served libraries' package-private safe-parcel constructors (the constructor each library's own
// Creator calls with the fields it read), used by ParcelCreatorSwitch and CreatorDispatcher.
package app.parcel;

import java.lang.reflect.Constructor;

public final class SafeParcelFactory {
    private SafeParcelFactory() {
    }

    /** Builds type with the declared constructor whose parameters take args, in order. */
    public static <T> T create(Class<T> type, Object... args) {
        // A library's Creator calls one exact constructor, but this takes the first declared one
        // that accepts the arguments; getDeclaredConstructors has no fixed order, and a null fits
        // any non-primitive parameter.
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length != args.length || !accepts(params, args)) {
                continue;
            }
            try {
                constructor.setAccessible(true);
                return type.cast(constructor.newInstance(args));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
        }
        throw new IllegalArgumentException("No constructor of " + type.getName() + " takes " + args.length + " such values");
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        for (int i = 0; i < params.length; i++) {
            Class<?> param = params[i].isPrimitive() ? boxed(params[i]) : params[i];
            if (args[i] == null ? params[i].isPrimitive() : !param.isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        if (primitive == byte.class) return Byte.class;
        return Character.class;
    }
}
