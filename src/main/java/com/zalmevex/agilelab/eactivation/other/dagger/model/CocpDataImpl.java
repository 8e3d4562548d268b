/*
 * Supplies the app's configuration values: fixed service base URLs, build flags and version
 * strings, plus agent, store and feature-flag values read from the injected MySharedPrefs on every
 * call. Nothing is cached, so a value changed in the prefs shows up on the next call. The string
 * getters pass each stored value through checkNotNullExpressionValue, so a missing key throws
 * instead of returning null. ECafCartDataImpl reads many of the same keys but returns an empty
 * string instead.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.AppConfig;
import unnamed.AppUtils5;
import kotlin.jvm.internal.Intrinsics;

public final class CocpDataImpl implements AppConfig {
   /**
    * The only state; it is set once in the constructor, which rejects null, and every prefs-backed
    * getter reads through it.
    */
   private final MySharedPrefs sharedPrefs;

   public CocpDataImpl(MySharedPrefs sharedPrefs) {
      Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
      this.sharedPrefs = sharedPrefs;
   }

   public boolean enablePosImageValidation() {
      return this.sharedPrefs.getBoolean("enable_validate_b2b_pos");
   }

   /**
    * All five base URLs share one host and port; only ecafCartUrl ends with a slash, so callers
    * joining paths must account for that.
    */
   @Override
   public String commonUrl() {
      return "https://portal.example:9443/ecaf-commons";
   }

   @Override
   public String ecafButterflyUrl() {
      return "https://portal.example:9443/ecaf-postpaid-b2b";
   }

   @Override
   public String ecafButterflyPostPaidUrl() {
      return "https://portal.example:9443/ecaf-postpaid";
   }

   @Override
   public String ecafButterflyPostActivationUrl() {
      return "https://portal.example:9443/post-activation-process";
   }

   @Override
   public String ecafCartUrl() {
      return "https://portal.example:9443/ecaf/cart/";
   }

   /**
    * A new id comes from generateUniqueId on each call, unlike getPostInteractionId, which returns
    * whatever id is stored in prefs.
    */
   @Override
   public String getInteractionId() {
      String interactionId = AppUtils5.generateUniqueId();
      Intrinsics.checkNotNullExpressionValue(interactionId, "generateUniqueId()");
      return interactionId;
   }

   /**
    * If the stored value is null, checkNotNullExpressionValue throws rather than returning null;
    * the getters below that use the same check behave the same way.
    */
   @Override
   public String getAgentName() {
      String agentName = this.sharedPrefs.getString("postpaid_pos_agent_name");
      Intrinsics.checkNotNullExpressionValue(agentName, "sharedPrefs.getString(co…efs.POS_AGENT_NAME_EXTRA)");
      return agentName;
   }

   @Override
   public String getLapuNo() {
      String lapuNumber = this.sharedPrefs.getString("lapu_number");
      Intrinsics.checkNotNullExpressionValue(lapuNumber, "sharedPrefs.getString(My…dPrefs.LAPU_NUMBER_EXTRA)");
      return lapuNumber;
   }

   /**
    * Builds a new mutable map on each call holding one entry, the stored token under the
    * x-access-token header name.
    */
   @Override
   public Map<String, String> getJwtTokenHeader() {
      Map<String, String> headers = new HashMap<>();
      String jwtToken = this.sharedPrefs.getString("jwt_token");
      Intrinsics.checkNotNullExpressionValue(jwtToken, "sharedPrefs.getString(My…redPrefs.JWT_TOKEN_EXTRA)");
      headers.put("x-access-token", jwtToken);
      return headers;
   }

   @Override
   public String getPostInteractionId() {
      String interactionId = this.sharedPrefs.getString(" pos_interaction_id");
      Intrinsics.checkNotNullExpressionValue(interactionId, "sharedPrefs.getString(co…Prefs.POS_INTERACTION_ID)");
      return interactionId;
   }

   @Override
   public String getPosCode() {
      String posCode = this.sharedPrefs.getString("postpaid_pos_code");
      Intrinsics.checkNotNullExpressionValue(posCode, "sharedPrefs.getString(co….POSTPAID_POS_CODE_EXTRA)");
      return posCode;
   }

   @Override
   public String getPosNumber() {
      String posNumber = this.sharedPrefs.getString("pos_number");
      Intrinsics.checkNotNullExpressionValue(posNumber, "sharedPrefs.getString(co…dPrefs.POS_MOBILE_NUMBER)");
      return posNumber;
   }

   @Override
   public boolean isAutomationBuild() {
      return false;
   }

   @Override
   public boolean emailVerification() {
      return true;
   }

   /**
    * Version code and name are constants; ECafCartDataImpl.getAppVersion returns them joined as
    * name(code), so a change here must be made there too.
    */
   @Override
   public String getAppVersionCode() {
      return "385";
   }

   @Override
   public String getAppVersionName() {
      return "10.2.83";
   }

   @Override
   public boolean isNewWaterMarkEnabled() {
      return this.sharedPrefs.getBoolean("enable_new_water_mark");
   }

   @Override
   public boolean isEndUserKYCEnabled() {
      return this.sharedPrefs.getBoolean("isEndUserKYC");
   }

   @Override
   public boolean isPosOTPAutoReadDisabled() {
      return this.sharedPrefs.getBoolean("disable_auto_read_pos_otp_cocp");
   }

   @Override
   public boolean enableWhiteBackground() {
      return true;
   }

   @Override
   public boolean enableFaceAuth() {
      return this.sharedPrefs.getBoolean("enable b2b_faceauth");
   }

   /**
    * Serializes the application singleton's masterLov at call time with a fresh Gson, so the JSON
    * reflects the list as it is at that moment.
    */
   public String getPOILovList() {
      String lovJson = (new Gson()).toJson(MyApplication.getInstance().masterLov);
      Intrinsics.checkNotNullExpressionValue(lovJson, "Gson().toJson(MyApplicat….getInstance().masterLov)");
      return lovJson;
   }

   /**
    * unescapeJava turns stored escape sequences into real characters; a name stored with a
    * backslash followed by t comes back with a tab. A missing name gives null, which the check
    * then rejects.
    */
   @Override
   public String getPosName() {
      String posName = StringEscapeUtils.unescapeJava(this.sharedPrefs.getString("postpaid_store_name"));
      Intrinsics.checkNotNullExpressionValue(posName, "unescapeJava(posName)");
      return posName;
   }
}
