/*
 * Catches incoming SMS broadcasts, joins the bodies of all message parts in PDU order, and
 * rebroadcasts the text locally under two actions for screens waiting on an OTP. When the
 * application's customer name is prod or preprod, every part must come from a sender listed in the
 * current postpaid request, or from 121 when no list is set. getOTP is a separate static helper
 * that checks a body against a message template.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.android.postpaid_jk.MyApplication;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SmsReceiver extends BroadcastReceiver {
  private static final String TAG = "SmsReceiver";
  /**
   * Action for the first local broadcast; the second uses the plain action OTP_BROADCAST_ACTION.
   */
  public static final String OTP_ACTION = "OTP_BROADCAST_ACTION_POSTPAID";

  /**
   * Treats the first six characters as the code and the rest as fixed text. The body must have at
   * least six characters. Example: template "{otp} is your code for {activationMsisdn}", phone
   * 5550100, body "482913 is your code for 5550100": after trimming, both sides match and "482913"
   * parses, so it is returned. A body starting "48A913" fails parsing and yields "".
   */
  public static String getOTP(String body, String messagePattern, String ACTIVATION_PHONE) {
    String msgNumber_OTP = body.substring(0, 6);
    messagePattern = messagePattern.replace("{activationMsisdn}", ACTIVATION_PHONE).replace("{otp}", "");
    if (messagePattern.toLowerCase().trim().equalsIgnoreCase(body.substring(6).toLowerCase().trim())) {
      try {
        Integer.parseInt(msgNumber_OTP);
      } catch (Exception e) {
        return "";
      }
    } else {
      msgNumber_OTP = "";
    }
    return msgNumber_OTP;
  }

  /**
   * Compares without regard to case and returns false when the list is null.
   */
  private boolean isSenderIdMatched(String sender, String[] sendIds) {
    boolean isMatch = false;
    if (sendIds != null) {
      for (String s : sendIds) {
        if (sender.toLowerCase().equalsIgnoreCase(s)) {
          isMatch = true;
          return isMatch;
        }
      }
    }
    return isMatch;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      log("SmsReceiver onReceive");
      if (intent.getAction() == null) {
        return;
      }
      log("SmsReceiver");
      if (!intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
        return;
      }

      Bundle bundle = intent.getExtras();
      if (bundle == null) {
        return;
      }

      Object pdus[] = (Object[]) bundle.get("pdus");
      if (pdus == null) {
        return;
      }

      SmsMessage sms;

      StringBuilder sb = new StringBuilder();
      String original_address = "";
      String[] sendIds = null;

      // With no postpaid request in progress, the message is ignored.
      if (MyApplication.getInstance().getPosPaidRequest() == null) {
        return;
      }
      String senderIds = MyApplication.getInstance().getPosPaidRequest().getSMSSenderId();
      if (senderIds != null) {
        // For example, "ABC-OTP:121" becomes two accepted senders, ABC-OTP and 121.
        sendIds = senderIds.split(":");
      }

      for (Object aPdu : pdus) {
        sms = SmsMessage.createFromPdu((byte[]) aPdu);
        original_address = sms.getDisplayOriginatingAddress();

        if (MyApplication.getInstance() != null && ("prod".equalsIgnoreCase(MyApplication.getInstance().getCustomerName()) || "preprod".equalsIgnoreCase(MyApplication.getInstance().getCustomerName()))) {
          if (sendIds != null) {
            boolean result = isSenderIdMatched(original_address, sendIds);
            if (!result) {
              // One part from another sender drops the whole message, including the parts already
              // appended.
              return;
            }
          } else {
            if (!original_address.equalsIgnoreCase("121")) {
              return;
            }
          }
        }
        String latestMessage = sms.getMessageBody();
        sb.append(latestMessage);
      }
      log(sb.toString());

      // Both broadcasts carry the raw joined text under the extra "OTP"; no code is extracted
      // here.
      Intent otpIntent = new Intent(OTP_ACTION);
      otpIntent.putExtra("OTP", sb.toString());
      LocalBroadcastManager.getInstance(context).sendBroadcast(otpIntent);
      Intent otpBroadcastIntent = new Intent("OTP_BROADCAST_ACTION");
      otpBroadcastIntent.putExtra("OTP", sb.toString());
      LocalBroadcastManager.getInstance(context).sendBroadcast(otpBroadcastIntent);
    } catch (Exception e) {
    }
  }

  private void log(String mRecentMsg) {
    new StringBuilder().append("log() called with: mRecentMsg = [").append(mRecentMsg).append("]");
  }
}
