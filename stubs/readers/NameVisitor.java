// Stand-in for fastjson2's field matcher of the reader property pass, used by TypeDispatcher (applyMethodAnnotations).
package readers;

import beans.FieldInfo;

import java.lang.reflect.Field;
import java.util.function.Consumer;

/**
 * Visits the declared fields of a class and keeps the one named like the property (or like one of
 * its lowercase spellings).
 */
public class NameVisitor implements Consumer<Field> {
    public final Object dispatcher;
    public final String propertyName;
    public final FieldInfo fieldInfo;
    public final Class cls;
    public final String lowerFirst;
    public final String lowerBoth;
    public Field matched;

    public NameVisitor(Object dispatcher, String propertyName, FieldInfo fieldInfo, Class cls, String lowerFirst, String lowerBoth) {
        this.dispatcher = dispatcher;
        this.propertyName = propertyName;
        this.fieldInfo = fieldInfo;
        this.cls = cls;
        this.lowerFirst = lowerFirst;
        this.lowerBoth = lowerBoth;
    }

    @Override
    public void accept(Field field) {
        String name = field.getName();
        if (name.equals(propertyName) || name.equals(lowerFirst) || name.equals(lowerBoth)) {
            matched = field;
        }
    }
}
