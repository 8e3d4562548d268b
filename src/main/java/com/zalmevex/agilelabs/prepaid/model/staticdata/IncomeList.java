/*
 * Gson model of one income bracket, listable in the picker by its value text; its shape matches
 * RelationList: id, key, value and type.
 */
package com.zalmevex.agilelabs.prepaid.model.staticdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

/**
 * One income bracket: its id, key, the text shown (value) and its type.
 */
public class IncomeList implements ClickToSelectEditText.Listable {
    /**
     * A boxed Long, so an absent id stays null rather than 0; unboxing it then throws a
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("type")
    @Expose
    private String type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns value, not key or id; null when the JSON lacked value.
     */
    @Override
    public String getLabel() {
        return value;
    }
}
