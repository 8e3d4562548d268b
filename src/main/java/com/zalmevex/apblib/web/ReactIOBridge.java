/*
 * Exposes native services to script in a WebView; only methods marked @JavascriptInterface are
 * reachable from the page. The host first supplies the activity, the products JSON and the
 * session, payment, upload and camera callbacks through the setters. Page calls then either hand
 * work to those callbacks or answer from shared preferences and device utilities. Payment entry
 * points parse a JSON string into a DTO, pack it into a Bundle whose "payment_type" value tells
 * the receiver which flow to run, and pass it to MakePaymentCallback. The isBackAllowed flag is
 * written by the page and read by native code.
 */
package com.zalmevex.apblib.web;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.dto.ShopInsPaymentInitiationDto;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.NumberUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsGenPrIdRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehiclePrIdDataDto;
import com.garnerex.core.security.AESGCMEncryption;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ReactIOBridge {
  private static final String LOG_TAG = "ReactIoBridge";
  /**
   * JSON text supplied by the host through setAccountsMap and handed back unchanged by
   * getAccounts.
   */
  String productsMap;
  private Activity mActivity;
  private CloseCurrentSession closeCurrentSession;
  private MakePaymentCallback makePaymentCallback;
  private MakeUploadDocCallback makeUploadDocCallback;
  private OnUriRecievedListener mUriRecievedListener;
  /**
   * Starts true so back navigation works until the page calls allowBack(false).
   */
  private boolean isBackAllowed = true;

  private OnCameraImageListener onCameraImageListener = null;

  /**
   * Two entry points: plain camera capture, and an OCR capture that carries the KYC-pending flag
   * from the page.
   */
  public interface OnCameraImageListener {
    void openCameraView();

    void openCameraView(boolean isKycPending);
  }


  public interface CloseCurrentSession {
    void onCloseCurrentSession();
  }


  /**
   * Receives every payment Bundle; the Bundle's "payment_type" string selects the flow and
   * "payment_builder" holds the parsed request.
   */
  public interface MakePaymentCallback {
    void onPaymentInitiatedFromWeb(Bundle bundle);
  }


  public interface MakeUploadDocCallback{
    void onUploadInitiatedFromWeb();
  }

  public interface OnUriRecievedListener{
    void onUriRecieved(Uri uri, Bundle bundle);
    void onClose();
  }

  /**
   * Each page method that calls a callback assumes its setter ran first; an unset callback makes
   * that call throw NullPointerException.
   */
  public void setSessionCloseCallback(CloseCurrentSession callback) {
    this.closeCurrentSession = callback;
  }

  public void setPaymentCallback(MakePaymentCallback callback) {
    this.makePaymentCallback = callback;
  }

  public void setUploadDocCallback(MakeUploadDocCallback callback){
    this.makeUploadDocCallback = callback;
  }

  public void setOnUriRecievedListener(OnUriRecievedListener uriRecievedListener){
    this.mUriRecievedListener = uriRecievedListener;
  }

  public void setAccountsMap(String productsMap) {
    this.productsMap = productsMap;
  }

  /**
   * Needed before getBase64FromBlobData, which reads notification and toast strings from this
   * activity.
   */
  public void setActivity(Activity activity) {
    this.mActivity = activity;
  }

  public void setOnFetchImageListener(OnCameraImageListener listener) {
    this.onCameraImageListener = listener;
  }

  /**
   * Shows the page's text as a short toast and also writes it to the debug log.
   */
  @JavascriptInterface
  public void toast(String msg) {
    Util.showToastS(msg);
    LogUtils.debugLog(LOG_TAG, "Recieved = " + msg);
  }

  @JavascriptInterface
  public void openExternalBrowser(String url) {
    Util.openBrowser(url, mActivity);
  }

  @JavascriptInterface
  public void openInsuranceBrowser(String url) {
    Util.openPDFBrowser(mActivity, url);
  }

  /**
   * Input that Gson maps to null, such as an empty string, skips the callback quietly; malformed
   * JSON throws a Gson parse exception, which falls to the last catch and is only logged.
   */
  @JavascriptInterface
  public void newPaymentResponse(String paymentResponse) {
    try {
      PaymentInitiationDto paymentInitiationDto = new Gson().fromJson(paymentResponse, PaymentInitiationDto.class);
      if (paymentInitiationDto != null) {
        Bundle paymentBundle = new Bundle();
        paymentBundle.putString("payment_type", "payment_v2");
        paymentBundle.putParcelable("payment_builder", paymentInitiationDto);
        paymentBundle.putString("enquiry_url", paymentInitiationDto.getEnquiryUrl());
        // A missing payment callback throws NullPointerException here, which the catch below turns
        // into a toast of its message.
        makePaymentCallback.onPaymentInitiatedFromWeb(paymentBundle);
      }
    } catch (NullPointerException e) {
      Util.showToastS(e.getMessage());
    } catch (IllegalArgumentException e) {
      Util.showToastS(e.getMessage());
    } catch (Exception e) {
      LogUtils.errorLog(LOG_TAG, e.getMessage());
    }
  }

  /**
   * Same flow as newPaymentResponse, but also copies the payer, payment mode, insurance product id
   * and biometric consent from the DTO into separate Bundle keys so the receiver can read them
   * without unpacking the Parcelable.
   */
  @JavascriptInterface
  public void genericPaymentResponse(String paymentResponse) {
    try {
      PaymentInitiationDto paymentInitiationDto = new Gson().fromJson(paymentResponse, PaymentInitiationDto.class);
      if (paymentInitiationDto != null) {
        Bundle paymentBundle = new Bundle();
        paymentBundle.putString("enquiry_url", paymentInitiationDto.getEnquiryUrl());
        paymentBundle.putString("payment_type", "payment_v2");
        paymentBundle.putString("generic_payment_by", paymentInitiationDto.getPaymentBy());
        paymentBundle.putString("generic_payment_mode", paymentInitiationDto.getPaymentMode());
        paymentBundle.putString("generic_insurance_product_id", paymentInitiationDto.getInsuranceProductId());
        paymentBundle.putString("biometricConsent", paymentInitiationDto.getBiometricConsent());
        paymentBundle.putParcelable("payment_builder", paymentInitiationDto);
        makePaymentCallback.onPaymentInitiatedFromWeb(paymentBundle);
      }
    } catch (NullPointerException e) {
      Util.showToastS(e.getMessage());
    } catch (IllegalArgumentException e) {
      Util.showToastS(e.getMessage());
    } catch (Exception e) {
      LogUtils.errorLog(LOG_TAG, e.getMessage());
    }
  }

  /**
   * Unlike the other payment entry points, a NullPointerException or IllegalArgumentException here
   * shows a fixed localized error instead of the exception text.
   */
  @JavascriptInterface
  public void shopInsurancePaymentResponse(String paymentResponse) {
    try {
      ShopInsPaymentInitiationDto shopInsPaymentInitiationDto = new Gson().fromJson(paymentResponse, ShopInsPaymentInitiationDto.class);
      if (shopInsPaymentInitiationDto != null) {
        Bundle paymentBundle = new Bundle();
        paymentBundle.putString("payment_type", "payment_v2");
        paymentBundle.putParcelable("payment_builder", shopInsPaymentInitiationDto);
        paymentBundle.putString("generic_payment_mode", "");
        // Replaces the "payment_v2" value stored three lines above, so the Bundle handed on always
        // carries "insurance_shop".
        paymentBundle.putString("payment_type", "insurance_shop");
        makePaymentCallback.onPaymentInitiatedFromWeb(paymentBundle);
      }
    } catch (NullPointerException e) {
      Util.showToastL(Resource.toString(R.string.error_proceed_to_Pay));
    } catch (IllegalArgumentException e) {
      Util.showToastL(Resource.toString(R.string.error_proceed_to_Pay));
    } catch (Exception e) {
      LogUtils.errorLog(LOG_TAG, e.getMessage());
    }
  }


  /**
   * Builds the older "payment_v1" request: the retailer is the paying actor, identified by the
   * stored mobile number, and the customer id from the page is the on-behalf actor.
   */
  @JavascriptInterface
  public void paymentResponse(String OTRJsonString) {
    try {
      String paymentRespone = OTRJsonString;
      Log.e(LOG_TAG, paymentRespone);
      // No null check follows, so a null result fails on the next line's getter and ends in the
      // NullPointerException catch, which only logs.
      VehiclePrIdDataDto dto = new Gson().fromJson(paymentRespone, VehiclePrIdDataDto.class);
      VehicleInsGenPrIdRequestDto requestDto = new VehicleInsGenPrIdRequestDto();
      requestDto.setPurposeCode(dto.getPurposeCode());
      requestDto.setPurposeRefNumber(dto.getPurposeRefID());
      requestDto.setTxnAmount(NumberUtils.toString(dto.getPremiumAmt()));
      VehicleInsGenPrIdRequestDto.FromActorDetailsBean fromActorDetailsBean = new VehicleInsGenPrIdRequestDto.FromActorDetailsBean();
      fromActorDetailsBean.setActorIdType("MSISDN");
      // An empty default means a retailer who has never stored a number is sent with an empty
      // actor value rather than failing.
      String retailerNumber = APBSharedPrefrenceUtil.getString("mobileNo", "");
      fromActorDetailsBean.setActorIdValue(retailerNumber);
      fromActorDetailsBean.setActorSegment("SCM");
      requestDto.setFromActorDetails(fromActorDetailsBean);

      // The receiving and assisting actors are deliberately left null in this request.
      VehicleInsGenPrIdRequestDto.ToActorDetailsBean toActorDetailsBean = null;
      requestDto.setToActorDetails(toActorDetailsBean);

      VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean onBehalfActorDetailsBean = new VehicleInsGenPrIdRequestDto.OnBehalfActorDetailsBean();
      onBehalfActorDetailsBean.setActorIdType("MSISDN");
      onBehalfActorDetailsBean.setActorIdValue(dto.getCustomerId());
      requestDto.setOnBehalfActorDetails(onBehalfActorDetailsBean);
      VehicleInsGenPrIdRequestDto.AssistingActorDetailsBean assistingActorDetailsBean = null;
      requestDto.setAssistingActorDetails(assistingActorDetailsBean);

      Bundle bundle = new Bundle();
      bundle.putString("payment_type", "payment_v1");
      bundle.putParcelable("payment_builder", requestDto);
      bundle.putString("enquiry_url", dto.getEnquiryUrl());
      makePaymentCallback.onPaymentInitiatedFromWeb(bundle);
    } catch (NullPointerException e) {
      LogUtils.errorLog(LOG_TAG, e.getMessage());
    } catch (IllegalArgumentException e) {
      LogUtils.errorLog(LOG_TAG, e.getMessage());
    } catch (Exception e) {
      LogUtils.errorLog(LOG_TAG, e.getMessage());
    }
  }

  /**
   * Returns the full session context as JSON text: the retailer number both encrypted and plain,
   * the token under "access_token", a fixed entity id, the source and account number, and the same
   * device, location and session fields as getBasicParams.
   */
  @JavascriptInterface
  public String getBasicParameters() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("retailer_num", AESGCMEncryption.encryptData(APBSharedPrefrenceUtil.getString("mobileNo", "")));
    jsonObject.addProperty("mobileNo", (APBSharedPrefrenceUtil.getString("mobileNo", "")));
    jsonObject.addProperty("access_token", (APBSharedPrefrenceUtil.getToken()));
    jsonObject.addProperty("channel", "RAPP");
    jsonObject.addProperty("entityId", "MITRA");
    jsonObject.addProperty("source", APBSharedPrefrenceUtil.getString("source", ""));
    jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
    jsonObject.addProperty("accountNumber", APBSharedPrefrenceUtil.getString("accountNumber", ""));
    // getUniqueDeviceId is called twice; when there is no SIM the "imei" key is left out entirely
    // instead of being written as JSON null.
    if (getUniqueDeviceId() != null) {
      jsonObject.addProperty("imei", getUniqueDeviceId());
    }
    jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
    jsonObject.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
    jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
    jsonObject.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
    jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
    jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion());
    jsonObject.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
    jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
    jsonObject.addProperty("feSessionId",  Util.sessionId());
    jsonObject.addProperty("actorType", "RET");
    jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
    jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
    jsonObject.addProperty("biometricType", APBSharedPrefrenceUtil.getString("b_type", ""));
    return jsonObject.toString();
  }

  /**
   * Lighter variant of getBasicParameters: the retailer number is sent unencrypted, the token key
   * is "x-access-token", and entityId, source, accountNumber and the plain mobileNo field are
   * absent.
   */
  @JavascriptInterface
  public String getBasicParams() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("retailer_num", (APBSharedPrefrenceUtil.getString("mobileNo", "")));
    jsonObject.addProperty("x-access-token", (APBSharedPrefrenceUtil.getToken()));
    jsonObject.addProperty("channel", "RAPP");
    jsonObject.addProperty("balance", APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
    if (getUniqueDeviceId() != null) {
      jsonObject.addProperty("imei", getUniqueDeviceId());
    }
    jsonObject.addProperty("lat", APBSharedPrefrenceUtil.getLoginLocationLatitude());
    jsonObject.addProperty("long", APBSharedPrefrenceUtil.getLoginLocationLongitude());
    jsonObject.addProperty("UUID", APBSharedPrefrenceUtil.getString("imei", ""));
    jsonObject.addProperty("DEVICE-NAME", StringUtils.getSeparatedString("/", DeviceUtils.getDeviceManufacturerName(), DeviceUtils.getDevice()));
    jsonObject.addProperty("IPADDRESS", DeviceUtils.getIpAddress());
    jsonObject.addProperty("OSVERSION", DeviceUtils.getOSVersion());
    jsonObject.addProperty("OSAPILEVEL", "" + DeviceUtils.getOSVersionApiLevel());
    jsonObject.addProperty("APB-APPVERSION", DeviceUtils.getAPBVersionName());
    jsonObject.addProperty("feSessionId",  Util.sessionId());
    jsonObject.addProperty("actorType", "RET");
    jsonObject.addProperty("location-cap-time", APBSharedPrefrenceUtil.getLocationTime());
    jsonObject.addProperty("olm-id", APBSharedPrefrenceUtil.getString("OLM_ID", ""));
    jsonObject.addProperty("biometricType", APBSharedPrefrenceUtil.getString("b_type", ""));
    return jsonObject.toString();
  }

  /**
   * Saves a base64-encoded PDF from the page into the public Downloads folder, posts a
   * notification whose tap opens it, and shows a toast.
   */
  @JavascriptInterface
  public void getBase64FromBlobData(String base64Data) throws IOException {
    String currentDateTime = DateFormat.getDateTimeInstance().format(new Date());
    final String extension = "pdf";
    File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    File pdfFile = new File(sdCard + "/Example_noc." + extension);
    if (pdfFile.exists() == false)
      pdfFile.createNewFile();
    // Only a leading data-URI prefix is removed because the regex is anchored; flag 0 is
    // Base64.DEFAULT. Malformed base64 throws IllegalArgumentException, which reaches the caller
    // just as an IOException from the file work does.
    byte[] pdfAsBytes = Base64.decode(base64Data.replaceFirst("^data:application/pdf;base64,", ""), 0);
    FileOutputStream os;
    // Append is false, so each call truncates and replaces the previous file, because the file
    // name never changes.
    os = new FileOutputStream(pdfFile, false);
    try {
      os.write(pdfAsBytes);
      os.flush();
    } finally {
      os.close();
    }
    // With a fixed id, each new download notification replaces the previous one.
    int notifyId = 1;
    if (pdfFile.exists()) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      Uri contentUri = null;
      String authority = "";
      // The authority is isPackage() followed by ".provider" in production and ".debug.provider"
      // otherwise; it must match a FileProvider declared for that build, or getUriForFile throws.
      if (APBLibApp.isProduction()) {
        authority = APBLibApp.isPackage() + ".provider";
        LogUtils.debugLog("authority", "authority: - " + authority);
        contentUri = FileProvider.getUriForFile(APBLibApp.context.getApplicationContext(), authority, pdfFile);
      } else {
        authority = APBLibApp.isPackage() + ".debug.provider";
        LogUtils.debugLog("authority", "authority: - " + authority);
        contentUri = FileProvider.getUriForFile(APBLibApp.context.getApplicationContext(), authority, pdfFile);
      }

      final MimeTypeMap mime = MimeTypeMap.getSingleton();
      final String type = mime.getMimeTypeFromExtension(extension);
      intent.setDataAndType(contentUri, type);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // FLAG_IMMUTABLE fixes the intent's content, and FLAG_GRANT_READ_URI_PERMISSION set above
      // lets the viewer app read the content URI.
      PendingIntent pIntent = PendingIntent.getActivity(APBLibApp.context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
      final String CHANNEL_ID = "MYCHANNEL";
      int importance = NotificationManager.IMPORTANCE_DEFAULT;
      NotificationManager notificationManager = (NotificationManager) APBLibApp.context.getSystemService(Context.NOTIFICATION_SERVICE);
      Notification notification = null;

      // From Android O on, a notification is only shown on a channel that exists, so the channel
      // is registered just before notify.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "name", importance);
        notification = new NotificationCompat.Builder(APBLibApp.context, CHANNEL_ID)
                .setContentText(mActivity.getString(R.string.posp_file_download_success_msg))
                .setContentTitle(mActivity.getString(R.string.posp_file_title)).setContentIntent(pIntent)
                .setChannelId(CHANNEL_ID).setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();
        if (notificationManager != null) {
          notificationManager.createNotificationChannel(channel);
          notificationManager.notify(notifyId, notification);
        }
      } else {
        // Before O there are no channels; setDefaults(-1) requests all default sound, vibration
        // and lights, and the Handler cancels this notification one second after it appears.
        notification = new NotificationCompat.Builder(APBLibApp.context, CHANNEL_ID)
                .setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText(mActivity.getString(R.string.posp_file_download_success_msg))
                .setContentTitle(mActivity.getString(R.string.posp_file_title))
                .build();
        if (notificationManager != null) {
          notificationManager.notify(notifyId, notification);
          final NotificationManager finalNotificationManager = notificationManager;
          // Without a channel the notification is only shown briefly
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              finalNotificationManager.cancel(notifyId);
            }
          }, 1000);
        }
      }
    }
    // Runs after every write that did not throw, outside the existence check; like the
    // notification text it needs mActivity to be set.
    Toast.makeText(APBLibApp.context, mActivity.getString(R.string.posp_file_download_success_msg), Toast.LENGTH_SHORT).show();
  }

  @JavascriptInterface
  public void openEmail(String mail) {
    Util.openEmail(mail);
  }

  @JavascriptInterface
  public void openDialer(String number) {
    Util.openDialer(number);
  }

  /**
   * Same effect as closeCurrentSession; both forward to the session-close callback.
   */
  @JavascriptInterface
  public void close() {
    closeCurrentSession.onCloseCurrentSession();
  }

  @JavascriptInterface
  public String getDeviceModel() {
    return Build.MODEL;
  }

  /**
   * Returns a constant rather than reading the installed package; the real version name goes out
   * as "APB-APPVERSION" in the parameter JSON.
   */
  @JavascriptInterface
  public int getAppVersion() {
    return 1022;
  }

  @JavascriptInterface
  public void uploadDoc() {

    makeUploadDocCallback.onUploadInitiatedFromWeb();

  }

  @JavascriptInterface
  public void openCameraOption() {
    onCameraImageListener.openCameraView();
  }

  @JavascriptInterface
  public void openCameraForOCR(boolean isKycPending) {
    onCameraImageListener.openCameraView(isKycPending);
  }

  /**
   * Falls back to "{}" when StringUtils.isEmpty treats productsMap as empty, so the page always
   * receives parseable JSON.
   */
  @JavascriptInterface
  public String getAccounts() {
    if (!StringUtils.isEmpty(productsMap)) {
      return productsMap;
    } else {
      return new JSONObject().toString();
    }
  }

  /**
   * Returns null when Util.isSimExist reports no SIM; the parameter builders treat that null as a
   * signal to leave out the "imei" key.
   */
  public String getUniqueDeviceId() {
    if (Util.isSimExist(APBLibApp.context)) {
      return Util.getImeiNumber(APBLibApp.context);
    } else {
      return null;
    }
  }

  public boolean isBackAllowedForWebView() {
    return isBackAllowed;
  }

  /**
   * Reports false without consulting NetworkUtils whenever the application context has not been
   * set.
   */
  @JavascriptInterface
  public boolean isNetworkConnected() {
    if (APBLibApp.context != null)
      return NetworkUtils.isConnected();
    return false;
  }

  /**
   * Lets the page switch native back handling on or off; isBackAllowedForWebView reads the same
   * flag.
   */
  @JavascriptInterface
  public void allowBack(boolean backAllowed) {
    isBackAllowed = backAllowed;
  }

  @JavascriptInterface
  public void closeCurrentSession() {
    closeCurrentSession.onCloseCurrentSession();
  }

}
