// Stand-in for androidx.camera.core.impl.Quirk (androidx.camera core, not served by a registry): the marker of a device quirk the camera code works around.
package androidx.camera.core.impl;

public interface Quirk {
}
