/*
 * Defines the distributor-number request: a fixed relative path, no payload, and a base URL chosen
 * from the library's production or non-production setting when the task is constructed.
 */
package com.garnerex.retailer.feature.loadmcashUPI.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.garnerex.retailer.feature.loadmcashUPI.dto.DistributorNumResponseDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;

public final class DistributorNumberTask extends BaseNetworkTask<DistributorNumResponseDTO> {

    private static final String ACTION = "rettopup/api/v1/distnumber";
    public static final Companion Companion = new Companion();



    public static final class Companion {

        private Companion() {

        }
    }

    public DistributorNumberTask(BaseVolleyResponseListener<DistributorNumResponseDTO> listener) {
        super(0, ACTION, null, DistributorNumResponseDTO.class, listener);
        // The environment is checked on each construction, so every new task follows whatever
        // setting is current at that moment.
        if (APBLibApp.isProduction()) {
            setBaseURL(APBLibApp.getBaseUrl());
        } else {
            setBaseURL(APBLibApp.getBaseUrlDMT());
        }
    }
}
