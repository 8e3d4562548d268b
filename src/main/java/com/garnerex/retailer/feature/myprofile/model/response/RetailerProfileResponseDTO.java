/*
 * Adds the PAN, the GST number and a list of RetDistList rows to GenericResponseDTO as plain
 * fields with getters and setters. Each row pairs a retailer with a distributor. The class does no
 * checks of its own.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import java.util.List;

/**
 * The retailer's profile: PAN, GST number and the retailer-distributor chain.
 */
public class RetailerProfileResponseDTO extends GenericResponseDTO {

    private String panNo;

    private String gstNo;

    /**
     * Stored and returned as the same reference, with no copy made here, and it stays null until
     * set, so callers must handle a missing list.
     */
    private List<RetDistList> retDistList;

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public List<RetDistList> getRetDistList() {
        return retDistList;
    }

    public void setRetDistList(List<RetDistList> retDistList) {
        this.retDistList = retDistList;
    }

    /**
     * Static, so a row can be built without an outer instance. Each row holds the retailer id,
     * retailer name, shop name, distributor name and distributor mobile as strings.
     */
    public static class RetDistList {

        private String retailerId;

        private String retailerName;

        private String shopName;

        private String distName;

        private String distMobile;

        public String getRetailerId() {
            return retailerId;
        }

        public void setRetailerId(String retailerId) {
            this.retailerId = retailerId;
        }

        public String getRetailerName() {
            return retailerName;
        }

        public void setRetailerName(String retailerName) {
            this.retailerName = retailerName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getDistMobile() {
            return distMobile;
        }

        public void setDistMobile(String distMobile) {
            this.distMobile = distMobile;
        }
    }
}
