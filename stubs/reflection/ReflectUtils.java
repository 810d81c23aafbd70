// Stand-in for fastjson2's BeanUtils, used by TypeDispatcher (bean info kinds); delegates to the served BeanUtils.
package reflection;

import beans.FieldInfo;

import com.alibaba.fastjson2.util.BeanUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class ReflectUtils {
    public static Annotation[] getAnnotations(AnnotatedElement element) {
        return element.getAnnotations();
    }

    public static <A extends Annotation> A findAnnotation(AnnotatedElement element, Class<A> type) {
        return BeanUtils.findAnnotation(element, type);
    }

    /** The annotation itself, or the one it carries as a meta-annotation, when it is of type. */
    public static <A extends Annotation> A asAnnotation(Annotation annotation, Class<A> type) {
        return BeanUtils.findAnnotation(annotation, type);
    }

    public static Method findMethod(String name, Class cls) {
        return BeanUtils.buildMethod(cls, name);
    }

    public static Method findOverriddenMethod(Class cls, Method method) {
        if (cls == null) {
            return null;
        }
        return BeanUtils.getMethod(cls, method);
    }

    public static Field findBackingField(Class cls, Method method) {
        return BeanUtils.getField(cls, method);
    }

    public static Constructor<?>[] getDeclaredConstructors(Class cls) {
        return BeanUtils.getConstructor(cls);
    }

    public static boolean isPlatformType(Class cls) {
        String name = cls.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("kotlin.");
    }

    public static String methodPropertyName(Method method, boolean kotlin, String namingStrategy) {
        return BeanUtils.getterName(method, kotlin, namingStrategy);
    }

    public static String setterPropertyName(String methodName, String namingStrategy) {
        return BeanUtils.setterName(methodName, namingStrategy);
    }

    public static String getterPropertyName(String methodName, String namingStrategy) {
        return BeanUtils.getterName(methodName, namingStrategy);
    }

    /** Jackson's JsonFormat: its pattern becomes the property's format. */
    public static void applyFormat(FieldInfo fieldInfo, Annotation annotation) {
        // Only the pattern member is read here; fastjson2's JsonFormat handling also looks at
        // other members, such as shape and locale.
        try {
            Object pattern = annotation.annotationType().getMethod("pattern").invoke(annotation);
            if (pattern instanceof String && !((String) pattern).trim().isEmpty()) {
                fieldInfo.format = ((String) pattern).trim();
            }
        } catch (Exception ignored) {
        }
    }

    /** Visits the members of an annotation type. */
    public static void visitAnnotationType(Class cls, Consumer<? super Method> visitor) {
        BeanUtils.annotationMethods(cls, visitor::accept);
    }

    public static void visitMethods(Class cls, Consumer<? super Method> visitor) {
        for (Method method : cls.getDeclaredMethods()) {
            visitor.accept(method);
        }
    }

    public static void visitFields(Class cls, Consumer<? super Field> visitor) {
        BeanUtils.declaredFields(cls, visitor::accept);
    }

    public static void visitMembers(Class cls, Consumer<? super Field> visitor) {
        BeanUtils.declaredFields(cls, visitor::accept);
    }

    /** The value of one annotation member, or null when it cannot be read. */
    public static Object memberValue(Annotation annotation, Method member) {
        try {
            member.setAccessible(true);
            return member.invoke(annotation);
        } catch (Exception error) {
            return null;
        }
    }
}
