package com.zalmevex.apblib.dto;

/**
 * A customer's details: whether the customer's Aadhaar is registered ("true"/"false").
 */
public class CustomerDetailResponseDTO extends GenericResponseDTO {

    private String isAadharRegisterd;

    public String getIsAadharRegisterd() {
        return isAadharRegisterd;
    }

    public void setIsAadharRegisterd(String isAadharRegisterd) {
        this.isAadharRegisterd = isAadharRegisterd;
    }
}
