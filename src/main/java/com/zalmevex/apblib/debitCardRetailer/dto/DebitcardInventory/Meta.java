/*
 * The status block of the inventory reply: Gson copies the code, the description, the status
 * number and two free-form values from the keys of the meta object. data and messageText are typed
 * Object, so Gson fills them with whatever JSON shape arrives: a String, a Double for any number,
 * a List or a Map.
 */
package com.zalmevex.apblib.debitCardRetailer.dto.DebitcardInventory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta implements Serializable {

    @SerializedName("code")
    private String code;
    /**
     * Check the runtime type with instanceof before casting. Any number arrives as a Double even
     * when it is whole, so 3 becomes 3.0.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("description")
    private String description;
    @SerializedName("messageText")
    private Object messageText;
    /**
     * A missing status stays null rather than becoming 0, so use equals or check for null before
     * unboxing it.
     */
    @SerializedName("status")
    private Integer status;
    private final static long serialVersionUID = 7326798487296935573L;

    @SerializedName("code")
    public String getCode() {
        return code;
    }

    @SerializedName("data")
    public Object getData() {
        return data;
    }

    @SerializedName("description")
    public String getDescription() {
        return description;
    }

    @SerializedName("messageText")
    public Object getMessageText() {
        return messageText;
    }

    @SerializedName("status")
    public Integer getStatus() {
        return status;
    }

    @SerializedName("code")
    public void setCode(String code) {
        this.code = code;
    }

    @SerializedName("data")
    public void setData(Object data) {
        this.data = data;
    }

    @SerializedName("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @SerializedName("messageText")
    public void setMessageText(Object messageText) {
        this.messageText = messageText;
    }

    @SerializedName("status")
    public void setStatus(Integer status) {
        this.status = status;
    }

}
