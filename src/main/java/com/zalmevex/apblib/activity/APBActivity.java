/*
 * Hosts one retailer feature screen, chosen by the integer extra "whichFragmentToLoad". init maps
 * that code to a fragment, a tag and an argument bundle, and replaceFragment swaps the fragment
 * into frag_container and sets the toolbar balance label. The toolbar search view forwards its
 * queries to a dashboard fragment that is found by tag. Back presses pass through an ordered chain
 * in which the container fragment, some tagged fragments, a Help & Support mode set through
 * setIsDT and a fragment registered through setSelectedFragment can each consume them before the
 * activity pops or finishes. Logout starts from code 2897 and ends when an APBLogoutEvent reaches
 * onFetchedAPBLogout, and several callbacks close the activity once the session token is gone or a
 * flow ends.
 */
package com.zalmevex.apblib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayLanding;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.fragments.ApyFragmentContainer;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.fragment.FragmentCashPickup;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dbt.fragment.FragmentDBT;
import com.zalmevex.apblib.debitCardRetailer.fragment.DebitMainFragment;
import com.zalmevex.apblib.debitmandate.fragment.FragmentCustomerDebitMandate;
import com.zalmevex.apblib.fragment.FragmentCustomerAccount;
import com.zalmevex.apblib.fragment.FragmentESign;
import com.zalmevex.apblib.fragment.FragmentGooglePlay;
import com.zalmevex.apblib.fragment.FragmentIocl;
import com.zalmevex.apblib.fragment.FragmentMyInfo;
import com.zalmevex.apblib.fragment.FragmentRechargesHome;
import com.zalmevex.apblib.fragment.FragmentUtilitiesHome;
import com.zalmevex.apblib.loan.fragment.LoanFragment;
import com.zalmevex.apblib.merchant.fragment.FragmentDashBoard;
import com.zalmevex.apblib.merchant.fragment.FragmentPayment;
import com.zalmevex.apblib.merchant.fragment.FragmentRaiseSR;
import com.zalmevex.apblib.merchant.fragment.FragmentSRLogs;
import com.zalmevex.apblib.netc.NetcFragment;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUACustomerDetails;
import com.zalmevex.apblib.payments.FragmentInsurancePaymentResult;
import com.zalmevex.apblib.physicalproof.fragment.FragmentAuthNumber;
import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;
import com.zalmevex.apblib.pmjjby.fragment.FragmentPmjjbyContainer;
import com.zalmevex.apblib.prime.FragmentPrimeWebView;
import com.zalmevex.apblib.retdocs.presentation.FragmentDocUpload;
import com.zalmevex.apblib.sendmoney.fragment.FragmentAddBeneficiary2;
import com.zalmevex.apblib.sendmoney.fragment.FragmentConfirmBeneficiaryDetails;
import com.zalmevex.apblib.sendmoney.fragment.FragmentSendMoneyHome;
import com.zalmevex.apblib.sweepin.fragment.FragmentOTP;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.zalmevex.apblib.vehicleinsurance.fragment.FragmentShopInsPaymentResult;
import com.zalmevex.apblib.vehicleinsurance.fragment.InsuranceWebView;
import com.zalmevex.apblib.vehicleinsurance.fragment.PartnerListFragment;
import com.zalmevex.apblib.webview.CommonWebViewFragment;
import com.zalmevex.apblib.webview.SBAOnboardListener;
import com.garnerex.cms.fragment.FragmentCMSHome;
import com.garnerex.retailer.feature.bcagent.fragments.BCAgentAddVisitorFragment;
import com.garnerex.retailer.feature.bcagent.fragments.BCAgentVisitorFragment;
import com.garnerex.retailer.feature.cashdeposit.FragmentDeposit;
import com.garnerex.retailer.feature.cashwithdrawal.FragmentWithdrawal;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentHelpAndSupport;
import com.garnerex.retailer.feature.loadmcashUPI.fragment.FragmentAddBalance;
import com.garnerex.retailer.feature.logout.dto.APBLogoutRequestDto;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.logout.task.APBLogoutTask;
import com.garnerex.retailer.feature.myearnings.fragment.HelpAndSupportFragment;
import com.garnerex.retailer.feature.myearnings.fragment.MyEarningsFragment;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.myprofile.FragmentChangeMPIN;
import com.garnerex.retailer.feature.myprofile.FragmentMyProfile;
import com.garnerex.retailer.feature.outletsummary.fragment.FragmentOutletSummary;
import com.garnerex.retailer.feature.retlinkQR.fragment.FragmentLinkQrScan;
import com.garnerex.retailer.feature.subscription.MCashReturnFragment;
import com.garnerex.retailer.feature.subscription.SubscriptionFragment;
import com.garnerex.retailer.feature.training.fragment.FragmentMyTraining;
import com.garnerex.retailer.feature.transaction.FragmentTransactionHistory;

import com.squareup.otto.Subscribe;

/**
 * Implements the back-handler, APY and SBA onboarding callback interfaces. setSelectedFragment,
 * onSuccess, onGooglePlayRecharge and onLoadCashClicked are the overrides that fragments in the
 * container can reach through those interfaces.
 */
public class APBActivity extends APBBaseActivity implements BackHandeledFragment.BackHandlerInterface, ApyFragmentContainer.ApyCallback, SBAOnboardListener {

    /**
     * The fragment init chooses from the launch code. It stays null for the logout code and for
     * any code the switch does not list, and then replaceFragment adds nothing to the container.
     */
    private Fragment mFragment = null;
    private Bundle mBundle = new Bundle();
    /**
     * The title and transaction tag for the chosen fragment. Later lookups such as "DashBoard",
     * "Help & Support", "MY TRAINING" and "Google Play Recharge" find fragments only because
     * replaceFragment uses this string as the tag. Onboarding codes 10 and 1889 never set it.
     */
    private String mTag = null;

    /**
     * The fragment registered through setSelectedFragment. onBackPressed offers it the press near
     * the end of its chain, and onLoadCashClicked clears it before switching to Cash Deposit.
     */
    private BackHandeledFragment selectedFragment;
    /**
     * Consulted only while isDT is true. When it is set, onBackPressed gives every back press to
     * its doBack and stops there.
     */
    private OnBackPressedListener scenerioBackPressedListener;

    private SearchView searchView;
    public ImageView searchCloseButton;
    /**
     * et_search_box lives in the toolbar. onBackPressed hides it when closing the bank list, and
     * onSuccess uses it only to post a delayed task.
     */
    private EditText searchEditText, et_search_box;
    private Toolbar toolbar;
    private ImageView imgAmIcon;
    /**
     * The balance text and its label. All three setToolBarBalance variants and setMerchantBalance
     * write to these two views.
     */
    private TextView mTvBalance, mTypeText;
    private RelativeLayout primaryToolbarLay;
    /**
     * Set through setIsDT, which init calls for launch code 15. It switches onBackPressed into the
     * Help & Support path, and that path consumes every press.
     */
    private boolean isDT;
    /**
     * Recorded by setIsOnBoarding for launch codes 10, 21 and 1889.
     */
    private boolean isOnboard;

    /**
     * Reports HOME as the analytics screen name whichever fragment is loaded. The journey name
     * below is null.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.HOME;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Picks the entry at index backStackCount - 1 of the manager's fragment list, so list position
     * is matched to back-stack depth. For example, two back-stack entries select the second
     * fragment in the list. With no back-stack entries it returns null.
     */
    private Fragment getCurrentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() != null && fragmentManager.getBackStackEntryCount() >= 1) {
            return fragmentManager.getFragments().get(
                    fragmentManager.getBackStackEntryCount() - 1);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because init looks up the toolbar, search and
        // balance views by id at once.
        setContentView(R.layout.activity_apb);
        // A fresh VmPolicy.Builder with no detect calls builds a policy that checks nothing.
        // Installing it replaces any VM policy set earlier in this process, including the file-URI
        // exposure check the platform turns on by default.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        init(getIntent());
    }

    /**
     * Click handler for the toolbar icon. It closes this activity instead of navigating inside it.
     */
    View.OnClickListener mHomeButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Builds the screen from the launching intent. A null intent, or a missing
     * "whichFragmentToLoad" extra (read with the sentinel -999), makes the activity finish at
     * once, so every caller must supply a code.
     */
    private void init(Intent intent) {
        if (intent != null && intent.getIntExtra("whichFragmentToLoad", -999) != -999) {
            // Clears the static customer fields on CustomerProfile, so each launch starts without
            // ids left from an earlier customer.
            CustomerProfile.customerID = "";
            CustomerProfile.sessionId = "";
            CustomerProfile.referer = "";
            CustomerProfile.refererCustNo = "";
            ((TextView) findViewById(R.id.tv_toolbar_back)).setText("<");
            imgAmIcon = (ImageView) findViewById(R.id.img_am_icon);
            imgAmIcon.setOnClickListener(mHomeButtonHandler);
            findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);
            toolbar = findViewById(R.id.tool_bar_am);
            // The toolbar becomes the action bar, so invalidateOptionsMenu in onBackPressed
            // rebuilds its menu.
            setSupportActionBar(toolbar);
            primaryToolbarLay = toolbar.findViewById(R.id.app_toolbar);
            searchView = findViewById(R.id.toolbar_searchView);
            // search_src_text is the EditText inside the support SearchView. It is set to white
            // text, a numeric-only input type and the Tondo font, so only digits can be typed as a
            // query.
            searchEditText = searchView.findViewById(R.id.search_src_text);
            et_search_box = toolbar.findViewById(R.id.et_search_box);
            searchEditText.setTextColor(getResources().getColor(R.color.White));
            searchEditText.setHint(R.string.menu_search_hint);
            searchEditText.setHintTextColor(getResources().getColor(R.color.White));
            searchEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            searchEditText.setTypeface(Util.getTondoRegularTypeFace(this));
            // Query and close events go through the listener fields below, and each of them ends
            // in sendQuery.
            searchView.setOnQueryTextListener(queryListener);
            searchView.setOnCloseListener(closeListener);
            mTvBalance = findViewById(R.id.tv_toolbar_balance);
            mTypeText = findViewById(R.id.tv_toolbar_available);
            // Expanding the search view hides the logo through hideShowLogo(false). The close
            // button reverses this: it collapses the view, sends an empty query to the dashboard
            // and shows the logo again.
            ImageView searchButton = searchView.findViewById(R.id.search_button);
            if (searchButton != null) {
                searchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchView.onActionViewExpanded();
                        hideShowLogo(false);
                    }
                });
            }
            searchCloseButton = searchView.findViewById(R.id.search_close_btn);
            if (searchCloseButton != null) {
                searchCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchView.onActionViewCollapsed();
                        sendQuery("");
                        hideShowLogo(true);
                    }
                });
            } else {
                Toast.makeText(APBActivity.this, "NULL", Toast.LENGTH_SHORT).show();
            }
            ((TextView) findViewById(R.id.tv_toolbar_available)).setTypeface(Util.getTondoRegularTypeFace(this));
            ((TextView) findViewById(R.id.tv_toolbar_balance)).setTypeface(Util.getTondoBoldTypeFace(this));

            // Every fragment gets the caller's customerMobileNum and referrer extras unless its
            // case replaces the bundle, as 2092 does. Many cases add keys on top, and
            // replaceFragment then attaches the bundle as arguments.
            Bundle fragBundle = new Bundle();
            fragBundle.putString("customerMobileNum", intent.getStringExtra("customerMobileNum"));
            fragBundle.putString("referrer", intent.getStringExtra("referrer"));
            // The same extra is read again with the same -999 default, so each case sees the code
            // already checked above. Each case picks the fragment, the tag and any extra
            // arguments. An unlisted code leaves mFragment null, so replaceFragment shows nothing
            // but still sets the balance label.
            switch (intent.getIntExtra("whichFragmentToLoad", -999)) {
                case 1: // Cash Deposit
                    mFragment = new FragmentDeposit();
                    mTag = "Cash Deposit";
                    break;
                case 2: //Withdrawal
                    mFragment = new FragmentWithdrawal();
                    mTag = "Cash Withdrawal";
                    break;
                case 4: // Sweep In
                    mFragment = new FragmentOTP();
                    mTag = "Sweep In";
                    break;
                case 5: // Change mPIN
                    mFragment = new FragmentChangeMPIN();
                    mTag = "Change mPIN";
                    break;
                case 7:
                    mFragment = new FragmentSRLogs();
                    mTag = "My account-SR Logs";
                    break;
                case 8:
                    mFragment = new FragmentPayment();
                    mTag = "Payments";
                    break;
                case 9:
                    mFragment = new FragmentDashBoard();
                    mTag = "DashBoard";
                    break;
                case 10:
                    // The onboarding fragment comes from Util with the "SBA" key and the shared
                    // bundle. No tag is set, so the fragment is added untagged.
                    setIsOnBoarding(true);
                    mFragment = Util.instantiateOnboardingFragment("SBA", fragBundle);
                    break;
                case 11: // raise SR
                    mFragment = new FragmentRaiseSR();
                    mTag = "Raise Service Request";
                    break;
                case 15: // HelpAndSupport
                    // Only this case turns on the Help & Support back-handling mode.
                    setIsDT(true);
                    mFragment = new FragmentHelpAndSupport();
                    mTag = "Help & Support";
                    break;
                case 16: // MyProfile
                    mFragment = new FragmentMyProfile();
                    mTag = "My Profile";
                    break;

                case 17: // Customer Account
                    mFragment = new FragmentCustomerAccount();
                    mTag = "Customer Account Management";
                    break;

                case 18: // MyInfo
                    mFragment = new FragmentMyInfo();
                    mTag = "My Info";
                    break;

                case 21:
                    setIsOnBoarding(true);
                    // ADJUST_PAN makes the window pan rather than resize when the keyboard opens.
                    // Cases 32 and 25 set the same mode.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    mFragment = new FragmentESign();
                    mTag = "Update Customer Profile";
                    break;

                case 22:
                    // The launch code itself is stored under "whichFragmentToLoad" so the fragment
                    // receives it. Cases 24, 28, 32, 112, 113, 114, 116, 117, 420, 552, 1503,
                    // 1506, 1601 and 1602 do the same.
                    fragBundle.putInt("whichFragmentToLoad", 22);
                    mFragment = new FragmentMyTraining();
                    mTag = "MY TRAINING";
                    break;

                case 23: // Send Money
                    mFragment = new FragmentSendMoneyHome();
                    mTag = "Cash Remittance";
                    break;

                case 32:
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    mFragment = new FragmentRechargesHome();
                    fragBundle.putInt("whichFragmentToLoad", 32);
                    mTag = "Recharges";
                    break;
                case 33: // Cash Pickup
                    mFragment = new FragmentCashPickup();
                    fragBundle.putString("form_id", "CashPickupFirstForm");
                    fragBundle.putBoolean("bill_fetch_requires", false);
                    fragBundle.putString("form_builder_context_path", "v3/cms");
                    // The arguments are set here already. replaceFragment later sets the same
                    // bundle object again, so the fragment ends up with the same arguments.
                    mFragment.setArguments(fragBundle);
                    mTag = Constants.APBTitleBarHeading.CASH_PICKUP;
                    break;
                case 161:
                    mFragment = new BCAgentVisitorFragment();
                    mTag = "BC Ajent Visitor";
                    break;

                case 24:
                    fragBundle.putInt("whichFragmentToLoad", 24);
                    mFragment = new FragmentWebView();
                    mTag = "MY OFFERS";
                    break;

                case 25: // Utilities
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    mFragment = new FragmentUtilitiesHome();
                    mTag = "Utilities Bill Pay";
                    break;
                case 26:
                    mFragment = new FragmentTransactionHistory();
                    mTag = "Transaction History";
                    break;
                case 27: // CMS Home
                    mFragment = new FragmentCMSHome();
                    fragBundle.putString("form_id", "1");
                    fragBundle.putBoolean("bill_fetch_requires", false);
                    fragBundle.putString("form_builder_context_path", "v3/cms");
                    mFragment.setArguments(fragBundle);
                    mTag = "CMS";
                    break;
                case 28:
                    fragBundle.putInt("whichFragmentToLoad", 28);

                    // training_url is copied only when the caller sent one. Otherwise the web view
                    // fragment gets no such key.
                    if(intent.getStringExtra("training_url")!=null)
                        fragBundle.putString("training_url",intent.getStringExtra("training_url"));


                    mFragment = new FragmentWebView();
                    mTag = "MY TRAINING";


                    break;
                case 35:
                    mFragment = new FragmentCustomerDebitMandate();
                    mTag = "Direct Debit";
                    break;
                case 40:
                    // The fragment comes from the Kotlin companion's getInstance instead of a
                    // constructor.
                    mFragment = FragmentAuthNumber.Companion.getInstance();
                    mTag = Constants.APBTitleBarHeading.CHILD_PHYSICAL_PROOF;
                    break;
                case 48:
                    mFragment = new FragmentAddBalance();
                    mTag = "Add Balance";
                    break;
                case 112:
                    fragBundle.putInt("whichFragmentToLoad", 112);
                    mFragment = new FragmentPmjjbyContainer();
                    mTag = "Pmjjby Otp Generation";
                    break;
                case 113:
                    fragBundle.putInt("whichFragmentToLoad", 113);
                    fragBundle.putString("callUseCaseLabel", intent.getStringExtra("callUseCaseLabel"));
                    // The APY container and the DBT fragment below are created through their
                    // newInstance factories. APY also receives the caller's "callUseCaseLabel"
                    // extra.
                    mFragment = ApyFragmentContainer.newInstance();
                    mTag = Constants.APBTitleBarHeading.CHILD_APY_TAG;
                    // Logs the APY click event as soon as this code is chosen, before any fragment
                    // is shown.
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_CLICK);
                    break;

                case 114:
                    fragBundle.putInt("whichFragmentToLoad", 114);
                    mFragment = FragmentDBT.newInstance();
                    mTag = Constants.APBTitleBarHeading.CHILD_DBT;
                    break;

                case 116:
                    fragBundle.putInt("whichFragmentToLoad", 116);
                    // The "FKY" onboarding fragment, unlike cases 10 and 1889, gets a tag and the
                    // launch code in its bundle.
                    mFragment = Util.instantiateOnboardingFragment("FKY", fragBundle);
                    mTag = Constants.APBTitleBarHeading.WALLET_UPGRADE;
                    break;

                case 117:
                    fragBundle.putInt("whichFragmentToLoad", 117);
                    // fromForceUpload defaults to false and skipCount to -1 when the caller leaves
                    // them out.
                    fragBundle.putBoolean("fromForceUpload", intent.getBooleanExtra("fromForceUpload", false));
                    fragBundle.putInt("skipCount", intent.getIntExtra("skipCount", -1));
                    mFragment = new FragmentDocUpload();
                    mTag = Constants.APBTitleBarHeading.UPLOAD_DOCS;
                    break;
                case 120:
                    // The "aeps_view_type" preference (default "0") picks the AEPS screen. "1"
                    // loads the web flow with the AEPS URL and stores "AEPS" under selectedOption;
                    // any other value shows the landing fragment with optionSelected 2. Code 130
                    // reuses that landing with optionSelected 1.
                    if (APBSharedPrefrenceUtil.getString("aeps_view_type", "0").equals("1")) {
                        mFragment = new FragmentTransactionWebView();
                        fragBundle.putString("url", Util.getAadhaarSelectedOptionUrlForWeb("AEPS"));
                        mFragment.setArguments(fragBundle);
                        APBSharedPrefrenceUtil.putString("selectedOption", "AEPS");
                        mTag = "Aadhaar Based Banking";
                    } else {
                        mFragment = new FragmentAadhaarPayLanding();
                        fragBundle.putInt("optionSelected", 2);
                        mTag = "Aadhaar Based Banking";
                    }
                    break;
                case 130:
                    mFragment = new FragmentAadhaarPayLanding();
                    fragBundle.putInt("optionSelected", 1);
                    mTag = "BHIM Aadhaar Pay";
                    break;
                case 202: // Debit Card
                case 203: // Debit Card
                    mFragment = new DebitMainFragment();
                    // Codes 202 and 203 open the same fragment and differ only in the tag, which
                    // also becomes the lookup tag.
                    mTag = intent.getIntExtra("whichFragmentToLoad", -999) == 202 ? "Debit Card" : "Debit Issuence Card";
                    break;
                case 420: //Help & Support New
                    fragBundle.putInt("whichFragmentToLoad", 420);
                    mFragment = new HelpAndSupportFragment();
                    mTag = "Help & Support";
                    break;
                case 532:
                    // Web-view product cases share three flags (keypad soft, js_interface enable,
                    // clear_cache enable), a url, and a "from" key equal to the tag. Here the url
                    // depends on the environment: production appends the path to getBaseIP(), the
                    // UAT flag picks one fixed test host, and anything else picks another.
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    if (APBLibApp.isProduction())
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "shopKeeperInsurance");
                    else if (APBLibApp.IS_UAT_ENVIRONMENT)
                        fragBundle.putString("url", "https://uat.host.example:5055/fsuat/shopKeeperInsurance");
                    else
                        fragBundle.putString("url", "https://uat.host.example:5055/shopKeeperInsurance");
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.SHOP_SELL_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;
                case 531:
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    if (APBLibApp.isProduction())
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "retailerInsurance");
                    else if (APBLibApp.IS_UAT_ENVIRONMENT)
                        fragBundle.putString("url", "https://uat.host.example:5055/fsuat/sitretailerinsurance");
                    else
                        fragBundle.putString("url", "https://uat.host.example:5055/sitretailerinsurance");
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.SELL_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;

                case 533:  //Anmol Bachat
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    if (APBLibApp.isProduction())
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "anmolBachat");
                    else if (APBLibApp.IS_UAT_ENVIRONMENT)
                        fragBundle.putString("url", "https://uat.host.example:5055/fsuat/anmolBachat");
                    else
                        fragBundle.putString("url", "https://uat.host.example:5055/anmolBachat");
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.ANMOL_BACHAT_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;

                case 539:  //COVID
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    // These insurance cases take the whole url from an APBLibApp getter instead of
                    // building it for each environment here.
                    fragBundle.putString("url", APBLibApp.getWebUrlCovid());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.COVID;
                    fragBundle.putString("from", mTag);
                    break;

                case 540:  //Home Insurance
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlHomeInsurance());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.HOME_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;
                case 541://  Insurance Portfolio View
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlInsuranceProfile());
                    mTag = Constants.APBTitleBarHeading.INSURANCE_PROFILE;
                    // Besides "from", this case adds a boolean true keyed by the tag text itself.
                    // Case 1521 does the same without adding "from".
                    fragBundle.putBoolean(mTag, true);
                    mFragment = new InsuranceWebView();
                    fragBundle.putString("from", mTag);
                    break;

                case 542://  Car Insurance
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlCarInsurance());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.CAR_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;
                case 543://  Loan Repayment
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlLoanRepayment());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.LOAN_REPAYMENT;
                    fragBundle.putString("from", mTag);
                    break;

                case 544://  FASTag
                    // Only "from" is added here; none of the keypad, js_interface, clear_cache or
                    // url keys are set.
                    mFragment = new NetcFragment();
                    mTag = Constants.APBTitleBarHeading.FASTAG;
                    fragBundle.putString("from", mTag);
                    break;

                case 551://  Cash Pickup
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    // The cash pickup url is built on a separate base from
                    // getBaseIPForWebViewCashPickup, not on getBaseIP.
                    fragBundle.putString("url", APBLibApp.getBaseIPForWebViewCashPickup() + "cashpickupapp");
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.CASH_PICKUP;
                    fragBundle.putString("from", mTag);
                    break;

                case 552:  //SBA Onboarding
                    // SBA (552), SHG (1503) and re-KYC (1506) onboarding use CommonWebViewFragment
                    // with only a url and the launch code. onGooglePlayRecharge and
                    // onActivityResult later look for these fragments in the container or by tag.
                    fragBundle.putString("url", APBLibApp.getSBAWebUrl());
                    fragBundle.putInt("whichFragmentToLoad", 552);
                    mFragment = new CommonWebViewFragment();
                    mTag = Constants.APBTitleBarHeading.SBA_NEW_ONBOARD;
                    break;

                case 546://  VBD INSURANCE
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlVBDInsurance());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.VBD_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;

                case 536: //HOSPI_CASH_INSURANCE
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlHPC());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.HOSPI_CASH;
                    fragBundle.putString("from", mTag);
                    break;
                case 535: //GROUP_TERM_LIFE_INSURANCE
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlGTL());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.GROUP_TERM_LIFE_INSURANCE;
                    fragBundle.putString("from", mTag);
                    break;
                case 534:  //PMSBY Insurance
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlPMSBY());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.PMSBY;
                    fragBundle.putString("from", mTag);
                    break;

                case 700: // Google Play Recharge
                    mFragment = new FragmentGooglePlay();
                    mTag = "Google Play Recharge";
                    break;

                case 1432: // My Earnings
                    mFragment = new MyEarningsFragment();
                    mTag = "My Earnings";
                    break;

                case 1306:
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    // Only two environments here: production, or the fixed test host. The UAT flag
                    // is not read.
                    if (APBLibApp.isProduction())
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "indiaShelter");
                    else
                        fragBundle.putString("url", "https://uat.host.example:5055/indiaShelter");
                    mFragment = new InsuranceWebView();
                    mTag = "Home Loans";
                    fragBundle.putString("from", mTag);
                    break;
                case 1601: // prime
                    // Records the prime subscription click event before the subscription fragment
                    // is built.
                    eventClick(FirebaseEventType.PRIME_SUBSCRIPTION.name());
                    fragBundle.putInt("whichFragmentToLoad", 1601);
                    mFragment = new SubscriptionFragment();
                    mTag = "Prime Subscription Plans";
                    break;
                case 1602: // return m cash
                    fragBundle.putInt("whichFragmentToLoad", 1602);
                    mFragment = new MCashReturnFragment();
                    mTag = "Return M-Cash";
                    break;

                case 1310://  Jana Bank
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlJANABANK());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.JANA_BANK;
                    fragBundle.putString("from", mTag);
                    break;

                case 1305://  Home loan
                    // The loan case sets keypad and js_interface but no clear_cache, and gives the
                    // url to LoanFragment instead of the insurance web view.
                    fragBundle.putString("keypad", "soft");

                    if (APBLibApp.isProduction())
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "lending");
                    else
                        fragBundle.putString("url", "http://qa.host.example/play-qr");

                    fragBundle.putString("js_interface", "enable");
                    mFragment = new LoanFragment();
                    mTag = "Home Loans";
                    break;
                case 1307:
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    if (APBLibApp.IS_UAT_ENVIRONMENT)
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "retailerUserVerification/");
                    else
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "retailerUserVerification/");
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.CHILD_SJBY;
                    fragBundle.putString("from", mTag);
                    break;

                case 1308:    //INDIFI
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");

                    // Same production-or-test choice as 1306, with a hash-routed path appended in
                    // each branch.
                    if (APBLibApp.isProduction()) {
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "loans/#/business/indifi");
                    } else {

                        fragBundle.putString("url", "https://uat.host.example:5055/loans/#/business/indifi");
                    }
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.CHILD_SJBY;
                    fragBundle.putString("from", mTag);
                    break;
                case 1309:    //Lending Kart
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    if (APBLibApp.isProduction()) {
                        fragBundle.putString("url", APBLibApp.getBaseIP() + "loans/#/business/lendingkart");
                    } else {
                        fragBundle.putString("url", "https://uat.host.example:5055/loans/#/business/lendingkart");
                    }
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.CHILD_SJBY;
                    fragBundle.putString("from", mTag);
                    break;

                case 1500://  Apply Green Loan
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlGRApplyForLoan());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.GR_APPLY_LOAN;
                    fragBundle.putString("from", mTag);
                    break;
                case 1501://  Refer Green Loan
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlGRReferForLoan());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.GR_REFER_LOAN;
                    fragBundle.putString("from", mTag);
                    break;
                case 1502:
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlCHCProfile());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.COMPREHENSIVE_HEALTH_COVER;
                    fragBundle.putString("from", mTag);
                    break;

                case 1503:  //SHG Onboarding
                    fragBundle.putString("url", APBLibApp.getSHGWebUrl());
                    fragBundle.putInt("whichFragmentToLoad", 1503);
                    mFragment = new CommonWebViewFragment();
                    mTag = Constants.APBTitleBarHeading.SBA_NEW_ONBOARD;
                    break;

                case 1504: // Personal accident cover
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlPACProfile());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.PAC;
                    fragBundle.putString("from", mTag);
                    break;
                case 1505: // IOCL Recharge
                    mFragment = new FragmentIocl();
                    mTag = "IOCL";
                    break;
                case 1510: // Outlet Summary
                    mFragment = new FragmentOutletSummary();
                    mTag = "BOS";
                    break;
                // Cases 1511, 1508, 1509, 1518 and 1521 leave out the "from" key that most other
                // web-view cases add.
                case 1511:    //PSLI Insurance
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlPSLI());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.SHRIRAM_LIFE_INSURANCE;
                    break;

                case 1506:  //Rekyc Onboarding
                    fragBundle.putString("url", APBLibApp.getSBAReKycWebUrl());
                    fragBundle.putInt("whichFragmentToLoad", 1506);
                    mFragment = new CommonWebViewFragment();
                    mTag = Constants.APBTitleBarHeading.SBA_REKYC_ONBOARD;
                    break;
                case 1507:  //Comprehensive Health Cover (Renewal)
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlCHCRenewalProfile());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.COMPREHENSIVE_HEALTH_COVER;
                    fragBundle.putString("from", mTag);
                    break;
                case 1508: //Smart investment Guarantee Plan (SIGP)
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlSIGP());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.SMART_INVEST_GUARANTEED_PLAN;
                    break;
                case 1509: //2 WM Site
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrl2WMS());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.TWO_WHEELER_MICRO_SITE;
                    break;
                case 1519:  //Refer Green Loan (GL)
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlGRReferForLoanGL());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.GR_REFER_LOAN_GL;
                    fragBundle.putString("from", mTag);
                    break;

                case 1520:  //Refer Green Loan (PL)
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlGRReferForLoanPL());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.GR_REFER_LOAN_PL;
                    fragBundle.putString("from", mTag);
                    break;
                case 1521:
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlMSP());
                    mTag = Constants.APBTitleBarHeading.MOBILE_SCREEN_PROTECT;
                    fragBundle.putBoolean(mTag, true);
                    mFragment = new InsuranceWebView();
                    break;
                case 1522:  //POS PRoducts
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    // The caller's "training_url" extra goes through getInsuranceCommonProductUrl
                    // to form the url given to the partner list.
                    fragBundle.putString("url", APBLibApp.getInsuranceCommonProductUrl(intent.getStringExtra("training_url")));
                    mFragment = new PartnerListFragment();
                    mTag = Constants.APBTitleBarHeading.POS_INSURANCE_PRODUCT;
                    fragBundle.putString("from", mTag);
                    break;


                case 1524: //LENDING KCC
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlLendingKCC());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.L_KCC;
                    fragBundle.putString("from", mTag);
                    break;

                case 1518: //WeCare Service
                    fragBundle.putString("keypad", "soft");
                    fragBundle.putString("js_interface", "enable");
                    fragBundle.putString("clear_cache", "enable");
                    fragBundle.putString("url", APBLibApp.getWebUrlCHCAferPolicyService());
                    mFragment = new InsuranceWebView();
                    mTag = Constants.APBTitleBarHeading.COMPREHENSIVE_HEALTH_COVER;
                    break;
                case 1889:  //SBA Onboarding
                    setIsOnBoarding(true);
                    // Same as code 10, but Util receives a third argument, true.
                    mFragment = Util.instantiateOnboardingFragment("SBA", fragBundle, true);
                    break;
                case 2091:  //Link QR
                    // The Link QR scan fragment gets only the shared bundle.
                    mFragment = new FragmentLinkQrScan();
                    mTag = "Link Qr";
                    break;
                case 2092:  //Prime
                    mFragment = new FragmentPrimeWebView();
                    // Starts a fresh bundle, so this fragment gets only the url and not
                    // customerMobileNum or referrer.
                    fragBundle = new Bundle();
                    fragBundle.putString("url", APBLibApp.getPrimeUrl());
                    mFragment.setArguments(fragBundle);
                    mTag = "Prime";
                    break;

                case 2897: // Log out
                    // Shows the loading dialog, builds a request with the current session id and
                    // channel "RAPP", and runs APBLogoutTask on the single-thread executor. The
                    // dialog is dismissed and the session ended in onFetchedAPBLogout when an
                    // APBLogoutEvent arrives. No fragment is set in this case.
                    DialogUtil.showLoadingDialog(APBActivity.this);
                    APBLogoutRequestDto apbLogoutRequestDto = new APBLogoutRequestDto();
                    apbLogoutRequestDto.setFeSessionId(Util.sessionId());
                    apbLogoutRequestDto.setChannel("RAPP");
                    ThreadUtils.getSingleThreadedExecutor().submit(new APBLogoutTask(apbLogoutRequestDto));
                    mTag = "Logout";
                    break;
            }

            // Attaches fragBundle as arguments, replaces the container content, and sets the
            // balance label from the launch code.
            replaceFragment(mFragment, fragBundle, mTag, intent);
            imgAmIcon.setOnClickListener(mHomeButtonHandler);
        } else {
            finish();
        }
    }



    /**
     * Submit and every text change both forward the text to the dashboard, so the query follows
     * each keystroke; submit also hides the keyboard. Returning false keeps the SearchView's
     * default handling.
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            Util.hideSoftKeyPad(APBActivity.this);
            sendQuery(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {

            sendQuery(newText);
            return false;
        }
    };

    /**
     * On close the dashboard gets an empty query and the logo comes back. Returning false lets the
     * SearchView clear and collapse as it normally does.
     */
    SearchView.OnCloseListener closeListener = new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            sendQuery("");
            hideShowLogo(true);
            return false;
        }
    };

    /**
     * Looks up the fragment tagged "DashBoard", which only launch code 9 creates. When no such
     * fragment exists the query is dropped. Any fragment with that tag must be a
     * FragmentDashBoard, or the cast fails.
     */
    private void sendQuery(String query) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("DashBoard");
        if (fragment != null)
            ((FragmentDashBoard) fragment).updateSearchQuery(query);
    }

    /**
     * Otto delivers APBLogoutEvent here only while this object is registered on the bus.
     */
    @Subscribe
    public void onFetchedAPBLogout(APBLogoutEvent apbLogoutEvent) {
        // The dialog is dismissed before any check, so every outcome, including a null response,
        // clears it.
        DialogUtil.dismissLoadingDialog();
        APBLogoutResponse apbLogoutResponse = apbLogoutEvent.getResponse();
        if (apbLogoutResponse != null) {

            // Success needs code 0 and a non-null message text. The retailer-data flag is then
            // reset, all preferences cleared, the activity finished and the token flushed.
            if (apbLogoutResponse.getCode() == 0 && apbLogoutResponse.getResponseDTO() != null && apbLogoutResponse.getResponseDTO().getMessageText() != null) {
                APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                APBSharedPrefrenceUtil.clearAllPrefrences(this);
                finish();
                APBInitials.flushToken();
            } else {
                // A failed response that still carries non-empty message text shows that text and
                // then runs the same teardown. Only a response without usable text, or a null
                // response, keeps the session and shows the generic error.
                if (apbLogoutResponse.getResponseDTO() != null && apbLogoutResponse.getResponseDTO().getMessageText() != null && apbLogoutResponse.getResponseDTO().getMessageText().length() > 0) {
                    Toast.makeText(APBActivity.this, apbLogoutResponse.getResponseDTO().getMessageText(), Toast.LENGTH_LONG).show();
                    APBSharedPrefrenceUtil.putBoolean("isRetailerDataFetched", false);
                    APBSharedPrefrenceUtil.clearAllPrefrences(this);
                    finish();
                    APBInitials.flushToken();
                } else
                    Toast.makeText(APBActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }

        } else {

            Toast.makeText(APBActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Util sees every touch first, and normal dispatch then continues through the super call,
     * whose result is returned.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Util.dispatchTouchEvent(APBActivity.this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * replace throws away whatever the container held, and no back-stack entry is added. A back
     * press from here therefore reaches the finish branches of onBackPressed unless fragments
     * pushed their own entries. commitAllowingStateLoss avoids the IllegalStateException a plain
     * commit throws after state is saved, but the change can be lost if the activity is restored.
     */
    public void replaceFragment(Fragment fragment, Bundle fragBundle, String title, Intent intent) {
        if (fragment != null) {
            if (fragBundle != null)
                fragment.setArguments(fragBundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frag_container, fragment, title);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // With an intent, the balance label follows its launch code. A null intent leaves the
        // toolbar unchanged.
        if (intent != null) {
            setToolBarBalance(intent.getIntExtra("whichFragmentToLoad", -999));
        }
    }

    public void setToolBarBalance() {
        Util.setToolBarBalance(mTvBalance, mTypeText, "Retailer Balance", this);
    }

    /**
     * type serves both as the preference key and as the label shown. The text is the rupee symbol
     * string, a space, and the stored value (default "0"). Its length sets the size: 11 or more
     * characters gives 13sp, 8 to 10 gives 14sp, and fewer gives 15sp. For example, a 9-character
     * text gets 14sp.
     */
    public void setToolBarBalance(String type) {
        String s = getResources().getString(R.string.rupee_symbol) + " ";
        s += APBSharedPrefrenceUtil.getString(type, "0");
        mTypeText.setText(type);
        if (s.length() >= 11) {
            mTvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (s.length() >= 8 && s.length() < 11) {
            mTvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (s.length() < 8) {
            mTvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        mTvBalance.setText(s);
    }

    public void setMerchantBalance() {
        Util.setToolBarBalance(mTvBalance, mTypeText, "Merchant Balance", this);
    }

    /**
     * Launch code 8 (Payments) shows the stored "Merchant Balance". Every other code, including
     * the -999 default, shows "Retailer Balance". The size rules match the String overload.
     */
    public void setToolBarBalance(int fragmentOpen) {
        String s = "";
        s += getResources().getString(R.string.rupee_symbol) + " ";
        if (fragmentOpen == 8)
        {
            s += APBSharedPrefrenceUtil.getString("Merchant Balance", "0");
            mTypeText.setText("Merchant Balance");

        } else {

            s += APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
            mTypeText.setText("Retailer Balance");

        }

        if (s.length() >= 11) {
            mTvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        } else if (s.length() >= 8 && s.length() < 11) {
            mTvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (s.length() < 8) {
            mTvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        mTvBalance.setText(s);
    }

    /**
     * Stores the fragment whose onBackPressed gets a turn in this activity's back chain. Passing
     * null removes it, as onLoadCashClicked does.
     */
    @Override
    public void setSelectedFragment(BackHandeledFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    /**
     * The listener set here is read only when isDT is true.
     */
    public void setScenerioBackPressedListener(OnBackPressedListener scenerioBackPressedListener) {
        this.scenerioBackPressedListener = scenerioBackPressedListener;
    }

    /**
     * Each step of this back chain may consume the press, in this order: the container fragment if
     * it is a BackPressHandler that returns true, a Confirm Beneficiary fragment, an open bank
     * list in Add Beneficiary, Help & Support mode, a training web view that can go back, the
     * selected fragment, and finally finish or pop. Reordering the steps changes which screen
     * handles back.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.frag_container);
        if (fragment != null && fragment instanceof BackPressHandler) {
            BackPressHandler baseFragment = (BackPressHandler) fragment;
            if (baseFragment.onBackPress())
                return;
        }
        // The back-stack depth is read once here and used only in the final step.
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // While a Confirm Beneficiary fragment with this tag exists, back is ignored completely.
        Fragment confirmFragment = fragmentManager.findFragmentByTag("Cash Remittance - Confirm Beneficiary Details");
        if (confirmFragment != null && confirmFragment instanceof FragmentConfirmBeneficiaryDetails)
            return;

        Fragment addBeneficiaryFragment = fragmentManager.findFragmentById(R.id.frag_container);
        if (addBeneficiaryFragment != null && addBeneficiaryFragment instanceof FragmentAddBeneficiary2) {
            // If the bank list is open, back closes it: the list hides, the form's scroll
            // container and the primary toolbar return, the search box hides and the menu is
            // rebuilt.
            if (addBeneficiaryFragment.getView().findViewById(R.id.list_bank_data).getVisibility() == View.VISIBLE) {
                addBeneficiaryFragment.getView().findViewById(R.id.list_bank_data).setVisibility(View.GONE);
                et_search_box.setVisibility(View.GONE);
                addBeneficiaryFragment.getView().findViewById(R.id.scroll_container).setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_color));
                primaryToolbarLay.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
                return;
            }
        }
        // In this mode back never reaches the later steps. A registered scenario listener takes
        // it; otherwise the Help & Support fragment's doBack decides, and a false result finishes
        // the activity. If neither exists, the press is dropped.
        if (isDT) {
            if (scenerioBackPressedListener != null) {
                scenerioBackPressedListener.doBack();
                return;
            }
            Fragment helpAndSupportFragment = fragmentManager.findFragmentByTag("Help & Support");

            if (helpAndSupportFragment != null && helpAndSupportFragment instanceof FragmentHelpAndSupport) {
                if (!((FragmentHelpAndSupport) helpAndSupportFragment).doBack()) {
                    finish();
                } else
                    LogUtils.errorLog("", "fragment == null || !(fragment instanceof FragmentHelpAndSupport)");
            }
            return;

        }

        Fragment trainingFragment = fragmentManager.findFragmentByTag("MY TRAINING");
        // The training web view blocks back only while canGoBack is true. This step calls nothing
        // on it.
        if (trainingFragment != null && trainingFragment instanceof FragmentWebView && ((FragmentWebView) trainingFragment).canGoBack())
            return;


        // Runs when no fragment is selected or the selected one declines the press. Payment result
        // and doc upload screens always finish. Otherwise an empty back stack finishes and a
        // non-empty one pops, except that BCAgentAddVisitorFragment handles it through its own
        // doBack.
        if ((this.selectedFragment == null || !this.selectedFragment.onBackPressed())) {
            if (fragment instanceof FragmentShopInsPaymentResult || fragment instanceof FragmentInsurancePaymentResult || fragment instanceof FragmentDocUpload)
                finish();
            else if (backStackCount <= 0) {
                finish();
            } else {
                // fragment and addBeneficiaryFragment both come from the same container lookup, so
                // the cast targets the instance just tested.
                if (fragment instanceof BCAgentAddVisitorFragment) {
                    ((BCAgentAddVisitorFragment) addBeneficiaryFragment).doBack();
                } else
                    getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * true makes the balance and its label visible, and false removes them. Each view is checked
     * for null first.
     */
    public void hideShowBalance(boolean shouldHide) {
        if (findViewById(R.id.tv_toolbar_balance) != null)
            findViewById(R.id.tv_toolbar_balance).setVisibility(shouldHide ? View.VISIBLE : View.GONE);
        if (findViewById(R.id.tv_toolbar_available) != null)
            findViewById(R.id.tv_toolbar_available).setVisibility(shouldHide ? View.VISIBLE : View.GONE);
    }

    /**
     * true shows the search view and hides the balance, and false does the reverse, by passing the
     * opposite flag to hideShowBalance. Nothing changes if the layout has no search view.
     */
    public void hideShowDashBoardSearchView(boolean shouldHide) {
        if (findViewById(R.id.toolbar_searchView) != null) {
            findViewById(R.id.toolbar_searchView).setVisibility(shouldHide ? View.VISIBLE : View.GONE);
            hideShowBalance(!shouldHide);
        }
    }


    /**
     * true shows the toolbar icon and false hides it. Nothing happens before init has set
     * imgAmIcon.
     */
    public void hideShowLogo(boolean shouldHide) {
        if (imgAmIcon != null) imgAmIcon.setVisibility(shouldHide ? View.VISIBLE : View.GONE);
    }

    /**
     * Each resume passes this activity to the base class's setListner, then finishes if
     * APBInitials reports no token. A session cleared while the activity was away therefore closes
     * the screen when it returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setListner(this);
        if (!APBInitials.hasToken())
            finish();
    }

    /**
     * A new intent delivered to this running activity finishes it only when
     * "fromBluetoothPrinterScreen" equals "printerFlow". Putting the constant first in equals also
     * covers a missing extra.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if("printerFlow".equals(intent.getStringExtra("fromBluetoothPrinterScreen")))
        finish();
    }


    /**
     * Submits LogoutSessionTask on the single-thread executor, then finishes and flushes the token
     * 500 ms later on the UI thread; et_search_box serves only to post the delay. Any exception in
     * that step is swallowed.
     */
    @Override
    public void onSuccess() {
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        et_search_box.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                    APBInitials.flushToken();
                } catch (Exception e) {
                    //do nothing
                }
            }
        }, 500);
    }

     /**
      * If the Google Play fragment is present, the back stack is popped and the fragment refetches
      * its profile. Otherwise, if an SBA or re-KYC web view is present, the normal back chain
      * runs. instanceof is false for a null lookup, so neither branch runs when nothing matches.
      */
     @Override
    public void onGooglePlayRecharge() {
        Fragment googlePlay = getSupportFragmentManager().findFragmentByTag("Google Play Recharge");

     Fragment fragmentSBa =getSupportFragmentManager().findFragmentByTag(Constants.APBTitleBarHeading.SBA_NEW_ONBOARD);
     Fragment fragmentKyc =getSupportFragmentManager().findFragmentByTag(Constants.APBTitleBarHeading.SBA_REKYC_ONBOARD);

     if (googlePlay instanceof FragmentGooglePlay) {
            getSupportFragmentManager().popBackStack();
            ((FragmentGooglePlay) googlePlay).fetchProfile();
        }
        else if(fragmentSBa instanceof CommonWebViewFragment || fragmentKyc instanceof CommonWebViewFragment)
        {
            onBackPressed();
        }
    }

    /**
     * Requires a retailer balance of at least 10 unless endChannel is "ECAF_OR". For example, a
     * stored "7.5" with an empty endChannel shows the minimum-balance toast and stops, while
     * "ECAF_OR" with "0" goes on. A balance that fails to parse is caught, and the switch goes
     * ahead anyway.
     */
    @Override
    public void onLoadCashClicked() {
        try {
            float balance = Float.parseFloat(APBSharedPrefrenceUtil.getString("Retailer Balance", "0"));
            String ecafOrStatus = APBSharedPrefrenceUtil.getString("endChannel", "");

            if (!ecafOrStatus.equalsIgnoreCase("ECAF_OR") && balance < 10) {
                Toast.makeText(APBActivity.this, getString(R.string.err_minimum_retailer_config,"10"), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            //do nothing
        }
        // Clears the selected fragment so back is not routed to the screen being replaced, then
        // swaps in Cash Deposit under its usual tag. Unlike replaceFragment this uses plain
        // commit, which throws if called after state is saved.
        setSelectedFragment(null);
        FragmentDeposit addBalanceFragment = new FragmentDeposit();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frag_container, addBalanceFragment, "Cash Deposit");
        fragmentTransaction.commit();
    }

    /**
     * Only launch code 15 calls this in init.
     */
    public void setIsDT(boolean isDT) {
        this.isDT = isDT;
    }

    /**
     * Request 104 with OK or CANCELED goes to the KUA onboarding fragment if it is in the
     * container. Next, 111 or 112 go to a CommonWebViewFragment for OK or CANCELED, and other
     * result codes for them are dropped. 100 with CANCELED and 2000 with OK finish the activity.
     * Any other combination is forwarded to the container fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_container);
            if (fragment != null && fragment instanceof FragmentOnBoardKUACustomerDetails)
                fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 111 || requestCode == 112) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_container);
                if (fragment != null && fragment instanceof CommonWebViewFragment)
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        else if (requestCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            finish();
        }
        else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            finish();
        }

        else
            getSupportFragmentManager().findFragmentById(R.id.frag_container).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Stores the onboarding flag set by launch codes 10, 21 and 1889.
     */
    public void setIsOnBoarding(boolean isOnBoarding) {
        this.isOnboard = isOnBoarding;
    }
    /**
     * Scenario back handler. It is registered through setScenerioBackPressedListener and called
     * from onBackPressed only in Help & Support mode.
     */
    public interface OnBackPressedListener {
        void doBack();
    }
}
