/*
 * Listens for incoming SMS broadcasts, checks each message part's sender against the session's
 * permitted senders, and relays the joined body within the app as an OTP_BROADCAST_ACTION intent
 * with an OTP extra. The static extractOtp separately splits a received text into a six-character
 * leading code and checks the rest against a message template.
 */
package com.zalmevex.reverification.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.List;

import unnamed.AppUtils4;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.ReverificationSession;

public class SmsReceiver extends BroadcastReceiver {

    public SmsReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        String senderPhoneNumber = "";
        AppUtils4.logDebug("SmsReceiver onReceive");
        // Broadcasts without an action are ignored, and checking for null first keeps the equals
        // call below from failing.
        if (intent.getAction() == null) {
            return;
        }
        AppUtils4.logDebug("SmsReceiver");

        if (!intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            return;
        }

        Bundle bundle = intent.getExtras();    // ---get the SMS message passed in---
        if (bundle == null) {
            return;
        }

        // The SMS extras carry the raw PDUs under the pdus key, and a long SMS arrives as several
        // PDUs, one per part.
        Object[] pdus = (Object[]) bundle.get("pdus");   // ---retrieve the SMS message received---
        if (pdus == null) {
            return;
        }

        StringBuilder msgBody = new StringBuilder();
        ReverificationSession.Companion session = ReverificationSession.Companion;

        // Without a session permission list nothing is relayed, while an empty list instead falls
        // back to the single fixed sender checked below.
        if (session.getPermissionList() == null) {
            return;
        }
        List<String> permissionList = session.getPermissionList();

        // Every part's sender must pass, and the first part that fails ends the whole method, so a
        // partial body is never broadcast.
        for (Object pdu : pdus) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
            if (smsMessage != null) {
                senderPhoneNumber = smsMessage.getDisplayOriginatingAddress();
            } else {
                senderPhoneNumber = "";
            }
            if (permissionList != null && !permissionList.isEmpty()) {
                if (!containsIgnoreCase(permissionList, senderPhoneNumber)) {
                    return;
                }
            } else {
                if (!senderPhoneNumber.equalsIgnoreCase("121")) {
                    return;
                }
            }
            msgBody.append(smsMessage.getMessageBody());
        }

        // The body carries the OTP, so only its length is logged
        AppUtils4.logDebug("SmsReceiver message length: " + msgBody.length());
        // The intent goes through LocalBroadcastManager, so only receivers registered in this app
        // process get the OTP.
        Intent intent1 = new Intent("OTP_BROADCAST_ACTION");
        intent1.putExtra("OTP", msgBody.toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);


    }

    /**
     * Case-insensitive membership test that returns false for an empty list.
     */
    private boolean containsIgnoreCase(List<String> permissionList, String sender) {
        boolean contains = false;
        for (String list : permissionList) {
            if (list.equalsIgnoreCase(sender)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Takes the first six characters of fullMessage as the OTP, then requires the remainder to
     * match messageBodyUsed with {activationMsisdn} filled in and {otp} removed, comparing
     * lowercase with all whitespace stripped. Example: template "{otp} is your code" and message
     * "482913 is your code" both reduce to "isyourcode", so "482913" is returned. A mismatch or a
     * non-numeric code throws NullPointerException, and a message shorter than six characters
     * makes substring throw.
     */
    public static String extractOtp(String fullMessage, String messageBodyUsed, String activationMsisdn) {
        String otpExtracted = fullMessage.substring(0, 6);
        String constructedMessage = messageBodyUsed.replace("{activationMsisdn}", activationMsisdn).replace("{otp}", "");
        constructedMessage = constructedMessage.toLowerCase().trim().replaceAll("\\s+", "");
        if (!constructedMessage.equalsIgnoreCase(fullMessage.substring(6).toLowerCase().trim().replaceAll("\\s+", ""))) {
            // in this case otp is not verifiable
            throw new NullPointerException("");
        }
        try {
            // This only validates: the parsed value is discarded, so the returned string keeps any
            // leading zeros, as in 012345.
            Integer.parseInt(otpExtracted); // throws exception if it is not a number
        } catch (Exception e) {
            throw new NullPointerException("");
        }
        return otpExtracted;
    }
}
