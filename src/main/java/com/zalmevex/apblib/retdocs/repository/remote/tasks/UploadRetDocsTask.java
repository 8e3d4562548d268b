package com.zalmevex.apblib.retdocs.repository.remote.tasks;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.garnerex.retailer.feature.myinfo.task.BaseMultiPartnetworkRxTask;

/**
 * Uploads the files of one document: the payload part "data" and the files "doc1", "doc2" ...
 */
public class UploadRetDocsTask extends BaseMultiPartnetworkRxTask<CommonResponseDTO> {

    private static final String ACTION = "api/v1/retailer/documents/upload";

    public UploadRetDocsTask() {
        super(APBLibApp.getBaseUrl(), ACTION, CommonResponseDTO.class, false, "data", "doc");
    }
}
