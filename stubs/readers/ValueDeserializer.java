// Stand-in for fastjson2's ObjectReader type, used by TypeDispatcher (bean info kinds) to recognise deserializer classes.
package readers;

public interface ValueDeserializer {
}
