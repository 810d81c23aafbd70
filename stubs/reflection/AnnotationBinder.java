// Stand-in for fastjson2's per-member handler of a JSONType annotation, used by TypeDispatcher (collectTypeAnnotations, kind 2).
package reflection;

import beans.TypeInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public class AnnotationBinder implements Consumer<Method> {
    public final int kind;
    public final Object dispatcher;
    public final Annotation annotation;
    public final TypeInfo typeInfo;

    public AnnotationBinder(int kind, Object dispatcher, Annotation annotation, TypeInfo typeInfo) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.annotation = annotation;
        this.typeInfo = typeInfo;
    }

    @Override
    public void accept(Method method) {
        Object value = ReflectUtils.memberValue(annotation, method);
        String member = method.getName();
        // Only the typeKey and typeName members are read here; fastjson2 also takes other JSONType
        // members, such as seeAlso and naming, from the annotation.
        if ("typeKey".equals(member) && value instanceof String && !((String) value).isEmpty()) {
            typeInfo.typeKey = (String) value;
        } else if ("typeName".equals(member) && value instanceof String && !((String) value).isEmpty()) {
            typeInfo.typeName = (String) value;
        }
    }
}
