/*
 * Callback that receives a description together with the selected country's details bean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo;

import com.android.postpaid_jk.beans.CountryDetailsBean;

public interface IFnFntUpdateView {
    void bundleData(String description, CountryDetailsBean countryObj); //FnFNT
}
