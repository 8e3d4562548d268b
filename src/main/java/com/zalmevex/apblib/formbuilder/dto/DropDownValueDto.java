/*
 * One drop-down entry held as plain data: its id, the label shown, and a formId. Nothing here
 * checks them, so any of them may be null.
 */
package com.zalmevex.apblib.formbuilder.dto;

public class DropDownValueDto {
    private String formId;
    private String id;
    private String label;

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
