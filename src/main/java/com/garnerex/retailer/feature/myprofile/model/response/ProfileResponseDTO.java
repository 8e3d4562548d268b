/*
 * Adds one field to GenericResponseDTO: the current balance, which is kept as text.
 */
package com.garnerex.retailer.feature.myprofile.model.response;

import com.zalmevex.apblib.dto.GenericResponseDTO;

/**
 * The retailer's profile reply: the current balance.
 */
public class ProfileResponseDTO extends GenericResponseDTO {

    /**
     * A String, so the balance is passed through unchanged, without any numeric parsing here.
     */
    private String currentBal;

    public String getCurrentBal() {
        return currentBal;
    }

    public void setCurrentBal(String currentBal) {
        this.currentBal = currentBal;
    }
}
