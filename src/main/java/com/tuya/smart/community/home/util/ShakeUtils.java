/*
 * Wraps the accelerometer: start registers this object at SENSOR_DELAY_UI if the device has one,
 * and stop unregisters it. Each reading is checked in onSensorChanged, and one whose total
 * magnitude passes the threshold fires the listener. lastShake then blocks further firings for the
 * debounce window.
 */
package com.tuya.smart.community.home.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Tells when the phone is shaken: the accelerometer passes a threshold, at most once a second.
 */
public class ShakeUtils implements SensorEventListener {
    /**
     * About 24.5 m/s². The magnitude includes gravity, so a phone at rest reads about 9.8 and
     * stays well below it.
     */
    private static final float SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
    private static final long DEBOUNCE_MS = 1000;

    private final SensorManager sensorManager;
    private OnShakeListener listener;
    /**
     * Starts one window in the past, so the first qualifying reading fires.
     */
    private long lastShake = -DEBOUNCE_MS;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeUtils(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.listener = listener;
    }

    public void start() {
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = SystemClock.elapsedRealtime();
        // Example: (20, 15, 5) gives sqrt(650) ≈ 25.5 > 24.5, a shake. If one fired at 5000 ms, a
        // reading at 5800 ms is ignored and one at 6001 ms fires; lastShake changes only on
        // firing.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && now - lastShake > DEBOUNCE_MS) {
            lastShake = now;
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
