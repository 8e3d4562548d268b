/*
 * Copies each server RetDocDTO, field by field, into a new RetDocDetailModel and keeps the list
 * order. It is a static helper with no state, and RetDocModelConvertor takes the next step, from
 * model to screen row.
 */
package com.zalmevex.apblib.retdocs.domain.model;

import com.zalmevex.apblib.retdocs.repository.remote.RetDocModelDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's document list into the app's RetDocDetailModels.
 */
public final class RetDocDTOConvertor {

    /**
     * Private, so the class is used only through its static method.
     */
    private RetDocDTOConvertor() {
    }

    public static List<RetDocDetailModel> convertList(List<RetDocModelDTO.RetDocDTO> list) {
        List<RetDocDetailModel> models = new ArrayList<>();
        // A null list gives a new empty list rather than null, so callers can loop over the result
        // without a check. An empty input gives the same result.
        if (list == null) {
            return models;
        }
        // Each element is dereferenced, so a null element in the list throws NullPointerException.
        for (RetDocModelDTO.RetDocDTO dto : list) {
            RetDocDetailModel model = new RetDocDetailModel();
            // The documentNames list is shared, not copied, so changing it through the model also
            // changes the DTO's list. Boxed values that are null stay null.
            model.setDocID(dto.getDocID());
            model.setDocLabel(dto.getDocLabel());
            model.setDocStatusCode(dto.getDocStatusCode());
            model.setDocumentNames(dto.getDocumentNames());
            model.setDocumentURL(dto.getDocumentURL());
            model.setExpiryDate(dto.getExpiryDate());
            model.setExpiryStatus(dto.getExpiryStatus());
            model.setExpiryTime(dto.getExpiryTime());
            model.setInfo(dto.getInfo());
            model.setLastUpdatedDt(dto.getLastUpdatedDt());
            model.setMandatory(dto.getMandatory());
            model.setMaxNumber(dto.getMaxNumber());
            model.setRejectionStatus(dto.getRejectionStatus());
            model.setStatus(dto.getStatus());
            model.setShouldBeShownAsMandatoryOnUI(dto.getShouldBeShownAsMandatoryOnUI());
            model.setSkipsLeft(dto.getSkipsLeft());
            model.setUploadStatus(dto.getUploadStatus());
            models.add(model);
        }
        return models;
    }
}
