// Stand-in for fastjson2's builder annotation (JSONBuilder), used by TypeDispatcher (applyBuilderInfo).
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BuilderAnnotation {
    String buildMethod() default "build";

    String withPrefix() default "with";
}
