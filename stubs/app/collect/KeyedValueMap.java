// Stand-in for a multimap's backing map (key -> collection of values), used by CallbackAdapter.addValues.
package app.collect;

import java.util.HashMap;

public class KeyedValueMap extends HashMap<String, Object> {
}
