/*
 * Shows a beneficiary's details for confirmation and sends the user on to the next step of adding
 * that beneficiary. The beneficiary block arrives in the arguments and fills the labels. Confirm
 * either opens the mPIN screen directly or, for other beneficiaries, starts a verification chain:
 * after a location check, a split transaction request is sent; its reply opens a deduction dialog;
 * accepting that dialog (after a second location check) requests an OTP; a successful OTP reply
 * opens the mPIN screen in verification mode. Replies come back as Otto bus events, so the
 * fragment receives them only while its view exists.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dialog.DialogVerificationDeduction;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.event.SplitTxnEvent;
import com.zalmevex.apblib.sendmoney.response.SplitTxnResponse;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.sendmoney.task.SplitTxnTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;

import com.squareup.otto.Subscribe;
public class FragmentConfirmBeneficiaryDetails extends FragmentAPBBase implements View.OnClickListener, DialogVerificationDeduction.OnVerificationDeductionResponse {
    /**
     * Built from the "addBeneBlock" argument in init and passed on to every later screen. It also
     * carries the child transactions from the split response.
     */
    AddBeneficiaryBlock addBeneficiaryBlock;
    private View mView;
    private TextView tvBeneName;
    private TextView tvContactNum;
    private TextView tvAadharNum;
    private TextView tvAccountNumber;
    private TextView tvAddress;
    private TextView tvIfscCode;
    private TextView tvBankName;
    private TextView tvBranchName;
    private TextView tvAvailableLimit;
    private Button btnConfirm;
    private Button btnEdit;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on the host activity's window, not just this view, so the whole window
        // is treated as secure while it is set.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // to Prevent screenshot

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_bene_confirm_detail, container, false);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers get events
        // only while the view exists. A reply that arrives after the view is destroyed is not
        // delivered here.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_bene_confirm_title)).setText("Cash Remittance - Confirm Beneficiary Details");
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_bene_confirm_title)).setTypeface(tondoBoldTypeFace);

        tvBeneName = (TextView) mView.findViewById(R.id.tvBeneName);
        tvContactNum = (TextView) mView.findViewById(R.id.tvContactNum);
        tvAadharNum = (TextView) mView.findViewById(R.id.tvAadharNum);
        tvAddress = (TextView) mView.findViewById(R.id.tvAddress);
        tvAccountNumber = (TextView) mView.findViewById(R.id.tvAccountNumber);
        tvIfscCode = (TextView) mView.findViewById(R.id.tvIfscCode);
        tvBankName = (TextView) mView.findViewById(R.id.tvBankName);
        tvBranchName = (TextView) mView.findViewById(R.id.tvBranchName);

        tvBeneName.setTypeface(tondoRegularTypeFace);
        tvContactNum.setTypeface(tondoRegularTypeFace);
        tvAadharNum.setTypeface(tondoRegularTypeFace);
        tvAddress.setTypeface(tondoRegularTypeFace);
        tvAccountNumber.setTypeface(tondoRegularTypeFace);
        tvIfscCode.setTypeface(tondoRegularTypeFace);
        tvBankName.setTypeface(tondoRegularTypeFace);
        tvBranchName.setTypeface(tondoRegularTypeFace);
        tvAvailableLimit = (TextView) mView.findViewById(R.id.tv_available_limit);

        btnConfirm = (Button) mView.findViewById(R.id.btn_sendmoney_bene_confirm);
        btnEdit = (Button) mView.findViewById(R.id.btn_sendmoney_bene_edit);
        btnEdit.setTypeface(tondoBoldTypeFace);
        btnConfirm.setTypeface(tondoBoldTypeFace);
        btnConfirm.setOnClickListener(this);

        btnEdit.setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.tv_available_limit)).setTypeface(tondoBoldTypeFace);
        // Without arguments the labels keep their layout text and addBeneficiaryBlock stays unset.
        if (getArguments() != null) {
            addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
            tvBeneName.setText(addBeneficiaryBlock.beneficiaryName);
            tvContactNum.setText(addBeneficiaryBlock.beneficiaryContactNumber);
            tvAadharNum.setText(addBeneficiaryBlock.beneficiaryAadhar);
            tvAccountNumber.setText(addBeneficiaryBlock.bankAccountNumber);
            tvAddress.setText(addBeneficiaryBlock.beneficiaryAddress);
            tvIfscCode.setText(addBeneficiaryBlock.ifscCode);
            tvBankName.setText(addBeneficiaryBlock.bankName);
            tvBranchName.setText(addBeneficiaryBlock.bankBranch);
        }
        // The limit label is shown only when the stored "sendMoneyAvailableLimit" string is
        // non-empty. It is then formatted into R.string.availablelimit; an empty or missing value
        // hides the label with GONE, so it takes no space.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        } else {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the OTP request for the account being added, marked with otpReqFor "addBene", and
     * runs it on the single-threaded executor. The result arrives as a SendOtpEvent in
     * onOTPGenerated, which also dismisses the loading dialog shown here.
     */
    public void generateOTP() {
        SendOtpRequestDTO sendOtpRequestDTO = new SendOtpRequestDTO();

        sendOtpRequestDTO.setChannel("RAPP");
        sendOtpRequestDTO.setLanguageId("001");
        sendOtpRequestDTO.setFeSessionId(Util.sessionId());
        sendOtpRequestDTO.setVer(Constants.DEFAULT_VERSION);
        sendOtpRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()) + "");

        sendOtpRequestDTO.setCustomerId(addBeneficiaryBlock.customerId);
        sendOtpRequestDTO.setFName(addBeneficiaryBlock.beneficiaryName);
        // The full beneficiary name goes into the first-name field, so the last name is sent
        // blank.
        sendOtpRequestDTO.setLName("");
        sendOtpRequestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));

        // No transaction or amount exists yet at this step, so both are sent as empty strings.
        sendOtpRequestDTO.setTxnId("");
        sendOtpRequestDTO.setAmount("");

        sendOtpRequestDTO.setAccountNo(addBeneficiaryBlock.bankAccountNumber);
        sendOtpRequestDTO.setBankName(addBeneficiaryBlock.bankName);
        sendOtpRequestDTO.setOtpReqFor("addBene");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new SendOtpTask(sendOtpRequestDTO));

    }

    @Override
    public void onClick(View v) {
        // Only the confirm and edit buttons register this listener. Any other view id falls
        // through both branches and does nothing.
        if (v.getId() == R.id.btn_sendmoney_bene_confirm) {
            // Beneficiaries for which isAPBBene() is true skip verification and open the mPIN
            // screen with whichFragmentToLoad 4. Others must first pass the permission,
            // location-enabled and coordinate checks before splitTxn runs.
            if (addBeneficiaryBlock.isAPBBene()) {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_confirm_bene_confirm_click);
                Bundle bundle = new Bundle();
                bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
                bundle.putInt("whichFragmentToLoad", 4);
                FragmentSendMoneyMpin fragmentSendMoneyMpin = new FragmentSendMoneyMpin();
                fragmentSendMoneyMpin.setArguments(bundle);
                openFragment(fragmentSendMoneyMpin, "Cash Remittance - Retailer mPIN");
            } else {
                // Non-APB beneficiaries need a location check before the verification split transaction
                if (PermissionUtil.checkPermission(getHostActivity(), "android.permission.ACCESS_FINE_LOCATION")
                        && Util.isLocationEnabled(getHostActivity())) {
                    // Proceeds only when both LocationUtil checks return true. If either returns
                    // false, the latlon_not_match alert is shown and no request is sent.
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        splitTxn();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    // Reached when the fine-location permission is missing or location is turned
                    // off. No transaction is started; the user must tap confirm again.
                    initiateLocation(true);
                }

            }
        } else if (v.getId() == R.id.btn_sendmoney_bene_edit) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_confirm_bene_edit_click);
            Bundle bundle = new Bundle();
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
            // Only the beneficiary block is passed back to the add screen, so the user can edit
            // the same data.
            openAddBeneFragmentForEdit(bundle);
        }
    }

    private void openAddBeneFragmentForEdit(Bundle bundle) {
        FragmentAddBeneficiary fragmentAddBeneficiary = new FragmentAddBeneficiary();
        fragmentAddBeneficiary.setArguments(bundle);
        openFragment(fragmentAddBeneficiary, "Cash Remittance - Add Beneficiary");
    }

    /**
     * Every screen change from this fragment goes through here. The whole back stack is popped,
     * including the bottom entry, and then one entry named after the title is added. Back
     * navigation from the new screen therefore has just that entry, not a return path to this
     * confirmation screen.
     */
    private void openFragment(Fragment fragment, String title) {
        FragmentManager fm = getHostActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ft.addToBackStack(title);
        // The title is used both as the back-stack name and as the fragment tag.
        ft.replace(R.id.frag_container, fragment, title);
        ft.commit();
    }

    /**
     * Handles the reply to generateOTP. A response code of 0 is success; any other code shows the
     * server message, or a generic text when the message is null or empty.
     */
    @Subscribe
    public void onOTPGenerated(SendOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
            // verify_bene_account true and whichFragmentToLoad 2 open the mPIN screen in its
            // verification mode. The direct APB path instead uses 4 and does not set this flag.
            bundle.putBoolean("verify_bene_account", true);
            bundle.putInt("whichFragmentToLoad", 2);
            FragmentSendMoneyMpin fragmentSendMoneyMpin = new FragmentSendMoneyMpin();
            fragmentSendMoneyMpin.setArguments(bundle);
            openFragment(fragmentSendMoneyMpin, "Cash Remittance - Retailer mPIN");
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the reply to splitTxn. The deduction dialog opens only when the code is 0 and the
     * child transaction list is present and non-empty. In every other case the server message is
     * shown as a toast.
     */
    @Subscribe
    public void onSplitTxnResponse(SplitTxnEvent splitTxnEvent) {

        DialogUtil.dismissLoadingDialog();
        SplitTxnResponse response = splitTxnEvent.getResponse();
        if (response.getCode() == 0) {
            SplitTxnResponseDTO splitTxnResponseDTO = response.getResponseDTO();
            if (splitTxnResponseDTO != null && splitTxnResponseDTO.getChildTxns() != null && splitTxnResponseDTO.getChildTxns().getTxns() != null && splitTxnResponseDTO.getChildTxns().getTxns().size() > 0) {
                // The child transactions are stored on the shared block, so the mPIN screen later
                // receives them through the "addBeneBlock" parcel.
                addBeneficiaryBlock.txns = splitTxnResponseDTO.getChildTxns().getTxns();
                DialogVerificationDeduction dialog = new DialogVerificationDeduction();
                // This fragment is the listener, so onYesClick or onCancel runs when the user
                // answers the dialog.
                dialog.setListener(this);
                Bundle bundle = new Bundle();
                // The dialog shows the charge of the first child transaction only. For example,
                // with two child transactions, only txns.get(0)'s charge appears.
                bundle.putString("verificationTxnCharge", addBeneficiaryBlock.txns.get(0).getTxnCharge());
                dialog.setArguments(bundle);
                dialog.show(getHostActivity().getSupportFragmentManager(), "DialogVerificationDeduction");

            } else {
                Toast.makeText(getHostActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getHostActivity(), response.getMessageText(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs when the user accepts the verification charge. The permission and coordinate checks
     * from onClick are repeated before the OTP is requested; a failed check shows the same alert
     * or starts the location flow.
     */
    @Override
    public void onYesClick() {
        if (PermissionUtil.checkPermission(getHostActivity(), "android.permission.ACCESS_FINE_LOCATION")
                && Util.isLocationEnabled(getHostActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                generateOTP();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Declining the charge sends nothing and leaves this screen as it is.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Asks the server to split a verification transfer of total amount "1" in C2A mode. The type
     * follows impsEnabled: true sends "IMPS", false sends "NEFT". The request runs on the default
     * executor service, and its result arrives in onSplitTxnResponse, which dismisses the loading
     * dialog shown here.
     */
    public void splitTxn() {
        SplitTxnRequestDTO splitTxnRequestDTO = new SplitTxnRequestDTO();
        splitTxnRequestDTO.setChannel("RAPP");
        splitTxnRequestDTO.setFeSessionId(Util.sessionId());
        splitTxnRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
        splitTxnRequestDTO.setLangId("001");
        splitTxnRequestDTO.setCustomerId(addBeneficiaryBlock.customerId);
        splitTxnRequestDTO.setTxnType(addBeneficiaryBlock.impsEnabled ? "IMPS" : "NEFT");
        splitTxnRequestDTO.setTotalTxnAmount("1");
        splitTxnRequestDTO.setOpMode("C2A");
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new SplitTxnTask(splitTxnRequestDTO));
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
