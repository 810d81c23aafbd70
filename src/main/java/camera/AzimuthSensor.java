/*
 * Turns orientation-sensor readings into azimuth callbacks and drops changes of 1 degree or less.
 * Readings from other sensor types are ignored.
 */
package camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方位传感器事件监听
 */
public final class AzimuthSensor implements SensorEventListener {

    public float lastValue;
    public SensorManager sensorManager; // 传感器管理器
    public Sensor sensor; // 使用的传感器

    @Override
    public void onSensorChanged(final SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0]; // 方位角
            // 当值有明显变化时才进行处理
            if (Math.abs(azimuth - lastValue) > 1) {
                AzimuthListener listener = this.listener;
                if (listener != null) {
                    listener.onAzimuthChanged(azimuth);
                }
            }
            // Stored on every event, even unreported ones. Because of this, a slow drift such as
            // 10.0, 10.8, 11.6 is never reported.
            lastValue = azimuth;
        }
    }
    public AzimuthListener listener;
    public Context context;

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
