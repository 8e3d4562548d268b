/*
 * Callback that receives a connection quality value together with an integer network type.
 */
package unnamed;

import com.androidnetworking.common.ConnectionQuality;

public interface ConnectionQualityListener {
    void onQualityChanged(ConnectionQuality connectionQuality, int networkType);
}
