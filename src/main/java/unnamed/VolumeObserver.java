/*
 * Abstract base whose nested callback receives the changed observer instance.
 */
package unnamed;

public abstract class VolumeObserver {

    public static abstract class Callback2 {

        public abstract void onVolumeChanged(VolumeObserver observer);
    }
}
