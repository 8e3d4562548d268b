package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * The Aadhaar consent the retailer is asked for before an insurance journey: the text to show,
 * its type and the kind of customer it is given for. No consent data means none is needed.
 */
public class AadharConsentResponseDto extends CommonResponseDTO<AadharConsentResponseDto.Data> {

    public static class Data {
        @SerializedName("consentData")
        private ConsentData consentData;

        public ConsentData getConsentData() {
            return consentData;
        }
    }

    public static class ConsentData {
        @SerializedName("description")
        private String description;
        @SerializedName("consentType")
        private String consentType;
        @SerializedName("fromCustType")
        private String fromCustType;

        public String getDescription() {
            return description;
        }

        public String getConsentType() {
            return consentType;
        }

        public String getFromCustType() {
            return fromCustType;
        }
    }
}
