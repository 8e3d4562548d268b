/*
 * Builds a POST request that carries the given SaveAddressRequestDTO, with CommonResponseDTO named
 * as the reply type, for the given listener.
 */
package com.zalmevex.apblib.retaileraddress.task;

import com.android.volley.Request;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.retaileraddress.dto.SaveAddressRequestDTO;

/**
 * Saves the retailer's shop address.
 */
public class SaveAddressTask extends BaseNetworkTask {

    public SaveAddressTask(SaveAddressRequestDTO requestDTO, BaseVolleyResponseListener<CommonResponseDTO> listener) {
        // As in GetAddressTask and UpdateSkipAddressCountTask, the parent gets an empty path and
        // the same final true flag. The full URL is then set right after the super call.
        super(Request.Method.POST, "", requestDTO, CommonResponseDTO.class, listener, true);
        setURL(APBLibApp.getBaseUrl() + "retailer/address/save");
    }
}
