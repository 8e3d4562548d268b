/*
 * A GET with no body whose reply type, GetBankListDBTResponseDTO, matches the listener's type
 * parameter; the address joins the DBT base URL current at construction with the bankList path.
 */
package com.zalmevex.apblib.dbt.task;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.task.BaseNetworkTask;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;

/**
 * Fetches the banks that a customer's DBT can be linked to.
 */
public class DBTGetBankListTask extends BaseNetworkTask {

    public DBTGetBankListTask(BaseVolleyResponseListener<GetBankListDBTResponseDTO> listener) {
        super(Request.Method.GET, "", null, GetBankListDBTResponseDTO.class, listener, true);
        setURL(APBLibApp.getDBTBaseUrl() + "dbt-customer-onboarding/auth/v2/dbt/bankList");
    }
}
