/*
 * Gson model for the Aadhaar validation result, carrying two booleans inside the common response
 * wrapper. When a key is absent from the JSON, the primitive field keeps its default of false.
 */
package com.zalmevex.apblib.aadhaarpay.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class AadhaarValidatedResponseDTO extends CommonResponseDTO<AadhaarValidatedResponseDTO.DataDTO> {

    public class DataDTO {
        @SerializedName("aadhaarValidateFlag")
        private boolean aadhaarValidateFlag;

        @SerializedName("isValidated")
        private boolean isValidated;

        public boolean IsAadhaarValidateFlag() { return aadhaarValidateFlag; }
        public boolean IsValidated() {
            return isValidated;
        }

        /**
         * Labels both flags, for example "isValidated -true,aadhaarValidateFlag -false".
         */
        @Override
        public String toString() {
            return "isValidated -" + isValidated + ",aadhaarValidateFlag -" + aadhaarValidateFlag;
        }
    }
}
