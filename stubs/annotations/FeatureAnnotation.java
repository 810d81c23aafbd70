// Stand-in for fastjson2's compiler-option annotation (JSONCompiler), used by TypeDispatcher (bean info kinds).
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface FeatureAnnotation {
    FeatureValue value();
}
