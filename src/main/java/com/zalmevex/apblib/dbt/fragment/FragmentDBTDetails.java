/*
 * Drives the OTP step of a DBT action: the user enters a 10-digit mobile number, requests an OTP,
 * types the 6-digit code and verifies it, then moves on to a link or status screen. The action
 * string from the arguments sets the consent flag sent with the OTP request and picks the next
 * screen. Each network call goes through DBTProvider and shows a loading dialog until its Single
 * ends. Each call also adds its subscription to one shared CompositeDisposable, which is cleared
 * when the view is destroyed. The reference and OTP tokens from a get or resend are kept in fields
 * and sent back on resend and verify.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dbt.dto.GetOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.dto.VerifyOtpDBTResponseDTO;
import com.zalmevex.apblib.dbt.provider.DBTProvider;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.functions.Action;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
public class FragmentDBTDetails extends FragmentAPBBase implements View.OnClickListener {

    /**
     * Action string read from the "dbtAction" argument; init and proceedOTPVerified branch on it.
     */
    private String mDBTAction;
    private TextInputLayout mCustNum;
    private View mGetOTPView;
    private View mResendOTPView;
    private TextInputLayout mOTPText;
    private Button mProceedButton;
    private DBTProvider mDBTProvider;
    private TextView mDBTDetailsInfo;
    /**
     * Reference token from the latest successful get or resend; resend and verify send it back.
     */
    private String mDbtRefToken;
    /**
     * OTP token from the latest successful get or resend; verify sends it back with the typed
     * code.
     */
    private String mOTPToken;
    /**
     * Holds every pending request's subscription so onDestroyView can cancel them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Consent flag sent with the OTP request, set from the action by init.
     */
    private boolean mIsConsentPositive = false;

    public FragmentDBTDetails() {
        // Required empty public constructor
    }

    /**
     * Stores the action under "dbtAction", the key onCreate reads back.
     */
    public static FragmentDBTDetails newInstance(String paramDBTAction) {
        FragmentDBTDetails fragment = new FragmentDBTDetails();
        Bundle args = new Bundle();
        args.putString("dbtAction", paramDBTAction);
        fragment.setArguments(args);
        return fragment;
    }

    private void getOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        // Sends the number exactly as typed, not trimmed, together with the action and the consent
        // flag set in init.
        mDBTProvider.requestOTP(mCustNum.getEditText().getText().toString(), mDBTAction, mIsConsentPositive)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the loading dialog
                        // is dismissed in every case.
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonResponse<GetOtpDBTResponseDTO.DataDTO> responseDTO) {
                        if (responseDTO.isSuccessful()){
                            mDbtRefToken = responseDTO.getData().getDbtRefToken();
                            mOTPToken = responseDTO.getData().getOtpToken();
                            // Resend and verify read the number field again, so locking it here
                            // keeps them on the number the OTP was sent to; OTP entry and resend
                            // are enabled and focused instead.
                            setCustNumLayoutState(false);
                            setOTPLayoutState(true);
                            mDBTDetailsInfo.setText(getString(R.string.text_otp_sent, mCustNum.getEditText().getText().toString()));
                        }else{
                            Util.showToastL(responseDTO.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Maps the action to consent: FIRST_TIME_LINK and DELINK_AND_LINK give true; the three other
     * listed actions and any unlisted one leave it false.
     */
    private void init() {
        switch (mDBTAction){
            case "DELINK": mIsConsentPositive = false ;
                break;
            case "FIRST_TIME_LINK": mIsConsentPositive = true ;
                break;
            case "DELINK_AND_LINK": mIsConsentPositive =  true ;
                break;
            case "DO_NOT_WANT_DBT_IN_APB":mIsConsentPositive = false ;
                break;
            case "DO_NOT_WANT_DBT_IN_ANY_BANK": mIsConsentPositive =  false ;
                break;
            default:
                break;
        }
    }

    /**
     * Binds the views and routes all three buttons to onClick.
     */
    private void initView(View view) {
        mCustNum = view.findViewById(R.id.input_layout_dbt_custNum);
        mGetOTPView = view.findViewById(R.id.btn_get_otp);
        mOTPText = view.findViewById(R.id.input_layout_enter_otp);
        mResendOTPView = view.findViewById(R.id.btn_resend_otp);
        mProceedButton = view.findViewById(R.id.btn_dbt_customer_proceed);
        mDBTDetailsInfo = view.findViewById(R.id.text_dbt_details_info);

        mGetOTPView.setOnClickListener(this);
        mResendOTPView.setOnClickListener(this);
        mProceedButton.setOnClickListener(this);

        // OTP entry and resend start disabled and are enabled only after getOTP succeeds.
        setOTPLayoutState(false);

        mCustNum.getEditText().addTextChangedListener(mMobileNumWatcher);
    }

    /**
     * Checks only the first digit while typing; length is checked later in onClick. For example
     * "5" shows "invalid mobile number", while "9" or an empty field clears the error.
     */
    private TextWatcher mMobileNumWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            String mobileNum = s.toString().trim();
            if (mobileNum.length() == 0 || mobileNum.startsWith("6") || mobileNum.startsWith("7") || mobileNum.startsWith("8") || mobileNum.startsWith("9")
            ) {
                mCustNum.setError("");
                mCustNum.setErrorEnabled(false);
            } else {
                mCustNum.setErrorEnabled(true);
                mCustNum.setError("invalid mobile number");
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Clears the error on every edit, so afterTextChanged evaluates the new text from a clean
        // state.
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCustNum.setError("");
            mCustNum.setErrorEnabled(false);
        }
    };

    /**
     * Builds the next screen from the verified account number and the stored reference token.
     */
    private void proceedOTPVerified(String accountNumber) {

        FragmentOnBoardBase mFragmentDBTDetails;

        // DELINK_AND_LINK, matched ignoring case, goes to the status screen with the trimmed
        // number; every other action goes to the link screen with the number as typed.
        if ("DELINK_AND_LINK".equalsIgnoreCase(mDBTAction)) {
            mFragmentDBTDetails = FragmentDBTStatus.newInstanceLinkDeLink(mDBTAction,
                    mCustNum.getEditText().getText().toString().trim(), accountNumber, mDbtRefToken);
        } else {
            mFragmentDBTDetails = FragmentDBTLink.newInstance(mCustNum.getEditText().getText().toString(), accountNumber, mDBTAction, mDbtRefToken);
        }

        // Pops the top back stack entry, then replaces the container with the next screen and
        // records that transaction under the name "fingerprint".
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("fingerprint")
                .replace(R.id.frag_container, mFragmentDBTDetails)
                .commit();
    }


    /**
     * Asks the window to show the soft keyboard only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private void resendOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        // Reuses the stored reference token; on success both tokens are replaced, so a later
        // verify uses the newest OTP.
        mDBTProvider.resendOTP(mCustNum.getEditText().getText().toString(), mDbtRefToken)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<GetOtpDBTResponseDTO.DataDTO>>() {
                    @Override
                    public void onSuccess(APBCommonResponse<GetOtpDBTResponseDTO.DataDTO> responseDTO) {
                        if (responseDTO.isSuccessful()){
                            mDbtRefToken = responseDTO.getData().getDbtRefToken();
                            mOTPToken = responseDTO.getData().getOtpToken();
                            // Clears any code typed for the earlier OTP.
                            mOTPText.getEditText().setText("");
                            mDBTDetailsInfo.setText(getString(R.string.text_otp_resent, mCustNum.getEditText().getText().toString()));
                        }else{
                            Util.showToastL(responseDTO.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }

    private void setCustNumLayoutState(boolean enabled) {
        if (enabled) {
            mCustNum.getEditText().setEnabled(true);
            mGetOTPView.setEnabled(true);
        } else {
            mCustNum.getEditText().setEnabled(false);
            mGetOTPView.setEnabled(false);
        }
    }

    private void setOTPLayoutState(boolean enabled) {
        if (enabled) {
            mOTPText.getEditText().setEnabled(true);
            mResendOTPView.setEnabled(true);
            requestFocus(mOTPText.getEditText());
        } else {
            mOTPText.getEditText().setEnabled(false);
            mResendOTPView.setEnabled(false);
        }
    }

    private void verifyOTP() {
        DialogUtil.showLoadingDialog(getActivity());
        // Sends the typed number, both stored tokens and the typed OTP.
        mDBTProvider.verifyOTP(mCustNum.getEditText().getText().toString(), mDbtRefToken, mOTPToken, mOTPText.getEditText().getText().toString())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                        // Clears the typed OTP after a failed call so the user re-enters it.
                        mOTPText.getEditText().setText("");
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<VerifyOtpDBTResponseDTO.DataDTO> responseDTO) {
                        if (responseDTO.isSuccessful()){
                            proceedOTPVerified(responseDTO.getData().getAccountNumber());
                        }else{
                            // Code "DBT001" shows a dialog whose OK button closes the host
                            // activity; any other failure only shows a toast. The OTP field is
                            // cleared in both cases.
                            if(responseDTO.getCode().equals("DBT001")){
                                DialogUtil.showOkMessageDialogIncome(getActivity(), responseDTO.getMetaDescription(), okButtonClickListener);
                            }else{
                                Util.showToastL(responseDTO.getErrorMessage());
                            }
                            mOTPText.getEditText().setText("");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_otp) {
            // Stops when Util.isValidInputTextFieldValue rejects the number field; it receives an
            // empty-field message, a length message and the length 10.
            if (!Util.isValidInputTextFieldValue(mCustNum, "enter customer number", "enter 10 digit customer mobile number", 10))
                return;

            // Needs fine-location permission and location turned on; the request is made only when
            // both LocationUtil checks return true, otherwise the latlon_not_match alert is shown.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && (LocationUtil.isLatLongOutOfRangeIndia())) {
                    getOTP();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // Without permission or with location off, it calls initiateLocation(true), and no
                // request is sent on this tap.
                initiateLocation(true);
            }

        } else if (v.getId() == R.id.btn_resend_otp) {

            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && (LocationUtil.isLatLongOutOfRangeIndia())) {
                    resendOTP();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        } else if (v.getId() == R.id.btn_dbt_customer_proceed) {
            if (!Util.isValidInputTextFieldValue(mCustNum, "enter customer number", "enter 10 digit customer mobile number", 10))
                return;

            // The OTP must also pass the same Util check, here with length 6.
            if (!Util.isValidInputTextFieldValue(mOTPText, "Enter OTP", "Enter 6 digits OTP", 6))
                return;

            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && (LocationUtil.isLatLongOutOfRangeIndia())) {
                    verifyOTP();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action must be read before init, because init switches on it.
        if (getArguments() != null) {
            mDBTAction = getArguments().getString("dbtAction");
        }
        init();
        mDBTProvider = new DBTProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dbt_details, container, false);
        initView(view);
        return view;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes any pending requests, so their callbacks do not touch views that are
        // gone. The container stays usable if the view is created again.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * OK handler for the "DBT001" dialog; it does nothing when the activity is already gone or
     * finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() == null || getActivity().isFinishing()) return;
            dialog.dismiss();
            getActivity().finish();
        }
    };

}
