/*
 * Holds a token reply: a code and message, an issued token with its validity text, and the store
 * and circle details tied to it. Because it extends ResponseData, it can be passed wherever that
 * type is expected, and like the other beans it keeps every value as a raw String with no checks.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.ResponseData;

public class AadharTokenRequestBean extends ResponseData {
       private String code;
       private String  message;
       private String lapuId;
       private String circleName;
       private String token;
       /**
        * Kept as the text received; nothing here parses it or compares it with the clock, so any
        * expiry check falls to callers.
        */
       private String  validTill;
       private String storeId;
       private String posStoreName;
       private String posStoreAddress;

        public String getCircleName() {
            return circleName;
        }

        public String getCode() {
            return code;
        }

        public String getLapuId() {
            return lapuId;
        }

        public String getMessage() {
            return message;
        }

        public String getPosStoreAddress() {
            return posStoreAddress;
        }

        public String getPosStoreName() {
            return posStoreName;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getToken() {
            return token;
        }

        public String getValidTill() {
            return validTill;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLapuId(String lapuId) {
            this.lapuId = lapuId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPosStoreAddress(String posStoreAddress) {
            this.posStoreAddress = posStoreAddress;
        }

        public void setPosStoreName(String posStoreName) {
            this.posStoreName = posStoreName;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setValidTill(String validTill) {
            this.validTill = validTill;
        }
    }
