// Stand-in for CameraX's SurfaceOutput.Event (close requested), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kind 15).
package camera;

import processing.ProcessorOutput;

public class OutputEvent {
    public static final int EVENT_REQUEST_CLOSE = 0;
    public final ProcessorOutput output;

    public OutputEvent(ProcessorOutput output) {
        this.output = output;
    }
}
