/*
 * Maps the whole JSON object to a SearchTextResponseDTO with Gson. When the response code is "0",
 * ignoring case, the raw JSON is also saved to shared preferences together with the day of the
 * year it was saved. Any failure sets the code to -1.
 */
package com.garnerex.retailer.feature.helpsupport.response;

import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;
import com.google.gson.Gson;

import java.util.Calendar;

import org.json.JSONObject;

public class SearchTextResponse extends APBResponse {

    private SearchTextResponseDTO responseDTO;

    public SearchTextResponse(JSONObject json) {
        super(json);
        parseJsonResponse(json);
    }

    public SearchTextResponse(Exception exception) {
        super(exception);
    }

    public SearchTextResponse(String resultData) {
        super(resultData);
    }

    private void parseJsonResponse(JSONObject json) {

        Gson gson = new Gson();

        try {
                // Gson reads text, not org.json objects, so the JSON is passed through toString.
                responseDTO = gson.fromJson(json.toString(), SearchTextResponseDTO.class);

                if (responseDTO.getCode()!= null &&  responseDTO.getCode().equalsIgnoreCase("0")){
                    APBSharedPrefrenceUtil.putString("dtdearchresponse", json.toString());
                    // The day of the year runs from 1 to 366 and repeats every year, so the stored
                    // value tells only the day, not the year.
                    APBSharedPrefrenceUtil.putInteger("day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                }

        } catch (Exception exception) {
            LogUtils.errorLog("", "Exception : " + exception.getMessage());
            mCode = -1;
        }


    }

    public SearchTextResponseDTO getResponseDTO() {
        return responseDTO;
    }

}
