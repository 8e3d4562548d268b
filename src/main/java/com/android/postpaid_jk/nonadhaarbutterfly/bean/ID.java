package com.android.postpaid_jk.nonadhaarbutterfly.bean;

/**
 * Key of an OTP request: the interaction it belongs to and the kind of OTP operation.
 */
public class ID {

    private String interactionId;
    private String otpType;

    public ID(String interactionId, String otpType) {
        this.interactionId = interactionId;
        this.otpType = otpType;
    }
}
