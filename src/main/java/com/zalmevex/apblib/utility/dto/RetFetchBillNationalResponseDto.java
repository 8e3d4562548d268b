/*
 * Models a biller-list response parsed by Gson, extending the shared GenericResponseDTO. Billers
 * arrive under the JSON key "billers". getBillerList sorts that same list in place by name through
 * Biller.compareTo and rebuilds billerList from the sorted names on each call, so after it runs,
 * getBillers also returns the sorted order. Each Biller may carry Configurable entries pairing a
 * ConfigDto with a ValidationDto.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

public class RetFetchBillNationalResponseDto extends GenericResponseDTO {

    /**
     * List of all billers
     */
    @SerializedName("billers")
    private ArrayList<Biller> billers;

    /**
     * List of biller names
     */
    private ArrayList<String> billerList;

    /**
     * Returns the biller name List
     * @return ArrayList<String>
     */
    public ArrayList<String> getBillerList() {
        // Sorting reorders the deserialized list itself; for billers named "Water" and "Gas", the
        // stored order becomes Gas, Water.
        Collections.sort(billers);
        // A fresh list is made on each call, so repeated calls return equal but separate lists and
        // never append to an earlier result.
        billerList = new ArrayList<String>();
        for(Biller bill : billers){
            // Names are added in sorted order, so the returned list lines up index by index with
            // getBillers after this call.
            billerList.add(bill.getBillerName());
        }
        return billerList;
    }

    /**
     * Gets all the biller objects
     * @return ArrayList<Biller>
     */
    public ArrayList<Biller> getBillers() {
        return billers;
    }

    /**
     * Sets a list of billers
     * @param billers
     */
    public void setBillers(ArrayList<Biller> billers) {
        this.billers = billers;
    }

    /**
     * To store a biller
     */
    public class Biller implements Comparable<Biller>{

        /**
         * The JSON keys match the field names. The flags charges, isBbps, isNPCIBillerEnable,
         * onlineBillFetch and partialPay stay false when absent, since Gson leaves primitives at
         * their Java default.
         */
        @SerializedName("androidVersion")
        private String androidVersion;
        @SerializedName("bbpsStatus")
        private String bbpsStatus;
        @SerializedName("billerCategoryId")
        private String billerCategoryId;
        @SerializedName("billerCode")
        private String billerCode;
        @SerializedName("billerId")
        private String billerId;
        @SerializedName("billerName")
        private String billerName;
        @SerializedName("billerType")
        private String billerType;
        @SerializedName("charges")
        private boolean charges;
        @SerializedName("iosVersion")
        private String iosVersion;
        @SerializedName("isBbps")
        private boolean isBbps;
        @SerializedName("isNPCIBillerEnable")
        private boolean isNPCIBillerEnable;
        @SerializedName("onlineBillFetch")
        private boolean onlineBillFetch;
        @SerializedName("partialPay")
        private boolean partialPay;
        @SerializedName("priority")
        private String priority;

        private ArrayList<Configurable> references;

        /**
         * Gets details to configure
         * @return ArrayList<Configurable>
         */
        public ArrayList<Configurable> getReferences() {
            return references;
        }

        /**
         * Sets details to configure
         * @param references
         */
        public void setReferences(ArrayList<Configurable> references) {
            this.references = references;
        }

        /**
         * Compares biller names of two billers
         * @param biller
         * @return integer
         */
        @Override
        public int compareTo(Biller biller) {
            // String.compareTo orders by UTF-16 code unit, so it is case-sensitive: "Zeta" sorts
            // before "apple" because uppercase letters have lower codes.
            return this.billerName.compareTo(biller.billerName);
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getBbpsStatus() {
            return bbpsStatus;
        }

        public void setBbpsStatus(String bbpsStatus) {
            this.bbpsStatus = bbpsStatus;
        }

        public String getBillerCategoryId() {
            return billerCategoryId;
        }

        public void setBillerCategoryId(String billerCategoryId) {
            this.billerCategoryId = billerCategoryId;
        }

        public String getBillerCode() {
            return billerCode;
        }

        public void setBillerCode(String billerCode) {
            this.billerCode = billerCode;
        }

        public String getBillerId() {
            return billerId;
        }

        public void setBillerId(String billerId) {
            this.billerId = billerId;
        }

        public String getBillerName() {
            return billerName;
        }

        public void setBillerName(String billerName) {
            this.billerName = billerName;
        }

        public String getBillerType() {
            return billerType;
        }

        public void setBillerType(String billerType) {
            this.billerType = billerType;
        }

        public boolean isCharges() {
            return charges;
        }

        public void setCharges(boolean charges) {
            this.charges = charges;
        }

        public String getIosVersion() {
            return iosVersion;
        }

        public void setIosVersion(String iosVersion) {
            this.iosVersion = iosVersion;
        }

        public boolean isBbps() {
            return isBbps;
        }

        /**
         * The JSON key and the field are both isBbps, while the accessors drop the prefix:
         * isBbps() reads it and setBbps writes it.
         */
        public void setBbps(boolean bbps) {
            isBbps = bbps;
        }

        public boolean isNPCIBillerEnable() {
            return isNPCIBillerEnable;
        }

        public void setNPCIBillerEnable(boolean NPCIBillerEnable) {
            isNPCIBillerEnable = NPCIBillerEnable;
        }

        public boolean isOnlineBillFetch() {
            return onlineBillFetch;
        }

        public void setOnlineBillFetch(boolean onlineBillFetch) {
            this.onlineBillFetch = onlineBillFetch;
        }

        public boolean isPartialPay() {
            return partialPay;
        }

        public void setPartialPay(boolean partialPay) {
            this.partialPay = partialPay;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }
    }

    /**
     * Declared at the response level rather than inside Biller, so it is a separate type from the
     * Configurable nested in RetFetchBillStateResponseDto.Bill.
     */
    public class Configurable
    {
        @SerializedName("config")
        private ConfigDto config;
        @SerializedName("validation")
        private ValidationDto validation;

        public ConfigDto getConfig() {
            return config;
        }

        public void setConfig(ConfigDto config) {
            this.config = config;
        }

        public ValidationDto getValidation() {
            return validation;
        }

        public void setValidation(ValidationDto validation) {
            this.validation = validation;
        }
    }
}
