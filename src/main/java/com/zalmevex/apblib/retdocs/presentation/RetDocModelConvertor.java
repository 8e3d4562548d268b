/*
 * Copies each domain RetDocDetailModel into a new RetDocDetailItem for the screens, in the same
 * order, and mirrors RetDocDTOConvertor one layer up. The new items share only references such as
 * documentNames with their source objects.
 */
package com.zalmevex.apblib.retdocs.presentation;

import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the documents of the domain into the rows that the document lists show.
 */
public final class RetDocModelConvertor {

    /**
     * Private, so the class is used only through its static method.
     */
    private RetDocModelConvertor() {
    }

    public static List<RetDocDetailItem> convertList(List<RetDocDetailModel> list) {
        List<RetDocDetailItem> items = new ArrayList<>();
        // A null list gives a new empty list rather than null. An empty input gives the same
        // result.
        if (list == null) {
            return items;
        }
        // Each element is dereferenced, so a null element throws NullPointerException.
        for (RetDocDetailModel model : list) {
            RetDocDetailItem item = new RetDocDetailItem();
            item.setDocID(model.getDocID());
            item.setDocLabel(model.getDocLabel());
            item.setDocStatusCode(model.getDocStatusCode());
            // The same list object is passed on, so the item, the model and the DTO all end up
            // holding one shared list.
            item.setDocumentNames(model.getDocumentNames());
            item.setDocumentURL(model.getDocumentURL());
            item.setExpiryDate(model.getExpiryDate());
            item.setExpiryStatus(model.getExpiryStatus());
            item.setExpiryTime(model.getExpiryTime());
            item.setInfo(model.getInfo());
            item.setLastUpdatedDt(model.getLastUpdatedDt());
            item.setMandatory(model.getMandatory());
            item.setMaxNumber(model.getMaxNumber());
            item.setRejectionStatus(model.getRejectionStatus());
            item.setStatus(model.getStatus());
            item.setShouldBeShownAsMandatoryOnUI(model.getShouldBeShownAsMandatoryOnUI());
            item.setSkipsLeft(model.getSkipsLeft());
            item.setUploadStatus(model.getUploadStatus());
            items.add(item);
        }
        return items;
    }
}
