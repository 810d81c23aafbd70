// Stand-in for CameraX's FutureChain (a future completed through the completer it is handed once), used by
// CallbackDispatcher (FutureChain kind).
package app.task;

import concurrent.Completer;

public class FutureChain {
    public Completer completer;
}
