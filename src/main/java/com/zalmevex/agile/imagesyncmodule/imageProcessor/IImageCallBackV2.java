/*
 * Reports a camera request's outcome, keyed by the caller's request code.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.net.Uri;

public interface IImageCallBackV2 {
   void onSuccess(int requestCode,String yy, String imagePath);
    void onFail(int requestCode, Uri outputImgUri);
}
