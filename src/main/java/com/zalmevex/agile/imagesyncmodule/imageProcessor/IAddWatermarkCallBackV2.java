/*
 * Watermark result callbacks. The success bean may be null, because ImageUtilsV2 passes null
 * outside its bean-based request.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.net.Uri;

import com.zalmevex.agile.imagesyncmodule.bean.ImageDetailsBean;

public interface IAddWatermarkCallBackV2 {
    void onAddWaterMarkSuccess(int requestCode, String documentName, String imagePath, String nonWatermrakImagePath, ImageDetailsBean imageDetailsBean);
    void onAddWatermarkFail(int requestCode, Uri outputImgUri);
}
