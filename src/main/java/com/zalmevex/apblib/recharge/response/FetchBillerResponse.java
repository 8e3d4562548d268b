/*
 * Parses a biller-list reply into a FetchBillersResponseDTO field by field. Each biller is built
 * with Gson, then its reference1 and ref strings are decoded as nested JSON objects. When the
 * reply has code "0" and at least one biller, the raw JSON and the current day of year are written
 * to shared preferences, under keys picked by the which selector. A failure in the outer parse
 * sets mCode to -1 and keeps whatever was filled in before it.
 */
package com.zalmevex.apblib.recharge.response;

import com.zalmevex.apblib.recharge.dto.FetchBillersResponseDTO;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchBillerResponse extends APBResponse {
    private FetchBillersResponseDTO responseDTO;
    /**
     * Selects the cache slot. 1006 and 1007 store to the mobile and DTH keys, and any other value
     * parses without caching.
     */
    private int which;

    public FetchBillerResponse(Exception e) {
        super(e);
    }

    /**
     * which is assigned before parseJsonResponse runs, because the caching switch reads it;
     * otherwise it would still be 0 and nothing would be cached.
     */
    public FetchBillerResponse(JSONObject json,int which) {
        super(json);
        this.which = which;
        parseJsonResponse(json);
    }

    public FetchBillerResponse(String errCode) {
        super(errCode);
    }

    private void parseJsonResponse(JSONObject json) {
        Gson gson = new Gson();
        // The DTO is created before the try, so after a parse failure getResponseDTO still returns
        // it, holding the fields read so far.
        responseDTO = new FetchBillersResponseDTO();
        try {
            if (json.has("code"))
                responseDTO.setCode(json.getString("code"));

            if (json.has("errorCode"))
                responseDTO.setErrorCode(json.getString("errorCode"));

            if (json.has("messageText"))
                responseDTO.setMessageText(json.getString("messageText"));

            if (json.has("billers")) {
                JSONArray billerArray = json.getJSONArray("billers");
                ArrayList<FetchBillersResponseDTO.Biller> billers = new ArrayList<>();
                for (int i = 0; i < billerArray.length(); i++) {
                    JSONObject jsonObject = billerArray.getJSONObject(i);
                    // Gson fills the plain biller fields. reference1 and ref are read as strings
                    // and parsed as JSON objects separately below.
                    FetchBillersResponseDTO.Biller b = gson.fromJson(jsonObject.toString(), FetchBillersResponseDTO.Biller.class);
                    // If reference1 does not parse as a JSON object, the exception is swallowed.
                    // The biller is still added, just without a reference object.
                    if (jsonObject.has("reference1")){
                        try {
                            String replySubscriber = jsonObject.getString("reference1");
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonObjectNew = (JsonObject) jsonParser.parse(replySubscriber).getAsJsonObject();
                            FetchBillersResponseDTO.Reference obiSubsRequest = gson.fromJson(jsonObjectNew.toString(), FetchBillersResponseDTO.Reference.class);
                            b.setReferenceObject(obiSubsRequest);
                        }catch (Exception e){

                        }
                    }
                    // ref is handled the same way into a Ref object. The two decodes are
                    // independent, so one can fail while the other succeeds.
                    if (jsonObject.has("ref")){
                        try {
                            String replySubscriber = jsonObject.getString("ref");
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jsonObjectNew = (JsonObject) jsonParser.parse(replySubscriber).getAsJsonObject();
                            FetchBillersResponseDTO.Ref ref = gson.fromJson(jsonObjectNew.toString(), FetchBillersResponseDTO.Ref.class);
                            b.setRefObject(ref);
                        }catch (Exception e){
                        }
                    }
                    billers.add(b);
                }
                responseDTO.setBillers(billers);
            }
            // Example: code "0" with two billers and which 1006 caches under the mobile keys. Code
            // "0" with an empty list, or code "1", writes nothing. The null check comes first, so
            // a reply without a code skips caching instead of throwing.
            if(responseDTO.getCode() != null && responseDTO.getCode().equalsIgnoreCase("0") && responseDTO.getBillers().size() > 0) {
                // Cache the biller list and the day it was fetched: 1006 for mobile, 1007 for DTH
                switch (which) {
                    case 1006:
                        APBSharedPrefrenceUtil.putString("rechargeMobileBiller", json.toString());
                        APBSharedPrefrenceUtil.putInteger("rechargeMobileBillerdata", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                        break;

                    case 1007:
                        APBSharedPrefrenceUtil.putString("rechargeDTHBiller", json.toString());
                        APBSharedPrefrenceUtil.putInteger("rechargeDTHBillerdata", Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                        break;
                }
            }

        } catch (Exception e) {
            // Reached by errors from the outer reads, such as billers not being an array. Decode
            // errors for reference1 and ref are caught per biller and never get here.
            mCode = -1;
        }
    }

    public FetchBillersResponseDTO getResponseDTO() {
        return responseDTO;
    }


}
