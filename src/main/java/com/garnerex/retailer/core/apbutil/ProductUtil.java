/*
 * Turns a short product code into two effects: a dashboard click event handed to the caller's
 * RetHomeClick callback, and a screen number stored in a caller-supplied Intent under the
 * "whichFragmentToLoad" extra. ProductUtil exposes this only through its single Companion
 * instance, and openProduct is its only operation. The passed Intent is never started here, so the
 * caller launches it afterwards with whatever extras were added. A few codes break the pattern:
 * they start an activity directly, show a Toast and stop, or fire the callback with no Intent
 * extra.
 */
package com.garnerex.retailer.core.apbutil;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.garnerex.aeps.feature.microatm.view.MAtmHomeActivity;
import com.garnerex.core.apbinterface.RetHomeClick;

import kotlin.jvm.internal.DefaultConstructorMarker;

import static com.zalmevex.apblib.analytics.firebase.FirebaseDashBoardClickEvent.INSTANCE;

/**
 * Has no members of its own apart from the Companion field, so every call goes through
 * ProductUtil.Companion.openProduct.
 */
public final class ProductUtil {
    /**
     * The single Companion created when the class loads, passed null for the marker argument;
     * callers reach openProduct through this static field.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Holds no state, so the one shared instance can be used from any caller without setup.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to the private no-argument constructor; the marker argument is ignored,
         * and the outer class passes null for it.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Works through a single String switch, and each case runs at most once per call. Most
         * cases call callback.onItemclick with the matching event from the INSTANCE click-event
         * object and then write one integer extra. isForceUpload and skipCount are read only by
         * the "UPDOC" case. callback and intent are used without null checks, so both must be
         * non-null for any code that reaches them. An unrecognised code matches no case and leaves
         * callback and intent untouched.
         */
        public final void openProduct(String productId, Activity context, Intent intent, boolean isForceUpload, int skipCount, RetHomeClick callback) {
            // Required because a switch on a null String throws NullPointerException; a null code
            // now does nothing at all.
            if (productId == null) {
                return;
            }

            // Matching is exact and case-sensitive: "matm" is lower case while every other code is
            // upper case, so "MATM" matches nothing and is ignored.
            switch (productId) {
                case "IP": {
                    callback.onItemclick(INSTANCE.getInsurance_profile());
                    intent.putExtra("whichFragmentToLoad", 541);
                    break;
                }
                case "GTL": {
                    callback.onItemclick(INSTANCE.getTerm_and_PA_Insurance());
                    intent.putExtra("whichFragmentToLoad", 535);
                    break;
                }
                case "HPC": {
                    callback.onItemclick(INSTANCE.getGROUP_HOSPITAL_CASH());
                    intent.putExtra("whichFragmentToLoad", 536);
                    break;
                }
                case "LKCC": {
                    callback.onItemclick(INSTANCE.getRefer_for_kisan_credit_card());
                    intent.putExtra("whichFragmentToLoad", 1524);
                    break;
                }
                // Writes the screen number without calling the callback, so no click event is
                // reported for this code; "MCR" and "SUBS" behave the same way.
                case "OBA_COM_REKYC": {
                    intent.putExtra("whichFragmentToLoad", 1506);
                    break;
                }
                case "4W": {
                    callback.onItemclick(INSTANCE.getCAR_INSURANCE());
                    intent.putExtra("whichFragmentToLoad", 542);
                    break;
                }
                case "RSI": {
                    callback.onItemclick(INSTANCE.getBUY_SHOP_INSURANCE());
                    intent.putExtra("whichFragmentToLoad", 532);
                    break;
                }
                case "LR_SI": {
                    callback.onItemclick(INSTANCE.getLOAN_REPAYMENT_SI_SETUP());
                    intent.putExtra("whichFragmentToLoad", 543);
                    break;
                }
                case "NETC": {
                    callback.onItemclick(INSTANCE.getFASTag());
                    intent.putExtra("whichFragmentToLoad", 544);
                    break;
                }
                case "PMSBY": {
                    callback.onItemclick(INSTANCE.getPRADHAN_MANTRI_SURAKSHA_BIMA_YOJANA());
                    intent.putExtra("whichFragmentToLoad", 534);
                    break;
                }
                case "HOI": {
                    callback.onItemclick(INSTANCE.getHOME_INSURANCE());
                    intent.putExtra("whichFragmentToLoad", 540);
                    break;
                }
                case "VBD": {
                    callback.onItemclick(INSTANCE.getVECTOR_BORNE_DISEASE_INSURANCE());
                    intent.putExtra("whichFragmentToLoad", 546);
                    break;
                }
                case "COVID": {
                    callback.onItemclick(INSTANCE.getGROUP_HEALTH_ASSURE());
                    intent.putExtra("whichFragmentToLoad", 539);
                    break;
                }
                case "CHCAPS": {
                    callback.onItemclick(INSTANCE.getCHC_AFTER_POLICY_SERVICE());
                    intent.putExtra("whichFragmentToLoad", 1518);
                    break;
                }
                case "MO": {
                    callback.onItemclick(INSTANCE.getMY_OFFERS_and_MORE());
                    intent.putExtra("whichFragmentToLoad", 24);
                    break;
                }
                case "PM": {
                    callback.onItemclick(INSTANCE.getPRIME_RATNA());
                    intent.putExtra("whichFragmentToLoad", 2092);
                    break;
                }
                case "RS": {
                    callback.onItemclick(INSTANCE.getRECHARGES());
                    intent.putExtra("whichFragmentToLoad", 32);
                    break;
                }
                case "UP": {
                    callback.onItemclick(INSTANCE.getUTILITY_PAYMENTS());
                    intent.putExtra("whichFragmentToLoad", 25);
                    break;
                }
                case "TH": {
                    callback.onItemclick(INSTANCE.getTRANSACTIONS_HISTORY());
                    intent.putExtra("whichFragmentToLoad", 26);
                    break;
                }
                // Looks up the balance like "CD" does, but both branches store screen 23. A low
                // balance or an unreadable stored value still opens the send-money screen with no
                // message.
                case "SM": {
                    callback.onItemclick(INSTANCE.getSEND_MONEY());
                    try {
                        // The balance is stored as a String. A missing key gives "0", which parses
                        // to 0.0f, and a non-numeric value throws and is swallowed by the catch
                        // below.
                        float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        // "ECAF_OR" is the only end channel that skips the balance check. Example:
                        // with a balance of "5" and any other channel, 5 < 10 holds, so screen 23
                        // is stored and the method returns.
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equals("ECAF_OR") && balance < 10) {
                            intent.putExtra("whichFragmentToLoad", 23);
                            return;
                        }
                    } catch (Exception e) {

                    }
                    // Reached when the balance is at least 10, when the channel is "ECAF_OR", or
                    // when parsing failed.
                    intent.putExtra("whichFragmentToLoad", 23);
                    break;
                }
                case "ME": {
                    callback.onItemclick(INSTANCE.getMY_EARNINGS());
                    intent.putExtra("whichFragmentToLoad", 1432);
                    break;
                }
                case "SI": {
                    callback.onItemclick(INSTANCE.getSWEEP_IN());
                    intent.putExtra("whichFragmentToLoad", 4);
                    break;
                }
                case "MSP": {
                    callback.onItemclick(INSTANCE.getMOBILE_SCREEN_PROTECT());
                    intent.putExtra("whichFragmentToLoad", 1521);
                    break;
                }
                case "IOCL": {
                    callback.onItemclick(INSTANCE.getINDIAN_OIL_Corporation_LIMITED());
                    intent.putExtra("whichFragmentToLoad", 1505);
                    break;
                }
                case "PSLI": {
                    callback.onItemclick(INSTANCE.getSHRIRAM_LIFE_INSURANCE());
                    intent.putExtra("whichFragmentToLoad", 1511);
                    break;
                }
                case "SIGP": {
                    callback.onItemclick(INSTANCE.getSMART_INVEST_GUARANTEED_PLAN());
                    intent.putExtra("whichFragmentToLoad", 1508);
                    break;
                }
                case "CHC": {
                    callback.onItemclick(INSTANCE.getCOMPREHENSIVE_HEALTH_COVER());
                    intent.putExtra("whichFragmentToLoad", 1502);
                    break;
                }
                case "CHCR": {
                    callback.onItemclick(INSTANCE.getCOMPREHENSIVE_HEALTH_COVER_RENEWAL());
                    intent.putExtra("whichFragmentToLoad", 1507);
                    break;
                }
                // Sends the raw code "2W" as the event instead of a value from INSTANCE and sets
                // no screen number. Any navigation for this product has to come from the callback.
                case "2W": {
                    callback.onItemclick("2W");
                    break;
                }
                case "UCP": {
                    callback.onItemclick(INSTANCE.getUPDATE_CUSTOMER_PROFILE());
                    intent.putExtra("whichFragmentToLoad", 21);
                    break;
                }
                case "DBT": {
                    callback.onItemclick(INSTANCE.getLINK_DELINK_AADHAAR_FOR_DBT());
                    intent.putExtra("whichFragmentToLoad", 114);
                    break;
                }
                case "BAP": {
                    callback.onItemclick(INSTANCE.getBHIM_AADHAAR_PAY());
                    intent.putExtra("whichFragmentToLoad", 130);
                    break;
                }
                case "APY": {
                    callback.onItemclick(INSTANCE.getATAL_PENSION_YOJANA());
                    intent.putExtra("whichFragmentToLoad", 113);
                    break;
                }
                // Opens screen 117. When isForceUpload is true it also adds "fromForceUpload" and
                // the given skipCount. skipCount is passed through unchecked, so zero or negative
                // values reach the target screen as they are.
                case "UPDOC": {
                    callback.onItemclick(INSTANCE.getUPLOAD_DOCUMENTS());
                    intent.putExtra("whichFragmentToLoad", 117);
                    // With isForceUpload false, the extras already on the caller's intent are left
                    // as they were; this case only adds, never removes.
                    if (isForceUpload) {
                        intent.putExtra("fromForceUpload", true);
                        intent.putExtra("skipCount", skipCount);
                    }
                    break;
                }
                case "BOS": {
                    callback.onItemclick(INSTANCE.getBUSINESS_OUTLET_SUMMARY());
                    intent.putExtra("whichFragmentToLoad", 1510);
                    break;
                }
                // "HS" and "HST" report the same help-and-support event but open different
                // screens, 15 and 420. The analytics event alone does not tell which screen was
                // opened.
                case "HS": {
                    callback.onItemclick(INSTANCE.getHELP_and_SUPPORT());
                    intent.putExtra("whichFragmentToLoad", 15);
                    break;
                }
                case "BAV": {
                    callback.onItemclick(INSTANCE.getBC_AGENT_VISIT_REGISTER());
                    intent.putExtra("whichFragmentToLoad", 161);
                    break;
                }
                case "PMJJBY": {
                    callback.onItemclick(INSTANCE.getPRADHAN_MANTRI_JEEVAN_JYOTI_BIMA_YOJANA());
                    intent.putExtra("whichFragmentToLoad", 112);
                    break;
                }
                case "CMS": {
                    callback.onItemclick(INSTANCE.getCASH_DROP());
                    intent.putExtra("whichFragmentToLoad", 27);
                    break;
                }
                case "CDD": {
                    callback.onItemclick(INSTANCE.getDIRECT_DEBIT());
                    intent.putExtra("whichFragmentToLoad", 35);
                    break;
                }
                case "RFL_PL": {
                    callback.onItemclick(INSTANCE.getRefer_for_loan_PL());
                    intent.putExtra("whichFragmentToLoad", 1520);
                    break;
                }
                case "GP": {
                    callback.onItemclick(INSTANCE.getGOOGLE_PLAY_RECHARGE());
                    intent.putExtra("whichFragmentToLoad", 700);
                    break;
                }
                // Sets only screen 1602 and reports no click event.
                case "MCR": {
                    intent.putExtra("whichFragmentToLoad", 1602);
                    break;
                }
                case "CAM": {
                    callback.onItemclick(INSTANCE.getCUSTOMER_ACCOUNT_MANAGEMENT());
                    intent.putExtra("whichFragmentToLoad", 17);
                    break;
                }
                case "AEPS": {
                    callback.onItemclick(INSTANCE.getAADHAAR_ENABLED_PAYMENT_SYSTEM());
                    intent.putExtra("whichFragmentToLoad", 120);
                    break;
                }
                case "CPP": {
                    callback.onItemclick(INSTANCE.getDOWNLOAD_PRINT_ACCOUNT_CERTIFICATE());
                    intent.putExtra("whichFragmentToLoad", 40);
                    break;
                }
                case "HST": {
                    callback.onItemclick(INSTANCE.getHELP_and_SUPPORT());
                    intent.putExtra("whichFragmentToLoad", 420);
                    break;
                }
                case "MT": {
                    callback.onItemclick(INSTANCE.getMY_TRAINING());
                    intent.putExtra("whichFragmentToLoad", 22);
                    break;
                }
                case "SHG": {
                    callback.onItemclick(INSTANCE.getSHG());
                    intent.putExtra("whichFragmentToLoad", 1503);
                    break;
                }
                // "BLN1" and "BLN3" report the same business-loans event and differ only in screen
                // number, 1309 versus 1310. "BLN2" reports the micro ATM event with screen 1308.
                case "BLN1": {
                    callback.onItemclick(INSTANCE.getBUSINESS_LOANS());
                    intent.putExtra("whichFragmentToLoad", 1309);
                    break;
                }
                case "BLN2": {
                    callback.onItemclick(INSTANCE.getMICRO_ATM());
                    intent.putExtra("whichFragmentToLoad", 1308);
                    break;
                }
                case "BLN3": {
                    callback.onItemclick(INSTANCE.getBUSINESS_LOANS());
                    intent.putExtra("whichFragmentToLoad", 1310);
                    break;
                }
                case "MI": {
                    callback.onItemclick(INSTANCE.getMY_INFO());
                    intent.putExtra("whichFragmentToLoad", 18);
                    break;
                }
                case "MP": {
                    callback.onItemclick(INSTANCE.getMY_PROFILE());
                    intent.putExtra("whichFragmentToLoad", 16);
                    break;
                }
                case "AB": {
                    callback.onItemclick(INSTANCE.getLOAD_Mcash_via_UPI());
                    intent.putExtra("whichFragmentToLoad", 48);
                    break;
                }
                // Unlike "SM", a failed balance check here stops the flow. The event has already
                // been reported by then, but no screen number is set, so the caller's intent is
                // left without a "whichFragmentToLoad" extra.
                case "CD": {
                    callback.onItemclick(INSTANCE.getCASH_DEPOSIT());
                    try {
                        // A missing balance defaults to "0". On any channel other than "ECAF_OR"
                        // that counts as a low balance, and the Toast below is shown.
                        float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        // The minimum of 10 is hard-coded, both here and as the "10" argument
                        // formatted into the Toast message. Changing one without the other makes
                        // the message disagree with the check.
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equals("ECAF_OR") && balance < 10) {
                            // The message is built and shown on the passed Activity. The early
                            // return means the screen number below is never written. Example:
                            // balance "9.99" on channel "RET" gives 9.99 < 10, so the Toast
                            // appears and the method returns.
                            Toast.makeText(context, context.getString(R.string.err_minimum_retailer_config, "10"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {

                    }
                    // Reached when the balance is at least 10, when the channel is "ECAF_OR", or
                    // when the stored balance failed to parse and the exception was swallowed.
                    // Example: "abc" throws NumberFormatException, the catch ignores it, and
                    // screen 1 is stored.
                    intent.putExtra("whichFragmentToLoad", 1);
                    break;
                }
                // Like "SJBY" and "ANB", passes the raw code to the callback and stops there, with
                // no Intent extra.
                case "LQR": {
                    callback.onItemclick("LQR");
                    break;
                }
                case "SJBY": {
                    callback.onItemclick("SJBY");
                    break;
                }
                case "ANB": {
                    callback.onItemclick("ANB");
                    break;
                }
                // Does not use the passed intent. It either shows an unsupported-device message or
                // starts a separate activity directly.
                case "BBPS_VOLT": {
                    callback.onItemclick(INSTANCE.getUTILITY_PAYMENTS_BBPS());

                    // API level 19 and below get only a Toast. The Toast is shown with the
                    // application context from APBLibApp, while its text comes from the Activity.
                    if (Build.VERSION.SDK_INT <= 19)
                        Toast.makeText(APBLibApp.context, context.getString(R.string.device_does_not_support), Toast.LENGTH_SHORT).show();
                    else {
                        // The analytics event is logged only on the path that goes on to try the
                        // launch, not when the device is rejected.
                        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.NEW_BBPS_FLOW_CLICK);
                        try {
                            // The activity class is looked up by name at runtime rather than
                            // referenced directly. If that class is absent, ClassNotFoundException
                            // is caught and nothing starts.
                            Intent rnIntent = new Intent(APBLibApp.context, Class.forName("com.zalmevex.apblib.activity.RNActivity"));
                            // The "screenName" extra is the only data passed to the launched
                            // activity.
                            rnIntent.putExtra("screenName", "retailer_app");
                            context.startActivity(rnIntent);
                        } catch (ClassNotFoundException e) {
                            //ToDo : Need to Handle Exception
                        }
                    }
                    break;
                }
                // Sets only screen 1601, with no click event.
                case "SUBS": {
                    intent.putExtra("whichFragmentToLoad", 1601);
                    break;
                }
                case "GR_REFER_LOAN": {
                    callback.onItemclick(INSTANCE.getRefer_for_loan_earn_upto_Rs_7000_commission_on_every_gold_loan());
                    intent.putExtra("whichFragmentToLoad", 1501);
                    break;
                }
                case "CPUR": {
                    callback.onItemclick(INSTANCE.getCash_Pickup_on_request());
                    intent.putExtra("whichFragmentToLoad", 551);
                    break;
                }
                case "GR_GET_LOAN": {
                    callback.onItemclick(INSTANCE.getApply_for_Loan());
                    intent.putExtra("whichFragmentToLoad", 1500);
                    break;
                }
                case "OBA_COM": {
                    callback.onItemclick(INSTANCE.getSBA_OPEN_BANK_ACCOUNT());
                    intent.putExtra("whichFragmentToLoad", 552);
                    break;
                }
                // Same flow as "OBA", but on success it stores screen 1889 instead of 10.
                case "OBA_DBT": {
                    callback.onItemclick(INSTANCE.getOPEN_BANK_ACCOUNT_DBT());
                    try {
                        float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        // The threshold here is zero, so only a negative stored balance blocks the
                        // flow. Example: "-1" on a channel other than "ECAF_OR" gives -1 < 0, so
                        // the Toast formatted with "0" appears and no screen number is set. A
                        // balance of exactly "0" passes.
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equals("ECAF_OR") && balance < 0) {
                            Toast.makeText(context, context.getString(R.string.err_retailer_minimum_fci, "0"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {

                    }
                    // Also reached when the balance cannot be parsed, because the catch above
                    // swallows the exception and the flow falls through to here.
                    intent.putExtra("whichFragmentToLoad", 1889);
                    break;
                }
                // Checks the same non-negative balance rule as "OBA_DBT" and shows the same
                // message when it fails.
                case "OBA": {
                    callback.onItemclick(INSTANCE.getOPEN_BANK_ACCOUNT());
                    try {
                        float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
                        if (!APBSharedPrefrenceUtil.getString("endChannel", "").equals("ECAF_OR") && balance < 0) {
                            Toast.makeText(context, context.getString(R.string.err_retailer_minimum_fci, "0"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (Exception e) {

                    }
                    // Written only after the balance check passes or cannot be evaluated.
                    intent.putExtra("whichFragmentToLoad", 10);
                    break;
                }
                case "CW": {
                    callback.onItemclick(INSTANCE.getCASH_WITHDRAWAL());
                    intent.putExtra("whichFragmentToLoad", 2);
                    break;
                }
                // Bypasses the caller's intent and opens MAtmHomeActivity directly from the passed
                // Activity. No "whichFragmentToLoad" extra is added, so if the caller also starts
                // its own intent it carries none from this call.
                case "matm": {
                    callback.onItemclick(INSTANCE.getMICRO_ATM());
                    context.startActivity(new Intent(context, MAtmHomeActivity.class));
                    break;
                }
                case "CP": {
                    callback.onItemclick(INSTANCE.getCASH_PICKUP());
                    intent.putExtra("whichFragmentToLoad", 33);
                    break;
                }
                // Only reports the event and stores screen 2897; nothing about the session is
                // changed here.
                case "LT": {
                    callback.onItemclick(INSTANCE.getLOGOUT());
                    intent.putExtra("whichFragmentToLoad", 2897);
                    break;
                }

                // This and the cases after it have no braces. Each one ends with break, so none
                // falls through into the next.
                case "DCI":
                    callback.onItemclick(INSTANCE.getINSSUENCE_DEBIT_CARD());
                    intent.putExtra("whichFragmentToLoad", 203);
                    break;

                case "DCIN":
                    callback.onItemclick(INSTANCE.getORDER_INSTA_DEBIT_CARD());
                    intent.putExtra("whichFragmentToLoad", 202);
                    break;


                case "2WMS":
                    callback.onItemclick(INSTANCE.getTWO_WHEELER_INSURANCE_MICROSITE());
                    intent.putExtra("whichFragmentToLoad", 1509);
                    break;

                case "PAC":
                    callback.onItemclick(INSTANCE.getPERSONAL_ACCIDENT_COVER());
                    intent.putExtra("whichFragmentToLoad", 1504);
                    break;

                case "RFL_GL":
                    callback.onItemclick(INSTANCE.getRefer_for_loan_GL());
                    intent.putExtra("whichFragmentToLoad", 1519);
                    break;

                // "HLN" and "HLN1" report the same home-loans event and differ only in screen
                // number, 1305 versus 1306.
                case "HLN":
                    callback.onItemclick(INSTANCE.getHOME_LOANS());
                    intent.putExtra("whichFragmentToLoad", 1305);
                    break;

                case "HLN1":
                    callback.onItemclick(INSTANCE.getHOME_LOANS());
                    intent.putExtra("whichFragmentToLoad", 1306);
                    break;

                case "FKYC":
                    callback.onItemclick(INSTANCE.getUPGRADE_WALLET());
                    intent.putExtra("whichFragmentToLoad", 116);
                    break;

                // The last case has nothing after it, so a code matching no case leaves the method
                // with no callback, extra or Toast.
                case "POSI":
                    callback.onItemclick(INSTANCE.getCOMMON_INSURANCE());
                    intent.putExtra("whichFragmentToLoad", 1522);
                    break;
            }
        }
    }
}
