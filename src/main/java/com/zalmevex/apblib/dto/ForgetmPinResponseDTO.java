package com.zalmevex.apblib.dto;

/**
 * The reply to an mPIN regeneration request.
 */
public class ForgetmPinResponseDTO extends GenericResponseDTO {

    private String currentBal;

    public String getCurrentBal() {
        return currentBal;
    }

    public void setCurrentBal(String currentBal) {
        this.currentBal = currentBal;
    }
}
