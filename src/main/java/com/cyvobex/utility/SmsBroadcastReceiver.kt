/*
 * Receives SMS Retriever broadcasts and hands the consent intent to observers through the
 * SingleLiveEvent returned by getSmsLiveData. For SMS_RETRIEVED_ACTION it reads the Status extra:
 * on success it posts the consent intent, and on timeout it shows a toast. Any other action or
 * status code is ignored.
 */
package com.cyvobex.utility

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver() :
    BroadcastReceiver() {

    private val smsReceivedLiveData: SingleLiveEvent<Intent> by lazy { SingleLiveEvent<Intent>() }

    public fun getSmsLiveData(): SingleLiveEvent<Intent> {
        return smsReceivedLiveData
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.error("SmsBroadcastReceiver", "onReceive called")
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            Logger.error("SmsBroadcastReceiver", "SMS_RETRIEVED_ACTION")
            val extras = intent.extras
            // The cast is to a non-null Status, so a missing extras bundle or Status extra throws
            // here instead of being skipped.
            val status: Status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    //Get the Consent intent

                    val consentIntent: Intent? =
                        extras!!.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // A null consent intent is dropped, so observers only receive a usable intent.
                    if (consentIntent != null) {
                        //Post the intent in LiveData For OTP verification screen to receive
                        smsReceivedLiveData!!.postValue(consentIntent)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {

                    showToast(context, "Otp read timeout.")
                }
            }
        }
    }
}
