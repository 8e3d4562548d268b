/*
 * The reply's data holds the partners as RetailerRoleItem entries. Without SerializedName
 * annotations, Gson matches each JSON key to the field name exactly: access, code, logo, name, and
 * partnerItemArrayList, which stays null when the reply has none.
 */
package com.zalmevex.apblib.vehicleinsurance.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;

public class PartnerListResponseDto extends CommonResponseDTO<PartnerListResponseDto.Data> {
    public static class RetailerRoleItem {
        private String access;

        public String getAccess() {
            return access;
        }
        private String code;

        public String getCode() {
            return code;
        }
        private String logo;

        public String getLogo() {
            return logo;
        }
        private String name;

        public String getName() {
            return name;
        }
    }
    public static class Data {
        /** The insurance partners the retailer's role may sell. */
        public java.util.ArrayList<RetailerRoleItem> partnerItemArrayList;
    }
}
