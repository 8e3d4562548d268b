/*
 * Builds a ForceUpdateRequestDTO from the app version, prefix and OS type, then runs
 * ForceUpdateTask with a listener. Both success and failure are wrapped in APBCommonResponse and
 * posted as ForceUpdateEvent, so a subscriber handles either outcome through one event type. The
 * method returns before the answer arrives.
 */
package com.zalmevex.apblib.provider;

import com.zalmevex.apblib.dto.ForceUpdateRequestDTO;
import com.zalmevex.apblib.dto.ForceUpdateResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.task.ForceUpdateTask;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.training.event.ForceUpdateEvent;

/**
 * Asks whether the installed app version may still be used; the answer is posted as a
 * ForceUpdateEvent.
 */
public class ForceUpdateProvider extends BaseNetworkProvider {

    public void checkForceUpdate(String appVersion, String appPrefix, String osType) {
        ForceUpdateRequestDTO request = new ForceUpdateRequestDTO();
        request.setAppVersion(appVersion);
        request.setAppPrefix(appPrefix);
        request.setOsType(osType);
        // request() starts the call; the listener runs later with the outcome.
        new ForceUpdateTask(request, new BaseVolleyResponseListener<ForceUpdateResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error constructor of APBCommonResponse marks the result as failed and
                // carries the Volley error.
                BusProvider.getInstance().post(new ForceUpdateEvent(new APBCommonResponse<>(error)));
            }

            @Override
            public void onResponse(ForceUpdateResponseDTO response) {
                // Typed with DataDTO so the subscriber reads the reply's data block directly.
                BusProvider.getInstance().post(new ForceUpdateEvent(
                        new APBCommonResponse<ForceUpdateResponseDTO.DataDTO>(response)));
            }
        }).request();
    }
}
