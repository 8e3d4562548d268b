/*
 * Callback that delivers the list of relevant document names to a view.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails;

import java.util.List;

public interface IUpdateTypeofCustomerView {
    void bundleData(List<String> relevantDocList); //TypeOfCustomer
}
