// Stand-in for a CameraX surface processor under its minified name (d = its outputs map), used by com.galvozo.fota.DispatchRunnable (kind 23).
package xf;

/** A surface processor; d maps its outputs (h0.l_2) to their surfaces. */
public class i {
    public com.tencent.bugly.proguard.a0_2 d = new com.tencent.bugly.proguard.a0_2();
}
