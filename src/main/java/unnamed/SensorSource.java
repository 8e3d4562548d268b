/*
 * Builds a cold Flowable of one sensor's readings, and the calls have an order. The constructor
 * fixes the manager and the batching latency, configure sets the type and the sampling period, and
 * prepare looks up the sensor for that type. build then snapshots the sensor found so far. Calling
 * build before prepare, or prepare before configure, gives a flowable that fails on subscribe or
 * watches the sensor type 0.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * The readings of one sensor as a Flowable: each subscription registers a listener with the
 * SensorManager and unregisters it when cancelled. Only the latest reading is kept when the
 * subscriber falls behind.
 */
public final class SensorSource {

    private SensorSource() {
    }

    public static final class Builder {
        private final SensorManager sensorManager;
        /**
         * Passed to registerListener with the sampling period; 0 asks for readings without
         * batching.
         */
        private final int maxReportLatencyUs;
        private int sensorType;
        private int samplingPeriod;
        private Sensor sensor;

        public Builder(SensorManager sensorManager, int maxReportLatencyUs) {
            this.sensorManager = sensorManager;
            this.maxReportLatencyUs = maxReportLatencyUs;
        }

        /** The sensor type (Sensor.TYPE_*) and the sampling period (a SensorManager delay or microseconds). */
        public Builder configure(int sensorType, int samplingPeriod) {
            this.sensorType = sensorType;
            this.samplingPeriod = samplingPeriod;
            return this;
        }

        /** Looks up the device's default sensor of the configured type. */
        public Builder prepare() {
            // A null manager and a device lacking this type both leave sensor null; the failure
            // surfaces only when the built flowable is subscribed.
            sensor = sensorManager != null ? sensorManager.getDefaultSensor(sensorType) : null;
            return this;
        }

        public Flowable<SensorEvent> build() {
            // The sensor and the type are copied now, so a later prepare does not change flowables
            // already built. samplingPeriod is read from the builder at subscribe time, so a later
            // configure does change their period.
            final Sensor source = sensor;
            final int type = sensorType;
            return Flowable.create(new FlowableOnSubscribe<SensorEvent>() {
                @Override
                public void subscribe(final FlowableEmitter<SensorEvent> emitter) {
                    // Errors this subscriber only; no listener was registered, so there is nothing
                    // to unregister.
                    if (source == null) {
                        emitter.onError(new IllegalStateException("No sensor of type " + type + " on this device"));
                        return;
                    }
                    final SensorEventListener listener = new SensorEventListener() {
                        @Override
                        public void onSensorChanged(SensorEvent event) {
                            emitter.onNext(event);
                        }

                        // Accuracy changes are dropped, so subscribers see readings only.
                        @Override
                        public void onAccuracyChanged(Sensor changed, int accuracy) {
                        }
                    };
                    sensorManager.registerListener(listener, source, samplingPeriod, maxReportLatencyUs);
                    // Runs on cancel or termination. The stream never completes by itself, so the
                    // listener stays registered until the subscriber cancels.
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() {
                            sensorManager.unregisterListener(listener);
                        }
                    });
                }
            }, BackpressureStrategy.LATEST);
        }
    }
}
