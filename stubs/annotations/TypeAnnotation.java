// Stand-in for fastjson2's type annotation (JSONType), used by TypeDispatcher (bean info kinds).
package annotations;

import com.alibaba.fastjson2.PropertyNamingStrategy;
import com.alibaba.fastjson2.x1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
public @interface TypeAnnotation {
    Class[] seeAlso() default {};

    String typeKey() default "";

    String typeName() default "";

    x1[] serializeFeatures() default {};

    PropertyNamingStrategy naming() default PropertyNamingStrategy.NeverUseThisValueExceptDefaultValue;

    String[] ignores() default {};

    String[] includes() default {};

    String[] orders() default {};

    Class serializer() default Void.class;

    Class[] serializeFilters() default {};

    String format() default "";

    String locale() default "";

    boolean alphabetic() default true;

    boolean writeEnumAsJavaBean() default false;

    String rootName() default "";

    boolean skipTransient() default true;
}
