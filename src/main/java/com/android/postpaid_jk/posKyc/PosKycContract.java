/*
 * Splits the POS KYC screen into a view and a presenter. The presenter fetches terms text, runs
 * the KYC request and masks the Aadhaar number. It reports the results back through View methods
 * such as showTncText, ShowAadhaarKycSuccess and showMaskedAadhaarId.
 */
package com.android.postpaid_jk.posKyc;

import com.android.postpaid_jk.posKyc.model.bean.ecaf.AadhaarRequestBean;

/**
 * PosKycContract
 * Contract for View and Presenter
 */
public interface PosKycContract {


    // Contract for View
    interface View {

        void showDialog();

        void dismissDialog();

        void navigateTOFormScreen();

        void showTncText(String tncTxt);


        void ShowAadhaarKycSuccess(String cafNumber, String mobileNumber, boolean newAadhaarRequestRequired);


        void showMaskedAadhaarId(String maskedId);

    }

    // Contract for Presenter
    interface presenter {


        void getTncText(String type);

        void executeKycRequest(AadhaarRequestBean aadhaarRequestBean);

        void convertMaskedAadhaarID(String adhaarNUmber);
    }

}
