/*
 * Filters incoming SMS broadcasts by sender and republishes the joined message text to in-app
 * listeners. Accepted senders come from PrepaidModule as a colon-separated list, or default to
 * SMS_ORIGIN when that list is null. Every part of the message must pass the sender check before
 * its text is sent out locally under two actions, each with an "OTP" extra. getOTP is a separate
 * static helper that checks a message body against a template.
 */
package com.zalmevex.agilelabs.prepaid.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SmsReceiver extends BroadcastReceiver {
  /**
   * Only sender accepted when PrepaidModule returns no sender-id list.
   */
  private static final String SMS_ORIGIN = "121";
  private String ACTION = "android.provider.Telephony.SMS_RECEIVED";
  private String SMS_BUNDLE = "pdus";

  /**
   * Takes the first six characters as the code, then requires the rest of the body, lowercased and
   * stripped of all whitespace, to equal the template with {activationMsisdn} filled in and {otp}
   * removed, reduced the same way. For example, template "{otp} is your code for
   * {activationMsisdn}" with msisdn "98765" and body "123456 is your code for 98765" both reduce
   * to "isyourcodefor98765", so "123456" is returned. A mismatch or a code that Integer.parseInt
   * rejects throws NullPointerException.
   */
  public static String getOTP(String body, String otpTemplate, String msisdn) {
    String otp = body.substring(0, 6);
    String expectedMessage = otpTemplate.replace("{activationMsisdn}", msisdn);
    expectedMessage = expectedMessage.replace("{otp}", "");
    expectedMessage = expectedMessage.toLowerCase().trim().replaceAll("\\s+", "");
    String formattedMsg = body.substring(6);
    formattedMsg = formattedMsg.toLowerCase().trim().replaceAll("\\s+", "");

    if (!expectedMessage.equalsIgnoreCase(formattedMsg)) throw new NullPointerException("");

    try {
      Integer.parseInt(otp);
    } catch (Exception e) {
      throw new NullPointerException("");
    }
    return otp;
  }

  /**
   * Case-insensitive match against any listed id; a null list matches nothing.
   */
  private boolean isSenderIdMatched(String senderIdFromMessage, String[] senderIds) {
    if (senderIds == null) return false;
    for (String senderId : senderIds) {
      if (senderIdFromMessage.toLowerCase().equalsIgnoreCase(senderId)) return true;
    }
    return false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Utils.log("SmsReceiver onReceive");
    String senderIdsStr;
    String[] senderIds = null;
    if (intent.getAction() == null) return;

    Utils.log("SmsReceiver");

    if (!intent.getAction().equals(ACTION)) return;

    Bundle bundle = intent.getExtras();
    if (bundle == null) return;
    Object[] pdus = (Object[]) bundle.get(SMS_BUNDLE);
    if (pdus == null) return;

    StringBuilder msg = new StringBuilder();
    try {
      // If the configured sender ids cannot be read, the SMS is dropped without any broadcast.
      senderIdsStr = PrepaidModule.get().getSMSSenderId();
    } catch (Exception e) {
      return;
    }
    // A null string leaves senderIds null, which selects the SMS_ORIGIN check below.
    if (senderIdsStr != null) senderIds = senderIdsStr.split(":");

    for (Object pdu : pdus) {
      SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
      String senderId = smsMessage.getDisplayOriginatingAddress();

      if (senderIds != null) {
        // One part from a non-matching sender drops the whole message, including parts already
        // appended.
        if (!isSenderIdMatched(senderId, senderIds)) return;
      } else {
        if (!senderId.toLowerCase().equalsIgnoreCase(SMS_ORIGIN)) {
          return;
        }
      }
      // Parts of a multi-part SMS are joined in PDU order into one text.
      msg.append(smsMessage.getMessageBody());
    }

    Utils.log(msg.toString());
    // The same text goes out under two actions, so listeners of either action receive it.
    Intent broadCastIntent = new Intent("OTP_BROADCAST_ACTION");
    broadCastIntent.putExtra("OTP", msg.toString());
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadCastIntent);

    // Broadcast for Post Paid OTP
    broadCastIntent = new Intent("OTP_BROADCAST_ACTION_POSTPAID");
    broadCastIntent.putExtra("OTP", msg.toString());
    LocalBroadcastManager.getInstance(context).sendBroadcast(broadCastIntent);
  }
}
