package unnamed;

import android.os.Bundle;

/**
 * Receives a bundle through the single method defined by this interface.
 */
public interface BundleReceiver {

    /**
     * Invoked when some component has a bundle to give to the implementing object.
     * @param bundle The bundle being given.
     */
    void receive(Bundle bundle);

}//ends BundleReceiver
