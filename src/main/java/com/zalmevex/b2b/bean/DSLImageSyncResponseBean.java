/*
 * Response for an image sync call, adding the sync result and a status to the fields of the
 * library's ResponseData.
 */
package com.zalmevex.b2b.bean;

import com.library.applicationcontroller.network.bean.ResponseData;

public class DSLImageSyncResponseBean  extends ResponseData {

  ImageSyncResult result;
    private Status status;

    public ImageSyncResult getResult() {
        return result;
    }

    public void setResult(ImageSyncResult result) {
        this.result = result;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
