/*
 * Saves a postpaid session to the "eCaf_prefs" private preferences: six string fields are copied
 * from the request bean, then one boolean flag is set for each recognised disabled feature. The
 * disabled-feature list is read from a bundled raw resource parsed with Gson, not from the bean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.postpaid_jk.beans.PosPaidRequestBean;
import com.android.postpaid_jk.beans.ResponseStoreId;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.gson.Gson;

import java.util.List;

public class PostpaidSessionPrefs {

    public void savePostpaidSession(PosPaidRequestBean posPaidRequestBean, Activity activity) {
        MySharedPrefs mPrefs = MySharedPrefs.getInstance(activity, "eCaf_prefs", Context.MODE_PRIVATE);
        mPrefs.putString("store_id", posPaidRequestBean.getStoreId());
        mPrefs.putString("lapu_number", posPaidRequestBean.getLapuNumber());
        mPrefs.putString("postpaid_store_name", posPaidRequestBean.getPostStoreName());
        mPrefs.putString("postpaid_store_address", posPaidRequestBean.getPostPaidStoreAddress());
        mPrefs.putString("circle_name", posPaidRequestBean.getCircleName());
        mPrefs.putString("jwt_token", posPaidRequestBean.getJwtToken());
        
        /*
         * Storing the Disabled Features in Prefs
         * */
        String storeJson = AppUtils.readRawResource(RawResourceIds.validatestore);
        // The resource is parsed as a ResponseStoreId and the list taken from its result; the JSON
        // is read and parsed again on every call.
        List<String> disabledFeatures = new Gson().fromJson(storeJson, ResponseStoreId.class)
                .getResult().getDisableFeatures();
        // A list missing from the JSON leaves every flag untouched, as an empty one does.
        if (disabledFeatures != null) {
            // Only true is ever written, so this method never clears a flag set by an earlier call
            // when that feature later drops out of the list.
            for (String disbaledFeature : disabledFeatures) {
                // Matching ignores case, so "MyOpId" also sets disable_myopid_feature; names not
                // tested below are ignored, and a repeated name just writes true again.
                if ("myopid".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_myopid_feature", true);
                }
                if ("apb_fci".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_fci_featureapb", true);
                }
                if ("security".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_security_feature", true);
                }
                // The checks are separate ifs, not else-ifs; since every name is distinct, at most
                // one matches any entry and the rest are only extra comparisons.
                if ("sim_swap_postpaid".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_simswap_postpaid_feature", true);
                }
                if ("mnp_offer".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_mnp_offer_feature", true);
                }
                if ("gst".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_gst_feature", true);
                }
                if ("blank_sim_prepaid".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_blank_sim_prepaid_feature", true);
                }
                if ("coip_myopid".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_coip_myop_id_feature", true);
                }
                // Mixed-case names such as isVerifyBankOption match in any case, since every test
                // uses equalsIgnoreCase.
                if ("isVerifyBankOption".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_isverify_bank_option_feature", true);
                }
                if ("re_verify".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_reverify_feature", true);
                }
                if ("prepaid_gst".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_prepaid_gst_feature", true);
                }
                // security, security_v2 and security_v3 are separate entries, each with its own
                // key; a list holding only security_v3 leaves disable_security_feature unset.
                if ("security_v2".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_security_v2_feature", true);
                }
                if ("security_v3".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_security_v3_feature", true);
                }

                if ("btrfly_security_v3".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_butterfly_security_v3_feature", true);
                }
                if ("orion_cyn".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_orion_cyn_feature", true);
                }
                // This writes disable_simswap_feature, a different key from the
                // disable_simswap_postpaid_feature set by sim_swap_postpaid.
                if ("security_simswap".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_simswap_feature", true);
                }
                if ("isDbtConsent".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_DBT_CONSENT_feature", true);
                }
                // Sets disable_reverify_encryption_feature, a different key from the
                // disable_reverify_feature set by re_verify.
                if ("security_reverify".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_reverify_encryption_feature", true);
                }
                if ("masking".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_feature_masking", true);
                }
                if ("esb_plans".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_esb_plans", true);
                }
                if ("tariff_plan_btr".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_tariff_plan_butterfly", true);
                }
                if ("dnd_check".equalsIgnoreCase(disbaledFeature)) {
                    mPrefs.putBoolean("disable_feature_dnd_check", true);
                }
                
            }

        }
    }
}
