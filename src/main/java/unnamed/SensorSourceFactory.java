/*
 * Builds a Flowable of SensorEvents from the context's SensorManager.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import io.reactivex.Flowable;

public final class SensorSourceFactory {
    private static SensorManager getSensorManager(Context context) {
        return (SensorManager)context.getSystemService("sensor");
    }

    public static Flowable<SensorEvent> create(Context context, int option, int secondOption, int sourceOption) {
        NullChecks.requireNonNull(context, "Context is null");
        SensorManager sensorManager = SensorSourceFactory.getSensorManager(context);
        // The builder takes the manager and sourceOption; configure then receives option and
        // secondOption, and prepare and build run in that order.
        return new SensorSource.Builder(sensorManager, sourceOption).configure(option, secondOption).prepare().build();
    }
}
