/*
 * Reply wrapper whose public result and Status fields are set directly, with no accessors.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

import com.android.postpaid_jk.beans.Status;
import com.library.applicationcontroller.network.bean.ResponseData;

public class WhiteBGImageSyncResponseBean extends ResponseData {
    public WhiteBGImageSyncResult result;
    public Status status;

}
