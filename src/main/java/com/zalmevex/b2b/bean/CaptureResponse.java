/*
 * Carries the list of image entries from a capture; the getter returns the stored list itself,
 * which is null until set.
 */
package com.zalmevex.b2b.bean;

import java.util.ArrayList;

public class CaptureResponse {

    ArrayList<ImageRequestBean> imageRequestBeans;

    public ArrayList<ImageRequestBean> getImageRequestBeans() {
        return imageRequestBeans;
    }

    public void setImageRequestBeans(ArrayList<ImageRequestBean> imageRequestBeans) {
        this.imageRequestBeans = imageRequestBeans;
    }
}
