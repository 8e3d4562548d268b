package com.android.postpaid_jk.beans;

import com.android.postpaid_jk.plan.beans.BaseESLResponse;

import java.util.List;

/**
 * Response of the face match of the CAF images: one result per image.
 */
public class ImageMatchResultResponse extends BaseESLResponse {

    private List<ImageMatchResult> result;

    public List<ImageMatchResult> getResult() {
        return result;
    }
}
