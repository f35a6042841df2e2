/*
 * Wraps the system SensorManager to feed gyroscope events to caller-supplied listeners. init must
 * run before register or unRegister, because both quietly do nothing while the manager field is
 * still null.
 */
package com.brivirix.thirdsdk.framework.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 陀螺仪
 */
public class SensorGyroscope implements GyroscopeInterface {

    /**
     * Set only by init; it stays null until then.
     */
    private SensorManager mSensorManager;

    @Override
    public void init(Context context){
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void register(SensorEventListener sensorListener) {
        if (mSensorManager!= null) {
            // Uses the device's default gyroscope at the game delivery rate, which is faster than
            // the normal UI rate.
            mSensorManager.registerListener(sensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    public void unRegister(SensorEventListener sensorListener) {
        if (mSensorManager!= null) {
            // The single-argument overload detaches the listener from every sensor it was
            // registered on, not only the gyroscope.
            mSensorManager.unregisterListener(sensorListener);
        }
    }

}
