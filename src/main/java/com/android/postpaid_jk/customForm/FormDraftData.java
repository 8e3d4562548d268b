/*
 * Unpacks the serialized beans of an in-progress form from a Bundle into typed fields when it is
 * constructed, and keeps the Bundle itself. Any key missing from the Bundle leaves its field null.
 * A value stored under a key with another type makes the cast throw. With a null Bundle, every
 * bean field stays null.
 */
package com.android.postpaid_jk.customForm;

import android.os.Bundle;

import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;

public class FormDraftData {
    private PersonalDetailsBean personalDetails;
    private AddressBean firstAddress,corrAddress,refrenceAddress,secondAddress;
    private TransactionBean txn;
    private SelectedMyPlanBean selectedMyPlanBean;
    private MNPBean mnpDetails;
    private PaymentDetailsBean paymentDetails;
    private Bundle mBundleArguments;
    private TransactionMasterRef txnMasterRef;

    public FormDraftData(Bundle bundleArguments){
        mBundleArguments = bundleArguments;

        // personalDetails is always null at this point in a new object, so in practice only a null
        // Bundle skips the unpacking.
        if (personalDetails == null && bundleArguments != null) {
            personalDetails = (PersonalDetailsBean) mBundleArguments.getSerializable("personaldetails");
            firstAddress = (AddressBean) mBundleArguments.getSerializable("firstaddress");
            corrAddress = (AddressBean) mBundleArguments.getSerializable("correspondenceaddrdetails");
            // The key is spelled "refrenceAddress", and the writer must use the same spelling or
            // this field stays null.
            refrenceAddress = (AddressBean) mBundleArguments.getSerializable("refrenceAddress");
            secondAddress = (AddressBean) mBundleArguments.getSerializable("secondaddress");
            selectedMyPlanBean = (SelectedMyPlanBean) mBundleArguments.getSerializable("selectedplan");
            mnpDetails = (MNPBean) mBundleArguments.getSerializable("mnpdetails");
            paymentDetails = (PaymentDetailsBean) mBundleArguments.getSerializable("paymentdetails");
            txnMasterRef = (TransactionMasterRef) mBundleArguments.getSerializable("txnmasterref");

        }
    }
}
