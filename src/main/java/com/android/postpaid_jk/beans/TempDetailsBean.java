/*
 * Process-wide holder for a map from string keys to BaseImageDetailsBean, reachable only through
 * getInstance because the constructor is private.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;
import java.util.HashMap;

public class TempDetailsBean implements Serializable {
    private static TempDetailsBean sInstance = null;
    private HashMap<String, BaseImageDetailsBean> imageDetailsMap;

    /**
     * The method is synchronized, so concurrent first calls share one lazily created instance.
     */
    public static synchronized TempDetailsBean getInstance() {
        if (sInstance == null) {
            sInstance = new TempDetailsBean();
        }
        return sInstance;
    }

    /**
     * Creates an empty map on demand, even after setImageDetailsMap(null), so this getter never
     * returns null.
     */
    public HashMap<String, BaseImageDetailsBean> getImageDetailsMap() {
        if (imageDetailsMap == null) {
            imageDetailsMap = new HashMap<>();
        }
        return imageDetailsMap;
    }

    public void setImageDetailsMap(HashMap<String, BaseImageDetailsBean> imageDetailsMap) {
        this.imageDetailsMap = imageDetailsMap;
    }

    private TempDetailsBean() {

    }

}
