/*
 * Checks an Aadhaar KYC bean first for serviceability and then for age eligibility, and reports
 * each result to the user through a dialog or toast instead of a return value. isServiceable
 * starts the chain in isLocalCustomer. That method stops when the locality is unknown, shows an
 * outstation notice whose CONTINUE button runs the age check, or calls the age check directly.
 * isEligibleAge ends the chain with either the caller's messages or a rejection dialog.
 */
package com.android.postpaid_jk.customForm.validateForm;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import com.android.postpaid_jk.beans.AadhaarKYCBean;

import unnamed.AppUtils;
import unnamed.CapturingAlertDialogBuilder;

public class KycValidation {

    AadhaarKYCBean aadhaarKYCBean;
    private String englishMessage;
    private String regionalMessage;
    private Activity activity;

    /**
     * The English and regional messages are shown only when the age check passes.
     */
    public KycValidation(AadhaarKYCBean bean, Activity activity, String eMsg, String rMsg) {
        aadhaarKYCBean = bean;
        this.activity = activity;
        englishMessage = eMsg;
        regionalMessage = rMsg;
    }

    /**
     * Returns as soon as a dialog is shown, so for an outstation customer the age check runs
     * later, from the button handler.
     */
    public void isServiceable() {
        isLocalCustomer();
    }

    private void isLocalCustomer() {
        // A null locality flag is treated as an unserviceable area and ends the chain; its Ok
        // button only dismisses the keyboard.
        if (aadhaarKYCBean.getLocalCustomer() == null) {
            CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(activity);
            alertDialogBuilder.setMessage("Sorry, Northwind Telecom doesn't provide service in your area. Thanks for choosing Northwind Telecom.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            AppUtils.dismissKeyboard(activity);
                        }
                    })
                    .create()
                    .show();
        } else if (!aadhaarKYCBean.getLocalCustomer()) {
            CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(activity);
            alertDialogBuilder.setMessage("This is an Outstation Customer. Local referee details are required.")
                    .setCancelable(false)
                    .setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // The dialog cannot be cancelled, so for an outstation customer this
                            // button is the only way to reach the age check.
                            isEligibleAge();

                        }
                    })
                    .create()
                    .show();
        } else {//local customer
            isEligibleAge();
        }
    }


    private void isEligibleAge() {
        // A null flag counts as ineligible, so only an explicit true shows the success toast.
        if (aadhaarKYCBean.getEligibleAge() != null && aadhaarKYCBean.getEligibleAge()) {
            AppUtils.showCustomToast(activity, englishMessage, regionalMessage, true, Toast.LENGTH_LONG);
        } else {
            CapturingAlertDialogBuilder alertDialogBuilder = new CapturingAlertDialogBuilder(activity);
            alertDialogBuilder.setMessage("Sorry, You don't have minimum age required to obtain SIM card.")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            AppUtils.dismissKeyboard(activity);
                        }
                    })
                    .create()
                    .show();
        }


    }
}
