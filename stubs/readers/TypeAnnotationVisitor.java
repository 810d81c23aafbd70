// Stand-in for fastjson2's per-member handlers of class annotations, used by TypeDispatcher (kinds 1-6 below).
package readers;

import beans.TypeInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import reflection.ReflectUtils;
import writers.ValueSerializer;

/**
 * Visits the members of one class annotation. Kinds 1 and 6: JsonTypeInfo, 2: JsonDeserialize,
 * 3: any class annotation, 4: JsonFormat, 5: JsonSerialize.
 */
public class TypeAnnotationVisitor implements Consumer<Method> {
    public final Object dispatcher;
    public final Annotation annotation;
    public final TypeInfo typeInfo;
    public final int kind;

    public TypeAnnotationVisitor(Object dispatcher, Annotation annotation, TypeInfo typeInfo, int kind) {
        this.dispatcher = dispatcher;
        this.annotation = annotation;
        this.typeInfo = typeInfo;
        this.kind = kind;
    }

    public TypeAnnotationVisitor(Annotation annotation, TypeInfo typeInfo, int kind) {
        this(null, annotation, typeInfo, kind);
    }

    @Override
    public void accept(Method method) {
        String member = method.getName();
        Object value = ReflectUtils.memberValue(annotation, method);
        switch (kind) {
            case 1:
            case 6:
                if ("property".equals(member) && value instanceof String && !((String) value).isEmpty()) {
                    typeInfo.typeKey = (String) value;
                }
                return;
            case 4:
                if ("pattern".equals(member) && value instanceof String && !((String) value).isEmpty()) {
                    typeInfo.format = (String) value;
                }
                return;
            case 5:
                if ("using".equals(member) && value instanceof Class && ValueSerializer.class.isAssignableFrom((Class) value)) {
                    typeInfo.serializer = (Class) value;
                }
                return;
            // Kinds 2 and 3 reach this empty branch and record nothing on typeInfo, while
            // fastjson2's handlers for those annotations read their members.
            default:
        }
    }
}
