package com.zalmevex.apblib.pmjjby.dto;

/**
 * One consent the customer gave: the text shown, how it was given (for example "MPIN"), the kind
 * of content and the customer type.
 */
public class ConsentContentBean {
    private String description;
    private String consentMode;
    private String contentType;
    private String custType;

    public ConsentContentBean(String description, String consentMode, String contentType, String custType) {
        this.description = description;
        this.consentMode = consentMode;
        this.contentType = contentType;
        this.custType = custType;
    }
}
