package com.zalmevex.apblib.cms.task;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.cms.dto.CmsFetchResponseDto;
import com.zalmevex.apblib.task.BaseNetworkRxTask;
import com.android.volley.Request;
import com.google.gson.JsonObject;

/**
 * Fetches the details behind one entry of an iterative-fetch form field (a CMS form that looks up
 * each reference the retailer adds): the field's url, with the value searched and the field's name.
 */
public class CmsFetchTask extends BaseNetworkRxTask<CmsFetchResponseDto> {

    public CmsFetchTask(String url, String searchValue, String fieldLabel) {
        super(Request.Method.POST, "", payload(searchValue, fieldLabel), CmsFetchResponseDto.class, true);
        setURL(APBLibApp.getBaseIP() + "v3/cms" + url);
    }

    private static JsonObject payload(String searchValue, String fieldLabel) {
        JsonObject object = new JsonObject();
        object.addProperty("searchValue", searchValue);
        object.addProperty("fieldName", fieldLabel);
        return object;
    }
}
