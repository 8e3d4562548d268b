/*
 * Gson-mapped meta block of a payment reply, carrying a code, a description, a numeric status and
 * two loosely typed values. The accessor annotations repeat the field keys, but Gson reads the
 * field annotations.
 */
package com.zalmevex.apblib.debitcard.dto.PaymentResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentMeta implements Serializable {
    private final static long serialVersionUID = 7326798487296935573L;
    @SerializedName("code")
    private String code;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives, with numbers as Double, objects as
     * maps and arrays as lists.
     */
    @SerializedName("data")
    private Object data;
    @SerializedName("description")
    private String description;
    @SerializedName("messageText")
    private Object messageText;
    /**
     * Boxed, so a missing "status" key leaves null, and unboxing that into an int throws a
     * NullPointerException.
     */
    @SerializedName("status")
    private Integer status;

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
