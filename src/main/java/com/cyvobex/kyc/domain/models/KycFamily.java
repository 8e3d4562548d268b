/*
 * Mutable holder for one family-member entry: a mobile number, name, operator and relation, plus
 * two flags for whether the entry may be edited and whether it is shown expanded. The four strings
 * start null, and every setter stores its value without checks.
 */
package com.cyvobex.kyc.domain.models;

public final class KycFamily {
    private String mobileNumber;
    private String name;
    private String operator;
    private String relation;
    /**
     * New entries start editable and collapsed until the setters change these flags.
     */
    private boolean isEditable = true;
    private boolean isExpanded = false;

    public final String getMobileNumber() {
        return mobileNumber;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getOperator() {
        return operator;
    }

    public final void setOperator(String operator) {
        this.operator = operator;
    }

    public final String getRelation() {
        return relation;
    }

    public final void setRelation(String relation) {
        this.relation = relation;
    }

    public final boolean isEditable() {
        return isEditable;
    }

    public final void setEditable(boolean editable) {
        isEditable = editable;
    }

    public final boolean isExpanded() {
        return isExpanded;
    }

    public final void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
