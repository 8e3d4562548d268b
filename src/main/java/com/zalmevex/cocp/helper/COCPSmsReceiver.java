/*
 * Filters incoming SMS by sender and rebroadcasts the joined message bodies inside the app so
 * listeners can read a one-time code. Allowed senders come from SharedState as a colon-separated
 * list; with no list, the address must contain "121". extractOtp separately checks a body against
 * a template and returns its leading six-character code.
 */
package com.zalmevex.cocp.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.Arrays;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.SharedState;

public class COCPSmsReceiver extends BroadcastReceiver {
    private String smsReceivedAction = "android.provider.Telephony.SMS_RECEIVED";
    private String pdusKey = "pdus";

    /**
     * Whole-string, case-insensitive match, so an address "VM-ABC" does not match a list entry
     * "ABC".
     */
    private boolean containsIgnoreCase(List<String> list, String soughtFor) {
        for (String current : list) {
            if (current.equalsIgnoreCase(soughtFor)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats the first six characters of smdBody as the code and the rest as text that must equal
     * the template once {noofconnection} is filled in and {otp} removed, with both lowercased and
     * trimmed. Example: template "{otp} is the code for {noofconnection} lines", noofconn "3" and
     * body "482913 is the code for 3 lines" give "482913". Unequal text or a prefix that is not an
     * integer gives "". A body shorter than six characters throws from substring, which sits
     * outside the try.
     */
    public static String extractOtp(String smdBody, String message, String noofconn) {
        String code = "";
        String apiOtp = smdBody.substring(0, 6);
        String smsOtp = smdBody.substring(6);
        message = message.replace("{noofconnection}", noofconn).replace("{otp}", "");
        message = message.toLowerCase().trim();
        smsOtp = smsOtp.toLowerCase().trim();
        if (message.equalsIgnoreCase(smsOtp)) {
            try {
                Integer.parseInt(apiOtp);
                code = apiOtp;
            } catch (Exception ex) {
                code = "";
            }
        }

        return code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown in this block is caught below and ignored, which ends handling
        // silently.
        try {
            logMessage("SmsReceiver onReceive");
            if (intent.getAction() == null) {
                return;
            }
            logMessage("SmsReceiver");
            if (!intent.getAction().equals(smsReceivedAction)) {
                return;
            }
            Bundle bundle = intent.getExtras();

            if (bundle == null) {
                return;
            }

            // Each element is a raw PDU byte array, and a long SMS arrives as several of them.
            Object[] pdus = (Object[]) bundle.get(pdusKey);

            if (pdus == null) {
                return;
            }
            StringBuilder recentMsg = new StringBuilder();

            for (Object pdu : pdus) {
                SmsMessage msg = SmsMessage.createFromPdu((byte[]) pdu);

                String address = msg.getDisplayOriginatingAddress();

                // The sender check runs for each PDU, and any rejected part returns at once, so
                // nothing is broadcast for the whole intent.
                String senderList = SharedState.getInstance().getValue();
                if (senderList != null && !senderList.isEmpty()) {
                    List<String> stringList = Arrays.asList(senderList.split(":"));
                    if (stringList != null && !stringList.isEmpty() && !containsIgnoreCase(stringList, address)) {
                        return;
                    }
                } else {
                    if (!address.toLowerCase().contains("121")) {
                        return;
                    }
                }

                String msgBody = msg.getMessageBody();
                recentMsg.append(msgBody);
            }

            logMessage(recentMsg.toString());
            // Both actions carry the same "OTP" extra holding the concatenated bodies; they go
            // through LocalBroadcastManager, so only receivers registered in this app's process
            // get them.
            Intent new_intent = new Intent("OTP_BROADCAST_ACTION_COCP");
            new_intent.putExtra("OTP", recentMsg.toString());
            LocalBroadcastManager.getInstance(context).sendBroadcast(new_intent);

            Intent old_intent = new Intent("OTP_BROADCAST_ACTION");
            old_intent.putExtra("OTP", recentMsg.toString());
            LocalBroadcastManager.getInstance(context).sendBroadcast(old_intent);
        } catch (Exception ignored) {

        }
    }

    // Logging is disabled; the message is built but not written anywhere.
    private void logMessage(String message) {
        String LOG = "log() called with: mRecentMsg = [" + message + "]";
    }
}
