/*
 * Gson target for a search reply: four top-level error and code strings, a Status block, and an
 * ArrayList of Result entries. Each Result repeats a scenario's metadata as flat strings plus a
 * channel list. Its decisionTree is plain text here, not the nested tree of ScenarioResponseDTO.
 * Every field is filled from its @SerializedName key, and any key absent from the JSON leaves the
 * field null.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The help scenarios that match a search, filled in by SearchResponse from the reply.
 */
public class SearchResponseDTO {

    /**
     * error, errorDescription, errorCode and code are four independent strings; this class sets no
     * rule about which one reports a failure.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("errorCode")
    private String errorCode;

    /**
     * Held as text, so a numeric JSON code such as 0 arrives as "0" and must be compared as a
     * string.
     */
    @SerializedName("code")
    private String code;

    /**
     * Null when the reply has no status object, so check it before reading its code or message.
     */
    @SerializedName("status")
    private Status status;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList in JSON order. It is null when result is
     * missing and empty when the JSON array is empty.
     */
    @SerializedName("result")
    private ArrayList<Result> result;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ArrayList<Result> getResult() {
        return result;
    }

    public void setResult(ArrayList<Result> result) {
        this.result = result;
    }

    /**
     * Holds the same three status strings as ScenarioResponseDTO.Status but is declared as its own
     * inner class, so the two types are not interchangeable.
     */
    public class Status {

        @SerializedName("statusCode")
        private String statusCode;

        @SerializedName("statusMessage")
        private String statusMessage;

        @SerializedName("transactionId")
        private String transactionId;

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * One matching scenario. It mirrors ScenarioResponseDTO.Result and adds fields such as draft,
     * language and usedTimes, all as strings.
     */
    public class Result {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        /**
         * crmvoc and crmVoc bind to two JSON keys that differ only in case. Gson matches keys
         * case-sensitively, so each is filled only by its own spelling, and either can be set or
         * null independently.
         */
        @SerializedName("crmvoc")
        private String crmvoc;

        @SerializedName("crmVoc")
        private String crmVoc;

        @SerializedName("lob")
        private String lob;

        @SerializedName("parentCategory")
        private String parentCategory;

        @SerializedName("lastModifiedBy")
        private String lastModifiedBy;

        /**
         * draft, authenticationRequired and isHidden are flags held as text; a JSON true is stored
         * as "true", so compare strings.
         */
        @SerializedName("draft")
        private String draft;

        @SerializedName("authenticationRequired")
        private String authenticationRequired;

        @SerializedName("language")
        private String language;

        @SerializedName("updatedDate")
        private String updatedDate;

        @SerializedName("isHidden")
        private String isHidden;

        @SerializedName("searchString")
        private String searchString;

        @SerializedName("draftTree")
        private String draftTree;

        /**
         * A count kept as text. Parse it before doing arithmetic: Integer.parseInt turns "7" into
         * 7 and throws on null or non-digit text.
         */
        @SerializedName("usedTimes")
        private String usedTimes;

        @SerializedName("createdDate")
        private String createdDate;

        /**
         * Raw text, not the DecisionTree of ScenarioResponseDTO; any structure inside it is left
         * to the caller to parse.
         */
        @SerializedName("decisionTree")
        private String decisionTree;

        /**
         * Null when channels is absent; the getter returns the list Gson built, not a copy.
         */
        @SerializedName("channels")
        private ArrayList<String> channels;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCrmvoc() {
            return crmvoc;
        }

        public void setCrmvoc(String crmvoc) {
            this.crmvoc = crmvoc;
        }

        public String getCrmVoc() {
            return crmVoc;
        }

        public void setCrmVoc(String crmVoc) {
            this.crmVoc = crmVoc;
        }

        public String getLob() {
            return lob;
        }

        public void setLob(String lob) {
            this.lob = lob;
        }

        public String getParentCategory() {
            return parentCategory;
        }

        public void setParentCategory(String parentCategory) {
            this.parentCategory = parentCategory;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getDraft() {
            return draft;
        }

        public void setDraft(String draft) {
            this.draft = draft;
        }

        public String getAuthenticationRequired() {
            return authenticationRequired;
        }

        public void setAuthenticationRequired(String authenticationRequired) {
            this.authenticationRequired = authenticationRequired;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }

        public String getIsHidden() {
            return isHidden;
        }

        public void setIsHidden(String isHidden) {
            this.isHidden = isHidden;
        }

        public String getSearchString() {
            return searchString;
        }

        public void setSearchString(String searchString) {
            this.searchString = searchString;
        }

        public String getDraftTree() {
            return draftTree;
        }

        public void setDraftTree(String draftTree) {
            this.draftTree = draftTree;
        }

        public String getUsedTimes() {
            return usedTimes;
        }

        public void setUsedTimes(String usedTimes) {
            this.usedTimes = usedTimes;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getDecisionTree() {
            return decisionTree;
        }

        public void setDecisionTree(String decisionTree) {
            this.decisionTree = decisionTree;
        }

        public ArrayList<String> getChannels() {
            return channels;
        }

        public void setChannels(ArrayList<String> channels) {
            this.channels = channels;
        }
    }
}
