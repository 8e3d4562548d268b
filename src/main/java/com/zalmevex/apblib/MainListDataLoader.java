/*
 * Builds the feature tiles for a main screen and filters them by retailer role. All entries live
 * in one static LinkedHashMap keyed by product code, whose insertion order is the display order.
 * Each of the two builder methods clears that map and refills it with a fixed set, so whichever
 * ran last decides what the map holds. filterMainScreenList rebuilds the full set and then removes
 * entries or marks them as not authorized, following rules from a server response. The list and
 * map getters and updateReKYC then read that shared state, so when access checks are on they
 * depend on the filter having run first.
 */
package com.zalmevex.apblib;

import android.content.Context;

import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds no per-instance state; every member is static and works on the single shared map below.
 */
public class MainListDataLoader {

    /**
     * Shared by every method and starts out empty. getFilteredProductMap hands out this same
     * instance, so callers see each later clear and refill. Changes a caller makes to it also
     * change what this class returns afterwards.
     */
    private static LinkedHashMap<String, MainScreenFeatureItemModel> productHashMap = new LinkedHashMap<>();

    /**
     * Works only through the shared map, so callers read the result later with
     * getFilteredProductList or getFilteredProductMap. Each call starts again from the full
     * catalogue, so rules from an earlier call do not build up.
     */
    public static void filterMainScreenList(Context mContext, ArrayList<RetailerRoleAccessResponseDTO.RetailerRoleItem> mRetailerRoleList) {
        // The returned map is ignored because it is the shared field itself. Rebuilding here puts
        // back entries removed by an earlier role list. It also swaps in new model objects, so a
        // not-authorized flag set on an old object does not reach the new one.
        getMainScreenLocalHashMap(mContext);

        // A null role list throws NullPointerException after the map has already been rebuilt,
        // which leaves the full unfiltered catalogue in place. An empty list also leaves every
        // entry shown and authorized.
        for (RetailerRoleAccessResponseDTO.RetailerRoleItem retailerRoleItem : mRetailerRoleList) {
            // The hide rule is checked first, so an item that asks for both hiding and no-access
            // ends up removed. If a key appears twice, the second visit finds nothing, because
            // remove does nothing for a missing key and get returns null.
            if(retailerRoleItem.shouldHideFeature()){
                // Matching uses the map key, not the model's own code. For example, a role key of
                // "DC" removes the debit card entry, while "DCIN" does not. Keys are
                // case-sensitive, so "MATM" would not match the entry stored as "matm".
                productHashMap.remove(retailerRoleItem.getProductKey());
            }
            else if( retailerRoleItem.shouldShowFeatureWithoutAcess()){
                // Keys that are absent return null here and are skipped. That covers codes outside
                // the catalogue and ones removed earlier in the loop.
                MainScreenFeatureItemModel model = productHashMap.get(retailerRoleItem.getProductKey());
                if(model !=null){
                    // The tile stays in the list but is flagged in place. Every holder of this
                    // model object, including lists copied from the map earlier, sees the change.
                    model.setAuthorizedToAccess(false);
                }
            }
        }

    }

    /**
     * Fills the map with a smaller set of 12 entries, from outlet summary (BOS) through logout
     * (LT), with no role filtering. Because it clears first, anything left by filterMainScreenList
     * is gone afterwards. The bank-account re-KYC entry is also absent, so updateReKYC finds
     * nothing after this runs.
     */
    private static LinkedHashMap<String, MainScreenFeatureItemModel> getDefaultMainScreenLocalHashMap(Context mContext) {
        productHashMap.clear();
        // Insertion order sets tile order, so BOS comes first and LT comes last. This BOS entry
        // uses a different icon from the one in the full catalogue.
        productHashMap.put("BOS", new MainScreenFeatureItemModel("BOS", mContext.getString(R.string.outlet_summary_title), R.drawable.ic_outlet_business));
        productHashMap.put("AB", new MainScreenFeatureItemModel("AB", mContext.getString(R.string.add_balance), R.drawable.ic_add_balance));
        productHashMap.put("CD", new MainScreenFeatureItemModel("CD", mContext.getString(R.string.cash_deposit_title), R.drawable.icon_deposit));
        productHashMap.put("CMS", new MainScreenFeatureItemModel("CMS", mContext.getString(R.string.cash_management_services), R.drawable.icon_cms));
        productHashMap.put("CW", new MainScreenFeatureItemModel("CW", mContext.getString(R.string.cash_withdrawal_title), R.drawable.icon_withdraw));
        productHashMap.put("SM", new MainScreenFeatureItemModel("SM", mContext.getString(R.string.send_money_title), R.drawable.icon_send_money));
        productHashMap.put("TH", new MainScreenFeatureItemModel("TH", mContext.getString(R.string.transaction_history_title), R.drawable.icon_transactions));
        productHashMap.put("MO", new MainScreenFeatureItemModel("MO", mContext.getString(R.string.my_offers_title), R.drawable.icon_my_offers));
        productHashMap.put("MP", new MainScreenFeatureItemModel("MP", mContext.getString(R.string.my_profile_title), R.drawable.ic_my_profile));
        productHashMap.put("MT", new MainScreenFeatureItemModel("MT", mContext.getString(R.string.my_training_title), R.drawable.icon_mytaining));
        productHashMap.put("HST", new MainScreenFeatureItemModel("HST", mContext.getString(R.string.help_support_title), R.drawable.ic_help_support));
        productHashMap.put("LT", new MainScreenFeatureItemModel("LT", mContext.getString(R.string.logout), R.drawable.icon_logout));

        // Returns the shared instance rather than a copy.
        return productHashMap;
    }

    /**
     * The copied ArrayList is separate from the map, but its elements are the same model objects
     * the map holds.
     */
    public static ArrayList<MainScreenFeatureItemModel> getFilteredProductList() {
        // When access checks are required, this returns whatever the last build and filter left
        // behind. If nothing has filled the map yet, that is an empty list. If getFilteredProduct
        // ran last, it is the 12-entry default set.
        if (APBLibApp.IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED) {
            return new ArrayList<>(getFilteredProductMap().values());
        }
        else {
            // Without access checks, this rebuilds the full 78-entry catalogue unfiltered. As a
            // side effect it resets the shared map and wipes any earlier role filtering, which
            // later map readers will also see.
            return  new ArrayList<>(getMainScreenLocalHashMap(APBLibApp.context).values());
        }
    }

    /**
     * Fills the map with the full catalogue of 78 distinct keys, in display order from PM through
     * LT. It is the starting point that filterMainScreenList trims. Adding a tile means adding a
     * put here, at the position where it should appear.
     */
    private static LinkedHashMap<String, MainScreenFeatureItemModel> getMainScreenLocalHashMap(Context mContext) {
        productHashMap.clear();
        // Each put creates a fresh model, so tiles built here start with whatever authorization
        // the constructor gives them.
        productHashMap.put("PM", new MainScreenFeatureItemModel("PM", mContext.getString(R.string.prime_mantra), R.drawable.icon_prime));
        productHashMap.put("SUBS", new MainScreenFeatureItemModel("SUBS", mContext.getString(R.string.subscription_title), R.drawable.subscription_icon));
        productHashMap.put("MCR", new MainScreenFeatureItemModel("MCR", mContext.getString(R.string.mcash_return_title), R.drawable.ic_mcash_return));
        productHashMap.put("BOS", new MainScreenFeatureItemModel("BOS", mContext.getString(R.string.outlet_summary_title), R.drawable.ic_outlet));
        // The key is lower case, unlike the others. Role responses must use exactly this spelling
        // to hide or restrict the tile.
        productHashMap.put("matm", new MainScreenFeatureItemModel("matm", mContext.getString(R.string.mini_atm), R.drawable.icon_miniatm));
        // The map key "DC" differs from the code "DCIN" passed to the model. Role filtering and
        // map lookups go by "DC", while anything reading the model's own key sees "DCIN".
        productHashMap.put("DC", new MainScreenFeatureItemModel("DCIN", mContext.getString(R.string.orde_instat_debitcard), R.drawable.ic_debit_card));
        productHashMap.put("AEPS", new MainScreenFeatureItemModel("AEPS", mContext.getString(R.string.aeps_title), R.drawable.ic_aeps));
        productHashMap.put("SIGP", new MainScreenFeatureItemModel("SIGP", mContext.getString(R.string.smart_invest_guaranteed_plan), R.drawable.sigp_logo_icon));
        productHashMap.put("IP", new MainScreenFeatureItemModel("IP", mContext.getString(R.string.insurance_profile), R.drawable.icon_sjby));
        productHashMap.put("PSLI", new MainScreenFeatureItemModel("PSLI", mContext.getString(R.string.shriram_life_insurance), R.drawable.shriram_life_insurance_icon));
        productHashMap.put("MSP", new MainScreenFeatureItemModel("MSP", mContext.getString(R.string.mobile_screen_protect), R.drawable.mobile_screen_protect));
        productHashMap.put("POSI", new MainScreenFeatureItemModel("POSI", mContext.getString(R.string.pos_insurance_product), R.drawable.pos_insurence));
        productHashMap.put("SM", new MainScreenFeatureItemModel("SM", mContext.getString(R.string.send_money_title), R.drawable.icon_send_money));
        productHashMap.put("OBA", new MainScreenFeatureItemModel("OBA", mContext.getString(R.string.open_bank_account_title), R.drawable.icon_new_acquisition));
        // Several keys share a title and icon, as here and with the BLN and HLN entries. Because
        // the keys differ, roles can hide or restrict each of them separately.
        productHashMap.put("OBA_DBT", new MainScreenFeatureItemModel("OBA_DBT", mContext.getString(R.string.open_bank_account_title), R.drawable.icon_new_acquisition));
        productHashMap.put("OBA_COM", new MainScreenFeatureItemModel("OBA_COM", mContext.getString(R.string.SBA), R.drawable.icon_new_acquisition));
        // updateReKYC reads this entry by key, so renaming or removing it stops that method from
        // storing anything.
        productHashMap.put("OBA_COM_REKYC", new MainScreenFeatureItemModel("OBA_COM_REKYC", mContext.getString(R.string.SBA_REKYC), R.drawable.icon_new_acquisition));
        productHashMap.put("DBT", new MainScreenFeatureItemModel("DBT", mContext.getString(R.string.dbt_main_title), R.drawable.icon_dbt));
        productHashMap.put("IOCL", new MainScreenFeatureItemModel("IOCL", mContext.getString(R.string.iocl_title), R.drawable.icon_utility_bill));
        productHashMap.put("CMS", new MainScreenFeatureItemModel("CMS", mContext.getString(R.string.cash_management_services), R.drawable.icon_cms));
        productHashMap.put("RS", new MainScreenFeatureItemModel("RS", mContext.getString(R.string.recharges_title), R.drawable.icon_utility_bill));
        productHashMap.put("VBD", new MainScreenFeatureItemModel("VBD", mContext.getString(R.string.apb_insurance_vbd), R.drawable.icon_vbd_new));
        productHashMap.put("APY", new MainScreenFeatureItemModel("APY", mContext.getString(R.string.apy_title), R.drawable.icon_apy));
        productHashMap.put("GR_REFER_LOAN", new MainScreenFeatureItemModel("GR_REFER_LOAN", mContext.getString(R.string.gr_refer_for_loan), R.drawable.gr_refer_for_loan));
        productHashMap.put("RFL_GL", new MainScreenFeatureItemModel("RFL_GL", mContext.getString(R.string.gr_refer_for_loan_gl), R.drawable.gr_refer_for_loan));
        productHashMap.put("RFL_PL", new MainScreenFeatureItemModel("RFL_PL", mContext.getString(R.string.gr_refer_for_loan_pl), R.drawable.gr_refer_for_loan));
        productHashMap.put("PAC", new MainScreenFeatureItemModel("PAC", mContext.getString(R.string.pac_string), R.drawable.icon_pac));
        productHashMap.put("LKCC", new MainScreenFeatureItemModel("LKCC", mContext.getString(R.string.l_kcc), R.drawable.lending_kisan_credit_card));
        productHashMap.put("CHC", new MainScreenFeatureItemModel("CHC", mContext.getString(R.string.comprehensive_health_cover), R.drawable.icon_chc));
        productHashMap.put("CHCR", new MainScreenFeatureItemModel("CHCR", mContext.getString(R.string.comprehensive_health_cover_renewal), R.drawable.chc_renewal));
        productHashMap.put("GTL", new MainScreenFeatureItemModel("GTL", mContext.getString(R.string.apb_group_term_life), R.drawable.icon_gtl));
        productHashMap.put("HPC", new MainScreenFeatureItemModel("HPC", mContext.getString(R.string.apb_hpc_title), R.drawable.icon_hpc));
        productHashMap.put("UP", new MainScreenFeatureItemModel("UP", mContext.getString(R.string.utility_payments_title), R.drawable.icon_utility_bill));
        productHashMap.put("RSI", new MainScreenFeatureItemModel("RSI", mContext.getString(R.string.shop_insurance_title), R.drawable.shopkeeper_insurance));
        productHashMap.put("4W", new MainScreenFeatureItemModel("4W", mContext.getString(R.string.apb_car_insurance_title), R.drawable.icon_car_ins));
        productHashMap.put("2W", new MainScreenFeatureItemModel("2W", mContext.getString(R.string.vehicle_insurance_title), R.drawable.icon_vehicle_insurance));
        productHashMap.put("BLN3", new MainScreenFeatureItemModel("BLN3", mContext.getString(R.string.business_loans_title), R.drawable.icon_business_loan));
        productHashMap.put("BLN1", new MainScreenFeatureItemModel("BLN1", mContext.getString(R.string.business_loans_title), R.drawable.icon_business_loan));
        productHashMap.put("BLN2", new MainScreenFeatureItemModel("BLN2", mContext.getString(R.string.business_loans_title), R.drawable.icon_business_loan));
        productHashMap.put("LR_SI", new MainScreenFeatureItemModel("LR_SI", mContext.getString(R.string.apb_loan_repayment), R.drawable.icon_loan_repayment));
        productHashMap.put("SJBY", new MainScreenFeatureItemModel("SJBY", mContext.getString(R.string.sjby_title), R.drawable.icon_sjby));
        productHashMap.put("CP", new MainScreenFeatureItemModel("CP", mContext.getString(R.string.cash_pickup_list_item_title), R.drawable.icon_cash_pickup));
        productHashMap.put("COVID", new MainScreenFeatureItemModel("COVID", mContext.getString(R.string.apb_covid_title), R.drawable.icon_pmsby));
        productHashMap.put("NETC", new MainScreenFeatureItemModel("NETC", mContext.getString(R.string.fastag), R.drawable.fastag_icon));
        productHashMap.put("2WMS", new MainScreenFeatureItemModel("2WMS", mContext.getString(R.string.apb_two_wheeler_microsite), R.drawable.icon_vehicle_insurance));
        productHashMap.put("GP", new MainScreenFeatureItemModel("GP", mContext.getString(R.string.google_play_recharge_title), R.drawable.icon_google_play));
        productHashMap.put("GR_GET_LOAN", new MainScreenFeatureItemModel("GR_GET_LOAN", mContext.getString(R.string.gr_apply_for_loan), R.drawable.gr_apply_for_loan));
        productHashMap.put("CW", new MainScreenFeatureItemModel("CW", mContext.getString(R.string.cash_withdrawal_title), R.drawable.icon_withdraw));
        productHashMap.put("CD", new MainScreenFeatureItemModel("CD", mContext.getString(R.string.cash_deposit_title), R.drawable.icon_deposit));
        productHashMap.put("LQR", new MainScreenFeatureItemModel("LQR", mContext.getString(R.string.link_qr_title), R.drawable.ic_icon_link_qr));
        productHashMap.put("CAM", new MainScreenFeatureItemModel("CAM", mContext.getString(R.string.cam_title), R.drawable.icon_customer_accunt_manager));
        productHashMap.put("UCP", new MainScreenFeatureItemModel("UCP", mContext.getString(R.string.update_cust_profile), R.drawable.update_profile));
        productHashMap.put("UPDOC", new MainScreenFeatureItemModel("UPDOC", mContext.getString(R.string.upload_docs_title), R.drawable.icon_doc_upload));
        productHashMap.put("TH", new MainScreenFeatureItemModel("TH", mContext.getString(R.string.transaction_history_title), R.drawable.icon_transactions));
        productHashMap.put("MO", new MainScreenFeatureItemModel("MO", mContext.getString(R.string.my_offers_title), R.drawable.icon_my_offers));
        productHashMap.put("MT", new MainScreenFeatureItemModel("MT", mContext.getString(R.string.my_training_title), R.drawable.icon_mytaining));
        productHashMap.put("MP", new MainScreenFeatureItemModel("MP", mContext.getString(R.string.my_profile_title), R.drawable.ic_my_profile));
        productHashMap.put("ME", new MainScreenFeatureItemModel("ME", mContext.getString(R.string.my_earning_title), R.drawable.ic_icon_my_earning));
        productHashMap.put("AB", new MainScreenFeatureItemModel("AB", mContext.getString(R.string.add_balance), R.drawable.ic_add_balance));
        productHashMap.put("MI", new MainScreenFeatureItemModel("MI", mContext.getString(R.string.my_info_title), R.drawable.icon_my_info));
        productHashMap.put("BAV", new MainScreenFeatureItemModel("BAV", mContext.getString(R.string.bc_ajent_title), R.drawable.ic_bc_agent_visitor));
        productHashMap.put("CPP", new MainScreenFeatureItemModel("CPP", mContext.getString(R.string.apb_physical_proof_title), R.drawable.icon_apb_physical_proof));
        productHashMap.put("CHCAPS", new MainScreenFeatureItemModel("CHCAPS", mContext.getString(R.string.apb_chc_after_policy_service), R.drawable.icon_chc));
        productHashMap.put("SHG", new MainScreenFeatureItemModel("SHG", mContext.getString(R.string.shg), R.drawable.apb_vector_shg));
        productHashMap.put("CPUR", new MainScreenFeatureItemModel("CPUR", mContext.getString(R.string.cash_pickup_request_title), R.drawable.icon_cash_pickup));
        productHashMap.put("SI", new MainScreenFeatureItemModel("SI", mContext.getString(R.string.sweep_in_main_title), R.drawable.apb_vector_sweep_in));
        productHashMap.put("BAP", new MainScreenFeatureItemModel("BAP", mContext.getString(R.string.aadhaar_pay_title), R.drawable.ic_bhim_aadhaar));
        productHashMap.put("HLN", new MainScreenFeatureItemModel("HLN", mContext.getString(R.string.home_loans_title), R.drawable.ic_home_loan));
        productHashMap.put("HOI", new MainScreenFeatureItemModel("HOI", mContext.getString(R.string.apb_home_insurance_title), R.drawable.icon_home_insurance));
        productHashMap.put("ANB", new MainScreenFeatureItemModel("ANB", mContext.getString(R.string.apb_anmol_bachat), R.drawable.icon_anmol_bachat));
        productHashMap.put("HLN1", new MainScreenFeatureItemModel("HLN1", mContext.getString(R.string.home_loans_title), R.drawable.ic_home_loan));
        productHashMap.put("FKYC", new MainScreenFeatureItemModel("FKYC", mContext.getString(R.string.upgrade_to_fkyc), R.drawable.icon_kyc));
        productHashMap.put("PMJJBY", new MainScreenFeatureItemModel("PMJJBY", mContext.getString(R.string.pmjjby), R.drawable.icon_pmjjby));
        productHashMap.put("PMSBY", new MainScreenFeatureItemModel("PMSBY", mContext.getString(R.string.apb_pmsby_title), R.drawable.icon_pmsby));
        productHashMap.put("CDD", new MainScreenFeatureItemModel("CDD", mContext.getString(R.string.customer_debit_mandate_title), R.drawable.icon_cms));
        // HS and HST both carry the help and support title and icon. Only HST also appears in the
        // default set.
        productHashMap.put("HS", new MainScreenFeatureItemModel("HS", mContext.getString(R.string.help_support_title), R.drawable.ic_help_support));
        productHashMap.put("HST", new MainScreenFeatureItemModel("HST", mContext.getString(R.string.help_support_title), R.drawable.ic_help_support));
        // Put last, so logout is the final tile in both the full and default lists.
        productHashMap.put("LT", new MainScreenFeatureItemModel("LT", mContext.getString(R.string.logout), R.drawable.icon_logout));

        // The caller gets the live shared map, not a snapshot.
        return productHashMap;
    }

    /**
     * Reads whatever the shared map holds at the moment of the call. It only stores a value when
     * the re-KYC entry survived filtering, or when the full catalogue is loaded unfiltered.
     */
    public static void updateReKYC() {
        MainScreenFeatureItemModel obaComReKyc = getFilteredProductMap().get("OBA_COM_REKYC");
        // If the entry was hidden by a role, or the default set was loaded last, nothing is
        // written. Any value already stored under "REKYC" then stays as it was.
        if(obaComReKyc != null) {
            // Saves the entry's access key under the preference name "REKYC" for other code to
            // read.
            APBSharedPrefrenceUtil.putString("REKYC", obaComReKyc.getAccessKey());
        }
    }

    /**
     * Applies no role filtering. It rebuilds the 12-entry default set from the application context
     * and copies its values into a new list. It also replaces the shared map's contents, which
     * changes what getFilteredProductMap and updateReKYC see next.
     */
    public static ArrayList<MainScreenFeatureItemModel> getFilteredProduct(){
        return new ArrayList<>(getDefaultMainScreenLocalHashMap(APBLibApp.context).values());
    }

    /**
     * Returns the live shared map. It is empty before any builder runs, and it changes whenever a
     * builder or filterMainScreenList runs later.
     */
    public static LinkedHashMap<String,  MainScreenFeatureItemModel> getFilteredProductMap() {
        return productHashMap;
    }
}
