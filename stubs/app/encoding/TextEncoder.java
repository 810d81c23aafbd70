// Stand-in for kotlinx.serialization's JSON encoder interface, used by CallbackDispatcher4 (currentText).
package app.encoding;

public interface TextEncoder {
}
