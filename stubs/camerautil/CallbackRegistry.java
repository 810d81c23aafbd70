// Stand-in for Camera2CameraControlImpl's session-callback set and their executors, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 26).
package camerautil;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.concurrent.Executor;

public class CallbackRegistry {
    public final HashSet<Object> callbacks = new HashSet<>();
    public final ArrayMap<Object, Executor> callbackExecutors = new ArrayMap<>();
}
