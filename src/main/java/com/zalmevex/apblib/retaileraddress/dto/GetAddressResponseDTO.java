package com.zalmevex.apblib.retaileraddress.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

/**
 * Whether the retailer's shop address is on record and, if not, how often the address screen has
 * been skipped and how many skips are allowed.
 */
public class GetAddressResponseDTO extends CommonResponseDTO<GetAddressResponseDTO.DataDTO> {

    public static class DataDTO {

        @SerializedName("retailerAddressExists")
        private boolean retailerAddressExists;

        @SerializedName("skipCount")
        private int skipCount;

        @SerializedName("skipThreshold")
        private int skipThreshold;

        public boolean ifRetailerAddressExists() {
            return retailerAddressExists;
        }

        public int getSkipCount() {
            return skipCount;
        }

        public int getSkipThreshold() {
            return skipThreshold;
        }
    }
}
