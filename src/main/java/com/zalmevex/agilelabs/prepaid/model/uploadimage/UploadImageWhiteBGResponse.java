/*
 * Models an upload reply that returns a status and a result whose WHITEBG_IMAGE string holds the
 * returned image, using public fields in place of accessors.
 */
package com.zalmevex.agilelabs.prepaid.model.uploadimage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadImageWhiteBGResponse {
    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("result")
    @Expose
    public Result result;

    public class Result {

        @SerializedName("WHITEBG_IMAGE")
        @Expose
        public String WHITEBG_IMAGE;

    }
}
