package camera;

/**
 * 方位角变化监听
 */
public interface AzimuthListener {
    /**
     * AzimuthSensor calls this only after a change of more than one.
     */
    void onAzimuthChanged(float azimuth); // azimuth 表示方位角
}
