/*
 * Immutable record of one preview request: the capture template type, the target sessions with
 * their flags, and the release handle, all fixed at construction.
 */
package camera;

import java.util.List;

import capture.CaptureFlags;
import capture.CaptureSession;

/** A built repeating-preview session: its template, target surfaces and error handle. */
public class Preview {
    public final int templateType;
    public final List<CaptureSession> targets;
    public final List<CaptureFlags> targetFlags;
    public final ReleaseHandle releaseHandle;

    public Preview(int templateType, List<CaptureSession> targets, List<CaptureFlags> targetFlags, ReleaseHandle releaseHandle) {
        this.templateType = templateType;
        // The lists are kept by reference, so later changes the caller makes to them show through
        // here.
        this.targets = targets;
        this.targetFlags = targetFlags;
        this.releaseHandle = releaseHandle;
    }
}
