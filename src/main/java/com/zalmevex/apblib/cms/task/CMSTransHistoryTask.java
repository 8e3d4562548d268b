package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.dto.CmsTransactionDTO;
import com.zalmevex.apblib.dto.CMSPhTransHistoryDTO;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;

/**
 * Fetches one page of the retailer's CMS transactions (from the payment hub) for the history
 * screen.
 */
public class CMSTransHistoryTask extends BaseNetworkRxTask<CMSPhTransHistoryDTO> {
    private final String ACTION = "/transaction/history";
    private final String URL = APBLibApp.getBaseIP() + "v3/cms" + ACTION;

    public CMSTransHistoryTask(CmsTransactionDTO request) {
        super(Request.Method.POST, "", request, CMSPhTransHistoryDTO.class, true);
        setURL(URL);
    }
}
