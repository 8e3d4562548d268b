/*
 * Models a biller response grouped by string keys and parsed by Gson, extending GenericResponseDTO
 * with an errCode field. The "billers" JSON object becomes a Billers holder whose TreeMap maps
 * each key to a Biller, alongside a separate stateList, and each Biller wraps a list of Bill
 * entries. Biller.getBillerList sorts its bills in place by name and returns their names in that
 * order. Each Bill can carry its own nested Configurable pairing a ConfigDto with a ValidationDto.
 */
package com.zalmevex.apblib.utility.dto;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

public class RetFetchBillStateResponseDto extends GenericResponseDTO {

    @SerializedName("billers")
    private Billers billers;

    @SerializedName("errCode")
    private String errCode;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public Billers getBillers() {
        return billers;
    }

    public void setBillers(Billers billers) {
        this.billers = billers;
    }

    public class Billers {

        private TreeMap<String,Biller> billers;
        /**
         * Filled from the JSON key "stateList" by field name; nothing here keeps it in step with
         * the map's keys.
         */
        private ArrayList<String> stateList;

        public TreeMap<String, Biller> getBillers() {
            return billers;
        }

        public void setBillers(TreeMap<String, Biller> billers) {
            this.billers = billers;
        }

        public ArrayList<String> getStateList() {
            return stateList;
        }

        public void setStateList(ArrayList<String> stateList) {
            this.stateList = stateList;
        }
    }
    public class Biller {

        /**
         * Public as well as exposed through getBills and setBills, so the list can be replaced
         * without the setter; getBillerList sorts whatever list is held when it is called.
         */
        public ArrayList<Bill> bills;

        // List of Biller names
        private ArrayList<String> billerList;

        /**
         * Returns the biller name List
         * @return ArrayList<String>
         */
        public ArrayList<String> getBillerList() {
            // Reorders the stored bills themselves, so a later getBills returns them by name;
            // bills "Power" and "Broadband" come back as Broadband, Power.
            Collections.sort(bills);
            // Rebuilt on every call, so the names always reflect the current bills rather than an
            // earlier result.
            billerList = new ArrayList<String>();
            for(Bill bill : bills){
                billerList.add(bill.getBillerName());
            }
            return billerList;
        }

        public ArrayList<Bill> getBills() {
            return bills;
        }

        public void setBills(ArrayList<Bill> bills) {
            this.bills = bills;
        }
    }
    /**
     * Has the same fields and JSON keys as the national response's Biller but is a distinct type,
     * so an object of one cannot be passed where the other is expected.
     */
    public class Bill implements Comparable<Bill> {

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
        public int compareTo(Bill biller) {
            // Case-sensitive ordering by name: "Gas" sorts before "electricity" because uppercase
            // letters have lower UTF-16 codes.
            return this.billerName.compareTo(biller.billerName);
        }

        /**
         * Nested inside Bill, so its full name is RetFetchBillStateResponseDto.Bill.Configurable,
         * a type distinct from the national response's Configurable.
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
         * The accessors drop the "is" prefix of the isBbps field and JSON key: isBbps() reads it
         * and setBbps writes it.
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


}
