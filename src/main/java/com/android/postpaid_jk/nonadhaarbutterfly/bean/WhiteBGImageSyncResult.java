/*
 * Holds a single public string field, WHITEBG_IMAGE, and has no methods.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.bean;

public class WhiteBGImageSyncResult {
    public String WHITEBG_IMAGE;
}
