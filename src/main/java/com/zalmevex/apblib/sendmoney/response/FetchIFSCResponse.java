/*
 * Builds a flat list of BankData rows from a reply whose shape depends on the action it is given.
 * STATES, DISTRICTS and CITIES arrive as plain strings, RETBANKS as bank objects and BRANCHES as
 * branch objects. The JSON constructor stores the action before parsing, because parseJsonResponse
 * reads it to choose a branch. Parsing reads mResponse from the base class, not the argument, and
 * runs only when isSuccessful() is true. Parsing never sets ifscCode; only setIfscCode does.
 */
package com.zalmevex.apblib.sendmoney.response;

import com.zalmevex.apblib.response.APBResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchIFSCResponse extends APBResponse {
    /**
     * Initialised before the constructor body calls the parser. A reply with no data array, or an
     * unmatched action, leaves the list empty.
     */
    private ArrayList<BankData> arrayList = new ArrayList<>();
    /**
     * Compared without regard to case, so "states" and "STATES" take the same branch. A null
     * action skips parsing.
     */
    private String action;
    private String ifscCode;

    public ArrayList<BankData> getArrayList() {
        return arrayList;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    private void parseJsonResponse(JSONObject jsonObject) {
        if(isSuccessful() && action != null) {
                // States, districts and cities arrive as plain string arrays
                if (action.equalsIgnoreCase("STATES") || action.equalsIgnoreCase("DISTRICTS") || action.equalsIgnoreCase("CITIES")) {
                    JSONArray arr = jsonObject.optJSONArray("data");
                    // Each string becomes a row with only bankName set. For example, data
                    // ["A","B"] gives two rows named A and B.
                    if (arr != null && arr.length() > 0)
                        for (int i = 0; i < arr.length(); i++) {

                            BankData arrayData = new BankData();
                            arrayData.setBankName(arr.optString(i));
                            arrayList.add(arrayData);
                        }
                } else if (action.equalsIgnoreCase("RETBANKS")) {
                    JSONArray arr = jsonObject.optJSONArray("data");
                    if (arr != null && arr.length() > 0)
                        for (int i = 0; i < arr.length(); i++) {
                            // Maps BankName, BankId, AccMaxLength, AccMinLength and DefaultIFSC.
                            // optString yields an empty string for a missing key.
                            JSONObject bankData = arr.optJSONObject(i);
                            BankData arrayData = new BankData();
                            arrayData.setBankName(bankData.optString("BankName"));
                            arrayData.setBankCode(bankData.optString("BankId"));
                            arrayData.setAccMaxLength(bankData.optString("AccMaxLength"));
                            arrayData.setAccMinLength(bankData.optString("AccMinLength"));
                            arrayData.setDefaultIFSC(bankData.optString("DefaultIFSC"));
                            arrayList.add(arrayData);
                        }

                } else if (action.equalsIgnoreCase("BRANCHES")) {
                    JSONArray arr = jsonObject.optJSONArray("data");
                    if (arr != null && arr.length() > 0)
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject bankData = arr.optJSONObject(i);
                            BankData arrayData = new BankData();
                            // Branch rows reuse BankData: branchName lands in bankName and
                            // ifscCode in bankCode, while the length fields and defaultIFSC stay
                            // null.
                            arrayData.setBankName(bankData.optString("branchName"));
                            arrayData.setBankCode(bankData.optString("ifscCode"));
                            arrayList.add(arrayData);
                        }
                }
        }
    }

    public void setArrayList(ArrayList<BankData> arrayList) {
        this.arrayList = arrayList;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public FetchIFSCResponse(Exception e) {
        super(e);

    }

    public FetchIFSCResponse(JSONObject jsonObject, String action) {
        super(jsonObject);
        this.action = action;
        parseJsonResponse(mResponse);
    }

    public FetchIFSCResponse(String response) {
        super(response);
        // No action is set on this path, so parseJsonResponse returns at once and the list stays
        // empty.
        parseJsonResponse(mResponse);
    }

    /**
     * An inner class, so each row is bound to a FetchIFSCResponse instance. Every field is a
     * String, including the account length limits.
     */
    public class BankData {

        String bankName;

        String bankCode;

        String accMaxLength;

        String accMinLength;

        String defaultIFSC;

        public String getAccMaxLength() {
            return accMaxLength;
        }

        public String getAccMinLength() {
            return accMinLength;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getDefaultIFSC() {
            return defaultIFSC;
        }

        public void setAccMaxLength(String accMaxLength) {
            this.accMaxLength = accMaxLength;
        }

        public void setAccMinLength(String accMinLength) {
            this.accMinLength = accMinLength;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setDefaultIFSC(String defaultIFSC) {
            this.defaultIFSC = defaultIFSC;
        }
    }

}
