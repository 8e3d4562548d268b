package com.solvitec.sdk;

import androidx.appcompat.app.AppCompatActivity;

import com.solvitec.sdk.ekyc.callbacks.LenderEkycStatusCallback;
import com.solvitec.sdk.utils.LoanCaseDetails;

/** The host app's screen of the README's example: it starts the lending SDK for an order and keeps the SDK's result. */
public class LenderHost extends AppCompatActivity implements LenderEkycStatusCallback {

    public volatile int status;
    public volatile String message;

    public void verifyCustomer(String orderId) {
        LoanCaseDetails loan = new LoanCaseDetails();
        loan.setOrderId(orderId);
        SolvitecSDK.getInstance().initialize(this, this, loan, false);
    }

    @Override
    public void onLenderEkycResponse(int status, String message) {
        this.message = message;
        this.status = status;
    }
}
