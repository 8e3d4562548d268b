package com.zalmevex.apblib.retdocs.domain.model;

/**
 * Turns the server's forced upload answer into the app's ForceUploadCheckItem.
 */
public final class ForceUploadCheckItemConverter {

    private ForceUploadCheckItemConverter() {
    }

    public static ForceUploadCheckItem convert(ForceUploadCheckModel.DataDTO data) {
        ForceUploadCheckItem item = new ForceUploadCheckItem();
        item.setForceUploadFlag(data.isForceUpload());
        item.setSkipCount(data.getSkipCount());
        return item;
    }
}
