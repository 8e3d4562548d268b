package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;
import com.android.volley.VolleyError;

/**
 * The retailer's document list as fetched, or the error that stopped the fetch.
 */
public class RetDocModel extends APBCommonResponse<RetDocModelDTO.DataDTO> {

    public RetDocModel(RetDocModelDTO response) {
        super(response);
    }

    public RetDocModel(VolleyError error) {
        super(error);
    }
}
