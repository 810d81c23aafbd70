// Stand-in for fastjson2's method/field handlers of the reader bean-info pass, used by TypeDispatcher (kind 8; visitor kinds 0-3).
package readers;

import beans.TypeInfo;

import java.util.function.Consumer;

/**
 * Visits the methods (kinds 0 and 2) or fields (kinds 1 and 3) of a class or its mixin while
 * bean info is collected; it keeps the last member it was given.
 */
public class MethodVisitor implements Consumer<Object> {
    public final Object dispatcher;
    public final TypeInfo typeInfo;
    public final Class cls;
    public final int kind;
    public Object lastMember;

    public MethodVisitor(Object dispatcher, TypeInfo typeInfo, Class cls, int kind) {
        this.dispatcher = dispatcher;
        this.typeInfo = typeInfo;
        this.cls = cls;
        this.kind = kind;
    }

    @Override
    public void accept(Object member) {
        this.lastMember = member;
    }
}
