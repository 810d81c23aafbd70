// Stand-in for CameraX's ProcessCameraProvider under its minified name (c = bindToLifecycle, f = unbindAll), used by com.galvozo.fota.DispatchRunnable (default kind).
package m0;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Binds use cases to a lifecycle. No camera runs here: the bound use cases are kept. */
public class d_2 {
    public final List<Object> boundUseCases = new ArrayList<>();
    public LifecycleOwner lifecycleOwner;

    /** Binds the use cases; the result stands for the bound camera. */
    public Object c(LifecycleOwner owner, x.p_2 selector, Object... useCases) {
        lifecycleOwner = owner;
        boundUseCases.addAll(Arrays.asList(useCases));
        return selector;
    }

    public void f() {
        boundUseCases.clear();
        lifecycleOwner = null;
    }
}
