/*
 * Callback that hands back a description string for the view to use.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails;

public interface IFnFntUpdateView {
    //FnFNT
    void bundleData(String description);
}
