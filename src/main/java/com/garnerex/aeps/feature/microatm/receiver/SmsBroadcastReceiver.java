/*
 * Turns SMS Retriever broadcasts into callbacks on one listener. A successful retrieval hands the
 * consent intent to onSuccess and a timeout calls onFailure. Any other action or status code is
 * ignored. The listener has to be set through the setter before a retrieval broadcast arrives.
 */
package com.garnerex.aeps.feature.microatm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import kotlin.jvm.internal.Intrinsics;

public final class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Single callback target with no fallback: if it is null when a SUCCESS or TIMEOUT broadcast
     * comes in, checkNotNull throws instead of the event being dropped.
     */
    private SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras;
        int statusCode;
        // Broadcasts with any other action fall through and do nothing.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            extras = intent.getExtras();
            // For this action the extras bundle and the status inside it are both required, and a
            // missing one throws from checkNotNull rather than being skipped.
            Intrinsics.checkNotNull(extras);
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            Intrinsics.checkNotNull(status);
            statusCode = status.getStatusCode();

            // Only SUCCESS and TIMEOUT reach the listener; any other status code leaves the switch
            // without a callback.
            switch (statusCode) {
                case CommonStatusCodes.SUCCESS : {
                    // The consent intent itself is not null-checked, so onSuccess gets whatever
                    // getParcelable returns for that key.
                    Intent consentIntent = (Intent)extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    SmsBroadcastReceiverListener smsBroadcastReceiverListener = this.smsBroadcastReceiverListener;
                    Intrinsics.checkNotNull(smsBroadcastReceiverListener);
                    smsBroadcastReceiverListener.onSuccess(consentIntent);
                    return;
                }
                case CommonStatusCodes.TIMEOUT : {
                    SmsBroadcastReceiverListener smsBroadcastReceiverListener = this.smsBroadcastReceiverListener;
                    Intrinsics.checkNotNull(smsBroadcastReceiverListener);
                    smsBroadcastReceiverListener.onFailure();
                    return;
                }
            }
        }
    }

    public final SmsBroadcastReceiverListener getSmsBroadcastReceiverListener() {
        return this.smsBroadcastReceiverListener;
    }

    public final void setSmsBroadcastReceiverListener(SmsBroadcastReceiverListener listener) {
        this.smsBroadcastReceiverListener = listener;
    }

    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent consentIntent);

        void onFailure();
    }
}
