// Stand-in for CameraX's GLUtils / Preconditions checks of the GL renderer, used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 14, 16).
package glutil;

/** The same checks as gl.GlChecks (checkInitialized, checkGlThread), under the name this caller imports. */
public final class GlChecks extends gl.GlChecks {
    private GlChecks() {
    }
}
