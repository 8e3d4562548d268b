/*
 * Read-only reply status: with no setters or constructor, code, description and status stay null
 * unless filled reflectively by name.
 */
package com.zalmevex.apblib.debitcard.dto;

public class Meta {
    private String code;
    private String description;
    private Integer status;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Integer getStatus() {
        return status;
    }
}
