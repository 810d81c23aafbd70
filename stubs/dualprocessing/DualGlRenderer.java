// Stand-in for CameraX's DualOpenGlRenderer (two input textures), used by com.selviro.ai.ui.dialog.DialogDispatchRunnable (kinds 16, 17).
package dualprocessing;

public class DualGlRenderer extends processing.GlRenderer {
    public int primaryTextureName;
    public int secondaryTextureName;
}
