/*
 * Maps the reply that says which profile sections may be edited. The JSONObject constructor lets
 * MetaResponse handle the reply first, then maps the whole reply with Gson into a
 * CommonResponseDTO typed with Data. If that mapping throws, the inherited status code is
 * overwritten with -1. The error constructor does no mapping at all.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

/**
 * Which profile sections the retailer may edit now: PAN, GST, income, shop address and nature of
 * business.
 */
public class MyProfileUpdateFlagResponse extends MetaResponse {

    private CommonResponseDTO<Data> responseDTO;

    public MyProfileUpdateFlagResponse(Exception error) {
        super(error);
    }

    public MyProfileUpdateFlagResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        try {
            // The TypeToken keeps the Data type argument available at run time; a raw class would
            // leave Gson unable to build Data for the generic part.
            responseDTO = new Gson().fromJson(response.toString(),
                    new TypeToken<CommonResponseDTO<Data>>() { }.getType());
        } catch (Exception e) {
            mStatusCode = -1;
        }
    }

    /**
     * Null when built from an error or when the reply could not be mapped.
     */
    public CommonResponseDTO<Data> getResponseDTO() {
        return responseDTO;
    }

    /**
     * Every flag is a primitive boolean, so a section missing from the reply reads as not
     * editable.
     */
    public static class Data {

        @SerializedName("panEditable")
        private boolean panEditable;

        @SerializedName("gstEditable")
        private boolean gstEditable;

        @SerializedName("incomeEditable")
        private boolean incomeEditable;

        @SerializedName("shopEditable")
        private boolean shopEditable;

        @SerializedName("nobEditable")
        private boolean nobEditable;

        public boolean isPanEditable() {
            return panEditable;
        }

        public boolean isGstEditable() {
            return gstEditable;
        }

        public boolean isIncomeEditable() {
            return incomeEditable;
        }

        public boolean isShopEditable() {
            return shopEditable;
        }

        public boolean isNobEditable() {
            return nobEditable;
        }

        @Override
        public String toString() {
            // A reply allowing only PAN and shop edits prints as {pan=true, gst=false,
            // income=false, shop=true, nob=false}.
            return "{pan=" + panEditable + ", gst=" + gstEditable + ", income=" + incomeEditable
                    + ", shop=" + shopEditable + ", nob=" + nobEditable + "}";
        }
    }
}
