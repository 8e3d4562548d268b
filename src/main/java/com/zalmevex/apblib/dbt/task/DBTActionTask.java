/*
 * Posts the DBT action request with CommonResponseDTO named as the reply type, and hands the
 * result to the listener the caller passes in rather than to the bus.
 */
package com.zalmevex.apblib.dbt.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.DBTActionRequestDTO;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Links or de-links the customer's Aadhaar for DBT, authorised by fingerprint and MPIN.
 */
public class DBTActionTask extends BaseNetworkTask {

    public DBTActionTask(DBTActionRequestDTO dto, BaseVolleyResponseListener listener) {
        super(Request.Method.POST, "", dto, CommonResponseDTO.class, listener, true);
        // The empty URL given to super is replaced here; the base comes from
        // APBLibApp.getDBTBaseUrl() at construction, so each task uses the base of that moment.
        setURL(APBLibApp.getDBTBaseUrl() + "dbt-customer-onboarding/auth/v2/dbt/action");
    }
}
