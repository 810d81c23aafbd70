/*
 * Collects capture targets for a preview and turns them into a Preview. create gives an empty
 * builder, addTarget appends to it, and build hands over copies of the collected lists together
 * with the template type and the release handle, so targets added after a build reach only later
 * builds.
 */
package camera;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

import capture.CaptureFlags;
import capture.CaptureSession;

/** Builds a Preview session for a preview config and resolution. */
public class RequestBuilder {
    public static class Template {
        public int templateType;
    }

    public final PreviewConfig config;
    public final Size resolution;
    public final Template template = new Template();
    public ReleaseHandle releaseHandle;
    private final List<CaptureSession> targets = new ArrayList<>();
    private final List<CaptureFlags> targetFlags = new ArrayList<>();

    private RequestBuilder(PreviewConfig config, Size resolution) {
        this.config = config;
        this.resolution = resolution;
    }

    public static RequestBuilder create(PreviewConfig config, Size resolution) {
        return new RequestBuilder(config, resolution);
    }

    /** Adds a target surface; surfaceGroupId -1 puts it in no group. */
    public void addTarget(CaptureSession session, CaptureFlags flags, int surfaceGroupId) {
        // targets and targetFlags stay parallel: the flags for a target sit at the same index in
        // the other list.
        targets.add(session);
        targetFlags.add(flags);
    }

    public Preview build() {
        return new Preview(template.templateType, new ArrayList<>(targets), new ArrayList<>(targetFlags), releaseHandle);
    }
}
