// Stand-in for fastjson2's field annotation (JSONField), used by TypeDispatcher (kinds 8 and up: bean info).
package annotations;

import com.alibaba.fastjson2.o1_2;
import com.alibaba.fastjson2.x1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER, ElementType.ANNOTATION_TYPE})
public @interface FieldAnnotation {
    String name() default "";

    String format() default "";

    String label() default "";

    String defaultValue() default "";

    String locale() default "";

    String[] alternateNames() default {};

    boolean deserialize() default true;

    o1_2[] deserializeFeatures() default {};

    int ordinal() default 0;

    boolean value() default false;

    boolean unwrapped() default false;

    boolean required() default false;

    String schema() default "";

    Class deserializeUsing() default Void.class;

    String arrayToMapKey() default "";

    Class arrayToMapDuplicateHandler() default Void.class;

    Class contentAs() default Void.class;

    boolean serialize() default true;

    boolean skipTransient() default true;

    x1[] serializeFeatures() default {};

    boolean jsonDirect() default false;

    Class serializeUsing() default Void.class;

    Class writeUsing() default Void.class;
}
