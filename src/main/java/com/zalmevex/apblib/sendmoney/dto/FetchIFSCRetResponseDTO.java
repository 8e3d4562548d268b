/*
 * Response shape for an IFSC lookup. Gson fills districtList as a list of string lists and fills
 * districtBranchMap from the JSON keys. BranchDetail describes one branch by bank, branch name,
 * district, IFSC code and state. DistrictBranchMap holds a HashMap from string keys to
 * BranchDetail.
 */
package com.zalmevex.apblib.sendmoney.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class FetchIFSCRetResponseDTO {

    @SerializedName("districtBranchMap") private DistrictBranchMap districtBranchMap;
    /**
     * Each inner list is one row of strings, and the code gives no fixed length or meaning to its
     * positions. The field starts null.
     */
    @SerializedName("districtList") private ArrayList<ArrayList<String>> districtList=null;

    public DistrictBranchMap getDistrictBranchMap() { return districtBranchMap; }
    public void setDistrictBranchMap(DistrictBranchMap districtBranchMap) { this.districtBranchMap = districtBranchMap; }

    public ArrayList<ArrayList<String>> getDistrictList() { return districtList; }
    public void setDistrictList(ArrayList<ArrayList<String>> districtList) { this.districtList = districtList; }



    /**
     * Inner class whose five string fields Gson fills from the matching JSON keys.
     */
    public class BranchDetail{
        @SerializedName("bankName") private String bankName;
        @SerializedName("branchName") private String branchName;
        @SerializedName("district") private String district;
        @SerializedName("ifscCode") private String ifscCode;
        @SerializedName("state") private String state;

        public String getBankName() { return bankName; }
        public void setBankName(String bankName) { this.bankName = bankName; }

        public String getBranchName() { return branchName; }
        public void setBranchName(String branchName) { this.branchName = branchName; }

        public String getDistrict() { return district; }
        public void setDistrict(String district) { this.district = district; }

        public String getIfscCode() { return ifscCode; }
        public void setIfscCode(String ifscCode) { this.ifscCode = ifscCode; }

        public String getState() { return state; }
        public void setState(String state) { this.state = state; }
    }
    public class DistrictBranchMap {
        /**
         * This field has no SerializedName, so Gson matches it by the field name
         * branchDetailHashMap. The map is set to an empty map when the object is constructed.
         */
        private HashMap<String,BranchDetail> branchDetailHashMap=new HashMap<>();

    }
}
