/*
 * Answers point-of-sale and cart feature questions from two sources: a LocationPreferences store
 * of strings and flags, and the role list of a DynamicLobResponse. searchCartRoles scans that role
 * list. Per-line-of-business checks upper-case the lob and compare it with the service-type values
 * to choose a prepaid or postpaid key. Any other lob, broadband included, falls through to the
 * method's default. Many string getters return an empty string in place of null. setPosUidToken
 * and setCartTrackingId write the same keys their getters read, so a set is visible on the next
 * get.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobData;
import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.cyvobex.utility.ServiceSubType;
import com.cyvobex.utility.ServiceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import kotlin.text.StringsKt;

import unnamed.AppUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocationPreferences;
import unnamed.PosSettings;

public final class ECafCartDataImpl implements PosSettings {
   /**
    * Backs every flag and string getter and is written by the two setters; it is assigned only in
    * the constructor.
    */
   private final LocationPreferences mySharedPrefs;
   /**
    * Source of the role list for every role-based check; each check re-sorts and rescans it.
    */
   private final DynamicLobResponse dynamicLobResponse;

   /**
    * Compares the stored circle name with JK ignoring case; a missing name compares unequal, so
    * the result is false.
    */
   @Override
   public boolean isJkCircle() {
      return StringsKt.equals(this.mySharedPrefs.getString("circle_name"), "JK", true);
   }

   /**
    * Unlike the other per-lob checks, the service-type value here is not upper-cased, so a match
    * needs the upper-cased lob to equal getServiceType() exactly. Prepaid and postpaid defer to
    * AppUtils2; every other lob gets false.
    */
   @Override
   public boolean isFamilyDetailsEnabled(String lob) {
      Intrinsics.checkNotNullParameter(lob, "lob");
      String upperLob = lob.toUpperCase();
      boolean enabled = true;
      Intrinsics.checkNotNullExpressionValue(upperLob, "this as java.lang.String).toUpperCase()");
      ServiceType serviceType = ServiceType.POSTPAID;
      if(Intrinsics.areEqual(upperLob, serviceType.getServiceType())) {
         enabled = AppUtils2.isFamilyDetailsEnabled(serviceType.getServiceType());
      } else {
         serviceType = ServiceType.PREPAID;
         if(Intrinsics.areEqual(upperLob, serviceType.getServiceType())) {
            enabled = AppUtils2.isFamilyDetailsEnabled(serviceType.getServiceType());
         } else {
            enabled = false;
         }
      }

      return enabled;
   }

   /**
    * A null lob is allowed and leaves upperLob null, which matches no service type, so the result
    * is false.
    */
   @Override
   public boolean isCircleFaceAUthEnabled(String lob) {
      String upperLob = null;
      if(lob != null) {
         String upperValue = lob.toUpperCase();
         Intrinsics.checkNotNullExpressionValue(upperValue, "this as java.lang.String).toUpperCase()");
         upperLob = upperValue;
      }

      String serviceType = ServiceType.PREPAID.getServiceType().toUpperCase();
      Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
      if(Intrinsics.areEqual(upperLob, serviceType)) {
         // Prepaid asks AppUtils2 about the circle without naming a lob, while postpaid passes its
         // service type; either one returns true only when face auth is not disabled.
         if(!AppUtils2.isFaceAuthDisabledCircle()) {
            return true;
         }
      } else {
         ServiceType postpaid = ServiceType.POSTPAID;
         serviceType = postpaid.getServiceType().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
         if(Intrinsics.areEqual(upperLob, serviceType)) {
            if(!AppUtils2.isFaceAuthDisabledFor(postpaid.getServiceType())) {
               return true;
            }
         } else {
            // Broadband and any unmatched lob end at the final return false.
            serviceType = ServiceType.BROADBAND.getServiceType().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
            Intrinsics.areEqual(upperLob, serviceType);
         }
      }

      return false;
   }

   /**
    * Reads the same key as CocpDataImpl.getPostInteractionId, but a missing value gives an empty
    * string instead of throwing.
    */
   @Override
   public String getPosImageInteractionId() {
      String interactionId = this.mySharedPrefs.getString(" pos_interaction_id");
      return interactionId == null?"":interactionId;
   }

   @Override
   public String getPosAddress() {
      String posAddress = this.mySharedPrefs.getString("postpaid_store_address");
      return posAddress == null?"":posAddress;
   }

   @Override
   public String getPosMobileNumber() {
      String posNumber = this.mySharedPrefs.getString("pos_number");
      return posNumber == null?"":posNumber;
   }

   /**
    * Unlike the neighbouring getters, the ekyc and dkyc status getters return the stored value
    * unchanged, which may be null.
    */
   @Override
   public String getPosEkycStatus() {
      return this.mySharedPrefs.getString("postpaid_pos_agent_ekyc_profile_status");
   }

   @Override
   public String getPosDkycStatus() {
      return this.mySharedPrefs.getString("postpaid_pos_agent_profile_status");
   }

   @Override
   public boolean isDndDisabled() {
      return this.mySharedPrefs.getBoolean("disable_feature_dnd_check");
   }

   /**
    * The stored flags are disable flags, so the result is their inverse. disabled starts true, so
    * broadband or an unknown lob returns false. A prepaid lob with disable_ocr_address_populate
    * stored as false returns true.
    */
   @Override
   public boolean isOCRAddressPopulate(String lob) {
      Intrinsics.checkNotNullParameter(lob, "lob");
      boolean disabled = true;
      String upperLob = lob.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(upperLob, "this as java.lang.String).toUpperCase()");
      String serviceType = ServiceType.PREPAID.getServiceType().toUpperCase();
      Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
      if(Intrinsics.areEqual(upperLob, serviceType)) {
         disabled = this.mySharedPrefs.getBoolean("disable_ocr_address_populate");
      } else {
         serviceType = ServiceType.POSTPAID.getServiceType().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
         if(Intrinsics.areEqual(upperLob, serviceType)) {
            disabled = this.mySharedPrefs.getBoolean("disable_ocr_address_populate_postpaid");
         } else {
            serviceType = ServiceType.BROADBAND.getServiceType().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
            if(Intrinsics.areEqual(upperLob, serviceType)) {
               ;
            }
         }
      }

      // XOR with true is plain negation here.
      return disabled ^ true;
   }

   /**
    * Works like isOCRAddressPopulate: prepaid and postpaid read their own disable flag and the
    * result is its inverse, while every other lob keeps disabled true and gets false.
    */
   @Override
   public boolean isOCREnabled(String lob) {
      Intrinsics.checkNotNullParameter(lob, "lob");
      boolean disabled = true;
      String upperLob = lob.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(upperLob, "this as java.lang.String).toUpperCase()");
      String serviceType = ServiceType.PREPAID.getServiceType().toUpperCase();
      Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
      if(Intrinsics.areEqual(upperLob, serviceType)) {
         disabled = this.mySharedPrefs.getBoolean("disable_ocr");
      } else {
         serviceType = ServiceType.POSTPAID.getServiceType().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
         if(Intrinsics.areEqual(upperLob, serviceType)) {
            disabled = this.mySharedPrefs.getBoolean("disable_ocr_postpaid");
         } else {
            serviceType = ServiceType.BROADBAND.getServiceType().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
            Intrinsics.areEqual(upperLob, serviceType);
         }
      }

      return disabled ^ true;
   }

   @Override
   public boolean isSimplifiedKYCEnable() {
      return this.mySharedPrefs.getBoolean("enable_simplified_kyc");
   }

   @Override
   public String getCircleName() {
      String circleName = this.mySharedPrefs.getString("circle_name");
      return circleName == null?"":circleName;
   }

   /**
    * These are enable flags read directly, and autoFill starts false, so only a prepaid or
    * postpaid lob with its flag set returns true.
    */
   @Override
   public boolean isAutoFillEnable(String lob) {
      Intrinsics.checkNotNullParameter(lob, "lob");
      String upperLob = lob.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(upperLob, "this as java.lang.String).toUpperCase()");
      String serviceType = ServiceType.PREPAID.getServiceType().toUpperCase();
      Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
      boolean autoFill = false;
      if(Intrinsics.areEqual(upperLob, serviceType)) {
         autoFill = this.mySharedPrefs.getBoolean("enable_autofilled_ocr");
      } else {
         serviceType = ServiceType.POSTPAID.getServiceType().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
         if(Intrinsics.areEqual(upperLob, serviceType)) {
            autoFill = this.mySharedPrefs.getBoolean("enable_autofilled_ocr_postpaid");
         } else {
            serviceType = ServiceType.BROADBAND.getServiceType().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
            Intrinsics.areEqual(upperLob, serviceType);
         }
      }

      return autoFill;
   }

   @Override
   public String getStoreId() {
      String storeId = this.mySharedPrefs.getString("store_id");
      return storeId == null?"":storeId;
   }

   /**
    * Role checks compare role names exactly and case-sensitively, and stop at the first Legacy
    * profile in the sorted list.
    */
   @Override
   public boolean isPlanChangePhase2Enabled() {
      return this.searchCartRoles("PLAN_CHANGE_2");
   }

   /**
    * The role name comes from the enum, so renaming the enum value changes which role enables plan
    * change.
    */
   @Override
   public boolean isPlanChangeEnabled() {
      return this.searchCartRoles(ServiceType.PLAN_CHANGE.getServiceType());
   }

   @Override
   public boolean isSimswapEnable() {
      return this.searchCartRoles("SIM SWAP");
   }

   @Override
   public boolean isSoftBundleEnabled() {
      return this.searchCartRoles(ServiceSubType.SOFT_BUNDLE.getServiceSubType());
   }

   @Override
   public boolean isSoftBundleNNNEnabled() {
      return this.searchCartRoles("SOFT_BUNDLE_NNN");
   }

   @Override
   public boolean isXsafeAddToBillEnabled() {
      return this.searchCartRoles("XSAFE_ADD_TO_BILL");
   }

   /**
    * && short-circuits, so the role list is sorted and scanned only when the inbox flag is set.
    */
   @Override
   public boolean isSimswapInboxEnable() {
      return this.mySharedPrefs.getBoolean("simSwapInboxEnabled") && this.searchCartRoles("SIM SWAP");
   }

   @Override
   public boolean isCreateLeadAddonJourneyEnabled() {
      return this.mySharedPrefs.getBoolean("enable_create_lead_journey");
   }

   @Override
   public String getEkycFType() {
      return this.mySharedPrefs.getString(" ekyc_f_type");
   }

   @Override
   public boolean isPOSPhotoSimplifiedEnabled() {
      return !this.mySharedPrefs.getBoolean("disable_pos_simplified");
   }

   /**
    * Writes the same key that getPosUidToken reads back.
    */
   @Override
   public void setPosUidToken(String posUidToken) {
      this.mySharedPrefs.putString(" pos_uid", posUidToken);
   }

   @Override
   public String getPosUidToken() {
      return this.mySharedPrefs.getString(" pos_uid");
   }

   @Override
   public String getEkycBiometricType() {
      return this.mySharedPrefs.getString("ekyc_biometric_type");
   }

   @Override
   public boolean isWhiteBGButtonEnabled() {
      return this.mySharedPrefs.getBoolean("enable_image_white_bg");
   }

   @Override
   public boolean isFamilyJourneyEnabled() {
      return this.mySharedPrefs.getBoolean("enable_family_journey");
   }

   @Override
   public boolean isFamilyJourneyEnabledInThanksApp() {
      return this.mySharedPrefs.getBoolean("enable_postpaid_family_journey_in_thanks_app");
   }

   @Override
   public boolean isLcoBlackEnabled() {
      return this.searchCartRoles("LCO_BLACK");
   }

   @Override
   public boolean isCustomerEkycAuthEnabled() {
      return this.mySharedPrefs.getBoolean("enable_ekcy_cust_auth");
   }

   @Override
   public boolean isEndUserKYCEnabled() {
      return this.mySharedPrefs.getBoolean("isEndUserKYC");
   }

   public boolean isUpcParseEnabledEndUser() {
      return this.mySharedPrefs.getBoolean("isEndUserKYCUPCParse");
   }

   @Override
   public boolean isNewWaterMarkEnabled() {
      return this.mySharedPrefs.getBoolean("enable_new_water_mark");
   }

   @Override
   public String getSMSSenderId() {
      return this.mySharedPrefs.getString("key_multiple_sender_id");
   }

   /**
    * Must stay in step with CocpDataImpl's version name and code, which it combines as name(code).
    */
   @Override
   public String getAppVersion() {
      return "10.2.83(385)";
   }

   /**
    * A constant, not read from prefs; the same holds for getImageRetryCount.
    */
   @Override
   public int getImageRetakeThreshold() {
      return 1;
   }

   @Override
   public boolean isTrackOrderEnabled() {
      return this.mySharedPrefs.getBoolean("enable_track_order");
   }

   @Override
   public boolean isPaymentQREnabled() {
      return AppUtils2.isPaymentQrEnabled();
   }

   @Override
   public boolean isHomesCancellationEnabled() {
      // A disable flag inverted, so the feature is on unless the flag is stored as true.
      return this.mySharedPrefs.getBoolean("disable_homes_cancellation") ^ true;
   }

   @Override
   public boolean isRefereePoaPoiNumberEnabled() {
      return this.mySharedPrefs.getBoolean(" referee_poa_poa_number_enable");
   }

   @Override
   public boolean isNullSlotBookingAllowed() {
      return this.mySharedPrefs.getBoolean("sb_null");
   }

   public String registeredMsisdn() {
      String msisdn = this.mySharedPrefs.getString("registration_mobile_msisdn");
      return msisdn == null?"":msisdn;
   }

   @Override
   public boolean isLobAllowForAgentAcquisition(String lob) {
      return AppUtils2.isPosLobAllowed(lob);
   }

   @Override
   public boolean isUpcOCRFlowEnabled() {
      return this.mySharedPrefs.getBoolean("enable_upc_ocr_flow");
   }

   @Override
   public String getCartTrackingId() {
      return this.mySharedPrefs.getString("ecaf_cart_tracking_id");
   }

   /**
    * Pairs with getCartTrackingId on the same key; a later set replaces the earlier id.
    */
   @Override
   public void setCartTrackingId(String cartTrackingId) {
      this.mySharedPrefs.putString("ecaf_cart_tracking_id", cartTrackingId);
   }

   @Override
   public String getComSystemChannel() {
      return ParsedExternalAppResult.getValue().getOmSystem();
   }

   @Override
   public String getPosUniqueCode() {
      String posUniqueCode = this.mySharedPrefs.getString("unique_pos_code");
      Intrinsics.checkNotNullExpressionValue(posUniqueCode, "mySharedPrefs.getString(…redPrefs.POS_UNIQUE_CODE)");
      return posUniqueCode;
   }

   @Override
   public String getPosAddressBean() {
      String posAddressBean = this.mySharedPrefs.getString(" pos_address_bean");
      Intrinsics.checkNotNullExpressionValue(posAddressBean, "mySharedPrefs.getString(…edPrefs.POS_ADDRESS_BEAN)");
      return posAddressBean;
   }

   /**
    * Needs both the silent-login flag and a matching stored app name. Calling equals on the
    * literal keeps a missing app name false instead of throwing.
    */
   @Override
   public boolean isAirtelWorkLogin() {
      return this.mySharedPrefs.getBoolean("isSilentLogin") && "AIRTEL_WORK".equals(this.mySharedPrefs.getString("appName"));
   }

   @Override
   public String getJwtToken() {
      String jwtToken = this.mySharedPrefs.getString("jwt_token");
      return jwtToken == null?"":jwtToken;
   }

   @Override
   public String getLapuNumber() {
      String lapuNumber = this.mySharedPrefs.getString("lapu_number");
      return lapuNumber == null?"":lapuNumber;
   }

   @Override
   public int getImageRetryCount() {
      return 3;
   }

   @Override
   public boolean isPOSPhotoCacheEnabled() {
      return this.mySharedPrefs.getBoolean("enable_pos_photo_cache");
   }

   @Override
   public Boolean isDkycOnboardingDisabled() {
      return AppUtils2.isDkycPosOnboardingDisabled();
   }

   /**
    * Checks the parsed result and its app id for null before comparing, so a missing result gives
    * false.
    */
   @Override
   public boolean isAirtelWorkFlow() {
      return ParsedExternalAppResult.getValue() != null && ParsedExternalAppResult.getValue().getAppId() != null && ParsedExternalAppResult.getValue().getAppId().equals("AIRTEL_WORK");
   }

   /**
    * The lob must still be non-null, because checkNotNullParameter throws before any comparison
    * runs.
    */
   @Override
   public boolean isValidateQR(String lob) {
      Intrinsics.checkNotNullParameter(lob, "lob");
      String upperLob = lob.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(upperLob, "this as java.lang.String).toUpperCase()");
      String serviceType = ServiceType.PREPAID.getServiceType().toUpperCase();
      Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
      if(!Intrinsics.areEqual(upperLob, serviceType)) {
         serviceType = ServiceType.POSTPAID.getServiceType().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
         if(!Intrinsics.areEqual(upperLob, serviceType)) {
            serviceType = ServiceType.BROADBAND.getServiceType().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
            Intrinsics.areEqual(upperLob, serviceType);
         }
      }

      // QR validation is off for every line of business
      return false;
   }

   public String getAgentAadhaarNo() {
      String agentAadhaar = this.mySharedPrefs.getString("agent_aadhaar");
      return agentAadhaar == null?"":agentAadhaar;
   }

   @Override
   public String getAgentName() {
      String agentName = this.mySharedPrefs.getString("postpaid_pos_agent_name");
      return agentName == null?"":agentName;
   }

   @Override
   public String getPosName() {
      String posName = this.mySharedPrefs.getString("postpaid_store_name");
      return posName == null?"":posName;
   }

   @Override
   public boolean isRefereePoaPoiEnabled() {
      return AppUtils2.isRefereePoaCircle();
   }

   @Override
   public boolean isEkycFlowEnabled() {
      return this.searchCartRoles("EKYC");
   }

   @Override
   public boolean isDotPosOnboardingEnabled() {
      return AppUtils2.isDotPosOnboardingEnabled();
   }

   @Override
   public boolean isPosEkycVerified() {
      return this.mySharedPrefs.getBoolean(" pos_ekyc_status");
   }

   @Override
   public boolean isCustomerPhotoDisabled() {
      return this.searchCartRoles("DSL_CUSTOMER_PHOTO_REMOVED");
   }

   /**
    * Enable flags are read per lob and validate starts false, so broadband and unknown lobs return
    * false.
    */
   @Override
   public boolean isValidatePosImage(String lob) {
      Intrinsics.checkNotNullParameter(lob, "lob");
      boolean validate = false;
      String upperLob = lob.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(upperLob, "this as java.lang.String).toUpperCase()");
      String serviceType = ServiceType.PREPAID.getServiceType().toUpperCase();
      Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
      if(Intrinsics.areEqual(upperLob, serviceType)) {
         validate = this.mySharedPrefs.getBoolean(" enable_pos_validate_api");
      } else {
         serviceType = ServiceType.POSTPAID.getServiceType().toUpperCase();
         Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
         if(Intrinsics.areEqual(upperLob, serviceType)) {
            validate = this.mySharedPrefs.getBoolean(" enable_pos_validate_api_postpaid");
         } else {
            serviceType = ServiceType.BROADBAND.getServiceType().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(serviceType, "this as java.lang.String).toUpperCase()");
            if(Intrinsics.areEqual(upperLob, serviceType)) {
               ;
            }
         }
      }

      return validate;
   }

   /**
    * Reads the same key as getCircleName and isJkCircle, but falls back to a fixed non-empty
    * default instead of an empty string.
    */
   @Override
   public String getCircleId() {
      String circle = this.mySharedPrefs.getString("circle_name");
      return circle == null?"12":circle;
   }

   @Override
   public String getAgentType() {
      String agentType = this.mySharedPrefs.getString("agent_type");
      return agentType == null?"":agentType;
   }

   @Override
   public String getAgentId() {
      String agentId = this.mySharedPrefs.getString("olm_id");
      return agentId == null?"":agentId;
   }

   @Override
   public String getPosCode() {
      String posCode = this.mySharedPrefs.getString("postpaid_pos_code");
      return posCode == null?"":posCode;
   }

   /**
    * Inverts a role lookup: the feature is on unless the disabling role is found before any Legacy
    * entry.
    */
   public boolean isManualFeasibilityEnabled() {
      return this.searchCartRoles("MANUAL_FEASIBILITY_DISABLED") ^ true;
   }

   public boolean isPosEkycAuthEnabled() {
      return this.mySharedPrefs.getBoolean("enable_ekcy_pos_auth");
   }

   /**
    * Returns true only if an entry whose role name equals roleName comes before the first entry
    * with a Legacy profile in sorted order. For example, sorted entries [profile Legacy, role
    * EKYC] give false for EKYC, and the reverse order gives true.
    */
   private final boolean searchCartRoles(String roleName) {
      // The list is sorted in place with DynamicLobData.dynamicLobComparator, so that comparator
      // decides whether a Legacy entry hides a later match.
      ArrayList dynamicLobDataList = this.dynamicLobResponse.getDynamicLobData();
      Collections.sort(dynamicLobDataList, DynamicLobData.dynamicLobComparator);
      Intrinsics.checkNotNullExpressionValue(dynamicLobDataList, "dynamicLobDataList");
      Iterator iterator = ((Iterable)dynamicLobDataList).iterator();

      while(iterator.hasNext()) {
         DynamicLobData data = (DynamicLobData)iterator.next();
         // a legacy profile in the sorted list ends the search with no match
         if(StringsKt.equals(data.getProfile(), "Legacy", true)) {
            return false;
         }

         // Role names are compared exactly; a different case or spacing is a miss.
         if(Intrinsics.areEqual(data.getRoleName(), roleName)) {
            return true;
         }
      }

      // Reached when the list is empty or holds neither a match nor a Legacy entry.
      return false;
   }

   /**
    * Both arguments must be non-null; checkNotNullParameter throws before any field is set.
    */
   public ECafCartDataImpl(LocationPreferences mySharedPrefs, DynamicLobResponse dynamicLobResponse) {
      Intrinsics.checkNotNullParameter(mySharedPrefs, "mySharedPrefs");
      Intrinsics.checkNotNullParameter(dynamicLobResponse, "dynamicLobResponse");
      this.mySharedPrefs = mySharedPrefs;
      this.dynamicLobResponse = dynamicLobResponse;
   }
}
