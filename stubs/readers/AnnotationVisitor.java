// Stand-in for fastjson2's per-member handlers of Jackson/Gson property annotations, used by TypeDispatcher (kinds 0-3 below).
package readers;

import beans.FieldInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import reflection.ReflectUtils;
import writers.ValueSerializer;

/**
 * Visits the members of one annotation on a property. Kind 0: JsonDeserialize, 1: Gson's
 * SerializedName, 2: JsonUnwrapped, 3: JsonSerialize.
 */
public class AnnotationVisitor implements Consumer<Method> {
    public final Object dispatcher;
    public final Annotation annotation;
    public final FieldInfo fieldInfo;
    public final int kind;

    public AnnotationVisitor(Object dispatcher, Annotation annotation, FieldInfo fieldInfo, int kind) {
        this.dispatcher = dispatcher;
        this.annotation = annotation;
        this.fieldInfo = fieldInfo;
        this.kind = kind;
    }

    public AnnotationVisitor(Annotation annotation, FieldInfo fieldInfo, int kind) {
        this(null, annotation, fieldInfo, kind);
    }

    @Override
    public void accept(Method method) {
        String member = method.getName();
        Object value = ReflectUtils.memberValue(annotation, method);
        switch (kind) {
            case 0:
                if ("using".equals(member) && value instanceof Class && ValueDeserializer.class.isAssignableFrom((Class) value)) {
                    fieldInfo.deserializer = (Class) value;
                }
                return;
            case 1:
                if ("value".equals(member) && value instanceof String && !((String) value).isEmpty()) {
                    fieldInfo.name = (String) value;
                } else if ("alternate".equals(member) && value instanceof String[] && ((String[]) value).length != 0) {
                    fieldInfo.alternateNames = (String[]) value;
                }
                return;
            case 2:
                if ("enabled".equals(member) && Boolean.TRUE.equals(value)) {
                    fieldInfo.features |= 562949953421312L;
                }
                return;
            default:
                if ("using".equals(member) && value instanceof Class && ValueSerializer.class.isAssignableFrom((Class) value)) {
                    fieldInfo.serializer = (Class) value;
                }
        }
    }
}
