/*
 * Pairs the shared MetaResponseDTO status block with a nested Data object that holds an eSign
 * status string and a list of document entries. Both the Data object and its list are stored by
 * reference and default to null.
 */
package com.zalmevex.apblib.dto;

import java.util.List;

/**
 * The reply to a profile update: its status, and the documents the customer must eSign.
 */
public class UpdateProfileResponseDTO {

    private MetaResponseDTO meta;

    private Data data;

    public MetaResponseDTO getMeta() {
        return meta;
    }

    public void setMeta(MetaResponseDTO meta) {
        this.meta = meta;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is static nested, so it is created as new UpdateProfileResponseDTO.Data() without an
     * outer instance.
     */
    public static class Data {

        private String esignStatus;

        /**
         * This list is null until set. Callers must tell that apart from an empty list before
         * looping over it.
         */
        private List<UpdateProfileDocumentsResponseDTO> esignDocuments;

        public String getEsignStatus() {
            return esignStatus;
        }

        public void setEsignStatus(String esignStatus) {
            this.esignStatus = esignStatus;
        }

        public List<UpdateProfileDocumentsResponseDTO> getEsignDocuments() {
            return esignDocuments;
        }

        public void setEsignDocuments(List<UpdateProfileDocumentsResponseDTO> esignDocuments) {
            this.esignDocuments = esignDocuments;
        }
    }
}
