/*
 * Contract for a gyroscope source: init with a Context first, then register and unregister sensor
 * listeners.
 */
package com.brivirix.thirdsdk.framework.sensor;

import android.content.Context;
import android.hardware.SensorEventListener;

public interface GyroscopeInterface {
    void init(Context context);

    void register(SensorEventListener sensorListener);

    void unRegister(SensorEventListener sensorListener);

}
