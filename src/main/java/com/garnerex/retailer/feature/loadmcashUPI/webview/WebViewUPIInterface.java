/*
 * Serves as the bridge object a WebView page calls through its @JavascriptInterface methods.
 * getBasicParams gives the page a JSON string of stored retailer session values and device
 * details. homeClicked and paymentView forward page events to callbacks that the host registers
 * through the two setters. Both callbacks are optional: an event that arrives before its callback
 * is set is ignored. Interface methods are invoked by the WebView on a background thread rather
 * than the main thread, so the callbacks run on that thread.
 */
package com.garnerex.retailer.feature.loadmcashUPI.webview;

import android.webkit.JavascriptInterface;

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewUPIInterface {
   private GoBackCallback mGoBackCallback;
   private HomeButtonCallback mHomeButtonCallback;

   /**
    * Set by the host to react when the page asks to go home.
    */
   public interface HomeButtonCallback {
      void homeButtonClicked();
   }

   /**
    * Receives the boolean that the page passes to paymentView.
    */
   public interface GoBackCallback {
      void goBackOrNot(boolean goBack);
   }

   // Retailer session and device details handed to the web page as JSON
   @JavascriptInterface
   public final String getBasicParams() {
      // Each stored value is read with a default. Missing keys give an empty string, except the
      // balance, which defaults to "0".
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("retailer_num", APBSharedPrefrenceUtil.getString("mobileNo", ""));
      jsonObject.addProperty("x-access-token", APBSharedPrefrenceUtil.getToken());
      jsonObject.addProperty("channel", "RAPP");
      jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
      jsonObject.addProperty("retname", APBSharedPrefrenceUtil.getString("retname", ""));
      jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getString("lat", ""));
      jsonObject.addProperty("long", APBSharedPrefrenceUtil.getString("long", ""));
      jsonObject.addProperty("selectedOption", APBSharedPrefrenceUtil.getString("selectedOption", ""));
      jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
      // Manufacturer and device are joined with "/" into one value.
      jsonObject.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
      jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
      jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion());
      // The integer API level is turned into a string by concatenating it with an empty string,
      // for example 30 becomes "30".
      jsonObject.addProperty("OSAPILEVEL", Intrinsics.stringPlus("", Integer.valueOf(DeviceUtils.getOSVersionApiLevel())));
      jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
      jsonObject.addProperty("feSessionId", Util.sessionId());
      jsonObject.addProperty("actorType", "RET");
      jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());

      jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
      jsonObject.addProperty("biometricType", APBSharedPrefrenceUtil.getString("b_type", ""));
      jsonObject.addProperty("aeps_biometricType", APBSharedPrefrenceUtil.getString("aeps_bType", ""));
      // toString yields compact JSON, which the page receives as a plain string.
      String jsonString = jsonObject.toString();

      Intrinsics.checkNotNullExpressionValue(jsonString, "jsonObject.toString()");
      return jsonString;
   }

   @JavascriptInterface
   public final void homeClicked() {
      // The field is read once into a local, so the null check and the call see the same callback.
      // Without a callback the call does nothing.
      HomeButtonCallback homeButtonCallback = this.mHomeButtonCallback;
      if (homeButtonCallback != null) {
         homeButtonCallback.homeButtonClicked();
      }
   }

   @JavascriptInterface
   public final void paymentView(boolean goBack) {
      // The goBack flag from the page is forwarded unchanged. If no callback is registered, the
      // call is dropped.
      GoBackCallback goBackCallback = this.mGoBackCallback;
      if (goBackCallback != null) {
         goBackCallback.goBackOrNot(goBack);
      }
   }

   /**
    * Both setters throw when given null, so a callback cannot be cleared through them once set.
    */
   public final void setGoBackCallback(GoBackCallback goBackCallback) {
      Intrinsics.checkNotNullParameter(goBackCallback, "goBackCallback");
      this.mGoBackCallback = goBackCallback;
   }

   public final void setHomeButtonCallback(HomeButtonCallback homeButtonCallback) {
      Intrinsics.checkNotNullParameter(homeButtonCallback, "homeButtonCallback");
      this.mHomeButtonCallback = homeButtonCallback;
   }
}
