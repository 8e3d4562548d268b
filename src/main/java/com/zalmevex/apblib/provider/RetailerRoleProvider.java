/*
 * Runs RetailerRoleTask and posts a RetailerRoleResponse on the bus for both outcomes: built from
 * the DTO on success or from the VolleyError on failure. The method returns at once, and
 * subscribers receive the result later.
 */
package com.zalmevex.apblib.provider;

import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.RetailerRoleResponse;
import com.zalmevex.apblib.task.RetailerRoleTask;
import com.zalmevex.apblib.util.BusProvider;
import com.android.volley.VolleyError;

/**
 * Fetches the retailer's product access flags; the result is posted as a RetailerRoleResponse.
 */
public class RetailerRoleProvider extends BaseNetworkProvider {

    public void fetchRetailerRoles() {
        // request() sends the call; the answer reaches the anonymous listener.
        new RetailerRoleTask(new BaseVolleyResponseListener<RetailerRoleAccessResponseDTO>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BusProvider.getInstance().post(new RetailerRoleResponse(error));
            }

            @Override
            public void onResponse(RetailerRoleAccessResponseDTO response) {
                BusProvider.getInstance().post(new RetailerRoleResponse(response));
            }
        }).request();
    }
}
