/*
 * Shows a customer's saved beneficiaries for cash remittance, the remaining send limit and KYC
 * prompts, and runs two flows from a tapped row: sending money and verifying the beneficiary's
 * account. Requests go to executors as tasks, and results come back as Otto bus events to the
 * @Subscribe handlers, which are registered only between onResume and onPause. Selecting or
 * verifying a row stores mPosition and WHICH, then runs an IFSC check, and doDataCollection routes
 * on its result. Verification then chains PIN entry, a split-transaction quote, a deduction
 * prompt, account verification, optional enquiry polling, a beneficiary update, a limit refresh
 * and a profile refresh. The KYC result written to shared preferences decides which limit options
 * the spinner offers and which limit is stored under "sendMoneyAvailableLimit".
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.pmjjby.adapter.SpinnerAdapterRelation;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.adapter.BeneficiaryListAdapter;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.sendmoney.dialog.DialogDeleteBeneficiary;
import com.zalmevex.apblib.sendmoney.dialog.DialogKYCOption;
import com.zalmevex.apblib.sendmoney.dialog.DialogMaximumBeneficiaryAlert;
import com.zalmevex.apblib.sendmoney.dialog.DialogVerificationDeduction;
import com.zalmevex.apblib.sendmoney.dto.CustomerKycRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.UpdateBeniRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyBeniAccountRequestDTO;
import com.zalmevex.apblib.sendmoney.event.CustomerKycEvent;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.event.TxnLimitEvent;
import com.zalmevex.apblib.sendmoney.event.UpdateBeneEvent;
import com.zalmevex.apblib.sendmoney.event.VerifyBeniAccountEvent;
import com.zalmevex.apblib.sendmoney.response.CustomerKycResponse;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;
import com.zalmevex.apblib.sendmoney.response.VerifyBeniAccountResponse;
import com.zalmevex.apblib.sendmoney.task.CustomerKycTask;
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.IfscImpsCheckTask;
import com.zalmevex.apblib.sendmoney.task.SplitTxnTask;
import com.zalmevex.apblib.sendmoney.task.TxnLimitTask;
import com.zalmevex.apblib.sendmoney.task.UpdateBeneTask;
import com.zalmevex.apblib.sendmoney.task.VerifyBeniAccountTask;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.annotation.Nullable;

import com.squareup.otto.Subscribe;
import androidx.lifecycle.Observer;
/**
 * The fragment is its own listener for clicks, spinner selection, list-row actions, delete
 * completion, the generic error dialog and the verification-deduction prompt. All of these
 * callbacks share the fields below, so only one row flow is tracked at a time.
 */
public class FragmentFavourites extends FragmentAPBBase
    implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        BeneficiaryListAdapter.BeneEventsListener,
        DialogDeleteBeneficiary.OnDeleteCompleteListener,
        DialogGeneric.GenericDialogCallBack,
        DialogVerificationDeduction.OnVerificationDeductionResponse {
    /**
     * PIN entered in DialogMpin. It is held here until onYesClick passes it to verifyBeneficiary,
     * and onCancel clears it.
     */
    public String mPin;
    /**
     * Value of WHICH after a row tap: the IFSC check result then opens the send-money screen.
     */
    private static final int FRAGMENT_UCID = 1001;
    private View mView;
    /**
     * Created in onCreateView. Its list LiveData only drives the "additions left" counter, while
     * the rows shown come from the fragment arguments.
     */
    private FetchBeneViewModel mFetchBeneViewModel;
    private String customerID;
    private int beneAdditionLeft;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Rows shown by the adapter, read from the "sendMoneyFavList" argument. Every flow indexes it
     * with mPosition, and delete, verify-name updates and the verified flag change it in place.
     */
    private ArrayList<FetchBeneResponseDTO.BeneData> favList;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Index into favList of the row being acted on. It starts at -1, so onBeneItemSelected or
     * onVerifyClicked must set it before any request method reads favList with it.
     */
    private int mPosition = -1;
    /**
     * Records which row action started the pending IFSC check, FRAGMENT_UCID or IFSC_STATUS.
     * doDataCollection switches on it, and while it is still -1 a check result opens nothing.
     */
    private int WHICH = -1;
    /**
     * Value of WHICH after a Verify tap: an IMPS-capable IFSC leads to the PIN and verification
     * flow, and a NEFT-only one leads to an error dialog.
     */
    private static final int IFSC_STATUS = 1002;
    /**
     * Counts pending ("2") enquiry replies so that only one delayed re-enquiry is made. A new
     * verification resets it to 0.
     */
    private int timeOutCount = 0;
    private Spinner spinnerAvailbleLimit;
    /**
     * Set only by onCustomerKycResponse. onItemSelected ignores spinner choices until it is true.
     */
    private boolean isKycDone = false;
    /**
     * When true and the customer is not a KYC customer, the limit response shows the update-KYC
     * text and its "click here" link.
     */
    private boolean isKycEligible = false;
    /**
     * The three remaining limits, each computed in onTxnLimitFetched as a maximum minus a used
     * value. Spinner positions 0, 1 and any other position pick mcmvLimit, dcmvLimit and ycmvLimit
     * in that order.
     */
    int mcmvLimit = 0;
    int dcmvLimit = 0;
    int ycmvLimit = 0;
    /**
     * Last spinner position chosen by a KYC customer. onTxnLimitFetched reads it to decide which
     * limit to store after a refresh.
     */
    int selectedPosition = 0;
    /**
     * Set by every verification response. The next limit response clears it and then refreshes the
     * retailer balance through fetchProfile.
     */
    private boolean isVerified;
    /**
     * Transaction id returned by account verification when an enquiry is needed. doEnquaryApiCall
     * sends it back so the server can identify the verification.
     */
    private String voltTransId;
    /**
     * Child transactions from the split-transaction quote. verifyBeneficiary reads only the first
     * entry, for its amount and charge.
     */
    private ArrayList<SplitTxnResponseDTO.Txns> txns;

    /**
     * Routes a successful IFSC check using WHICH. The imps argument is the check's message, either
     * "IMPS" or "NEFT". For a row tap the send screen opens with "IMPS" whichever value arrived.
     * For a Verify tap only "NEFT" is refused.
     */
    private void doDataCollection(String imps) {
        switch (WHICH) {
            case FRAGMENT_UCID:
                openSendMoneyFragment("IMPS");
                break;
            case IFSC_STATUS:
                if (imps.equalsIgnoreCase("NEFT")) {
                    showErrorDialog(getString(R.string.imps_message));
                } else {
                    openVerifyBeneficiaryFlow("IMPS");
                }
                break;
        }
    }

    /**
     * Asks for the final status of a verification whose reply had the enquiry flag set. The answer
     * arrives in doEnguaryAddBene.
     */
    private void doEnquaryApiCall() {
        EnquirySendMoneyRequestDTO requestDTO = new EnquirySendMoneyRequestDTO();
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setLangId("001");
        requestDTO.setCustomerId(customerID);
        requestDTO.setVer(DeviceUtil.getAppVersionName(getContext()));
        requestDTO.setOrigFeSessionId("");
        requestDTO.setOrigUcId("IMPS");
        // Without this id, set from the verification response, the enquiry cannot name which
        // verification it asks about.
        requestDTO.setVoltTxnId(voltTransId);
        ThreadUtils.getSingleThreadedExecutor().submit(new EnquirySendMoneyTask(requestDTO));
    }

    /**
     * Requests the customer's transfer limits and hides the limit label until onTxnLimitFetched
     * fills it in. The fragment calls this at start-up, after every KYC result, and after each
     * verification or enquiry outcome.
     */
    private void fetchAvailableLimit() {
        TxnLimitRequestDTO limitRequestDTO = new TxnLimitRequestDTO();
        limitRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        limitRequestDTO.setCaf("C2A");
        limitRequestDTO.setCustomerId(customerID);
        limitRequestDTO.setChannel("RAPP");
        limitRequestDTO.setFeSessionId(Util.sessionId());
        limitRequestDTO.setVer(Constants.DEFAULT_VERSION);
        limitRequestDTO.setLangId("001");
        mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new TxnLimitTask(limitRequestDTO));
    }

    /**
     * Asks for the retailer profile. This runs only after a verification, through the isVerified
     * check in onTxnLimitFetched, so the toolbar balance reflects any deduction.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(getActivity());

        ProfileRequestDTO profileRequestDTO = new ProfileRequestDTO();
        profileRequestDTO.setFeSessionId(Util.sessionId());
        profileRequestDTO.setLanguageId("001");
        profileRequestDTO.setChannel("RAPP");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileRequestDTO));
    }

    /**
     * Rebuilds the limit spinner each time it is called. The option list comes from the
     * "isKycCustomer" preference, so callers must write that preference first. The spinner is
     * re-enabled here, so callers that want it disabled must disable it afterwards.
     */
    private void fetchSpinnerData() {
        spinnerAvailbleLimit = mView.findViewById(R.id.sp_Beneficiary_Available_Limit);
        spinnerAvailbleLimit.setLongClickable(false);
        String[] availableLimitStringArray =
                getResources()
                        .getStringArray(R.array.spinner_Available_Limit);
        spinnerAvailbleLimit.setEnabled(true);

        // KYC customers get the KYC option array, and everyone else gets the default array.
        if (APBSharedPrefrenceUtil.getBoolean("isKycCustomer", false)) {
            availableLimitStringArray =
                    getResources()
                            .getStringArray(R.array.spinner_Available_Limit_KYC);
        }


        SpinnerAdapterRelation relation = new SpinnerAdapterRelation(getActivity(), availableLimitStringArray);

        spinnerAvailbleLimit.setAdapter(relation);

        // Every selection is delivered to onItemSelected, which changes the stored limit only when
        // isKycDone is true.
        spinnerAvailbleLimit.setOnItemSelectedListener(this);
    }

    /**
     * Builds the screen and starts the data loads. customerID is read again from the arguments
     * further down, but the bene-list fetch on the first line already uses the value onCreate
     * stored.
     */
    private void init() {
        // The result reaches the observers registered just before init in onCreateView.
        mFetchBeneViewModel.fetchBeneList(customerID);

        Typeface mTypeface = Util.getTondoBoldTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_title)).setTypeface(mTypeface);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_title))
                .setText("Cash Remittance" + " - " + "Select Beneficiary");
        ((Button) mView.findViewById(R.id.btn_frag_sendmoney_fav_add_bene)).setTypeface(mTypeface);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).setTypeface(mTypeface);
        ((TextView) mView.findViewById(R.id.tv_frag_no_addition_left_data)).setTypeface(mTypeface);
        ((TextView) mView.findViewById(R.id.tv_kyc_customer)).setTypeface(mTypeface);
        ((TextView) mView.findViewById(R.id.tv_update_kyc)).setTypeface(mTypeface);
        ((TextView) mView.findViewById(R.id.tv_click_here)).setTypeface(mTypeface);

        mView.findViewById(R.id.btn_frag_sendmoney_fav_add_bene).setOnClickListener(this);
        mView.findViewById(R.id.tv_update_kyc).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_click_here).setVisibility(View.GONE);
        mView.findViewById(R.id.tv_click_here).setOnClickListener(this);
        mView.findViewById(R.id.tv_kyc_customer).setVisibility(View.GONE);

        mView.findViewById(R.id.ll_spinner_view).setOnClickListener(this);
        mView.findViewById(R.id.tv_frag_sendmoney_fav_limit_title).setOnClickListener(this);

        mSwipeRefreshLayout = mView.findViewById(R.id.swipeToRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent
        );
        // Pulling to refresh only hides the refresh indicator; no data is reloaded here.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        Bundle bundle = getArguments();
        // Falls back to an empty string when the argument is missing. A missing bundle would throw
        // here, outside the try below.
        customerID = bundle.getString("sendMoneyCustomerID", "");

        // Any failure while building the list, such as a missing or unreadable "sendMoneyFavList",
        // shows a toast and closes the whole activity instead of showing an empty screen.
        try {
            favList = bundle.getParcelableArrayList("sendMoneyFavList");
            mRecyclerView = mView.findViewById(R.id.rv_sendmoney_fav);
            mAdapter = new BeneficiaryListAdapter(getContext(), favList, this);
            mRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
        } catch (Exception e) {
            Toast.makeText(getContext(), "Something Went wrong!!", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        // The limit request shows a loading dialog, which onTxnLimitFetched dismisses.
        fetchAvailableLimit();
        // The spinner is built from the KYC flag currently in preferences; onCustomerKycResponse
        // rebuilds it once the fresh KYC result arrives.
        fetchSpinnerData();
    }

    /**
     * Checks whether the selected row's IFSC supports IMPS. onImpsStatusFetched receives the
     * answer and passes it to doDataCollection.
     */
    private void makeImpsCheckRequest() {
        IfscImpsCheckRequestDTO requestDTO = new IfscImpsCheckRequestDTO();
        requestDTO.setChannel("RAPP");
        requestDTO.setCustomerId(customerID);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        requestDTO.setLangId("001");
        requestDTO.setIfsc(favList.get(mPosition).getBeneIfscCode());
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new IfscImpsCheckTask(requestDTO));
    }

    /**
     * Opens the add-beneficiary screen with only the customer id. It is used by the add button and
     * when the last row is deleted.
     */
    private void openAddBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerID);
        Fragment fragment = new FragmentAddBeneficiary();
        fragment.setArguments(bundle);
        openFragment(fragment, "Cash Remittance" + " - " + "Add Beneficiary");
    }

    /**
     * Replaces the shared container and adds the change to the back stack under the screen title,
     * so Back returns to this list.
     */
    private void openFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        transaction.replace(R.id.frag_container, fragment);
        transaction.commit();
    }

    /**
     * Hands the selected row, the customer id and the IMPS status to the send-money detail screen
     * as one parcelable block.
     */
    private void openSendMoneyFragment(String imps) {
        SendMoneyBlock block = new SendMoneyBlock();
        block.customerID = customerID;
        block.impsStatus = imps;
        block.mFav = favList.get(mPosition);
        Bundle bundle = new Bundle();
        bundle.putParcelable("sendMoneyBlock", block);
        Fragment fragment = new FragmentSendMoneyDetail();
        fragment.setArguments(bundle);
        openFragment(fragment, "Cash Remittance" + " - " + "Send Money");
    }

    /**
     * Asks for the PIN before verification. The imps argument is not read. Proceeding stores the
     * PIN and requests the split-transaction quote, whose charge is shown for confirmation before
     * any verification is sent.
     */
    private void openVerifyBeneficiaryFlow(String imps) {
        DialogMpin dialogMpin = new DialogMpin();
        dialogMpin.setListener(
                new DialogMpin.OnMpinDialogButtonClicked() {
                    @Override
                    public void onProceedClick(String mpin) {
                        // Kept in a field because the PIN is needed later, only after the user
                        // accepts the deduction in onYesClick.
                        mPin = mpin;
                        splitTxn();

                    }

                    @Override
                    public void onForgetMPinClick() {
                    }
                });

        dialogMpin.show(getActivity().getSupportFragmentManager(), "DialogMpin");
    }

    /**
     * Shows an error with OK and Retry buttons, using a generic text when the message is null or
     * empty. Retry lands in onSecondButtonClick, which reruns the IFSC check for the same row.
     */
    private void showErrorDialog(String mErrCode) {
        DialogGeneric genericDialog = new DialogGeneric();
        genericDialog.config(
                mErrCode != null && mErrCode.length() > 0 ? mErrCode : "Something went wrong!!",
                "OK",
                "Retry",
                true,
                getActivity().getResources().getColor(R.color.error_dialog_textcolor),
                getActivity().getResources().getColor(R.color.error_dialog_bgcolor),
                this);
        genericDialog.show(getActivity().getSupportFragmentManager(), "ErrDialog");
    }

    /**
     * Saves the verification outcome for the row at mPosition and may replace its stored name with
     * the name the bank returned. Status "Y" comes from a successful enquiry with that name, and
     * "N" from a direct verification reply whose DTO carries the name. The reply arrives in
     * onUpdateBeneficiary.
     */
    private void updateBeneficiary(VerifyBeniAccountResponse response, String status, String beneficiaryName) {
        UpdateBeniRequestDTO beniRequestDTO = new UpdateBeniRequestDTO();
        beniRequestDTO.setChannel("RAPP");
        beniRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        beniRequestDTO.setFeSessionId(Util.sessionId());
        beniRequestDTO.setLanguageId("001");
        beniRequestDTO.setCustomerId(customerID);
        beniRequestDTO.setFavoriteId(favList.get(mPosition).getBeneId());
        beniRequestDTO.setMode("VARIFY");
        beniRequestDTO.setCategory("P2B");
        beniRequestDTO.setBiller(favList.get(mPosition).getCustomerId());
        beniRequestDTO.setReference1(favList.get(mPosition).getBeneIfscCode());
        beniRequestDTO.setReference2(favList.get(mPosition).getBeneAccount());
        // Enquiry path. A blank, "NA" or "UNREGISTERED" name keeps the stored name. Any other name
        // replaces it both in the request and in the local row. With a null name, reference3 is
        // left unset.
        if (status.equalsIgnoreCase("Y")) {
            if (beneficiaryName != null) {
                if (beneficiaryName.trim().equalsIgnoreCase(""))
                    beniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                else if (beneficiaryName.equalsIgnoreCase("NA") || beneficiaryName.equalsIgnoreCase("UNREGISTERED"))
                    beniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                else {
                    favList.get(mPosition).setBeneName(beneficiaryName);
                    beniRequestDTO.setReference3(beneficiaryName);
                }

            }

        } else if (status.equalsIgnoreCase("N")) {
            // Direct-verification path. A missing DTO, a null name, or "NA"/"UNREGISTERED" keeps
            // the stored name. Otherwise the returned name is adopted locally and sent.
            if (response.getResponseDTO() != null) {
                if (response.getResponseDTO().getBeneName() != null &&
                        (response.getResponseDTO().getBeneName().equalsIgnoreCase("NA") ||
                                response.getResponseDTO().getBeneName().equalsIgnoreCase("UNREGISTERED"))) {
                    beniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                } else if (response.getResponseDTO().getBeneName() == null)
                    beniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
                else {
                    favList.get(mPosition).setBeneName(response.getResponseDTO().getBeneName());
                    beniRequestDTO.setReference3(response.getResponseDTO().getBeneName());
                }
            } else {
                beniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
            }
        } else {
            // Any other status sends the stored name unchanged.
            beniRequestDTO.setReference3(favList.get(mPosition).getBeneName());
        }

        // The remaining reference fields and validate are fixed values that the update request
        // carries on every call.
        beniRequestDTO.setReference4(favList.get(mPosition).getBeneBankName());
        beniRequestDTO.setReference5("100");
        beniRequestDTO.setReference16("1");
        beniRequestDTO.setValidate("1");
        ThreadUtils.getSingleThreadedExecutor().submit(new UpdateBeneTask(beniRequestDTO));
    }

    /**
     * Sends the account-verification request using the first child transaction from the split
     * quote, so onSplitTxnResponse must have stored a non-empty txns first. Its only caller passes
     * an empty OTP together with the PIN saved from DialogMpin.
     */
    private void verifyBeneficiary(String otp,String mpin) {
        VerifyBeniAccountRequestDTO verifyBeneficiaryAC =
                new VerifyBeniAccountRequestDTO();
        verifyBeneficiaryAC.setChannel("RAPP");
        verifyBeneficiaryAC.setAppVersion(DeviceUtil.getAppVersionName(getActivity()));
        verifyBeneficiaryAC.setFeSessionId(Util.sessionId());
        verifyBeneficiaryAC.setLanguageId("001");
        verifyBeneficiaryAC.setCustomerId(customerID);
        verifyBeneficiaryAC.setBeneMobNo(favList.get(mPosition).getBeneMobileNumber());
        verifyBeneficiaryAC.setBeneAccNo(favList.get(mPosition).getBeneAccount());
        verifyBeneficiaryAC.setIfsc(favList.get(mPosition).getBeneIfscCode());
        verifyBeneficiaryAC.setBeneName(favList.get(mPosition).getBeneName());
        verifyBeneficiaryAC.setBankName(favList.get(mPosition).getBeneBankName());
        verifyBeneficiaryAC.setAmount(txns.get(0).getTxnAmount());
        // Both values are parsed as floats. A non-numeric amount or charge throws
        // NumberFormatException here, before the request is sent.
        float amount=Float.parseFloat(txns.get(0).getTxnAmount());
        float txnCharge=Float.parseFloat(txns.get(0).getTxnCharge());


        // Load amount is amount plus charge as a float string. For example, amount "1" and charge
        // "2.5" give 1.0 + 2.5 = 3.5, sent as "3.5".
        verifyBeneficiaryAC.setLoadAmount(amount+txnCharge+"");
        verifyBeneficiaryAC.setMpin(mpin);
        verifyBeneficiaryAC.setReqType("New");
        verifyBeneficiaryAC.setTxnType("imps");
        verifyBeneficiaryAC.setTxnCharges(txnCharge+"");
        // The float concatenation changes the format. An amount of "1" goes out as "1" through
        // setAmount, but as "1.0" here.
        verifyBeneficiaryAC.setTotalTxnAmt(amount+"");
        verifyBeneficiaryAC.setMode("C2A");
        verifyBeneficiaryAC.setOtp(otp);
        verifyBeneficiaryAC.setOtpReq("N");
        verifyBeneficiaryAC.setNewCustomer("false");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new VerifyBeniAccountTask(verifyBeneficiaryAC));
    }

    /**
     * Runs the enquiry only when fine-location permission is granted, location is on, and both
     * LocationUtil coordinate checks pass. A failed coordinate check shows the mismatch alert.
     * Missing permission or disabled location starts location setup instead.
     */
    public void checkDoInquerytLocation() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                doEnquaryApiCall();
            else
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Uses the same location gate as checkDoInquerytLocation, but for the IFSC/IMPS check. It is
     * reached from row taps and from Retry.
     */
    public void checkImpsCheckRequestLocation() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                makeImpsCheckRequest();
            else
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Handles the enquiry result by txn status. "0" saves the verified name through
     * updateBeneficiary. "1" reports failure and refreshes the limit. The first "2" schedules one
     * more enquiry after 3 seconds. Anything else, including a second "2", ends with a toast and a
     * limit refresh.
     */
    @Subscribe
    public void doEnguaryAddBene(EnquirySendMoneyEvent event) {
        EnquirySendMoneyResponse enquirySendMoneyResponse = event.getResponse();
        EnquirySendMoneyResponseDTO responseDTO = enquirySendMoneyResponse.getResponseDTO();

        if (enquirySendMoneyResponse.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("0")) {
            // Clearing the count after success means a later verification starts with a fresh
            // retry allowance.
            timeOutCount = 0;
            updateBeneficiary(null, "Y", responseDTO.getBeneName());
        } else if (enquirySendMoneyResponse.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("1")) {
            DialogUtil.dismissLoadingDialog();
            fetchAvailableLimit();
            Toast.makeText(getContext(),
                    responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ?
                            responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        } else if (enquirySendMoneyResponse.isSuccessful() && responseDTO.getTxn_status().equalsIgnoreCase("2")
                && timeOutCount == 0) {
            // Pending status: repeat the enquiry once after a short delay
            timeOutCount += 1;
            // For example, the first "2" moves timeOutCount from 0 to 1 and re-enquires after 3000
            // ms. If the second reply is also "2", timeOutCount is 1, so that reply falls through
            // to the failure branch.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDoInquerytLocation();
                }
            }, 3 * 1000);
        } else {
            // Both branches below do the same thing. Each dismisses the loader, refreshes the
            // limit, and shows the server message or a fallback text.
            DialogUtil.dismissLoadingDialog();
            if (enquirySendMoneyResponse.getCode() == 1) {
                DialogUtil.dismissLoadingDialog();
                fetchAvailableLimit();
                Toast.makeText(getContext(),
                        responseDTO != null && responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ?
                                responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            } else {
                DialogUtil.dismissLoadingDialog();
                fetchAvailableLimit();
                Toast.makeText(getContext(),
                        responseDTO != null && responseDTO.getMessageText() != null && responseDTO.getMessageText().length() > 0 ?
                                responseDTO.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers two observers tied to the view lifecycle, so they stop when the view is destroyed.
     * Both dismiss the loader. The list observer ignores the list it receives and shows only the
     * remaining-additions count. The error observer toasts the message.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel
                .getBeneLivedata()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
                            @Override
                            public void onChanged(

                                    @Nullable ArrayList<FetchBeneResponseDTO.BeneData> beneficiaries) {
                                DialogUtil.dismissLoadingDialog();
                                // The remaining-additions count comes from preferences, not from
                                // the list. For example, beneLimit 20 and beneCount 7 give 13.
                                // Either value defaults to 0 when missing, so the count can be 0
                                // or negative.
                                beneAdditionLeft =
                                        APBSharedPrefrenceUtil.getInteger("beneLimit", 0)
                                                - APBSharedPrefrenceUtil.getInteger(
                                                "beneCount", 0);
                                TextView textView = mView.findViewById(R.id.tv_frag_no_addition_left_data);
                                textView.setText(Integer.toString(beneAdditionLeft));
                            }
                        });

        mFetchBeneViewModel
                .getErrorLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<String>() {
                            @Override
                            public void onChanged(@Nullable String data) {
                                DialogUtil.dismissLoadingDialog();
                                Util.showToastS(data);
                            }
                        });
    }

    /**
     * Tapping a row leads to sending money once the IFSC check succeeds.
     */
    @Override
    public void onBeneItemSelected(int pos) {
        mPosition = pos;
        WHICH = FRAGMENT_UCID;
        checkImpsCheckRequestLocation();
    }

    /**
     * One handler serves several views. The add button first enforces a 50-row cap on the loaded
     * list. The "click here" link opens the KYC options for this customer. The spinner row and its
     * title open the dropdown only for KYC customers.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_frag_sendmoney_fav_add_bene) {
            // At 50 or more loaded rows the maximum-beneficiary alert is shown and the add screen
            // does not open.
            if (favList != null && favList.size() >= 50) {
                DialogMaximumBeneficiaryAlert maximumBeneficiaryAlert = new DialogMaximumBeneficiaryAlert();
                maximumBeneficiaryAlert.show(getActivity().getSupportFragmentManager(), "DialogMaximumBeneficiaryAlert");
                return;
            }
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_favourites_add_bene_clicked);
            openAddBeneficiaryFragment();
        }
        if (v.getId() == R.id.tv_click_here) {
            DialogKYCOption dialogKYCOption = new DialogKYCOption();
            Bundle bundle = new Bundle();
            bundle.putString("sendMoneyCustomerID", customerID);
            dialogKYCOption.setArguments(bundle);
            dialogKYCOption.show(getActivity().getSupportFragmentManager(), "DialogKYCOption");
        }

        // Non-KYC customers see a disabled spinner, so tapping these views does nothing for them.
        if (v.getId() == R.id.ll_spinner_view || v.getId() == R.id.tv_frag_sendmoney_fav_limit_title) {
            if (APBSharedPrefrenceUtil.getBoolean("isKycCustomer", false)) {
                spinnerAvailbleLimit.performClick();
            }
        }
    }

    /**
     * Marks the window secure, which blocks screenshots of this screen, shows a loading dialog,
     * and starts the KYC lookup. The lookup result is handled by onCustomerKycResponse once the
     * bus is registered in onResume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity()
                .getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        DialogUtil.showLoadingDialog(getActivity());

        Bundle bundle = getArguments();
        customerID = bundle.getString("sendMoneyCustomerID", "");
        CustomerKycRequestDTO customerKycRequestDTO = new CustomerKycRequestDTO(customerID);
        customerKycRequestDTO.setCustomerId(customerID);
        // The task is built from the bare customer id. The request DTO created just above is not
        // passed to it.
        ThreadUtils.getDefaultExecutorService().submit(new CustomerKycTask(customerID));

    }

    /**
     * The ViewModel and its observers must exist before init, because init immediately asks the
     * ViewModel for the bene list.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_favlist, container, false);
        mFetchBeneViewModel = ViewModelProviders.of(this).get(FetchBeneViewModel.class);
        observeFetchBeneList();
        init();
        // Starts location setup at once, because later IFSC, verification and enquiry calls are
        // each gated on location.
        initiateLocation(true);
        return mView;
    }

    /**
     * Converts the KYC lookup into the "isKycCustomer" preference and the isKycDone and
     * isKycEligible flags. Each branch rebuilds the spinner, sets whether it is enabled, and
     * refetches limits, whose handler reads the same preference. The preference must be written
     * before fetchSpinnerData, and the spinner disabled after it.
     */
    @Subscribe
    public void onCustomerKycResponse(CustomerKycEvent event) {

        CustomerKycResponse airtelResponse = event.getResponse();

        if (airtelResponse != null) {
            if (airtelResponse.getResponseDTO() != null &&
                    airtelResponse.getResponseDTO().getData() != null) {
                // Eligible customers: KYC status "Y" unlocks the spinner and the KYC option list.
                // Any other status keeps the spinner disabled, and only "N" also clears isKycDone.
                if (airtelResponse.getResponseDTO().getData().getKycEligible().equals("Y")) {
                    isKycEligible = true;
                    if (airtelResponse.getResponseDTO().getData().getKycStatus().equals("Y")) {
                        APBSharedPrefrenceUtil.putBoolean("isKycCustomer", true);
                        isKycDone = true;
                        fetchSpinnerData();
                        spinnerAvailbleLimit.setEnabled(true);
                        fetchAvailableLimit();
                    } else if (airtelResponse.getResponseDTO().getData().getKycStatus().equals("N")) {
                        APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);
                        isKycDone = false;
                        fetchSpinnerData();

                        spinnerAvailbleLimit.setEnabled(false);

                        fetchAvailableLimit();
                    } else {
                        APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);
                        fetchSpinnerData();
                        spinnerAvailbleLimit.setEnabled(false);
                        fetchAvailableLimit();
                    }
                } else if (airtelResponse.getResponseDTO() != null &&
                        airtelResponse.getResponseDTO().getData().getKycEligible().equals("N")) {
                    // Not eligible: isKycEligible stays false, so the update-KYC link stays hidden
                    // after the limit refresh.
                    isKycEligible = false;
                    APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);

                    fetchSpinnerData();

                    spinnerAvailbleLimit.setEnabled(false);
                    fetchAvailableLimit();
                } else if (airtelResponse.getResponseDTO() != null &&
                        airtelResponse.getResponseDTO().getData().getKycStatus().equals("Y")) {
                    // Eligibility neither "Y" nor "N": the KYC status alone decides, with the same
                    // outcomes as the eligible branch.
                    APBSharedPrefrenceUtil.putBoolean("isKycCustomer", true);
                    isKycDone = true;
                    fetchSpinnerData();
                    spinnerAvailbleLimit.setEnabled(true);
                    fetchAvailableLimit();
                } else if (airtelResponse.getResponseDTO().getData().getKycStatus().equals("N")) {
                    APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);
                    isKycDone = false;
                    fetchSpinnerData();

                    spinnerAvailbleLimit.setEnabled(false);
                    fetchAvailableLimit();
                } else {
                    APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);
                    fetchSpinnerData();
                    spinnerAvailbleLimit.setEnabled(false);
                    fetchAvailableLimit();
                }
            } else {
                // A missing DTO or missing data is treated as a non-KYC customer with a disabled
                // spinner.
                APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);
                fetchSpinnerData();
                spinnerAvailbleLimit.setEnabled(false);
                fetchAvailableLimit();
            }
        } else {
            // A null response is handled the same way as missing data.
            APBSharedPrefrenceUtil.putBoolean("isKycCustomer", false);
            fetchSpinnerData();
            spinnerAvailbleLimit.setEnabled(false);
            fetchAvailableLimit();
        }
    }

    /**
     * Opens the delete confirmation with the row, its index and the customer id. The dialog
     * reports back through onDeleteSuccess with the same index.
     */
    @Override
    public void onDeleteBeneClicked(int pos) {
        DialogDeleteBeneficiary dBene = new DialogDeleteBeneficiary();
        dBene.setListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("sendMoneyCustomerID", customerID);
        bundle.putInt("sendMoneyFavDeletePosition", pos);
        bundle.putParcelable("sendMoneyFavDelete", favList.get(pos));
        dBene.setArguments(bundle);
        dBene.show(getActivity().getSupportFragmentManager(), "DialogDeleteBeneficiary");
    }

    /**
     * Removes the deleted row locally and attaches a new adapter over the same list. An empty list
     * sends the user to add a beneficiary. Otherwise the bene list is refetched so the
     * remaining-additions count updates.
     */
    @Override
    public void onDeleteSuccess(int pos) {
        favList.remove(pos);
        mAdapter = new BeneficiaryListAdapter(getContext(), favList, this);
        mRecyclerView.setAdapter(mAdapter);
        if (favList.size() == 0) {
            openAddBeneficiaryFragment();
        } else {
            mFetchBeneViewModel.fetchBeneList(customerID);
        }
    }

    /**
     * Only two replies count as success: code 0 with message "IMPS", and code 3 with message
     * "NEFT". Any other code or message shows the server's message text. A null response or DTO
     * shows a fixed retry text. Both error paths offer Retry.
     */
    @Subscribe
    public void onImpsStatusFetched(IfscImpsCheckEvent event) {
        DialogUtil.dismissLoadingDialog();
        IfscImpsCheckResponse response = event.getResponse();
        if (response != null && response.getResponseDTO() != null) {
            IfscImpsCheckResponseDTO dto = response.getResponseDTO();
            if (response.getCode() == 0
                    && dto.getErrorMessage()!=null && dto.getErrorMessage().equalsIgnoreCase("IMPS")) {
                doDataCollection(dto.getErrorMessage());
            } else if (response.getCode() == 3 && dto.getErrorMessage()!=null &&
                    dto.getErrorMessage().equalsIgnoreCase("NEFT")) {
                doDataCollection(dto.getErrorMessage());
            } else {
                showErrorDialog(response.getMessageText());
            }
        } else {
            showErrorDialog("Something went wrong. Try Again!!");
        }
    }

    /**
     * Changes the stored and displayed limit only after KYC is confirmed (isKycDone). The chosen
     * position is kept in selectedPosition so later limit refreshes store the same kind of limit.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.sp_Beneficiary_Available_Limit) {
            if (isKycDone) {
                spinnerAvailbleLimit.setSelection(position);
                spinnerAvailbleLimit.setVisibility(View.VISIBLE);
                selectedPosition = position;
                if (isKycDone) {
                    // Position 0 stores mcmvLimit, 1 stores dcmvLimit and any other position
                    // stores ycmvLimit. The label text is then read back from the preference, so
                    // the label shows exactly what send-money will read.
                    if (position == 0) {
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + mcmvLimit);
                        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).
                                setText(getString(R.string.availablelimit,
                                        APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));

                    } else if (position == 1) {
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + dcmvLimit);
                        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).
                                setText(getString(R.string.availablelimit,
                                        APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
                    } else {
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + ycmvLimit);
                        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).
                                setText(getString(R.string.availablelimit,
                                        APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
                    }
                } else {
                    APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + mcmvLimit);
                    ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).
                            setText(getString(R.string.availablelimit,
                                    APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
                }
                Typeface mTypeface = Util.getTondoBoldTypeFace(getContext());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Unregistering here means that events posted while paused do not reach this fragment's
     * handlers. A response that arrives then is not handled, and its loading dialog is dismissed
     * here.
     */
    @Override
    public void onPause() {
        super.onPause();
        DialogUtil.dismissLoadingDialog();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Copies the fetched current balance into the "Retailer Balance" preference and asks the
     * hosting APBActivity to redraw its toolbar balance. A missing response or balance only shows
     * a toast.
     */
    @Subscribe
    public void onProfileFetched(ProfileFetchEvent event) {
        DialogUtil.dismissLoadingDialog();
        ProfileResponse response = event.getResponse();
        if (response != null) {
            ProfileResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                APBSharedPrefrenceUtil.putString("Retailer Balance", responseDTO.getCurrentBal());
                // The cast fails if the host is not an APBActivity. The exception is caught and
                // reported with a toast.
                try {
                    ((APBActivity) getActivity()).setToolBarBalance();
                } catch (Exception w) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registration must come before any response can be handled. Requests sent in onCreate and
     * onCreateView rely on their events being posted after this point.
     */
    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    /**
     * Retry button of the error dialog. It repeats the IFSC check for the same mPosition and
     * WHICH.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        checkImpsCheckRequestLocation();
        dialog.dismiss();
    }

    /**
     * Stores the quoted child transactions and shows the deduction dialog with the first
     * transaction's charge. Accepting it leads to onYesClick. Code 0 without transactions, or any
     * other code, shows the server message.
     */
    @Subscribe
    public void onSplitTxnResponse(SplitTxnEvent event) {
        DialogUtil.dismissLoadingDialog();
        SplitTxnResponse response = event.getResponse();

        if (response.getCode() == 0) {
            SplitTxnResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getChildTxns() != null &&
                    responseDTO.getChildTxns().getTxns() != null &&
                    responseDTO.getChildTxns().getTxns().size() > 0) {
                txns = responseDTO.getChildTxns().getTxns();
                DialogVerificationDeduction dialogVerificationDeduction = new DialogVerificationDeduction();
                dialogVerificationDeduction.setListener(this);
                Bundle bundle = new Bundle();
                // Only the first transaction's charge is shown, matching the entry
                // verifyBeneficiary later sends.
                bundle.putString("verificationTxnCharge",txns.get(0).getTxnCharge());
                dialogVerificationDeduction.setArguments(bundle);
                dialogVerificationDeduction.show(getActivity().getSupportFragmentManager(), "DialogVerificationDeduction");

            } else {
                Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the limit reply into remaining limits: each maximum has commas stripped, the used
     * value is rounded to one decimal, and used is subtracted from maximum. KYC customers get all
     * three limits and the KYC badge. Others get only the first limit. Any parse failure or
     * non-zero code hides the label. Afterwards, a pending verification triggers the profile
     * refresh.
     */
    @Subscribe
    public void onTxnLimitFetched(TxnLimitEvent event) {
        DialogUtil.dismissLoadingDialog();
        TxnLimitResponse txnLimitResponse = event.getResponse();
        if (txnLimitResponse.getCode() == 0) {
            TxnLimitResponseDTO txnLimitResponseDTO = txnLimitResponse.getResponseDTO();
            if (txnLimitResponseDTO != null) {
                try {
                    // For example, "25,000" becomes 25000. A null maximum throws a
                    // NullPointerException, which the catch below turns into a hidden label.
                    int mcmvValue = Integer.parseInt(
                            txnLimitResponseDTO.getMcmv().trim().replaceAll(",", ""));
                    int mcv = 0;
                    if (txnLimitResponseDTO.getMcv() != null &&
                            txnLimitResponseDTO.getMcv().length() > 0) {
                        // The "0.#" format rounds to one decimal, and Integer.parseInt then
                        // accepts only whole results. For example, "1500.0" becomes "1500", giving
                        // 25000 - 1500 = 23500. "1500.5" stays "1500.5" and throws, which hides
                        // the label.
                        String amt = new DecimalFormat("0.#").
                                format(Double.parseDouble(txnLimitResponseDTO.getMcv()));
                        mcv = Integer.parseInt(amt);
                    }
                    if (APBSharedPrefrenceUtil.getBoolean("isKycCustomer", false)) {
                        mView.findViewById(R.id.tv_click_here).setVisibility(View.GONE);
                        mView.findViewById(R.id.tv_update_kyc).setVisibility(View.GONE);
                        mView.findViewById(R.id.tv_kyc_customer).setVisibility(View.VISIBLE);

                        // The maximum and used variables are reused below for the second and third
                        // limits.
                        mcmvLimit = mcmvValue - mcv;
                        mcmvValue = Integer.parseInt(
                                txnLimitResponseDTO.getDcmv().trim().replaceAll(",", ""));
                        // When the used value for this limit is missing, dcmvLimit keeps its
                        // previous value, which is 0 before any successful refresh. ycmvLimit
                        // below follows the same rule.
                        if (txnLimitResponseDTO.getDcv() != null &&
                                txnLimitResponseDTO.getDcv().length() > 0) {
                            mcv = Integer.parseInt(new DecimalFormat("0.#").
                                    format(Double.parseDouble(txnLimitResponseDTO.getDcv())));
                            dcmvLimit = mcmvValue - mcv;
                        }

                        mcmvValue = Integer.parseInt(
                                txnLimitResponseDTO.getYcmv().trim().replaceAll(",", ""));
                        if (txnLimitResponseDTO.getYcv() != null &&
                                txnLimitResponseDTO.getYcv().length() > 0) {
                            mcv = Integer.parseInt(new DecimalFormat("0.#").
                                    format(Double.parseDouble(txnLimitResponseDTO.getYcv())));
                            ycmvLimit = mcmvValue - mcv;
                        }
                        // The stored limit follows the spinner's last choice, so a refresh does
                        // not switch back to the first limit.
                        if (selectedPosition == 0) {
                            APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + mcmvLimit);
                        } else if (selectedPosition == 1) {
                            APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + dcmvLimit);
                        } else {
                            APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + ycmvLimit);
                        }

                    } else {
                        // Non-KYC customers who are KYC-eligible see the update prompt and link.
                        // Non-eligible customers see no KYC texts.
                        if (isKycEligible) {
                            mView.findViewById(R.id.tv_kyc_customer).setVisibility(View.GONE);
                            mView.findViewById(R.id.tv_update_kyc).setVisibility(View.VISIBLE);
                            mView.findViewById(R.id.tv_click_here).setVisibility(View.VISIBLE);
                        }
                        mcmvLimit = mcmvValue - mcv;
                        APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + mcmvLimit);
                    }
                    // The label is filled from the preference just written, using the
                    // availablelimit string format.
                    mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.VISIBLE);
                    ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_fav_limit)).
                            setText(getString(R.string.availablelimit,
                                    APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
                } catch (Exception e) {
                    mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
                }
            } else {
                mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
            }
        } else {
            mView.findViewById(R.id.tv_frag_sendmoney_fav_limit).setVisibility(View.GONE);
        }
        // This check runs after every limit reply, including failed ones. Clearing the flag first
        // makes the balance refresh happen once per verification.
        if (isVerified) {
            isVerified = false;
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                    Util.isLocationEnabled(getActivity())) {
                // The profile fetch uses the same location gate as the other requests. A failed
                // gate leaves the balance unrefreshed.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                    fetchProfile();
                else
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            } else {
                initiateLocation(true);
            }
        }
    }

    /**
     * On success the row at mPosition is marked verified and only that item is redrawn. On failure
     * the server message is shown. A limit refresh follows in both cases, and because isVerified
     * is set, it then refreshes the balance.
     */
    @Subscribe
    public void onUpdateBeneficiary(UpdateBeneEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            Toast.makeText(getContext(), "Verified", Toast.LENGTH_SHORT).show();
            favList.get(mPosition).setVerified(true);
            mAdapter.notifyItemChanged(mPosition);
        } else {
            Toast.makeText(getContext(),
                    response.getMessageText() != null && response.getMessageText().length() > 0 ?
                            response.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
        fetchAvailableLimit();
    }

    /**
     * Handles the account-verification reply. isVerified is set before branching, so the limit
     * refresh that follows any outcome also refreshes the balance. Codes 0 and 2 proceed: the
     * enquiry flag "Y" starts delayed status polling, and any other flag saves the result
     * directly. Other codes refresh the limit and show the server message.
     */
    @Subscribe
    public void onVerifyBeneficiary(VerifyBeniAccountEvent event) {
        VerifyBeniAccountResponse accountResponse = event.getResponse();
        isVerified = true;
        if (accountResponse.getCode() == 0 || accountResponse.getCode() == 2) {
            if (accountResponse.getResponseDTO().getEnquiryFlag().equalsIgnoreCase("Y")) {
                // The id and a reset retry count must be in place before the delayed enquiry runs,
                // because doEnquaryApiCall and doEnguaryAddBene read them.
                voltTransId = accountResponse.getResponseDTO().getVoltTxnId();
                timeOutCount = 0;
                // The first enquiry starts 3 seconds later. The loading dialog is left up until
                // doEnguaryAddBene resolves.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkDoInquerytLocation();
                    }
                }, 3 * 1000);
            } else {
                // Without an enquiry, the name carried in this reply's DTO decides what
                // updateBeneficiary stores.
                updateBeneficiary(accountResponse, "N", null);
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            fetchAvailableLimit();
            Toast.makeText(getContext(),
                    accountResponse.getMessageText() != null && accountResponse.getMessageText().length() > 0 ?
                            accountResponse.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Verify button on a row starts the IFSC check that leads into the PIN and verification
     * flow.
     */
    @Override
    public void onVerifyClicked(int pos) {
        mPosition = pos;
        WHICH = IFSC_STATUS;
        checkImpsCheckRequestLocation();
    }

    /**
     * The user accepted the verification deduction. Account verification is sent with an empty OTP
     * and the saved PIN, behind the same location gate as the other requests.
     */
    @Override
    public void onYesClick() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) &&
                Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia())
                verifyBeneficiary("", mPin);
            else
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
        } else {
            initiateLocation(true);
        }
    }




    /**
     * Requests a transaction split for a fixed total of "1" over IMPS. The child transactions
     * returned are what the deduction prompt and verifyBeneficiary use. Its only caller is the PIN
     * dialog's proceed callback.
     */
    public void splitTxn(){
        SplitTxnRequestDTO splitTxnRequestDTO = new SplitTxnRequestDTO();
        splitTxnRequestDTO.setFeSessionId(Util.sessionId());
        splitTxnRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        splitTxnRequestDTO.setLangId("001");
        splitTxnRequestDTO.setCustomerId(customerID);
        splitTxnRequestDTO.setChannel("RAPP");
        splitTxnRequestDTO.setTxnType("IMPS");
        splitTxnRequestDTO.setTotalTxnAmount("1");
        splitTxnRequestDTO.setOpMode("C2A");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO));
    }

    /**
     * Returns null, so no journey name is supplied for analytics events.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Returns null, so no screen name is supplied for analytics events.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Clearing the PIN means that a later verification needs a new PIN from DialogMpin.
     */
    @Override
    public void onCancel() {
        mPin = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The OK button of the error dialog only closes it, with no retry.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }
}
