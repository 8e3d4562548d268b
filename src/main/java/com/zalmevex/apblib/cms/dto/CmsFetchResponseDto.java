/*
 * Reply whose payload, typed as the nested Data class in the shared CommonResponseDTO envelope,
 * carries a single dataGroup string.
 */
package com.zalmevex.apblib.cms.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

public class CmsFetchResponseDto extends CommonResponseDTO<CmsFetchResponseDto.Data> {


    /**
     * Static nested, so it can be created with no enclosing response instance.
     */
    public static class Data {
        @SerializedName("dataGroup")
        private String dataGroup;

        public String getDataGroup() {
            return dataGroup;
        }

        public void setDataGroup(String dataGroup) {
            this.dataGroup = dataGroup;
        }
    }
}
