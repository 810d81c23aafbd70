// Stand-in for PictureSelector's SelectorConfig fields that UserInfoActivity sets (the compress engine, camera mode).
package selector;

public class SelectorConfig {
    public he.a_2 compressEngine;
    public boolean cameraFlag;
}
