package com.zalmevex.apblib.merchant.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FetchAddressFromLocation;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.SaveRetLocationRequestDTO;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.event.SaveRetLocationEvent;
import com.zalmevex.apblib.merchant.dto.MerchantCheckResponseDTO;
import com.zalmevex.apblib.merchant.event.MerchantCheckEvent;
import com.zalmevex.apblib.merchant.response.MerchantCheckResponse;
import com.zalmevex.apblib.merchant.task.MerchantCheckTask;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.task.SaveRetLocationTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.ActivityUtils;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentHelpAndSupport;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentScenario;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCaseDetail;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCasesList;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCreateCase;
import com.garnerex.retailer.feature.logout.event.APBLogoutEvent;
import com.garnerex.retailer.feature.logout.response.APBLogoutResponse;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import com.google.android.gms.location.LocationListener;
import com.squareup.otto.Subscribe;
/**
 * Implements the click, Google API connection and location listener interfaces itself, so the
 * fragment is registered directly as the listener for its buttons, for the API client callbacks
 * and for fused location updates.
 */
public class FragmentResult extends FragmentAPBBase implements View.OnClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Preferred gap between location updates: 1000 * 10 = 10,000 ms, which is 10 seconds. It is
     * applied in createLocationRequest.
     */
    private static final long INTERVAL = 1000 * 10;
    /**
     * Fastest rate this listener accepts: 1000 * 5 = 5,000 ms. Updates requested by other clients
     * can reach this listener this often, but never closer than 5 seconds apart.
     */
    private static final long FASTEST_INTERVAL = 1000 * 5;
    private static final String TAG = "LocationActivity";
    /**
     * Built only by createLocationRequest, which init calls for which 10. startLocationUpdates
     * hands it to the fused provider, so it must exist before updates are requested.
     */
    LocationRequest mLocationRequest;
    /**
     * Stays null unless which is 10, because connectGoogleApiClient is reached only from init's
     * case 10 and from onResume when which is 10. onStart, onStop and stopLocationUpdates check it
     * for null. fetchLocation calls isConnected on it without a check, so it relies on that
     * which-10 path having built the client.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * Set by the "open settings" button of the dialog in fetchLocation. onResume clears it on the
     * next resume, so only a return from that settings screen retries the location fetch.
     */
    boolean isSettingEnabled = false;
    /**
     * Request code tested in onRequestPermissionsResult. Permission results that carry any other
     * code fall through the switch and are ignored.
     */
    private static final int REQUEST_LOCATION = 16;
    private View mView;
    /**
     * Created in onCreateView with a Handler bound to the thread running that method, so address
     * results are delivered on that thread. It is passed to FetchAddressFromLocation on each fix
     * in onLocationChanged.
     */
    private AddressResultReceiver mResultReceiver;
    /**
     * Last fix from onLocationChanged. It stays 0.0 until a fix arrives, and saveLocation sends it
     * as text.
     */
    private double latitude;
    private double longitude;
    /**
     * City, state and street are written by AddressResultReceiver just before it calls
     * saveLocation. Each gets an empty string when the lookup result lacks that key.
     */
    private String city;
    private String state;
    private String street;
    /**
     * Customer and reference IDs are filled only in the success branch of showOnBoardLayout and
     * are sent by saveLocation. For every other layout they stay null.
     */
    private String custID;
    private String refID;
    /**
     * Set in onResume after a return from location settings when the client is not yet connected,
     * so that onConnected fetches the location once the connection completes. Nothing clears it
     * afterwards, so any later onConnected call also fetches.
     */
    private boolean isSettingLocationConnect;
    /**
     * Holds whichFragmentToLoad once init has run. The starting value matches none of the values
     * tested in init, onClick or onResume.
     */
    private int which = -9999999;
    /**
     * Set only by showDTLayout. isDT marks the case layout and isUpdate marks an update or reopen
     * of an existing case; onClick combines the two to decide which parent fragment stacks the
     * case home button pops.
     */
    private boolean isUpdate = false;
    private boolean isDT = false;

    /**
     * Registers on the bus before init, because init can submit ProfileFetchTask or
     * MerchantCheckTask, and the fragment must already be subscribed when their events are posted.
     * The address receiver is also created here, before any location work can begin.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_result, container, false);
        BusProvider.getInstance().register(this);

        mResultReceiver = new AddressResultReceiver(new Handler());

        init();

        return mView;
    }

    /**
     * Removes the registration made in onCreateView, so bus events posted after this no longer
     * reach the subscriber methods. Location updates are removed later, in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Requires fragment arguments, because getArguments() is used without a null check. An absent
     * "whichFragmentToLoad" reads as 0, which matches no branch, so only the fonts and the version
     * line are set. Each layout method then reads its own keys from the same bundle.
     */
    private void init() {
        setTypface();
        Bundle bundle = getArguments();
        int whichFragmentToLoad = bundle
                .getInt("whichFragmentToLoad");
        which = whichFragmentToLoad;
        if (whichFragmentToLoad == 21) {
            showEsignLayout(bundle);
        } else if (whichFragmentToLoad == 11) {
            showRaiseSRResultLayout(bundle);
        } else if (whichFragmentToLoad == 8) {
            showPaymentLayout(bundle);
            fetchMerchantProfile();
        } else if (whichFragmentToLoad == 1) {
            showDepositLayout(bundle);
            fetchProfile();
        } else if (whichFragmentToLoad == 2) {
            showWithdrawalLayout(bundle);
            fetchProfile();
        } else if (whichFragmentToLoad == 5) {
            showMPINLayout(bundle);
        } else if (whichFragmentToLoad == 10) {
            // Onboarding (10) is the only value that prepares location. The request and client are
            // built here, the client connects in onStart, and the actual lookup waits until the
            // success button is tapped.
            fetchProfile();
            showOnBoardLayout(bundle);
            createLocationRequest();
            connectGoogleApiClient();
        } else if (whichFragmentToLoad == 15) {
            showDTLayout(bundle);
        } else if (whichFragmentToLoad == 20) {
            showCustomerMPINResetLayout(bundle);
        } else if (whichFragmentToLoad == 3003) {
            showCustomerSOALayout(bundle);

        } else if (whichFragmentToLoad == 3002) {
            showCustomerDetailLayout(bundle);
        } else if (whichFragmentToLoad == 13) {
            showTrainingLayout(bundle);
        } else if (whichFragmentToLoad == 99) {
            // 99 reuses the onboarding layout with the wallet title and no location step. 30,
            // further down, reuses it as well, and onClick flushes the token for 30 before
            // finishing the activity.
            showOnBoardLayout(bundle, true);
        } else if (whichFragmentToLoad == 115) {
            showNoDBTOnBoardingMsg();
        } else if (whichFragmentToLoad == 1888) {
            showPhysicalProofLayout(bundle);
        } else if (whichFragmentToLoad == 30) {
            showOnBoardLayout(bundle);

        }

        ((TextView) mView.findViewById(R.id.tv_frag_result_ver)).setText(getString(R.string.apb_version, APBLibApp.versionName));
    }

    /**
     * Success is code 0, shown with the normal colours and the shared success button relabelled to
     * go home. Any other code shows the error card and error button. A missing "code" reads as 0
     * and therefore shows success; the same holds for every layout here that tests code.
     */
    private void showCustomerDetailLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Customer Account Details");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvTitle.setText("Success" + "\n An SMS has been sent to the customer's");
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setText("mobile number " + bundle.getString("customerNumber"));

        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvTitle.setText("Failure" + "\nError in sending SMS");
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            // The error text comes from "customerErr" unchanged. A missing key passes null, and
            // the TextView then shows an empty line.
            tvLine1.setText(bundle.getString("customerErr"));
        }


    }

    /**
     * Uses the same success and error card as the customer detail screen. On success it adds a
     * second line telling the customer to regenerate the mPIN; on failure it shows "customerErr".
     */
    private void showCustomerMPINResetLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("mPIN Reset Customer");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvTitle.setText("Success" + "\n An SMS has been sent to the customer's");
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setText("mobile number " + bundle.getString("customerNumber"));

            TextView tvLine2 = (TextView) mView
                    .findViewById(R.id.tv_result_line2);
            tvLine2.setVisibility(View.VISIBLE);
            tvLine2.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine2.setText("Ask them to call the IVR number received in SMS" + " to regenerate their mPIN");
        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvTitle.setText("Failure" + "\nError in regenerating mPIN");
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setText(bundle.getString("customerErr"));
        }
    }

    /**
     * The flag "tosendSMSCustomer", false when absent, chooses between SMS and e-mail wording in
     * both the success and failure branches. Each of the four cases also shows a short toast that
     * names the outcome and the channel.
     */
    private void showCustomerSOALayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Customer SOA");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");

        if (code == 0) {
            Toast.makeText(getContext(), "CustomerSOA : Success", Toast.LENGTH_SHORT).show();
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));

            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));


            if ((boolean) bundle.getBoolean("tosendSMSCustomer", false)) {
                Toast.makeText(getContext(), "CustomerSOA Success IS SMS", Toast.LENGTH_SHORT).show();
                tvTitle.setText("Success" + "\n Customer's last 5 Transactions");
                tvLine1.setText("has been sent to " + bundle.getString("customerNumber"));
            } else {
                Toast.makeText(getContext(), "CustomerSOA Success IS EMAIL", Toast.LENGTH_SHORT).show();
                tvTitle.setText("Success");

                tvLine1.setText(bundle.getString("succcessDateRangeText"));
                TextView tvLine2 = (TextView) mView
                        .findViewById(R.id.tv_result_line2);
                tvLine2.setVisibility(View.VISIBLE);
                tvLine2.setTextColor(getResources().getColor(
                        R.color.normal_dialog_textcolor));
                tvLine2.setText("has been sent to " + bundle.getString("emailCustomer"));
            }

        } else {
            Toast.makeText(getContext(), "CustomerSOA FAILURE", Toast.LENGTH_SHORT).show();
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));

            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            if ((boolean) bundle.getBoolean("tosendSMSCustomer", false)) {
                Toast.makeText(getContext(), "CustomerSOA FAILURE IS SMS", Toast.LENGTH_SHORT).show();
                tvTitle.setText("Failure" + "\nError in sending Statement ");

                tvLine1.setText(" to " + bundle.getString("customerNumber"));
            } else {
                Toast.makeText(getContext(), "CustomerSOA FAILURE IS EMAIL", Toast.LENGTH_SHORT).show();

                tvTitle.setText("Failure" + "\nError in mailing Statement ");
                tvLine1.setText("to " + bundle.getString("emailCustomer"));
            }

        }
    }

    /**
     * Shows the case reference on a white card with the case home button, and records isDT and
     * isUpdate for onClick. "dtIsSelf" picks "Your" or "Customer" wording. "isToupdate" with
     * "isClose" picks the reopen text, "isToupdate" alone picks the update text, and otherwise the
     * create text is used. All three share the same bottom text.
     */
    private void showDTLayout(Bundle bundle) {
        boolean forupdate = (boolean) bundle.getBoolean("isToupdate", false);
        if (forupdate) {
            isUpdate = true;
        }
        isDT = true;
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setVisibility(View.GONE);
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_frag_result_case_home).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.tv_frag_result_case_text).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_frag_result_case_home)
                    .setOnClickListener(this);

            tvTitle.setText("Reference Number");
            tvTitle.setTypeface(null, Typeface.NORMAL);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.grey_color_text));
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            TextView tvLine2 = (TextView) mView
                    .findViewById(R.id.tv_result_line2);
            TextView tvLine3 = (TextView) mView.findViewById(R.id.tv_result_line3);
            tvLine2.setVisibility(View.VISIBLE);


            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.btn_text_white));

            String caseId = bundle.getString("dtCaseCreateID");
            String msg = bundle.getString("dtCaseMsg");
            boolean isSelf = (boolean) bundle.getBoolean("dtIsSelf");
            String whoName = "Customer";
            if (isSelf)
                whoName = "Your";
            String stringCaseCreate = null;
            String bottomCaseCreate = null;
            if (bundle.getBoolean("isToupdate")) {
                if (bundle.getBoolean("isClose")) {
                    String line2;
                    // whoName contains "Customer" exactly when dtIsSelf is false. In that case the
                    // template is formatted with an empty argument, the first character is
                    // dropped, and the second is upper-cased: if the result were " case updated",
                    // it becomes "Case updated". A formatted text shorter than two characters
                    // would throw StringIndexOutOfBoundsException.
                    if (whoName.contains("Customer")) {
                        line2 = getString(R.string.result_case_reopen_line2, "");
                        line2 = String.valueOf(line2.charAt(1)).toUpperCase()
                                + line2.substring(2);
                    } else {
                        line2 = getString(R.string.result_case_reopen_line2,
                                whoName);
                    }
                    stringCaseCreate = line2;

                } else {
                    String line2;
                    if (whoName.contains("Customer")) {
                        line2 = getString(R.string.result_case_update_line2, "");
                        line2 = String.valueOf(line2.charAt(1)).toUpperCase()
                                + line2.substring(2);
                    } else {
                        line2 = getString(R.string.result_case_update_line2,
                                whoName);
                    }

                    stringCaseCreate = line2;

                }
                bottomCaseCreate = getString(R.string.result_case_create_bottom);
            } else {

                String line2;
                if (whoName.contains("Customer")) {
                    line2 = getString(R.string.result_case_create_line2, "");
                    line2 = String.valueOf(line2.charAt(1)).toUpperCase()
                            + line2.substring(2);
                } else {
                    line2 = getString(R.string.result_case_create_line2,
                            whoName);
                }

                stringCaseCreate = line2;
                bottomCaseCreate = getString(R.string.result_case_create_bottom);
            }

            tvLine1.setText(caseId);
            tvLine1.setTypeface(null, Typeface.BOLD);
            tvLine2.setText(stringCaseCreate);
            if ((boolean) bundle.getBoolean("dtIsSelf")) {
                tvLine3.setText(getString(R.string.result_self_line3, "You"));
            } else {
                tvLine3.setText(getString(R.string.result_self_line3_customer, "Customer"));
            }
            ((TextView) mView.findViewById(R.id.tv_frag_result_case_text)).setText(bottomCaseCreate);


        } else {
            // The error branch keeps the case home button, so onClick still pops the case screens.
            // The message shown comes from "dtCaseMsg".
            mView.findViewById(R.id.btn_frag_result_case_home).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_frag_result_case_home)
                    .setOnClickListener(this);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvTitle.setText(R.string.result_case_error);

            tvLine1.setText(bundle.getString("dtCaseMsg"));
        }
    }

    /**
     * On success, "withdrawalType" must be present, because equalsIgnoreCase is called on it and a
     * missing type throws NullPointerException. "nonAadhaar" puts the customer ID into the title
     * only. "aadhaar" adds the amount, customer and transaction lines. Any other type leaves the
     * title text unset but still coloured.
     */
    private void showWithdrawalLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Cash Withdrawal");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            if (bundle.getString("withdrawalType").equalsIgnoreCase("nonAadhaar")) {
                tvTitle.setText(getString(R.string.result_withdrawal_nonaadhaar, bundle.getString("withdrawalCustomerID")));

            } else if (bundle.getString("withdrawalType").equalsIgnoreCase("aadhaar")) {
                tvTitle.setText(R.string.result_withdrawal_aadhaar);
                TextView tvLine1 = (TextView) mView
                        .findViewById(R.id.tv_result_line1);
                TextView tvLine2 = (TextView) mView
                        .findViewById(R.id.tv_result_line2);
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setVisibility(View.VISIBLE);

                tvLine1.setTextColor(getResources().getColor(
                        R.color.normal_dialog_textcolor));
                tvLine2.setTextColor(getResources().getColor(
                        R.color.normal_dialog_textcolor));
                tvLine1.setText(getString(R.string.result_deposit_line1, bundle.getString("withdrawalamount"), bundle.getString("withdrawalCustomerID")));
                tvLine2.setText(getActivity().getString(R.string.result_withdrawal_line2, bundle.getString("withdrawalTxnID")));
            }
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setText(R.string.result_withdrawal_error_title);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setText(bundle.getString("withdrawalErrMsg"));
        }
    }

    private void showTrainingLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("My Training");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        TextView tvLine2 = (TextView) mView
                .findViewById(R.id.tv_result_line2);
        tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_empty_list));
        String productFlag = bundle.getString("product_flag");
        if (isTrainingComplete(productFlag)) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);

            TextView tvLine1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));


            // The pass-message resource is loaded but replaced on the next line, so the bundle's
            // "training msg" is what appears, and the line is blank when that key is absent.
            String msg = getString(R.string.training_pass_msg);
            msg = bundle.getString("training msg");
            tvLine1.setText(msg);
            tvLine2.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));

        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setVisibility(View.VISIBLE);
            String msg = bundle.getString("training msg");
            tvLine1.setText(msg);
            tvLine2.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
        }
        String whoName = "Score";
        // A score of "85" gives "Score 85%". A missing score gives "Score null%".
        tvLine2.setText(whoName + " " + bundle.getString("Score") + "%");


    }

    private void showPaymentLayout(Bundle bundle) {

        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Payments");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);

            TextView tvLine1 = (TextView) mView.findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));


            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            tvTitle.setText(R.string.result_mip_success);

            tvLine1.setText(bundle.getString("miperr"));
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.btn_result_NewPayment);

        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvTitle.setText(R.string.result_mip_error);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setText(bundle.getString("miperr"));
        }
    }

    /**
     * Success shows two buttons: home, which finishes the activity, and SR log, which opens the SR
     * log list. Failure shows only the raise-SR error button, which reopens the raise form.
     * Neither path uses the shared success or error button.
     */
    private void showRaiseSRResultLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Raise Service Request");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_raise_home).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_raise_sr_log).setVisibility(
                    View.VISIBLE);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            TextView tvLine2 = (TextView) mView
                    .findViewById(R.id.tv_result_line2);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine2.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine2.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            mView.findViewById(R.id.btn_result_raise_home)
                    .setOnClickListener(this);
            mView.findViewById(R.id.btn_result_raise_sr_log)
                    .setOnClickListener(this);
            String caseNumber = bundle.getString("caseNumber");
            // The title is the resource text, a space, then the case number. For example, a case
            // number "12345" appears after the resource text, and a missing one appears as "null".
            tvTitle.setText(getContext().getResources().getText(R.string.result_raise_title) + " " + caseNumber);
            tvLine1.setText(R.string.result_raise_sr_line1);
            tvLine2.setText(R.string.result_raise_sr_line2);

        } else {
            mView.findViewById(R.id.btn_result_raisesr_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_raisesr_error)
                    .setOnClickListener(this);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvTitle.setText(R.string.result_raise_sr_error);
        }
    }

    private void showEsignLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Update Customer Profile");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvTitle.setText(getString(R.string.result_raise_sr_line2));
            tvLine1.setText(bundle.getString("esignMsg"));


        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvTitle.setText(getString(R.string.esign_fail_title));
            tvLine1.setText(bundle.getString("esignErrMsg"));
        }
    }

    /**
     * Uses the same success and error card pattern; the message is read from "msg" on success and
     * from "errMsg" on failure.
     */
    private void showMPINLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Change mPIN");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);

            tvTitle.setText(R.string.result_mpin_success);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setText(bundle.getString("msg"));
        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setText(R.string.result_mpin_failed);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setText(bundle.getString("errMsg"));
        }
    }

    /**
     * Ignores "code": it renders only the error card with "resultError", and its error button
     * finishes the activity. The title reuses esign_fail_title.
     */
    private void showPhysicalProofLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText(Constants.APBTitleBarHeading.CHILD_PHYSICAL_PROOF);
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);

        //show only error message Layout
        mView.findViewById(R.id.btn_result_miptx_error).setVisibility(View.VISIBLE);
        ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
        mView.findViewById(R.id.btn_result_miptx_error).setOnClickListener(this);
        tvTitle.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
        TextView tvLine1 = (TextView) mView.findViewById(R.id.tv_result_line1);
        tvLine1.setVisibility(View.VISIBLE);
        tvLine1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
        tvTitle.setText(getString(R.string.esign_fail_title));
        tvLine1.setText(bundle.getString("resultError"));

    }

    /**
     * Success fills two lines from "depositamount", "depositCustomerID" and "depositTxID". Failure
     * shows "depositErrMsg" under the deposit error title.
     */
    private void showDepositLayout(Bundle bundle) {
        TextView tvtitle = (TextView) mView
                .findViewById(R.id.tv_frag_result_title);
        tvtitle.setText("Cash Deposit");
        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        int code = bundle.getInt("code");
        if (code == 0) {
            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);
            tvTitle.setText(R.string.result_deposit_success);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            TextView tvLine2 = (TextView) mView
                    .findViewById(R.id.tv_result_line2);
            tvLine1.setVisibility(View.VISIBLE);
            tvLine2.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine2.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setText(getString(R.string.result_deposit_line1, bundle.getString("depositamount"), bundle.getString("depositCustomerID")));
            tvLine2.setText(getActivity().getString(R.string.result_deposit_line2, bundle.getString("depositTxID")));

        } else {
            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);
            tvTitle.setText(R.string.result_deposit_error);
            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setText(bundle.getString("depositErrMsg"));
        }
    }

    /**
     * Non-wallet form of the onboarding layout, used for which 10 and 30.
     */
    private void showOnBoardLayout(Bundle bundle) {
        showOnBoardLayout(bundle, false);
    }

    private void showOnBoardLayout(Bundle bundle, boolean isWallet) {
        if (isWallet) {
            ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setText(getString(R.string.wallet_upgrade));
        } else {
            ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setText("Open an Account");
        }

        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        final int code = bundle.getInt("code");
        if (code == 0) {

            // When the "isSeperateLogin" preference is true, a tracking event is logged. The
            // preference is only read here.
            boolean getBoolean = APBSharedPrefrenceUtil.getBoolean("isSeperateLogin", false);
            LogUtils.debugLog("IS_ONBOARD_RESULT", "mitraClick:" + getBoolean);
            if (getBoolean == true) {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEPERATE_ONBOARD_track_click_from_mitra);
                LogUtils.debugLog("IS_ONBOARD_RESULT", "mitraClick:" + getBoolean);
            }

            mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                    View.VISIBLE);
            mView.findViewById(R.id.btn_result_miptx_success)
                    .setOnClickListener(this);
            ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                    .setText(R.string.result_raise_home);


            tvTitle.setText(R.string.result_onboard_success_title);
            custID = bundle.getString("customerID");
            refID = bundle.getString("refrenceOnBoard");

            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);
            tvLine1.setVisibility(View.VISIBLE);

            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.normal_dialog_bgcolor));
            tvTitle.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.normal_dialog_textcolor));
            String onboardMsg = bundle.getString("onboardMsg");
            if (onboardMsg != null) {
                tvLine1.setText(onboardMsg);
            } else {
                tvLine1.setText(getString(R.string.result_onboard_line4, custID));
            }


        } else if (bundle.getInt("code") == -2) {

            mView.findViewById(R.id.btn_result_back).setVisibility(View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result)).setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_back).setOnClickListener(this);
            TextView tvLine1 = (TextView) mView.findViewById(R.id.tv_result_line1);

            tvTitle.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

            tvLine1.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.result_onboard_error_title);
            tvLine1.setText(bundle.getString("resultError"));

        } else {

            mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                    View.VISIBLE);
            ((CardView) mView.findViewById(R.id.card_result))
                    .setCardBackgroundColor(getResources().getColor(
                            R.color.error_dialog_bgcolor));
            mView.findViewById(R.id.btn_result_miptx_error)
                    .setOnClickListener(this);

            TextView tvLine1 = (TextView) mView
                    .findViewById(R.id.tv_result_line1);


            tvTitle.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));
            tvLine1.setTextColor(getResources().getColor(
                    R.color.error_dialog_textcolor));


            if (bundle.getInt("verification", 0) == -1) {
                tvTitle.setText(bundle.getString("notSuitableProfile"));
                tvLine1.setVisibility(View.GONE);

            } else {
                tvLine1.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.result_onboard_error_title);
                tvLine1.setText(bundle.getString("resultError"));
            }


        }
    }

    /**
     * Shows both success and error buttons on the error card. With which at 115, both buttons
     * finish the activity.
     */
    private void showNoDBTOnBoardingMsg() {
        ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setText("Open an Account");

        TextView tvTitle = (TextView) mView
                .findViewById(R.id.tv_result_title);
        tvTitle.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.open_bank_account));
        TextView tvLine2 = (TextView) mView
                .findViewById(R.id.tv_result_line2);
        tvLine2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_empty_list));

        mView.findViewById(R.id.btn_result_miptx_success).setVisibility(
                View.VISIBLE);
        mView.findViewById(R.id.btn_result_miptx_success)
                .setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_result_miptx_success))
                .setText(R.string.result_raise_home);
        mView.findViewById(R.id.btn_result_miptx_error).setVisibility(
                View.VISIBLE);
        ((CardView) mView.findViewById(R.id.card_result))
                .setCardBackgroundColor(getResources().getColor(
                        R.color.error_dialog_bgcolor));
        mView.findViewById(R.id.btn_result_miptx_error)
                .setOnClickListener(this);


        TextView tvLine1 = (TextView) mView
                .findViewById(R.id.tv_result_line1);
        tvLine1.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));

        tvLine1.setVisibility(View.VISIBLE);
        tvLine1.setText(getString(R.string.no_dbt_consent_msg));

        tvLine2.setTextColor(getResources().getColor(R.color.error_dialog_textcolor));


    }

    /**
     * Treats a missing flag as complete. null returns true, "Y" or "y" returns true, and any other
     * value, such as "N" or "", returns false.
     */
    private boolean isTrainingComplete(String productFlag) {
        if (productFlag != null) {
            if (productFlag.equalsIgnoreCase("Y")) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Shows a loading dialog that onProfileFetched dismisses, then runs ProfileFetchTask on the
     * default executor. Its ProfileFetchEvent comes back through the bus. This method is called
     * for which 1, 2 and 10.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(getActivity());
        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setChannel("RAPP");
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));
    }

    /**
     * The title first gets the regular face and then the bold one, so it ends up bold. Every other
     * view gets one face.
     */
    private void setTypface() {
        ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_frag_result_title)).setTypeface(Util.getTondoBoldTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_result_line1)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_result_line2)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_result_line3)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_result_title)).setTypeface(Util.getTondoBoldTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_frag_result_case_text)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((TextView) mView.findViewById(R.id.tv_frag_result_ver)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
    }

    /**
     * Runs MerchantCheckTask on the single-threaded executor, not the default pool that
     * fetchProfile uses. Its MerchantCheckEvent reaches onMerchantAvailableChecked, which
     * dismisses this dialog.
     */
    private void fetchMerchantProfile() {
        DialogUtil.showLoadingDialog(getActivity());

        ThreadUtils.getSingleThreadedExecutor()
                .submit(new MerchantCheckTask());
    }

    /**
     * Routes each tap by view ID and, for the shared success button, by which as well, so the
     * layout chosen in init decides the action. Every branch first logs a click event through
     * eventClick.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_result_raise_home
                || v.getId() == R.id.btn_result_miptx_error) { // home or error button
            eventClick(FirebaseEventType.HOME.name());
            // The home and error buttons both end the activity. For which 30 the token is flushed
            // before finishing.
            if (which == 30) {
                APBInitials.flushToken();
                getActivity().finish();
            } else {
                requireActivity().finish();
            }
        } else if (v.getId() == R.id.btn_result_raise_sr_log) {
            eventClick(FirebaseEventType.RAISED_SR.name());
            // popBackStack(null, 1) uses the inclusive flag with no name, which pops every
            // back-stack entry. The new screen then replaces the container under its own name,
            // leaving a single entry.
            requireActivity().getSupportFragmentManager().popBackStack(null, 1);
            requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("My account-SR Logs").replace(R.id.frag_container, new FragmentSRLogs()).commit();
        } else if (v.getId() == R.id.btn_result_raisesr_error) {
            eventClick(FirebaseEventType.HOME.name());
            requireActivity().getSupportFragmentManager().popBackStack(null, 1);
            // The raise-SR error button follows the same clear-then-replace steps, but it opens a
            // new raise form so the request can be tried again.
            requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Raise Service Request").replace(R.id.frag_container, new FragmentRaiseSR()).commit();
        } else if (v.getId() == R.id.btn_result_miptx_success) {
            // NEW_PAYMENT is logged for every screen's success button, not only payments. Values
            // with no branch below only log the click.
            eventClick(FirebaseEventType.NEW_PAYMENT.name());
            if (which == 8) {
                requireActivity().getSupportFragmentManager().popBackStack(null, 1);
                requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Payments").replace(R.id.frag_container, new FragmentPayment()).commit();
            } else if (which == 1
                    || which == 2
                    || which == 5
                    || which == 20
                    || which == 3002
                    || which == 3003
                    || which == 115
                    || which == 21
                    || which == 99
                    || which == 13) {
                getActivity().finish();
            } else if (which == 30) {
                APBInitials.flushToken();
                getActivity().finish();
            } else if (which == 10) {
                // For onboarding, a true "Location Available" preference skips the location step
                // and finishes the activity. When the preference is false or missing,
                // checkPermissions starts the chain that ends with onLocationSaved finishing the
                // activity.
                if (!APBSharedPrefrenceUtil.getBoolean("Location Available", false)) {
                    checkPermissions();
                } else {
                    requireActivity().finish();
                }
            }
        } else if (v.getId() == R.id.btn_frag_result_case_home) {
            eventClick(FirebaseEventType.HOME.name());
            // For an update or reopen, pops the child stack of the parent create-case screen, then
            // that of the case detail screen above it, then that of the cases list above that,
            // moving up only while each parent has the expected type. A new case pops the
            // create-case screen and its scenario parent instead. Outside the case layout, the
            // whole stack is replaced by Help & Support.
            if (isDT == true && isUpdate == true) {

                if (getParentFragment() instanceof FragmentCreateCase) {
                    getParentFragment().getChildFragmentManager().popBackStack();
                    if (getParentFragment().getParentFragment() instanceof FragmentCaseDetail) {
                        getParentFragment().getParentFragment().getChildFragmentManager().popBackStack();

                        if (getParentFragment().getParentFragment().getParentFragment() instanceof FragmentCasesList) {
                            getParentFragment().getParentFragment().getParentFragment().getChildFragmentManager().popBackStack();

                        }
                    }
                }

            } else if (isDT == true && isUpdate == false) {

                if (getParentFragment() instanceof FragmentCreateCase) {
                    getParentFragment().getChildFragmentManager().popBackStack();
                    if (getParentFragment().getParentFragment() instanceof FragmentScenario) {
                        getParentFragment().getParentFragment().getChildFragmentManager().popBackStack();
                    }
                }
            } else {
                requireActivity().getSupportFragmentManager().popBackStack(null, 1);
                requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Help & Support").replace(R.id.frag_container, new FragmentHelpAndSupport(), "Help & Support").commit();

            }
        } else if (v.getId() == R.id.btn_result_back) {
            eventClick(FirebaseEventType.RETRY.name());
            // Pops back to and including the entry named "Result", returning to the screen before
            // this one so the onboarding can be retried.
            requireActivity().getSupportFragmentManager().popBackStack("Result", 1);
        }
    }

    /**
     * Finishes the activity and flushes the token only when the code is 0 and message text is
     * present. Otherwise it shows the server message, or a generic message when the response or
     * its DTO is missing. A success code without message text also falls through to a toast.
     */
    @Subscribe
    public void onFetchedAPBLogout(APBLogoutEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBLogoutResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 0
                    && response.getResponseDTO() != null
                    && response.getResponseDTO().getMessageText() != null) {
                requireActivity().finish();
                APBInitials.flushToken();
            } else if (response.getResponseDTO() != null) {
                Toast.makeText(getActivity(),
                        response.getResponseDTO().getMessageText(), Toast.LENGTH_LONG)
                        .show();
            } else {
                Toast.makeText(getActivity(),
                        "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getActivity(),
                    "Something went wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the balance under "Merchant Balance" and passes that key to the toolbar only when the
     * code is 0, the user is a merchant and a name is present. Any other outcome just closes the
     * loading dialog.
     */
    @Subscribe
    public void onMerchantAvailableChecked(MerchantCheckEvent event) {
        DialogUtil.dismissLoadingDialog();
        MerchantCheckResponse response = event.getResponse();
        if (response != null) {
            if (response.getCode() == 0) {
                MerchantCheckResponseDTO responseDTO = response.getResponseDTO();
                if (responseDTO != null) {
                    if (responseDTO.isMerchant() && responseDTO.getName() != null) {
                        APBSharedPrefrenceUtil.putString("Merchant Balance",
                                responseDTO.getBalance());
                        ((APBActivity) getActivity()).setToolBarBalance("Merchant Balance");

                    }
                }
            }
        }
    }

    /**
     * Stores currentBal under "Retailer Balance" and refreshes the toolbar. A missing response,
     * DTO or balance shows a toast instead.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            ProfileResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance",
                        responseDTO.getCurrentBal());

                // Any exception from the cast or the call is caught and reported with a toast, for
                // example when the host is not an APBActivity or the fragment has no activity. The
                // balance written just before stays stored.
                try{
                    ((APBActivity) getActivity()).setToolBarBalance();
                }catch (Exception e){
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT)
                            .show();
                }
            }else{
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT)
                        .show();
            }
        }else{
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Closes the dialog opened in fetchLocation and finishes the activity whatever the response
     * holds, because the save result is not inspected.
     */
    @Subscribe
    public void onLocationSaved(SaveRetLocationEvent event) {
        DialogUtil.dismissLoadingDialog();
        event.getResponse();
        requireActivity().finish();
    }

    /**
     * Builds the onboarding location request from fields set earlier: coordinates from
     * onLocationChanged, address parts from AddressResultReceiver, and IDs from showOnBoardLayout.
     * Coordinates are sent as text, so 12.5 and 77.25 become "12.5" and "77.25". The task's
     * SaveRetLocationEvent comes back to onLocationSaved.
     */
    private void saveLocation() {
        SaveRetLocationRequestDTO requestDTO = new SaveRetLocationRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setChannel("RAPP");

        requestDTO.setLat(String.valueOf(latitude));
        requestDTO.setLongt(String.valueOf(longitude));

        requestDTO.setCity(city);
        requestDTO.setState(state);
        requestDTO.setStreet(street);
        requestDTO.setUcId("ONBOARDING");
        requestDTO.setCustomerId(custID);
        requestDTO.setTxnId(refID);

        ThreadUtils.getDefaultExecutorService().submit(new SaveRetLocationTask(requestDTO));

    }

    /**
     * Fetches only when a return from location settings set the flag in onResume. The connection
     * made in onStart does not start any location work by itself; that waits for the success
     * button.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        if (isSettingLocationConnect) {
            fetchLocation();
        }
    }

    /**
     * High accuracy with a 10-second interval and a 5-second fastest interval. It must run before
     * startLocationUpdates, as init ensures for which 10.
     */
    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * If fine-location permission is already granted, goes straight to fetchLocation. Otherwise it
     * asks for the permission with an explanation string, and onRequestPermissionsResult acts on
     * the answer only when it carries REQUEST_LOCATION.
     */
    private void checkPermissions() {
        if (PermissionUtil.checkPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            fetchLocation();
        } else {
            PermissionUtil.getPermission(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    getString(R.string.explain_location_permission));
        }
    }

    /**
     * Overrides the base class hook. With location on and the client connected, it shows a loading
     * dialog and starts updates. With location on but the client not yet connected, it does
     * nothing. With location off, it offers the system settings or finishes the activity.
     */
    @Override
    public void fetchLocation() {
        if (Util.isLocationEnabled(getActivity())) {
            if (mGoogleApiClient.isConnected()) {
                DialogUtil.showLoadingDialog(getActivity());
                startLocationUpdates();
            }
        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    requireActivity());
            alertDialogBuilder.setMessage(getActivity()
                    .getResources().getString(
                            R.string.gps_network_not_enabled));
            alertDialogBuilder.setPositiveButton(getActivity().getResources().getString(
                            R.string.open_location_settings),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Inside these dialog listeners, which is the button-index parameter,
                            // not the fragment field of the same name. Setting isSettingEnabled
                            // makes onResume retry after the user comes back from settings.
                            isSettingEnabled = true;
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            ActivityUtils.INSTANCE.startSecureActivity(requireActivity(),intent);
                        }
                    });
            alertDialogBuilder.setNegativeButton(getActivity().getString(
                    R.string.btn_cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Cancelling ends the onboarding result screen without saving any location.
                    requireActivity().finish();
                }
            });

            alertDialogBuilder.show();
        }
    }

    /**
     * Each non-null fix stores its coordinates and starts an address lookup, whose result lands in
     * AddressResultReceiver, which then calls saveLocation. Updates are not removed here, so each
     * fix that arrives before the activity finishes starts another lookup and save.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            FetchAddressFromLocation.startAction(getActivity(), latitude,
                    longitude, mResultReceiver);

        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    /**
     * Fixes arrive in onLocationChanged at the rates set in createLocationRequest. Without
     * permission it asks again, passing the fragment rather than the activity that
     * checkPermissions passes.
     */
    protected void startLocationUpdates() {
        // The final argument to requestLocationUpdates() is the location listener.
        if (PermissionUtil.checkPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        } else {
            PermissionUtil.getPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    getActivity().getString(R.string.explain_location_permission));
        }
    }

    /**
     * Removes updates only from a client that exists and is connected. With no client (which other
     * than 10) or a disconnected one, it does nothing.
     */
    protected void stopLocationUpdates() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient, this);
            }
        }
    }

    /**
     * Stops location updates when the fragment is destroyed, after the view-level bus registration
     * is already gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
    }

    /**
     * A grant goes on to fetchLocation. A denial, or an empty result array from a cancelled
     * request, stores true under the permission name as its preference key and then finishes the
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if ((grantResults.length > 0)
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    fetchLocation();

                } else {
                    if (permissions.length > 0) {
                        APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
                    }
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Connects while the fragment is started and disconnects in onStop. The connection completes
     * asynchronously and is reported in onConnected.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null)
            mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
    }

    /**
     * Tracing a return from settings: onStart has just called connect, which completes
     * asynchronously, so the client may not be connected yet. In that case
     * isSettingLocationConnect is set, connectGoogleApiClient finds the client already built, and
     * onConnected later calls fetchLocation. If the client is already connected, fetchLocation
     * runs at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (which == 10) {
            if (isSettingEnabled) {
                isSettingEnabled = false;
                if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
                    fetchLocation();
                else {
                    isSettingLocationConnect = true;
                    connectGoogleApiClient();

                }

            }
        }
    }

    /**
     * Only builds the client, and only once. Connecting happens in onStart, which runs after
     * onCreateView has called init.
     */
    private void connectGoogleApiClient() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(
                    requireActivity()).addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Returns the base class value unchanged.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Declared as an inner class so it can write the fragment's address fields. resultCode is not
     * checked, so a failed lookup still triggers saveLocation, with empty strings for any missing
     * keys. resultData must be non-null.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            city = resultData.getString("city", "");
            state = resultData.getString("state", "");
            street = resultData.getString("street", "");
            saveLocation();
        }
    }

    /**
     * Reports RESULT for every layout. The journey name below is TRAINING for every layout as
     * well, whatever value which holds.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.RESULT;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRAINING;
    }
}
