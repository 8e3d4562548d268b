package com.zalmevex.apblib.dto;

import java.util.ArrayList;

/**
 * The retailer's access to each product: a flag per product key (T open, V shown but not open, F hidden).
 */
public class RetailerRoleAccessResponseDTO extends CommonResponseDTO<RetailerRoleAccessResponseDTO.Data> {

    public static class Data {

        private ArrayList<RetailerRoleItem> retailerRoleItemArrayList;

        public ArrayList<RetailerRoleItem> getRetailerRoleItemArrayList() {
            return retailerRoleItemArrayList;
        }

        public void setRetailerRoleItemArrayList(ArrayList<RetailerRoleItem> retailerRoleItemArrayList) {
            this.retailerRoleItemArrayList = retailerRoleItemArrayList;
        }
    }

    public static class RetailerRoleItem {

        private String productKey;

        private String accessFlag;

        /** The product is not shown at all. */
        public boolean shouldHideFeature() {
            return "F".equalsIgnoreCase(accessFlag) || "H".equalsIgnoreCase(accessFlag);
        }
        /** The product is shown but cannot be opened. */
        public boolean shouldShowFeatureWithoutAcess() {
            return "V".equalsIgnoreCase(accessFlag);
        }

        public String getProductKey() {
            return productKey;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public String getAccessFlag() {
            return accessFlag;
        }

        public void setAccessFlag(String accessFlag) {
            this.accessFlag = accessFlag;
        }
    }
}
