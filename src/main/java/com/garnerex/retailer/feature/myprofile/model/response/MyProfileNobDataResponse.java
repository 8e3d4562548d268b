package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.response.MetaResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * The static lists asked for through the staticdoc header: the natures of business offered on the
 * profile, in the server's order.
 */
public class MyProfileNobDataResponse extends MetaResponse {

    private CommonResponseDTO<Data> responseDTO;

    public MyProfileNobDataResponse(Exception error) {
        super(error);
    }

    public MyProfileNobDataResponse(JSONObject response) {
        super(response);
        parseJsonResponse(response);
    }

    private void parseJsonResponse(JSONObject response) {
        try {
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

    public static class Data {

        @SerializedName("natureOfBusinesses")
        private List<NatureOfBusiness> natureOfBusiness;

        public List<NatureOfBusiness> getNatureOfBusiness() {
            return natureOfBusiness;
        }
    }

    public static class NatureOfBusiness {

        @SerializedName("natureOfBusiness")
        private String natureOfBusiness;

        public String getNatureOfBusiness() {
            return natureOfBusiness;
        }
    }
}
