/*
 * Sets up process-wide state when the application starts and exposes it, mostly through static
 * fields and static accessors. onCreate stores the context and instance, prepares preference
 * storage with a freshly generated AES key and IV, resets a token and two cached entries, and
 * builds the training provider. It then registers for process lifecycle events, starts the passive
 * location provider and installs activity callbacks that track the most recently resumed activity.
 * Most methods pick a server address from the static isProduction, isBeta and IS_UAT_ENVIRONMENT
 * flags on every call and cache nothing, so those flags must be set before any address is read.
 */
package com.zalmevex.apblib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.dto.Env;
import com.zalmevex.apblib.gps.APBPassiveLocationProvider;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.garnerex.retailer.feature.training.provider.TrainingNetworkProvider;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Registered as a process lifecycle observer in onCreate, so the ON_START and ON_STOP methods near
 * the end of the class follow the whole app's foreground state rather than any single activity's.
 */
public class APBLibApp extends Application implements LifecycleObserver {

    /**
     * Public, non-final statics, so any code in the process can overwrite these build identifiers
     * at runtime.
     */
    public static int versionCode=1022;
    public static String versionName="23.12.12.1";
    /**
     * Assigned in onCreate; getInstance only constructs a fallback instance if it is called before
     * that assignment.
     */
    private static APBLibApp sInstance;
    /**
     * Created in onCreate, so it is null on any instance that has not run onCreate.
     */
    private TrainingNetworkProvider trainingNetworkProvider;
    /**
     * Public mutable feature switches with their defaults; nothing in this class reads them, so
     * their effect depends on the code that checks them.
     */
    public static boolean IS_FEATURE_LIST_ACCESS_CHECK_REQUIRED = true;
    public static boolean IS_BIOMETRIC_REQUIRED = true;
    public static boolean isOTPChanges = false;
    public static boolean IS_TRAINING_FLAG_CHECK_REQUIRED = true;

    /**
     * No setter exists in this class, so getEnv always returns this initial value.
     */
    private static Env sEnv = Env.PRODUCTION_NO_LOGS;


    /**
     * Created lazily by getRequestQueue on the first addToRequestQueue call.
     */
    private RequestQueue mRequestQueue;

    /**
     * All default to false, so until setIsProduction(true) is called every environment-dependent
     * getter returns its non-production address.
     */
    private static boolean isBeta, isProduction, isOneBank, isDeepLink;
    private static String baseURL, deeplinkUrl;
    /**
     * Written by the activity callbacks and by setActivity; holds a strong reference until it is
     * replaced or the matching activity is destroyed.
     */
    public static Activity activity;

    /**
     * Read only in the non-production branches, where it chooses between two test paths;
     * production addresses never depend on it.
     */
    public static boolean IS_UAT_ENVIRONMENT = false;

    /**
     * Started in onCreate and then stopped or restarted by the process background and foreground
     * callbacks.
     */
    private APBPassiveLocationProvider mLocProvider;

    @Override
    public void onCreate() {
        // The framework requires super.onCreate to run before the application does its own setup.
        super.onCreate();
        // Set first so that getRetailerContext, which getRequestQueue uses, returns the
        // application context to every later step.
        context = getApplicationContext();

        // Replaces any fallback instance that getInstance may have created before the framework
        // called onCreate.
        sInstance = this;
        // A new random key and IV are generated on every process start; generateKey can return
        // null, which is passed on as is.
        APBSharedPrefrenceUtil.init(this, generateKey(), generateIv());

        APBInitials.init("", "", "");

        NetworkUtils.init(this);
        // Together with the two removeKey calls below, this means each process start begins
        // without a stored token, retailer balance or fetched-data marker.
        APBInitials.flushToken();
        APBSharedPrefrenceUtil.removeKey("Retailer Balance");
        APBSharedPrefrenceUtil.removeKey("isRetailerDataFetched");
        trainingNetworkProvider = new TrainingNetworkProvider();

        // After this call, ON_START and ON_STOP for the whole process are delivered to
        // onAppForegrounded and onAppBackgrounded.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        mLocProvider = new APBPassiveLocationProvider(this);
        // onAppForegrounded also calls initiate() when the process reaches ON_START, which happens
        // after the first activity starts.
        mLocProvider.initiate();

        // Activity tracking is registered last, before any activity of this process is created, so
        // the first resume is captured.
        registerActivityLifecycle();
    }

    /**
     * onActivityResumed stores the activity and onActivityDestroyed clears it if it is still the one
     * stored. The static activity is not cleared on pause or stop. getActivity() returns whichever
     * activity resumed most recently, or null if none has resumed yet or it has been destroyed.
     */
    private void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compares references so that destroying an older activity does not clear a newer
                // one; for example, A resumes, B resumes and the field holds B, then A is
                // destroyed and B stays stored.
                if (APBLibApp.getActivity() == activity) {
                    APBLibApp.setActivity(null);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Every resume overwrites the field, so whichever activity resumed most recently
                // wins.
                APBLibApp.setActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }
        });
    }

    // Returns null when AES key generation is unavailable
    public static SecretKey generateKey() {
        KeyGenerator keyGen = null;
        try {
            // If the provider lacks AES, the exception is only printed and keyGen stays null,
            // which both null checks below then skip.
            keyGen = KeyGenerator.getInstance("AES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (keyGen != null) {
            // Requests a 128-bit key, the smallest AES key size.
            keyGen.init(128);
        }
        SecretKey secretKey = null;
        if (keyGen != null) {
            secretKey = keyGen.generateKey();
        }
        return secretKey;

    }

    public static IvParameterSpec generateIv() {
        // 16 bytes, the AES block size that an IV for block modes must match.
        byte[] iv = new byte[16];
        // Each call makes a new SecureRandom and fills the array, so two calls practically never
        // yield the same IV.
        new SecureRandom().nextBytes(iv);
        return new IvParameterSpec(iv);
    }

    public static Env getEnv() {
        return sEnv;
    }

    /**
     * Despite its name, this returns the stored package name string set by setIsPackage, or null
     * if it was never set.
     */
    public static String isPackage() {
        return isPackage;
    }

    public static void setIsPackage(String packageName) {
        isPackage = packageName;
        // Logs the new value on every call, including null.
        LogUtils.debugLog("APBLibAPP", "APBLibAPP:" + isPackage);
    }

    public static String isPackage;

    /**
     * Returns the static context set in onCreate; before onCreate runs it is null.
     */
    public static synchronized Context getRetailerContext() {
        return context;
    }

    public static int getNetworkType() {
        return sNetworkType;
    }

    public static void setNetworkType(int networkType) {
        APBLibApp.sNetworkType = networkType;
    }

    public static int getNetworkSubType() {
        return sNetworkSubType;
    }

    public static void setNetworkSubType(int networkSubType) {
        APBLibApp.sNetworkSubType = networkSubType;
    }

    /**
     * -1 until setNetworkType or setNetworkSubType is called; nothing in this class assigns them
     * otherwise.
     */
    private static int sNetworkType = -1;
    private static int sNetworkSubType = -1;

    public static Context context;



    /**
     * Three-way choice, repeated by most base-address getters below: production with beta gives
     * the preprod address, production without beta gives the live address, and any non-production
     * state gives the UAT address. For example, isProduction false with isBeta true still yields
     * UAT, because beta is only checked inside the production branch.
     */
    public static String getBaseUrl() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://uat.retailhub.example/ret150/";


        }
    }

    public static String getBaseUrlBBPS() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://uat.retailhub.example:5050/";
        }
    }

    public static String getMyProfileBaseIP() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://uat.retailhub.example:5050/";

        }
    }
    /**
     * Returns a relative path rather than a full address, and reads the isProduction field
     * directly, which gives the same answer as isProduction(); the non-production path carries an
     * extra leading segment.
     */
    public static String getActionSaveBannerUrl() {
        if (isProduction) {
           return "ret/commision/v1/savebanner/details";
        } else {
            return "ret150/commision/v1/savebanner/details";
        }
    }

    public static String getBaseUrlDMT() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://uat.retailhub.example/ret150/";
        }
    }

    /**
     * The production non-beta address carries an extra verification path segment that the beta
     * address lacks, so callers see different path depths per environment.
     */
    public static String getBaseUrlDMTAadharVerification() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/aadharVerification/";
        } else {
            return "https://uat.retailhub.example/ret150/rapp/aadharVerification/";
        }
    }

    /**
     * The live production answer points to a portal host rather than the app host used by the
     * neighbouring getters.
     */
    public static String getBaseUrlDMTPinCode() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://portal.retailhub.example/RetailerPortal/";
        } else {
            return "https://uat.retailhub.example/ret150/";
        }
    }

    public static String getBaseUrlMATM() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://matm.retailhub.example/";
        } else {
            return "https://uat.retailhub.example/";
        }
    }

    /**
     * The beta and live answers here are host roots without an application path, unlike
     * getBaseUrl.
     */
    public static String getCmsUrl() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example:5055/";
            else
                return "https://retailerapp.retailhub.example/";
        } else {
            return "https://uat.retailhub.example/ret150/";
        }
    }



    public static String getBaseAOCIP() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example:5055/";
            else
                return "https://retailerapp.retailhub.example/";
        } else {
            return "https://retailerportalsit.retailhub.example/qa/";
        }
    }


    public static String getOutletSummary() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/ret150/";
        } else {
            return "https://uat.retailhub.example/ret150/";
        }
    }

    public static String getCARDBaseUrl() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://uat.retailhub.example:5050/";
        }
    }

    public static String getDBTBaseUrl() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://retailerportalsit.retailhub.example:5050/apbl-gateway/";
        }
    }

    public static String getCashDepositBaseUrl() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/Retailer/";
        } else {
            return "https://retailerportalsit.retailhub.example:5050/qa/";
        }
    }

    /**
     * The beta flag plays no part here: production yields the portal page and anything else the
     * test page. The empty initial value is always overwritten.
     */
    public static String getGPRCWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/googlePlay";
        } else {
            url = "https://uat.retailhub.example/RetailerPortal2.0/googlePlay";
        }
        return url;
    }

    public static String getGPRCTxnHistoryWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/googlePlayTransactionHistory";
        } else {
            url = "https://uat.retailhub.example/RetailerPortal2.0/googlePlayTransactionHistory";
        }
        return url;
    }

    /**
     * Returns a relative service path; non-production adds a prefix segment so the same caller
     * code can join it to either environment's base address.
     */
    public static String getGenerateOTPServiceForAPY() {
        if (isProduction()) {
            return "v3/otp/send";
        } else {
            return "fineserve/v3/otp/send";
        }
    }

    public static String getIOCLWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/iocl";
        } else {
            url = "https://uat.retailhub.example/RetailerPortal2.0/iocl";
        }
        return url;
    }

    public static String getIOCLTxnHistoryWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/ioclTransactionhistory";
        } else {
            url = "https://uat.retailhub.example/RetailerPortal2.0/ioclTransactionhistory";
        }
        return url;
    }

    public static String getWebMcashUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/returnmcashret";
        } else {
            url = "https://retailerportalsit.retailhub.example/RetailerPortal2.0/returnmcashret";
        }
        return url;
    }

    public static String getSBAReKycWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/reKyc";
        } else {
            url = "https://retailerportalsit.retailhub.example/SbaQa/reKyc";
        }
        return url;
    }

    public static String getSBAWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/sbaOnboarding";
        } else {
            url = "https://retailerportalsit.retailhub.example/SbaQa/sbaOnboarding";
        }
        return url;
    }

    /**
     * Only the host root is returned, and beta is ignored, so a beta build gets the live portal
     * host.
     */
    public static String getBaseIPForWebViewCashPickup() {
        if (isProduction()) {
            return "https://portal.retailhub.example/";
        } else {
            return "https://uat.retailhub.example/";
        }
    }

    /**
     * Many web URL getters below append a path to this in production, so the beta flag reaches
     * them through this method; for example, isProduction and isBeta both true give the preprod
     * root followed by the product path.
     */
    public static String getBaseIP() {
        if (isProduction()) {
            if (isBeta()) {
                return "https://preprod.retailhub.example:5055/";
            } else
                return "https://retailerapp.retailhub.example/";
        } else {
            return "https://uat.retailhub.example:5050/";

        }
    }

    public static String getNobBaseIP() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example:5055/";
            else
                return "https://retailerapp.retailhub.example/";
        } else {
            return "https://uat.retailhub.example/";
        }
    }

    /**
     * The non-production answer equals the live production answer, so only the combination of
     * production and beta selects a different address.
     */
    public static String getCrouselBanner() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/RetailerPortal/";


        } else {
            return "https://retailerapp.retailhub.example/RetailerPortal/";


        }
    }


    public static String getSHGWebUrl() {
        String url = "";
        if (isProduction()) {
            url = "https://portal.retailhub.example/RetailerPortal/shgHome";
        } else {
            url = "https://uat.retailhub.example/sba/shgHome";
        }
        return url;
    }

    /**
     * In production the result is getBaseIP plus a path, so it follows the beta flag; otherwise
     * IS_UAT_ENVIRONMENT chooses between two test paths.
     */
    public static String getWebUrlGRReferForLoan() {
        if (isProduction()) {
            return getBaseIP() + "referForLoan";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/referForLoan";
            } else {
                return "https://uat.retailhub.example:5055/fs/referForLoan";
            }

        }
    }

    /**
     * Unlike getWebUrlGRReferForLoan, the non-production branch ignores IS_UAT_ENVIRONMENT and
     * always returns the same test address with the loan category in the query string.
     */
    public static String getWebUrlGRReferForLoanGL() {
        if (isProduction()) {
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Gold_Loan";
        } else {
            return "https://uat.retailhub.example:5055/fs/referForLoan/referForLoan?loanCategory=Gold_Loan";

        }
    }

    public static String getWebUrlGRReferForLoanPL() {
        if (isProduction()) {
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Personal_Loan";
        } else {
            return "https://uat.retailhub.example:5055/fs/referForLoan/referForLoan?loanCategory=Personal_Loan";

        }
    }

    public static String getWebUrlPMSBY() {
        if (isProduction()) {
            return getBaseIP() + "PMSBY";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/PMSBY";
            } else {
                return "https://uat.retailhub.example:5055/PMSBY";
            }


        }
    }

    /**
     * Switches on isProduction only; beta builds get the live address.
     */
    public static String getPmsbyBaseURL() {
        if (isProduction()) {
            return "https://retailerapp.retailhub.example/";
        } else {
            return "https://uat.retailhub.example:443/";
        }
    }

    /**
     * Relative path that varies with the environment in the same way as
     * getGenerateOTPServiceForAPY.
     */
    public static String getPmsbyMidUrl() {
        if (isProduction()) {
            return "insurancePlatform/api/v2/";
        } else {
            return "fineserve/insurancePlatform/api/v2/";
        }
    }

    /**
     * Returns one fixed test address whatever the environment flags hold.
     */
    public static String getBaseUrlPMJJBY() {
        return "https://uat.retailhub.example:5055/";
    }

    /**
     * The part after the hash is a client-side route, so the server sees only the path before it.
     */
    public static String getWebUrlSIGP() {
        if (isProduction()) {
            return getBaseIP() + "GTL/#/sigp";
        } else {
          if (IS_UAT_ENVIRONMENT) {
              return "https://uat.retailhub.example:5055/fsuat/GTL/#/sigp";
          } else {
              return "https://uat.retailhub.example:5055/fs/GTL/#/sigp";
          }

        }
    }

    public static String getWebUrlGTL() {
        if (isProduction()) {
            return getBaseIP() + "GTL";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/GTL";
            } else
                return "https://uat.retailhub.example:5055/fs/GTL";

        }
    }

    public static String getWebUrlHPC() {
        if (isProduction()) {
            return getBaseIP() + "hospicash";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/hospicash";
            } else
                return "https://uat.retailhub.example:5055/hospicash";

        }
    }

    /**
     * Same three-way choice as getBaseUrl, but the UAT answer uses a different application path.
     */
    public static String getFAQ() {

        String url = "";
        if (isProduction()) {
            if (isBeta())
                url = "https://preprod.retailhub.example/RetPreprod/";
            else
                url = "https://retailerapp.retailhub.example/Retailer/";
        } else {
            url = "https://uat.retailhub.example/ret172/";

        }
        return url;

    }

    public static String getWebUrlGRApplyForLoan() {
        if (isProduction()) {
            return getBaseIP() + "grLoanInMitra";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/grLoanInMitra";
            } else
                return "https://uat.retailhub.example:5055/fs/grLoanInMitra";

        }
    }

    /**
     * Non-production always uses the default test path; IS_UAT_ENVIRONMENT is not consulted.
     */
    public static String getWebUrlLoanRepayment() {
        if (isProduction()) {
            return getBaseIP() + "loanRepayment";
        } else {
            return "https://uat.retailhub.example:5055/fs/loanRepayment";
        }
    }

    public static String getWebUrlLendingKCC() {
        if (isProduction()) {
            return getBaseIP() + "referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";
            } else
                return "https://uat.retailhub.example:5055/fs/referForLoan/referForLoan?loanCategory=Kisan_Credit_Card";
        }
    }

    /**
     * Non-production ignores IS_UAT_ENVIRONMENT, and its address has no test path segment.
     */
    public static String getWebUrlJANABANK() {
        if (isProduction()) {
            return getBaseIP() + "janaBank";
        } else {
            return "https://uat.retailhub.example:5055/janaBank";
        }

    }

    /**
     * Production appends a path under the PMSBY area, while the test addresses use a separate VBD
     * area, so the path shape differs between environments.
     */
    public static String getWebUrlVBDInsurance() {
        if (isProduction()) {
            return getBaseIP() + "PMSBY/vbd/";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/VBD/vbd/";
            } else
                return "https://uat.retailhub.example:5055/fs/VBD/vbd/";

        }
    }

    public static String getWebUrlCHCRenewalProfile() {
        if (isProduction()) {
            return getBaseIP() + "chcRenewal/chc-renewal/";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/chcRenewal/chc-renewal/";
            } else {
                return "https://uat.retailhub.example:5055/fs/chcRenewal/chc-renewal/";
            }

        }
    }

    /**
     * As in getWebUrlVBDInsurance, production and test builds use different path areas for the
     * same page.
     */
    public static String getWebUrlCHCProfile() {
        if (isProduction()) {
            return getBaseIP() + "PMSBY/grhi/";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/GRHI/grhi/";
            } else {
                return "https://uat.retailhub.example:5055/fs/GRHI/grhi/";
            }

        }
    }

    public static String getWebUrlCHCAferPolicyService() {
        if (isProduction()) {
            return getBaseIP() + "PMSBY/chc-after-service";
        } else {
            return "https://uat.retailhub.example:5055/fs/chcAfterService/chc-after-service";
        }
    }

    public static String getWebUrlPACProfile() {
        if (isProduction()) {
            return getBaseIP() + "personalAccidentCover/";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/personalAccidentCover/";
            } else
                return "https://uat.retailhub.example:5055/fs/personalAccidentCover/";

        }
    }

    /**
     * The test address is built by concatenating two literals, giving the default test path with
     * the product path appended.
     */
    public static String getWebUrlMSP() {
        if (isProduction()) {
            return getBaseIP() + "MSP/";
        } else {
            return "https://uat.retailhub.example:5055/fs/" + "MSP/";
        }
    }
    public static String getWebUrlInsuranceProfile() {
        if (isProduction()) {
            return getBaseIP() + "insurancePos";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/insurancePos";
            } else
                return "https://uat.retailhub.example:5055/fs/insurancePos";

        }
    }

    public static String getWebUrlCarInsurance() {
        if (isProduction()) {
            return getBaseIP() + "fourWheelerMitra";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/fourWheelerMitra";
            } else
                return "https://uat.retailhub.example:5055/fs/fourWheelerMitra";

        }
    }

    public static String getWebUrlHomeInsurance() {
        if (isProduction()) {
            return getBaseIP() + "homeInsurance";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/homeInsurance";
            } else
                return "https://uat.retailhub.example:5055/fs/homeInsurance";

        }
    }

    public static String getWebUrlPSLI() {
        if (isProduction()) {
            return getBaseIP() + "insurancePos/shriRam";
        } else {
            return "https://uat.retailhub.example:5055/fs/insurancePos/shriRam";
        }
    }

    /**
     * Qualifying the call with the class name gives the same result as the unqualified
     * isProduction() used elsewhere.
     */
    public static String getWebUrlCovid() {

        if (APBLibApp.isProduction()) {
            return getBaseIP() + "retailerCorona";
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/retailerCorona";
            } else
                return "https://uat.retailhub.example:5055/retailerCorona";

        }

    }

    public static String getWebUrl2WMS() {

        if (APBLibApp.isProduction()) {
            return getBaseIP() + "insurancePos/microsite2wheeler";
        } else {
            return "https://uat.retailhub.example:5055/fs/insurancePos/microsite2wheeler";
        }

    }

    /**
     * Non-production uses a separate integration host instead of the UAT host that getBaseIP uses.
     */
    public static String getBaseIPBankList() {
        if (isProduction()) {
            if (isBeta()) {
                return "https://preprod.retailhub.example:5055/";
            } else {
              return "https://retailerapp.retailhub.example/";
            }
        } else {
            return "https://retailerportalsit.retailhub.example:5050/";

        }
    }

    /**
     * Production without beta points to a profile service path, and non-production to a gateway
     * path on the UAT host.
     */
    public static String getBaseIPRetCharge() {
        if (isProduction()) {
            if (isBeta())
                return "https://preprod.retailhub.example/RetPreprod/";
            else
                return "https://retailerapp.retailhub.example/retailerprofile/";


        } else {
            return "https://uat.retailhub.example:5050/apbl-gateway/";

        }
    }

    /**
     * These fixed addresses ignore every environment flag, so test builds open the same pages as
     * production.
     */
    public static String getElearningUrl() {
        return "https://ilearn.retailhub.example/mitraAppLearning";
    }

    public static String getFAQUrl() {
        return "https://www.retailhub.example/bank/bankoffers/Mitra/AllTrainingOffers/TrainingOnMitra/FAQs/index.html";
    }

    public static String getMyTrainingUrl() {
        return "https://www.retailhub.example/bank/bankoffers/Mitra/AllTrainingOffers/TrainingOnMitra/MyTraining/index.html";
    }


    /**
     * Beta is ignored; the empty initial value is always replaced by one of the two addresses.
     */
    public static String getPrimeUrl() {
        String staticUrlPrime = "";
        if (APBLibApp.isProduction()) {
            staticUrlPrime = "https://portal.retailhub.example/prime-ratna/aboutClubPrime";

        } else {
            staticUrlPrime = "https://uat.retailhub.example/prime-ratna/aboutClubPrime";
        }
        return staticUrlPrime;
    }

    public static String getTCUrl() {
        return "https://www.retailhub.example/bank/static/terms-conditions-savings";

    }

    public static String getMyOffersUrl() {
        return "https://www.retailhub.example/bank/bankoffers/Mitra/AllTrainingOffers/TrainingOnMitra/MyOffers/index.html";
    }

    public static String getTCUrlBank() {
        return "https://www.retailhub.example/bank/terms";
    }

    public static String getWalletTCLink() {
        return "https://www.retailhub.example/bank/wallet/tnc";
    }

    /**
     * Maps to a label string rather than an address; every non-production state, UAT or not, is
     * reported as PREPROD.
     */
    public static String getEnvForNSDL() {
        String env = "";
        if (APBLibApp.isProduction()) {
            env = "PROD";
        } else {
            env = "PREPROD";
        }
        return env;
    }

    /**
     * Plain static fields with no synchronization; a value written on one thread is only
     * guaranteed to be seen on another after some other synchronizing action.
     */
    public static boolean isBeta() {
        return isBeta;
    }

    public static boolean isProduction() {
        return isProduction;
    }

    /**
     * Changes the result of every environment-dependent getter from the next call on, since none
     * of them cache their answers.
     */
    public static void setIsProduction(boolean isProduction) {
        APBLibApp.isProduction = isProduction;
    }

    public static void setIsBeta(boolean isBeta) {
        APBLibApp.isBeta = isBeta;
    }

    public static boolean isOneBank() {
        return isOneBank;
    }

    public static void setIsOneBank(boolean isOneBank) {
        APBLibApp.isOneBank = isOneBank;
    }

    public static boolean isDeepLink() {
        return isDeepLink;
    }

    public static void setIsDeepLink(boolean isDeepLink) {
        APBLibApp.isDeepLink = isDeepLink;
    }

    public static String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public static void setDeeplinkUrl(String deeplinkUrl) {
        APBLibApp.deeplinkUrl = deeplinkUrl;
    }

    public static void setBaseURL(String baseURL) {
        APBLibApp.baseURL = baseURL;
    }

    /**
     * Null until the first activity resumes, and null again once that activity is destroyed
     * without another having resumed.
     */
    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        APBLibApp.activity = activity;
    }

    private static String option;

    /**
     * Plain static holder; whatever was last set stays until overwritten, across activities.
     */
    public static void setOption(String option) {
        APBLibApp.option = option;
    }

    public static String getOption() {
        return option;
    }

    /**
     * Built from the application context stored in onCreate, so the queue outlives any single
     * activity and is shared by every request on this instance.
     */
    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getRetailerContext());
        }
        return mRequestQueue;
    }

    /**
     * An instance method, so static callers reach it through getInstance(); the queue is created
     * on the first request.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * Returns the instance stored by onCreate. If called earlier, it constructs a plain APBLibApp
     * that has not run onCreate, so its training provider, location provider and queue start
     * empty; onCreate later replaces it.
     */
    public static synchronized APBLibApp getInstance() {
        if (sInstance == null) {
            sInstance = new APBLibApp();
        }
        return sInstance;
    }

    /**
     * The product value is appended to the query string exactly as given; for example, product X
     * produces a URL ending in option=X.
     */
    public static String getInsuranceCommonProductUrl(String product) {
        if (isProduction()) {
            return getBaseIP() + "insurancePos/partnerRedirection?option=" + product;
        } else {
            if (IS_UAT_ENVIRONMENT) {
                return "https://uat.retailhub.example:5055/fsuat/insurancePos/partnerRedirection?option=" + product;
            } else return "https://uat.retailhub.example:5055/fs/insurancePos/partnerRedirection?option=" + product;
        }
    }

    /**
     * Runs when the last activity of the process has stopped, so location updates pause while the
     * app is in the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {

        // The null check covers an instance whose onCreate never ran, where the provider was not
        // created.
        if (mLocProvider != null) {
            mLocProvider.stopLocation();
        }
    }

    /**
     * Runs when the first activity of the process starts, including the first start after
     * onCreate, which already called initiate().
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        if (mLocProvider != null) {
            mLocProvider.initiate();
        }
    }

    /**
     * Returns the provider created in onCreate; on the fallback instance from getInstance this is
     * null.
     */
    public TrainingNetworkProvider getTrainingNetworkProvider() {
        return trainingNetworkProvider;
    }
}
