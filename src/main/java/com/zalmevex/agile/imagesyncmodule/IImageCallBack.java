/*
 * Reports the outcome of an ImageUtil capture request to its caller.
 */
package com.zalmevex.agile.imagesyncmodule;

import android.net.Uri;

public interface IImageCallBack {

    void onSuccess(Uri uri, int reqCode, String imageProofType);

    void onFail(int reqCode, Uri uri);
}
