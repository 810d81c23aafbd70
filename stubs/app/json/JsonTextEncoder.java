// Stand-in for kotlinx.serialization's streaming JSON encoder (its composer writes into a StringBuilder),
// used by CallbackDispatcher4 (currentText).
package app.json;

import app.encoding.TextEncoder;

public class JsonTextEncoder implements TextEncoder {
    public final Composer composer = new Composer();

    public static class Composer {
        public final StringBuilder builder = new StringBuilder();
    }
}
