package com.android.postpaid_jk.customForm;

/**
 * Single-method callback taking one untyped object, leaving the payload type to implementers.
 */
public interface IViewCallBack {
    void bundleData(Object dto);
}
