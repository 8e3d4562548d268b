/*
 * Stores an order's address as seven strings, each set and read through a matching pair of
 * methods, with no validation. The nested OrderConnectionBean groups the connection type, plan id,
 * plan type and product type with a CTMyOpDetailBean. Because it is static, it can be created
 * without an OrderAddressBean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans;

public class OrderAddressBean {

    private String houseNumber;
    private String streetName;
    private String locality;
    private String landmark;
    private String city;
    private String state;
    /**
     * pincode is a String, so leading zeros are kept; no length or digit check is made.
     */
    private String pincode;

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }


    /**
     * Connection details of an order: connection type, plan id, plan type, product type and the
     * MyPlan details of the plan.
     */
    public static class OrderConnectionBean {

        /**
         * OrderConnectionBean has getters only, so no shown method fills its fields.
         */
        private String connectionType;
        /**
         * This holds a CTMyOpDetailBean, whose lists are shared with the caller rather than
         * copied.
         */
        private CTMyOpDetailBean createTableMyOpBean;
        private String planId;
        private String planType;
        private String productType;

        public String getConnectionType() {
            return connectionType;
        }

        public CTMyOpDetailBean getCreateTableMyOpBean() {
            return createTableMyOpBean;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlanType() {
            return planType;
        }

        public String getProductType() {
            return productType;
        }
    }
}
