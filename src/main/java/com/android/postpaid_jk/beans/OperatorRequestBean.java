package com.android.postpaid_jk.beans;

/**
 * mobileNumber is package-private, so code in this package can set it directly.
 */
public class OperatorRequestBean
{
    String mobileNumber;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
