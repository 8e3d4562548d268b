/*
 * Base result that starts with status "200", an empty code and a null message. OtpResult inherits
 * these three mutable fields and adds its payload.
 */
package com.cyvobex.cart.domain.model;

public class  BaseResult {

    /**
     * Defaults hold only until a setter runs; setStatus(null) or setCode(null) replaces them with
     * null.
     */
    private String status = "200";
    private String message;
    private String code = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
