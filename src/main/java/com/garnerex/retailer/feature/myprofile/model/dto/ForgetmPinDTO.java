package com.garnerex.retailer.feature.myprofile.model.dto;

import com.zalmevex.apblib.dto.GenericRequestDTO;

/**
 * The request that regenerates the retailer's mPIN.
 */
public class ForgetmPinDTO extends GenericRequestDTO {

    /** The retailer's date of birth, ddMMyyyy, that the forget-mPIN screen asks for. */
    private String dob;

    public void setDob(String dob) {
        this.dob = dob;
    }
}
