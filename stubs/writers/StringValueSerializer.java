// Stand-in for fastjson2's to-string writer (ObjectWriterImplToString), used by TypeDispatcher (bean info kinds).
package writers;

public class StringValueSerializer implements ValueSerializer {
    public String write(Object value) {
        return value == null ? null : value.toString();
    }
}
