/*
 * Pairs accelerometer and gyroscope readings and hands them to the listener together. start()
 * registers this object for both sensors with a handler on the given looper. While running,
 * onSensorChanged feeds each reading to onNewValues, which stores it in the slot for its sensor
 * type. Once both slots hold a value, it emits them and clears both.
 */
package com.pelnorix.v2.sdk.services.main.tracking

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper

import com.pelnorix.android.tracking.data.sensors.models.VectorEvent

import kotlin.Unit

class TrackSensorsController(val context: Context, looper:Looper, private val listener: (VectorEvent, VectorEvent) -> Unit): android.hardware.SensorEventListener {

    internal var running:Boolean = false
        private set

    private val handler = android.os.Handler(looper)

    @Volatile internal var lastAccelerometerValue: VectorEvent? = null
        set(value) {
            field=value
        }

    @Volatile internal var lastGyroscopeValue: VectorEvent? = null
        set(value) {
            field=value
        }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager

    override fun onSensorChanged(event: android.hardware.SensorEvent?) {
        if (running) {
            if (event != null) {
                onNewValues(event.values, event.sensor.type)
            }
        }
    }

    /**
     * Expects at least three values (x, y, z). The timestamp is wall-clock time cut to whole
     * seconds, so 1,700,000,001,500 ms becomes 1700000001.0.
     */
    internal fun onNewValues(values: FloatArray, sensorType: Int) {
        val x = values[0].toDouble()
        val y = values[1].toDouble()
        val z = values[2].toDouble()
        val now = (System.currentTimeMillis()/1000L).toDouble()

        // Other sensor types leave both slots unchanged but still run the pairing check below.
        when(sensorType) {
            Sensor.TYPE_ACCELEROMETER -> lastAccelerometerValue = VectorEvent(x, y, z, now)
            Sensor.TYPE_GYROSCOPE -> lastGyroscopeValue = VectorEvent(x, y, z, now)
        }

        // Copying to locals means the null check and the invoke use the same pair even if the
        // volatile fields change in between. A second reading of one type before the other type
        // arrives overwrites the first, so each pair holds the newest value of each sensor.
        val accelerometerLastValue = lastAccelerometerValue
        val gyroscopeLastValue = lastGyroscopeValue

        if (accelerometerLastValue != null && gyroscopeLastValue != null) {
            listener.invoke(accelerometerLastValue, gyroscopeLastValue)
            lastGyroscopeValue = null
            lastAccelerometerValue = null
        }
    }

    override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
    }

    internal fun start() {

        if (!running) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL, handler)
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL, handler)
            running = true
        }
    }

    internal fun stop() {
        if (running) {
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE))
            running = false
        }
    }
}
