package androidx.appcompat.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Minimal holder for a request monitor (library internal; no app code creates one): b the futures
 * still pending (camera.AsyncTask2 kind 9 removes finished ones).
 */
public class l0_2 {
    public final List<Object> b = new ArrayList<>();
}
