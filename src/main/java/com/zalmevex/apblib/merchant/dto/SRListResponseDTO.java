/*
 * Maps a JSON response read by Gson through the @SerializedName keys: status fields at the top and
 * a summary holding entry_list. Each entry is an SRData with a module name, an id and a
 * name_value_list. The five fields of name_value_list are each a NameValueClass pair. Reading a
 * value goes summary, entry, name_value_list, field, then getValue. Keys absent from the JSON
 * leave the matching field null, so each level needs a null check.
 */
package com.zalmevex.apblib.merchant.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SRListResponseDTO {

    /**
     * getEntry_list returns null when entry_list is missing and an empty list when it is an empty
     * array.
     */
    public class Summary {

        @SerializedName("entry_list")
        private List<SRData> entry_list;

        public List<SRData> getEntry_list() {
            return entry_list;
        }

        public void setEntry_list(List<SRData> entry_list) {
            this.entry_list = entry_list;
        }
    }

    /**
     * One record in entry_list; its plain string id is separate from the id pair inside
     * name_value_list.
     */
    public class SRData {

        @SerializedName("module_name")
        private String module_name;

        @SerializedName("id")
        private String id;

        @SerializedName("name_value_list")
        private NameValueList name_value_list;

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public NameValueList getName_value_list() {
            return name_value_list;
        }

        public void setName_value_list(NameValueList name_value_list) {
            this.name_value_list = name_value_list;
        }
    }

    /**
     * Each field maps a JSON object rather than a plain string, so even the id here is a
     * NameValueClass.
     */
    public class NameValueList {

        @SerializedName("case_number")
        private NameValueClass case_number;

        @SerializedName("id")
        private NameValueClass id;

        @SerializedName("date_entered")
        private NameValueClass date_entered;

        @SerializedName("name")
        private NameValueClass name;

        @SerializedName("state")
        private NameValueClass state;

        public NameValueClass getCase_number() {
            return case_number;
        }

        public void setCase_number(NameValueClass case_number) {
            this.case_number = case_number;
        }

        public NameValueClass getId() {
            return id;
        }

        public void setId(NameValueClass id) {
            this.id = id;
        }

        public NameValueClass getDate_entered() {
            return date_entered;
        }

        public void setDate_entered(NameValueClass date_entered) {
            this.date_entered = date_entered;
        }

        public NameValueClass getName() {
            return name;
        }

        public void setName(NameValueClass name) {
            this.name = name;
        }

        public NameValueClass getState() {
            return state;
        }

        public void setState(NameValueClass state) {
            this.state = state;
        }
    }

    /**
     * A single pair of strings; callers read getValue for the data.
     */
    public class NameValueClass{

        @SerializedName("name")
        private String name;

        @SerializedName("value")
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    @SerializedName("appVersion")
    private String appVersion;

    /**
     * Held as a String, so a numeric status check needs a string comparison or parsing.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("messageText")
    private String messageText;

    /**
     * Null when the response carries no summary object.
     */
    @SerializedName("summary")
    private Summary summary;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
}
