// Stand-in for fastjson2's ObjectWriter type, used by TypeDispatcher (bean info kinds) to recognise serializer classes.
package writers;

public interface ValueSerializer {
}
