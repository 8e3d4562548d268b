/*
 * Validates the signed-in store with the server and, when the store is accepted, copies the
 * returned store profile and a long list of per-store feature switches into a private preferences
 * file. startLogin keeps the caller's callback and starts the store validation request, passing
 * this object as the web-service callback. The reply comes back through onWebServiceSuccess into
 * handleStoreIdResponse, which writes the preferences and shows a confirmation dialog. Tapping Ok
 * in that dialog either reports success to the callback or hands the callback to a pending POS
 * photo check. The callback field is the state that links the request to the later dialog, so
 * startLogin must run before any reply is handled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.TransactionBean;
import com.zalmevex.agilelab.eactivation.form.network.RequestConfig;
import com.zalmevex.agilelab.eactivation.login.beans.ResponseStoreId;
import com.zalmevex.agilelab.eactivation.login.beans.StoreIdBean;
import com.cyvobex.utility.EmulatorUtils;
import com.android.postpaid_jk.MyApplication;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own WebServiceCallback: startLogin passes this to the API service, so the reply
 * arrives in the two methods at the end of the class.
 */
public class StoreLoginFeature implements WebServiceCallback {
    /**
     * Passed to every ExceptionReporter debug call and to the reporter in onWebServiceSuccess. It
     * is static, so a change would apply to all instances.
     */
    private static boolean logEnabled = true;
    /**
     * Set only in startLogin and read only when the confirmation dialog's Ok button is tapped. If
     * no reply has come in yet, nothing reads it.
     */
    private ResultCallback3 callback;
    /**
     * Used as the context for dialogs, toasts and the API service. The POS photo path casts it to
     * FragmentActivity, so an activity of any other kind would fail on that path.
     */
    private Activity activity;
    /**
     * Every value this class writes and reads, including olm_id and jwt_token in the Ok handler,
     * goes through this one store.
     */
    private LocationPreferences prefs;
    /**
     * Used only on the failure path of the "safo" flow, where it receives the CAF status map.
     */
    OrderManager listener;

    /**
     * Keeps the activity and the listener, and opens the preferences named "eCaf_prefs" in private
     * mode.
     */
    public StoreLoginFeature(Activity act, OrderManager listener) {
        activity = act;
        prefs = LocationPreferences.getInstance(act, "eCaf_prefs", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    /**
     * Handles a parsed validate-store reply. A status code of "200", matched without regard to
     * case, leads to saving and confirming the store. Any other code shows an error dialog. A null
     * status or error object throws, and onWebServiceSuccess catches and logs that exception.
     */
    private void handleStoreIdResponse(ResponseStoreId response) {
        if(response.getStatus().getCode().equalsIgnoreCase("200")){
            ExceptionReporter.logDebug("eCaf", "in success", logEnabled);
            // Runs as soon as the code is 200, before the result is checked, so it happens even
            // when the result turns out to be null.
            SessionConfig.getInstance().setEnabled(false);

            StoreIdBean storeIdBean = response.getResult();
            // A null result skips both saving and the dialog, so the callback is never invoked for
            // this reply.
            if (storeIdBean != null) {
                confirmStoreLogin(storeIdBean);


                // The dialog shown by confirmStoreLogin does not block, so this log line runs
                // right away rather than after the user taps a button.
                ExceptionReporter.logDebug("eCaf", "StoreIdBean details is :: "+storeIdBean.toString(),logEnabled);

            }
            ExceptionReporter.logDebug("eCaf", "ending success", logEnabled);
        } else {
            ExceptionReporter.logDebug("eCaf", "failed", logEnabled);
            // Only the "safo" flow, matched without regard to case, gets a dialog that reports
            // back to the listener. Every other flow just shows the status message.
            if("safo".equalsIgnoreCase(TransactionBean.getInstance().getFlowType())) {
                // This branch shows the message from the error object, not from the status object.
                DialogUtils2.showDialog(activity, response.getError().getErrorMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh map holding one entry is built on each tap and sent to the
                        // listener, so the caller receives a fixed "Customer Biometric Failed"
                        // status whatever the server's message was.
                        HashMap<String, String> responseMapData = new HashMap<>();
                            responseMapData.put("cafStatus","Customer Biometric Failed");
                            listener.sendCafResponse(responseMapData);
                    }
                });
            } else {
                // No listener call happens here, so the caller of a non-safo flow gets no
                // notification beyond the dialog.
                DialogUtils2.showMessageDialog(activity, response.getStatus().getMessage());
            }
        }
    }

    /**
     * Writes the store profile and then the feature switches into prefs. Each put overwrites the
     * previous value for its key. The feature loop only ever writes true or a parsed string, so a
     * flag missing from this reply keeps whatever value it already had.
     */
    private void saveStoreIdDetails(StoreIdBean storeIdBean) {
        prefs.putString("store_id", storeIdBean.getStoreId());
        prefs.putString("agent_aadhaar", storeIdBean.getAadharNumber());
        prefs.putString("lapu_number", storeIdBean.getLapuNumber());
        // When the POS mobile number is absent, the LAPU number is stored as the POS number. For
        // example, lapu "98xxxxxx01" with a null POS number stores "98xxxxxx01" under both keys.
        if (storeIdBean.getPosMobileNumber() == null) {
            prefs.putString("pos_number", storeIdBean.getLapuNumber());
        } else {
            prefs.putString("pos_number", storeIdBean.getPosMobileNumber());
        }
        prefs.putBoolean("enabled_show_profile", storeIdBean.isShowProfile());
        // The eKYC interaction id is preferred. TextUtils.isEmpty treats both null and "" as
        // empty, so in either case the plain agent interaction id is stored instead.
        prefs.putString(" pos_interaction_id",
                TextUtils.isEmpty(storeIdBean.getAgentEkycInteractionId()) ? storeIdBean.getAgentInteractionId() :
                        storeIdBean.getAgentEkycInteractionId());
        prefs.putString("postpaid_store_name", storeIdBean.getPostStoreName());
        prefs.putString("prepaid_store_name", storeIdBean.getPreStoreName());
        prefs.putString("postpaid_store_address", storeIdBean.getPostPaidStoreAddress());
        prefs.putString("prepaid_store_address", storeIdBean.getPrePaidStoreAddress());
        prefs.putString("circle_name", storeIdBean.getCircleName());
        prefs.putBoolean("isAPBLauth", storeIdBean.isApblAuth());
        // Unlike pos_number above, this key gets the raw POS mobile number with no fallback, so it
        // can hold null.
        prefs.putString("msisdnextra", storeIdBean.getPosMobileNumber());
        prefs.putBoolean("isOutstationEnabled", storeIdBean.isOutstationEnabled());
        prefs.putBoolean("simSwapEnabled", storeIdBean.isSimSwapEnabled());
        prefs.putString("end_channel", storeIdBean.getEndChannel());
        prefs.putString("postpaid_pos_code", storeIdBean.getPosCode());
        prefs.putString("postpaid_pos_agent_name", storeIdBean.getPosAgentName());
        prefs.putString("postpaid_pos_agent_status", storeIdBean.getAgentStatus());
        prefs.putString("postpaid_pos_agent_profile_status", storeIdBean.getAgentProfileStatus());
        prefs.putString("pos_lob_restriction_list", storeIdBean.getDisableLobList());
        prefs.putString("unique_pos_code", storeIdBean.getUniquePosCode());
        // The server sends both enabling and disabling switches in this one list. The key each
        // entry is written to is chosen by the branch chain below.
        List<String> disabledFeatureList = storeIdBean.getDisableFeatures();
        // A null list skips the whole loop and the isFeatureDisabled check after it.
        if (disabledFeatureList != null) {
            // Each flag sent by the server is mapped onto its stored preference; the first match wins
            for (String disabledFeature : disabledFeatureList) {
                if ("homes_cancellation_disabled".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_homes_cancellation", true);
                } else if ("enable_simplified_kyc".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_simplified_kyc", true);
                } else if ("disable_pos_simplified".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_pos_simplified", true);
                } else if ("vanity_reason_enabled".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("vanity_reason_enabled", true);
                } else if ("soft_bundle_enable".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("soft_bundle_enable", true);
                } else if ("soft_bundle_new_enable".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("soft_bundle_new_enable", true);
                } else if ("security".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_security_feature", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_poa_poi_referee_")) {
                    prefs.putString("referee_poa_poa_circles", extractPoaPoiRefereeCircle(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("referee_poa_poi_number_rev_enabled")) {
                    prefs.putString("referee_poa_poi_number_rev_enabled", extractPoaPoiNumberRevCircle(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains(" referee_poa_poa_number_enable")) {
                    prefs.putBoolean(" referee_poa_poa_number_enable", true);
                }else if ("security_v2".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_security_v2_feature", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("lco_check_flag")) {
                    prefs.putBoolean("enable_lco_check", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("simswap_charges")) {
                    prefs.putBoolean("enable_simswap_charges", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_esim_prepaid")) {
                    prefs.putBoolean("enable_esim_prepaid", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_esim_simswap") && !"enable_esim_simswap_prepaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_esim_simswap", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_esim_postpaid")) {
                    prefs.putBoolean("enable_esim_postpaid", true);
                } else if (disabledFeature.equalsIgnoreCase("enable_simswapinbox")) {
                    prefs.putBoolean("simSwapInboxEnabled", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_family_journey")) {
                    prefs.putBoolean("enable_family_journey", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_postpaid_family_journey_in_thanks_app")) {
                    prefs.putBoolean("enable_postpaid_family_journey_in_thanks_app", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_upc_ocr_flow")) {
                    prefs.putBoolean("enable_upc_ocr_flow", true);
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_create_lead_journey")) {
                    prefs.putBoolean("enable_create_lead_journey", true);
                }else if(disabledFeature.equalsIgnoreCase("enable_end_user_kyc")) {
                    prefs.putBoolean("isEndUserKYC",true);
                }else if(disabledFeature.equalsIgnoreCase("is_upc_parse_enabled")){
                    prefs.putBoolean("isEndUserKYCUPCParse",true);
                }
                else if(disabledFeature.equalsIgnoreCase("sb_null")){
                    prefs.putBoolean("sb_null",true);
                }else if ("security_v3".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_security_v3_feature", true);
                }else if ("btrfly_security_v3".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_butterfly_security_v3_feature", true);
                }  else if ("enable_btrfly_refactoring".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_btrfly_refactoring", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("homes_")) {
                    prefs.putString("homes_circle", extractHomesCircle(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("commerialjourney_")) {
                    prefs.putString("commerialjourney_circle", extractCommercialJourneyCircle(disabledFeature));
                }else if ("disable_budget_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_budget_postpaid", true);
                }  else if ("enable_monthly_amount".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_monthly_amount", true);
                } else if ("enable_migrate_to_common".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("is_otp_migrated_to_common", true);
                }  else if ("disable_esim".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_esim", true);
                }else if ("enable_esim_prepaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_esim_prepaid", true);
                }else if ("enable_esim_simswap_prepaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_esim_simswap_prepaid", true);
                } else if ("disable_esim_butterfly".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_esim_butterfly", true);
                }else if ("enable_estore_btrfly".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_estore_btrfly", true);
                }else if ("disable_fnfnt_btrfly".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_fnfnt_btrfly", true);
                }else if ("disable_autoread_validatemsisdn".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_autoread_validatemsisdn", true);
                }else if ("disable_validate_msisdn_api".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_validate_msisdn_api", true);
                } else if ("enable_qr".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_qr", true);
                } else if ("enable_qr_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_qr_postpaid", true);
                }else if ("disable_ocr".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_ocr", true);
                } else if ("disable_ocr_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_ocr_postpaid", true);
                } else if ("disable_ocr_broadband".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_ocr_broadband", true);
                }  else if ("enable_p2p".equalsIgnoreCase(disabledFeature)) {
                    // Besides the preference, this switch also enables the application-wide flag
                    // on MyApplication, the only entry in the loop with an effect outside prefs.
                    prefs.putBoolean("enable_p2p_butterfly", true);
                    MyApplication.getInstance().setEnabled(true);
                }else if ("enable_b2c_cocp".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_cocp", true);

                }else if ("enable_del_sim_cocp".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_cocp_sim_delievery", true);
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("btrcoipinfinity_")) {
                    prefs.putString("butterfly__coip_infnity_circle", extractBtrCoipInfinityCircle(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("disablewhitebackground_")) {
                    prefs.putString("disable_face_auth_circle_wise", extractDisableWhiteBackgroundCircle(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("disable_white_background_postpaid_")) {
                    // Picks the postpaid prefix inside extractWhiteBackgroundCircle. For example,
                    // "disable_white_background_postpaid_UP" stores "UP".
                    prefs.putString("disable_face_auth_circle_wise_postpaid",extractWhiteBackgroundCircle("Postpaid",disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("disable_white_background_broadband_")) {
                    prefs.putString("disable_face_auth_circle_wise_broadband",extractWhiteBackgroundCircle("Broadband",disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enableims_")) {
                    prefs.putString("enable_ims_circle_wise", extractEnableImsCircle(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("PAYMENT_QR:")) {
                    prefs.putString("enable_payment_qr", extractPaymentQr(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enablefacecircle_")) {
                    prefs.putString("enable_face_circle_wise", extractFaceCircle(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("disable_face_auth_circle_wise_")) {
                    prefs.putString("disable_face_auth_circle_wise_simswap", extractDisableFaceAuthCircleWise(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enablelocationcaching_")) {
                    prefs.putString("enable_location_caching_circle_wise", extractLocationCachingCircle(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("isSimswapAdditionalDataEnable")) {
                    prefs.putString("isSimswapAdditionalDataEnable", extractSimswapAdditionalData(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_esim_circle")) {
                    prefs.putString("enable_esim_circle", extractEsimCircle(disabledFeature));
                }  else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_bb_widget_circle")) {
                    prefs.putString("enable_bb_widget_circle", extractBbWidgetCircle(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("isPreToPostDkycEnable")) {
                    prefs.putBoolean("isPreToPostDkycEnable",true);
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_family_details_postpaid_")){
                        prefs.putString("family_Details_circle", extractFamilyDetailsPostpaidCircle(disabledFeature));
                        prefs.putString("enabled_family_details_circle_wise_postpaid",extractFamilyDetailsCircle("Postpaid",disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enable_family_details_prepaid_")){
                        // Only the prepaid key is written for the prepaid variant.
                        prefs.putString("enabled_family_details_circle_wise_prepaid",extractFamilyDetailsCircle("Prepaid",disabledFeature));
                } else if ("enable_estore_btrfly".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_estore_btrfly", true);
                }else if ("enable_upc_mnp_image".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_upc_image", true);
                }
                else if ("enable_validate_mnp_reconnection".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_validate_mnp_reconnection", true);
                }else if ("enable_rtv_flag".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_rtv_flag", true);
                }else if ("enable_sim_swap_complaince".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_sim_swap_complaince", true);
                }else if ("enable_sim_swap_vanity_flag".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_sim_swap_vanity_flag", true);
                }else if ("disable_inbox_repush".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_repush_inbox", true);
                } else if ("disable_esim_simswap".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_esim_simswap", true);
                }else if ("enable_child_migration".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_child_migration", true);
                }else if ("disable_budget_postpaid_JK".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_budget_postpaid_jk", true);
                }else if ("disable_prepaid_watermark".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_prepaid_watermark", true);
                }else if ("disable_fnfnt".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_fnfnt", true);
                }else if ("disable_esim_email_verification".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_esim_email_verification", true);
                }else if ("disable_feature_dnd_check".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_feature_dnd_check", true);
                }else if ("disable_otp_operation".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_otp_operation_v2", true);
                }  else if ("disable_alternate_number_type".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_alternate_number_type", true);
                }else if ("disable_pos_live_image".equalsIgnoreCase(disabledFeature)){
                    prefs.putBoolean("disable_pos_live_image",true);
                }
                else if ("disable_sdk_camera".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean(" disable_sdk_camera", true);
                }else if ("enable_ocr_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_ocr_postpaid", true);
                }else if ("enable_tilt_check".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_tilt_check", true);
                } else if ("enable_prepaid_upc_code".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_prepaid_upc_cide", true);
                } else if ("enable_upc_visiblity_prepaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_upc_visiblity_prepaid", true);
                }else if ("disable_upload_common_image".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_upload_common_image", true);
                }else if ("disable_dedupe_prepaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_face_dedupe_prepaid", true);
                }else if ("enable_autofilled_ocr".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_autofilled_ocr", true);
                }else if ("enable_autofilled_ocr_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_autofilled_ocr_postpaid", true);
                }else if ("enable_autofilled_ocr_broadband".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_autofilled_ocr_broadband", true);
                }else if ("disable_auto_read_pos_otp".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_auto_read_pos_otp", true);
                }else if ("disablecocpautoread".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_auto_read_pos_otp_cocp", true);
                }else if ("disable_auto_read_simswap_pos_otp".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_auto_read_simswap_pos_otp", true);
                }else if("disable_auto_read_edsl".equalsIgnoreCase(disabledFeature)){
                    prefs.putBoolean("disable_auto_read_edsl",true);
                }else if("enabled_toc".equalsIgnoreCase(disabledFeature)){
                    prefs.putBoolean("enabled_toc",true);
                }else if ("enabled_reconnection".equalsIgnoreCase(disabledFeature)){
                    prefs.putBoolean("enabled_reconnection",true);
                }else if ("enabled_dth".equalsIgnoreCase(disabledFeature)){
                    prefs.putBoolean("enabled_dth",true);
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("thor_")) {
                    prefs.putString("thor_circle", extractAfterThor(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("childmigration_")) {
                    prefs.putString("child_migrated_circle",extractChildMigrationCircle(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("butterfly_")) {
                    prefs.putString("butterfly_circle",extractButterflyCircle(disabledFeature));
                }else if  ("enable_combined_journey".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_combined_journey", true);
                }else if  ("enable_validate_images".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_validate_images", true);
                }else if  ("disable_migrated_api".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_migrated_api", true);
                }else if  ("disable_edsl_sdk_camera".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean(" disable_edsl_sdk_camera", true);
                }else if  ("enable_corporate_image".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean(" enable_corporate_image", true);
                } else if  ("enable_pos_validate_api".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean(" enable_pos_validate_api", true);
                } else if  ("enable_pos_validate_api_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean(" enable_pos_validate_api_postpaid", true);
                } else if  ("enable_pos_validate_api_broadband".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean(" enable_pos_validate_api_broadband", true);
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("enableposonboardingapi_")) {
                    prefs.putString("pos_onboarding_validate_circle", extractPosOnboardingApi(disabledFeature));
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("senderids_")) {
                    prefs.putString("key_multiple_sender_id", extractSenderIds(disabledFeature));
                } else if ("enable_face_capture".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_face_capture", true);
                }else if ("enable_btr_face_capture".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_btr_face_capture", true);
                } else if ("enable_lco_arp".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_lco_arp", true);
                } else if ("enable_watermark_display".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_watermark_display", true);
                } else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("dth_")) {
                    prefs.putString("dth_circle",extractDthCircle(disabledFeature));
                } else if ("disable_face_auth".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_face_auth", true);
                }else if ("disable_live_ness".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_liveness", true);
                }else if ("disableocr_address".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_ocr_address_populate", true);
                }else if ("disableocr_address_postpaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_ocr_address_populate_postpaid", true);
                }else if ("disableocr_address_broadband".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_ocr_address_populate_broadband", true);
                }else if ("enable_validate_mnp_prepaid".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_mnp_prepaid_validate", true);
                } else if ("enable_otp_p2p".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_p2p_otp", true);
                }  else if ("enable_face_auth_circle".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_face_auth_circle", true);
                }  else if ("enable_ims".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_ims", true);
                }  else if ("enabled_byn".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enabled_byn", true);
                } else if ("enabled_parent_consent".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enabled_parent_consent", true);
                } else if ("disabled_posonboarding".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_posonboarding", true);
                } else if ("enable_b2b_faceauth".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable b2b_faceauth", true);
                }else if ("enable_whitebackground_b2b".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_whitebackground_b2b", true);
                }else if ("enable_validate_b2b_pos".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_validate_b2b_pos", true);
                } else if ("enable_new_water_mark".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_new_water_mark", true);
                }else if ("enable_pwd".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_pwd", true);
                }else if ("enable_image_white_bg".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_image_white_bg", true);
                }else if ("enable_pos_photo_cache".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_pos_photo_cache", true);
                }else if ("enable_track_order".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_track_order", true);
                }else if ("enable_track_order".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_track_order", true);
                } else if ("enable_ekcy_cust_auth".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_ekcy_cust_auth", true);
                }  else if ("enable_ekcy_pos_auth".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_ekcy_pos_auth", true);
                } else if ("enable_ekcy_pos_auth".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_ekcy_pos_auth", true);
                }else if ("enable_ekcy_flow".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_ekcy_flow", true);
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("biometricType_")) {
                    prefs.putString("ekyc_biometric_type", extractBiometricType(disabledFeature));
                }else if (!AppUtils2.isBlank(disabledFeature) && disabledFeature.contains("fType_")) {
                    prefs.putString(" ekyc_f_type", extractFType(disabledFeature));
                } else if ("disable_dkyc_pos_onboarding".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("disable_dkyc_pos_onboarding", true);
                } else if ("enable_dot_pos_onboarding".equalsIgnoreCase(disabledFeature)) {
                    prefs.putBoolean("enable_dot_pos_onboarding", true);
                }
            }

            // Runs once after the loop, and only when the feature list was non-null. It can force
            // the rtv flag on even if the list did not contain it.
            if(AppUtils2.isFeatureDisabled()){
                prefs.putBoolean("enable_rtv_flag", true);
            }
        }
    }

    /**
     * Does nothing when the postpaid store name is blank. In that case nothing is saved and the
     * callback never fires.
     */
    private void confirmStoreLogin(StoreIdBean storeIdBean) {
        String posStoreName = storeIdBean.getPostStoreName();
        if (!AppUtils2.isBlank(posStoreName)) {
            // The save happens before the dialog is shown, so tapping Cancel still leaves every
            // value written. Cancel has no listener, so it only dismisses the dialog and the
            // callback is not called.
            saveStoreIdDetails(storeIdBean);
            // setCancelable(false) means back or an outside tap cannot dismiss the dialog. The
            // user must choose Ok or Cancel.
            new CapturingAlertDialogBuilder(activity)
                    .setMessage(" You will be logged onto \"" + posStoreName + "\"")
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reads the flag that saveStoreIdDetails may have just set from this
                            // same reply. On a device judged to be an emulator the photo check is
                            // skipped and success is reported at once.
                            if(prefs.getBoolean("enable_pos_photo_cache") && !EmulatorUtils.INSTANCE.isProbablyRunningOnEmulator()){
                                Toast.makeText(activity,activity.getString(R.string.pos_live_image),Toast.LENGTH_LONG).show();
                                PosPhotoManager posPhotoManager = new PosPhotoManager();
                                // The callback is handed on to the photo manager together with the
                                // stored olm_id and jwt_token, so completion is reported from
                                // there rather than here.
                                posPhotoManager.checkPendingImage(false, (FragmentActivity) activity,prefs.getString("olm_id"),
                                        prefs.getString("jwt_token"),callback);
                            }else{
                                // The only place in this class that reports "success" to the
                                // callback directly.
                                callback.onResult("success");
                            }
                        }
                    })
                    .setNegativeButton("Cancel", null).create().show();
        }
    }

    /**
     * Splits on "thor_" and returns the piece after the first occurrence. For example, "thor_DL"
     * splits to ["", "DL"] and returns "DL". If the prefix appears twice, only the text between
     * the two occurrences is returned.
     */
    private String extractAfterThor(String disabledFeature) {
        String substring = "thor_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Uses the underscore-terminated form of the widget name. Input without it gives "".
     */
    private String extractBbWidgetCircle(String disabledFeature) {
        String substring = "enable_bb_widget_circle_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the text after "btrcoipinfinity_", or "" when that prefix is absent.
     */
    private String extractBtrCoipInfinityCircle(String disabledFeature){
        String substring = "btrcoipinfinity_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns what follows "butterfly_". For example, "butterfly_KA,TN" gives "KA,TN".
     */
    private String extractButterflyCircle(String disabledFeature) {
        String substring = "butterfly_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns what follows "childmigration_", or "".
     */
    private String extractChildMigrationCircle(String disabledFeature) {
        String substring = "childmigration_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * The prefix is spelled "commerialjourney_" here and in the branch that calls it, and the two
     * must match for anything but "" to be returned.
     */
    private String extractCommercialJourneyCircle(String disabledFeature) {
        String substring = "commerialjourney_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Returns the text after "dth_", for example "dth_PB" gives "PB".
     */
    private String extractDthCircle(String disabledFeature) {
        String substring = "dth_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Returns null rather than "" when the prefix is missing, unlike most other extractors.
     */
    private String extractBiometricType(String disabledFeature) {
        String substring = "biometricType_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return null;
    }

    /**
     * Also returns null when "fType_" is absent.
     */
    private String extractFType(String disabledFeature) {
        String substring = "fType_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return null;
    }

    /**
     * Returns the text after "disablewhitebackground_", or "".
     */
    private String extractDisableWhiteBackgroundCircle(String disabledFeature){
        String substring = "disablewhitebackground_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Chooses the prefix from the flow type, ignoring case. Any type other than Postpaid or
     * Broadband falls back to the unsuffixed "disablewhitebackground_" prefix.
     */
    private String extractWhiteBackgroundCircle(String flowType,String disabledFeature){
        String substring="";
        if("Postpaid".equalsIgnoreCase(flowType)){
            substring="disable_white_background_postpaid_";
        }else if("Broadband".equalsIgnoreCase(flowType)){
            substring="disable_white_background_broadband_";
        }else {
            substring="disablewhitebackground_";
        }
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Returns the text after "disable_face_auth_circle_wise_", which the loop stores under the
     * simswap key.
     */
    private String extractDisableFaceAuthCircleWise(String disabledFeature){
        String substring = "disable_face_auth_circle_wise_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Returns the text after "enablefacecircle_", or "".
     */
    private String extractFaceCircle(String disabledFeature) {
        String substring = "enablefacecircle_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the text after "enablelocationcaching_", or "".
     */
    private String extractLocationCachingCircle(String disabledFeature) {
        String substring = "enablelocationcaching_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the text after "enableims_", or "".
     */
    private String extractEnableImsCircle(String disabledFeature){
        String substring= "enableims_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * The prefix ends in a colon rather than an underscore. For example, "PAYMENT_QR:abc" gives
     * "abc".
     */
    private String extractPaymentQr(String disabledFeature){
        String substring= "PAYMENT_QR:";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the circle text for the given flow's family-details prefix.
     */
    private String extractFamilyDetailsCircle(String flowType,String disabledFeature){
        String substring = null;
        if("Postpaid".equalsIgnoreCase(flowType)){
            substring = "enable_family_details_postpaid_";
        }else if("Prepaid".equalsIgnoreCase(flowType)){
            substring = "enable_family_details_prepaid_";
        }
        // Only Postpaid and Prepaid have a prefix. Any other flow type yields "" without looking
        // at disabledFeature.
        if(substring == null){
            return "";
        }
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Returns what follows "enable_esim_circle_", or "".
     */
    private String extractEsimCircle(String disabledFeature) {
        String substring = "enable_esim_circle_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Gives the same result as extractFamilyDetailsCircle called with "Postpaid".
     */
    private String extractFamilyDetailsPostpaidCircle(String disabledFeature) {
        String substring = "enable_family_details_postpaid_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Splits on "homes_" and keeps the second piece. For example, "homes_MH" gives "MH".
     */
    private String extractHomesCircle(String disabledFeature) {
        String substring = "homes_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the text after "senderids_", unchanged.
     */
    private String extractSenderIds(String disabledFeature) {
        String substring = "senderids_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the text after "enableposonboardingapi_", or "".
     */
    private String extractPosOnboardingApi(String disabledFeature) {
        String substring = "enableposonboardingapi_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Returns the text after "enable_poa_poi_referee_", or "".
     */
    private String extractPoaPoiRefereeCircle(String disabledFeature) {
        String substring = "enable_poa_poi_referee_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }
    /**
     * Needs the underscore after "rev_enabled" to return anything but "".
     */
    private String extractPoaPoiNumberRevCircle(String disabledFeature) {
        String substring = "referee_poa_poi_number_rev_enabled_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * Needs "isSimswapAdditionalDataEnable_" with the underscore. The bare flag name yields "".
     */
    private String extractSimswapAdditionalData(String disabledFeature) {
        String substring = "isSimswapAdditionalDataEnable_";
        if(disabledFeature.contains(substring)){
            String[] temp = disabledFeature.split(substring);
            return temp[1];
        }
        return "";
    }

    /**
     * The callback must be stored before the request starts, because the reply handler and the Ok
     * button read it later. Calling this again replaces the callback for any reply still pending.
     */
    public void startLogin(final ResultCallback3 callback) {
        try {
            this.callback = callback;
            EcafApiService2 apiService = new EcafApiService2(activity);
            // Passes this object as the reply handler, so the result comes back to
            // onWebServiceSuccess tagged with VALIDATE_STORE.
            apiService.validateStore(RequestConfig.VALIDATE_STORE, this);
        } catch (JSONException e) {
            // On a JSONException while building the request, any progress dialog is dismissed and
            // the error is reported. The callback is not called.
            ProgressDialogUtils2.dismissProgressDialog(activity);
            ExceptionReporter.reportError("eCaf", "LoginFeature >> onClick >> Exception: " + e, true, e);
        }
    }
    @Override
    public void onWebServiceSuccess(RequestConfig serviceId, Object response) {
        ProgressDialogUtils2.dismissProgressDialog(activity);
        try {
            switch (serviceId) {
                // Only the store validation id is handled. A reply for any other id is ignored
                // after the dialog is dismissed.
                case VALIDATE_STORE:
                    handleStoreIdResponse((ResponseStoreId) response);
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", "LoginFeature >> onWebServiceSuccess >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public void onWebServiceFailed(RequestConfig serviceId, Object response, String errorCode, String errorMessage) {

    }
}
