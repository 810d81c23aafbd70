// Stand-in for the minified interface VariantHolder implements for play-services listener notifying (n tells one
// listener), a boolean answer (q) and a reflected type (f).
package a9;

import java.lang.reflect.Type;

public interface h {
    void n(Object listener);

    boolean q();

    Type f();
}
