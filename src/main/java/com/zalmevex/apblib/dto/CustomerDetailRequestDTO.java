package com.zalmevex.apblib.dto;

/**
 * The request for a customer's details by mobile number.
 */
public class CustomerDetailRequestDTO extends GenericRequestDTO {

    private String custMsisdn;

    public String getCustMsisdn() {
        return custMsisdn;
    }

    public void setCustMsisdn(String custMsisdn) {
        this.custMsisdn = custMsisdn;
    }
}
