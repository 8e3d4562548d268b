package com.zalmevex.apblib.formbuilder.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The value of a search field that follows from the one chosen before it: the entries (label and
 * id) the server returns; the screens take the first.
 */
public class SSANDependentData {
    public static class DataBean {
        @SerializedName("label")
        private String label;
        @SerializedName("id")
        private String id;

        public String getLabel() {
            return label;
        }

        public String getId() {
            return id;
        }
    }

    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
