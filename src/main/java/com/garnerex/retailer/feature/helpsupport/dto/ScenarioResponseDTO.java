/*
 * Gson reads the JSON reply into nested holders: top-level strings and a Status, then a Result
 * with its metadata, and inside that a DecisionTree whose map holds one Module per key, each
 * listing its ChoiceList options. Nothing here checks or links the parts. A key missing from the
 * JSON leaves its field null, so a reader walking result, decisionTree, choiceLists and choiceList
 * must check each level. Every value is a plain string or a list or map of these types, and no
 * date, count or flag is parsed.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * One help scenario, filled in by ScenarioResponse from the reply. Its decision tree maps each
 * step's key to a Module: a description and the choices that lead to the next step, a link or a
 * service request.
 */
public class ScenarioResponseDTO {

    /**
     * Error text and its description sit beside status; this class sets no rule about which of
     * them signals a failure.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("errorDescription")
    private String errorDescription;

    /**
     * Kept as a string. Gson's string adapter also accepts a JSON number here and stores its text,
     * so 12 arrives as "12" and a caller must parse it.
     */
    @SerializedName("usedTimes")
    private String usedTimes;

    @SerializedName("createdDate")
    private String createdDate;

    @SerializedName("updatedDate")
    private String updatedDate;

    @SerializedName("language")
    private String language;

    /**
     * A flag held as text, so a caller compares strings rather than a boolean; a JSON true is
     * stored as "true".
     */
    @SerializedName("authenticationRequired")
    private String authenticationRequired;

    /**
     * The draft tree stays raw text here, unlike Result's decisionTree, which Gson builds into a
     * DecisionTree object.
     */
    @SerializedName("draftTree")
    private String draftTree;

    @SerializedName("crmVoc")
    private String crmVoc;

    /**
     * Null when the reply has no status object, so a call like getStatus().getStatusCode() must
     * check it first.
     */
    @SerializedName("status")
    private Status status;

    /**
     * Null when the reply has no result key, which leaves no scenario name, description or tree to
     * read.
     */
    @SerializedName("result")
    private Result result;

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

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAuthenticationRequired() {
        return authenticationRequired;
    }

    public void setAuthenticationRequired(String authenticationRequired) {
        this.authenticationRequired = authenticationRequired;
    }

    public String getDraftTree() {
        return draftTree;
    }

    public void setDraftTree(String draftTree) {
        this.draftTree = draftTree;
    }

    public String getCrmVoc() {
        return crmVoc;
    }

    public void setCrmVoc(String crmVoc) {
        this.crmVoc = crmVoc;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static nested holder for the status block; its three fields are strings, so a status code is
     * compared as text.
     */
    public static class Status {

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
     * Scenario metadata plus its decision tree, filled field by field from the result object; the
     * getters return the stored references.
     */
    public class Result {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        @SerializedName("crmvoc")
        private String crmvoc;

        @SerializedName("lob")
        private String lob;

        @SerializedName("parentCategory")
        private String parentCategory;

        @SerializedName("lastModifiedBy")
        private String lastModifiedBy;

        /**
         * Held as text like authenticationRequired, so testing it is a string comparison.
         */
        @SerializedName("isHidden")
        private String isHidden;

        @SerializedName("searchString")
        private String searchString;

        /**
         * Null when absent and empty for an empty JSON array. getChannels returns the same list
         * Gson built, so changes made through it alter this object.
         */
        @SerializedName("channels")
        private List<String> channels;

        /**
         * The only structured part of Result: Gson builds it from a JSON object, and a missing
         * decisionTree key leaves it null.
         */
        @SerializedName("decisionTree")
        private DecisionTree decisionTree;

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

        public List<String> getChannels() {
            return channels;
        }

        public void setChannels(List<String> channels) {
            this.channels = channels;
        }

        public DecisionTree getDecisionTree() {
            return decisionTree;
        }

        public void setDecisionTree(DecisionTree decisionTree) {
            this.decisionTree = decisionTree;
        }
    }

    /**
     * Wraps the single map of steps, matching the JSON, which nests choiceLists one level below
     * decisionTree.
     */
    public class DecisionTree {

        /**
         * Gson fills this map from a JSON object, one entry per property name, parsing each value
         * as a Module. A duplicate property name makes Gson throw rather than overwrite the entry.
         */
        @SerializedName("choiceLists")
        private Map<String, Module> choiceLists;

        public Map<String, Module> getChoiceLists() {
            return choiceLists;
        }

        public void setChoiceLists(Map<String, Module> choiceLists) {
            this.choiceLists = choiceLists;
        }
    }

    /**
     * One step of the tree: its description and its options, either of which is null if absent
     * from the JSON.
     */
    public static class Module {

        @SerializedName("description")
        private String description;

        /**
         * Options in the order of the JSON array; an empty array gives an empty list, and a
         * missing key gives null.
         */
        @SerializedName("choiceList")
        private List<ChoiceList> choiceList;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<ChoiceList> getChoiceList() {
            return choiceList;
        }

        public void setChoiceList(List<ChoiceList> choiceList) {
            this.choiceList = choiceList;
        }
    }

    /**
     * One option of a step. nextStep, link and crmCode are separate fields, and nothing here
     * requires that only one of them is set.
     */
    public static class ChoiceList {

        /**
         * textId, text and displayText are three independent strings; nothing here picks one over
         * another.
         */
        @SerializedName("textId")
        private String textId;

        @SerializedName("text")
        private String text;

        @SerializedName("displayText")
        private String displayText;

        /**
         * Holds a step key as text; nothing in this class checks that it names an entry of
         * choiceLists.
         */
        @SerializedName("nextStep")
        private String nextStep;

        @SerializedName("link")
        private String link;

        @SerializedName("crmCode")
        private String crmCode;

        public String getTextId() {
            return textId;
        }

        public void setTextId(String textId) {
            this.textId = textId;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDisplayText() {
            return displayText;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public String getNextStep() {
            return nextStep;
        }

        public void setNextStep(String nextStep) {
            this.nextStep = nextStep;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getCrmCode() {
            return crmCode;
        }

        public void setCrmCode(String crmCode) {
            this.crmCode = crmCode;
        }
    }
}
