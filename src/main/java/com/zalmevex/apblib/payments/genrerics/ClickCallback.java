package com.zalmevex.apblib.payments.genrerics;

import android.view.View;

import com.garnerex.core.biometric.pidblock.PIDDataClass;

/**
 * What a payment option row reports: a click on one of its views, the pay button, a request to
 * capture the payer's fingerprint and the capture's result.
 */
public interface ClickCallback {

    void onClick(View view, BaseModel data);

    void proceedToPayClicked(BaseModel data);

    void captureFingerPrint(BaseModel payModel);

    void fingerPrintDataCaptured(boolean authentic, PIDDataClass pidDataClass);
}
