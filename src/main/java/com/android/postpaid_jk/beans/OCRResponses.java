package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

/**
 * Response of the OCR parse of the POA images: the values read from the document.
 */
public class OCRResponses extends BaseESLResponse {

    private OCRResult result;

    public OCRResult getResult() {
        return result;
    }
}
