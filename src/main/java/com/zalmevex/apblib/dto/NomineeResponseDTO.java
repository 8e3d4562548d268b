/*
 * Pairs a status block with a list of per-account nominee entries. The list is stored and returned
 * by reference, so changes a caller makes to the returned list also change this object's data.
 */
package com.zalmevex.apblib.dto;

import java.util.List;

/**
 * The nominees of a customer's accounts.
 */
public class NomineeResponseDTO {

    private MetaResponseDTO meta;

    private List<NomineeResponseDataDTO> data;

    public MetaResponseDTO getMeta() {
        return meta;
    }

    public void setMeta(MetaResponseDTO meta) {
        this.meta = meta;
    }

    public List<NomineeResponseDataDTO> getData() {
        return data;
    }

    public void setData(List<NomineeResponseDataDTO> data) {
        this.data = data;
    }
}
