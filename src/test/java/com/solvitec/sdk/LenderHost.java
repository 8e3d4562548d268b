package com.solvitec.sdk;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvitec.sdk.ekyc.callbacks.LenderEkycStatusCallback;
import com.solvitec.sdk.utils.LoanCaseDetails;

/** The host app's screen of the README's example: it starts the lending SDK for an order, shows the SDK's result in a toast and keeps it. */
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
        Toast.makeText(this, status + ": " + message, Toast.LENGTH_LONG).show();
        this.message = message;
        this.status = status;
    }
}
