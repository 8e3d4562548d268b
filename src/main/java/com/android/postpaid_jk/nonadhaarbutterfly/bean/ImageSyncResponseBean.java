/*
 * Carries an image sync reply: an ImageSyncResult payload and a Status, on top of whatever
 * ResponseData supplies, with plain getters and setters and no logic.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.Status;
import com.library.applicationcontroller.network.bean.ResponseData;

public class ImageSyncResponseBean extends ResponseData {

    ImageSyncResult result;
    private Status status;

    public ImageSyncResult getResult ()
    {
        return result;
    }


    public Status getStatus() {
        return status;
    }

    public void setResult (ImageSyncResult result)
    {
        this.result = result;
    }



    public void setStatus(Status status) {
        this.status = status;
    }
}
