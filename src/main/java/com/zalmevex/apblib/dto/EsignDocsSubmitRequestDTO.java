/*
 * Pairs one customer id with the list of signed document entries to send back for that customer.
 */
package com.zalmevex.apblib.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed documents of a customer, sent back after eSign.
 */
public class EsignDocsSubmitRequestDTO {

    private String customerId;

    /**
     * Starts as an empty list, so entries can be added through getEsignDocuments() straight away.
     * setEsignDocuments replaces the list outright, and passing null makes the getter return null.
     */
    private List<UpdateProfileDocumentsResponseDTO> esignDocuments = new ArrayList<>();

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public List<UpdateProfileDocumentsResponseDTO> getEsignDocuments() {
        return esignDocuments;
    }

    public void setEsignDocuments(List<UpdateProfileDocumentsResponseDTO> esignDocuments) {
        this.esignDocuments = esignDocuments;
    }
}
