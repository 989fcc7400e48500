/*
 * Turns orientation sensor readings into smoothed heading updates for a shared set of callbacks.
 * One lazily created instance holds the application context. The first addCallback enables
 * rotation tracking and registers for the orientation sensor, and removing the last callback
 * undoes both. onOrientationChanged records the device rotation, which onSensorChanged uses to
 * offset the smoothed heading in landscape. stop clears every callback, unregisters, and drops the
 * instance so the next getInstance builds a new one.
 */
package com.didi.common.sensor;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.SystemServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取方向传感器
 */
public class AzimuthSensorListener extends OrientationEventListener implements SensorEventListener {
    private static AzimuthSensorListener instance;

    private List<AzimuthCallback> callbacks = new ArrayList<>();

    private Context context = null;
    /**
     * Holds the last non-negative rotation in degrees from onOrientationChanged, and stays 0 until
     * the first reading arrives.
     */
    private int deviceOrientation;

    /**
     * Starts at 0, so a first reading such as 100 differs by more than 30. That reading is stored
     * as is and not dispatched.
     */
    private float smoothedAzimuth;

    private AzimuthSensorListener(Context context){
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public static AzimuthSensorListener getInstance(Context context){
        if (instance == null){
            // Stores the application context, not the caller's. Context arguments passed later are
            // ignored while an instance exists.
            instance = new AzimuthSensorListener(context.getApplicationContext());
        }
        return instance;
    }

    public void stop(){
        callbacks.clear();
        try {
            disable();
            SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
            if(!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        } catch(Exception e) {
        }
        // The next getInstance builds a new listener with a live context.
        context = null;
        instance = null;
    }


    public void addCallback(AzimuthCallback callback){
        if (!callbacks.contains(callback)){
            callbacks.add(callback);
            // Only the change from zero to one callback starts listening, so later adds never
            // register a second time.
            if (callbacks.size()==1){
                try {
                    enable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);

                    // Without an orientation sensor, rotation tracking still runs but no heading
                    // events arrive.
                    if(!sensors.isEmpty()) {
                        sensorManager.registerListener(this, sensors.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                } catch(Exception e) {
                }
            }
        }
    }

    public void removeCallback(AzimuthCallback callback){
        if (callbacks.contains(callback)){
            callbacks.remove(callback);
            if (callbacks.isEmpty()){
                try {
                    disable();
                    SensorManager sensorManager = (SensorManager) SystemServiceUtil.getSystemService(context, Context.SENSOR_SERVICE);
                    if(!sensorManager.getSensorList(Sensor.TYPE_ORIENTATION).isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                } catch(Exception e) {
                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            final float azimuth = event.values[0];
            final float pitch = event.values[1];
            final float roll = event.values[2];

            // A raw heading of exactly 0 is dropped without updating the smoothed value.
            if (azimuth == 0) {
                return;
            }

            // A jump over 30 degrees resets the average without dispatching. This also covers
            // wrap-around: going from 355 to 5 differs by 350, so values on either side of north
            // are never averaged together.
            if(Math.abs(smoothedAzimuth - azimuth) > 30) {
                smoothedAzimuth = azimuth;
                return;
            }

            // Averages with the previous value, for example 100 and 110 give 105.
            smoothedAzimuth = (azimuth + smoothedAzimuth) / 2;

            boolean isLand = false;

            try {
                // If the configuration cannot be read, the device counts as portrait and the
                // heading passes through unadjusted.
                isLand = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            }catch (Exception e){
            }

            int orientation = deviceOrientation;

            try {
                float adjustedAzimuth = smoothedAzimuth;
                if(isLand){
                    // Adds a quarter-turn offset for each 90-degree sector of device rotation. For
                    // example, rotation 90 with heading 100 gives (100+270)%360 = 10.
                    if (orientation <= 45 || orientation > 315){
                        adjustedAzimuth =  smoothedAzimuth;
                    }
                    else if (orientation > 45 && orientation <= 135){
                        adjustedAzimuth = (smoothedAzimuth+270)%360;
                    }
                    else if (orientation > 135 && orientation <= 225){
                        adjustedAzimuth = (smoothedAzimuth +180)%360;
                    }
                    else if (orientation > 225 && orientation <= 315){
                        adjustedAzimuth = (smoothedAzimuth +90)%360;
                    }
                }

                // Iterating over a copy lets callbacks add or remove themselves during dispatch
                // without a ConcurrentModificationException.
                List<AzimuthCallback> callbacks = new ArrayList<>();
                callbacks.addAll(this.callbacks);
                for (AzimuthCallback callback :callbacks) {
                    if (callback == null){
                        continue;
                    }
                    callback.onAzimuthChanged(adjustedAzimuth, pitch, roll);

                }
            }catch (OutOfMemoryError | ArrayIndexOutOfBoundsException error){
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onOrientationChanged(int orientation) {
        // The listener reports -1 when the device lies flat, and skipping it keeps the last known
        // rotation.
        if (orientation >= 0){
            deviceOrientation = orientation;
        }
    }
}
