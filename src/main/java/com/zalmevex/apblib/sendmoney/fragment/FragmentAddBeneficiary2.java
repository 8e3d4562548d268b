/*
 * Runs the account-details step of adding a beneficiary: it collects the account number and its
 * confirmation, an IFSC code, the bank name and the branch, then hands an AddBeneficiaryBlock on
 * to FragmentConfirmBeneficiaryDetails. Bank data comes from three places: a bank list fetched
 * with FetchIFSCTask, the IFSCActivity search screen, or a bank-and-branch lookup that runs when
 * the IFSC field reaches 11 characters. Network work is submitted to executors, and the results
 * come back through the Otto bus to the @Subscribe handlers. Each handler first dismisses the
 * loading dialog. Bank list loading, IFSC lookup and the Next button all go through the same
 * location gate first. Each data source rewrites the account length limits in addBeneficiaryBlock,
 * falling back to 4 and 20 when they don't parse, and addBeneficiary checks the account number
 * against those limits before the IMPS check picks the confirm screen's impsEnabled flag.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.zalmevex.apblib.sendmoney.activity.IFSCActivity;
import com.zalmevex.apblib.sendmoney.adapter.IFSCListAdapter;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.FetchBankAndBranchRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.IfscImpsCheckResponseDTO;
import com.zalmevex.apblib.sendmoney.event.FetchBankAndBranchEvent;
import com.zalmevex.apblib.sendmoney.event.IfscImpsCheckEvent;
import com.zalmevex.apblib.sendmoney.response.FetchBankAndBranchResponse;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.sendmoney.response.IfscImpsCheckResponse;
import com.zalmevex.apblib.sendmoney.task.FetchBankAndBranchTask;
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask;
import com.zalmevex.apblib.sendmoney.task.IfscImpsCheckTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
/**
 * One onClick handles every registered view by matching its id: the Next button, the Back button,
 * the IFSC search text and the bank name field.
 */
public class FragmentAddBeneficiary2 extends FragmentAPBBase implements View.OnClickListener {

    private View mView;
    private Button btnNext, btnBack;
    private EditText etIfscCode;
    private TextInputLayout bankAccountNumLay, confirmBankAccountNumLay, ifscCodeLay, bankNameLay, bankBranchLay;
    /**
     * Raw length strings from whichever source set the bank last. Each source also parses them
     * into addBeneficiaryBlock.minLength and maxLength.
     */
    private String bankNameDefaultIfsc, accMinLength = "", accMaxLength = "";
    /**
     * Read from the fragment arguments, updated in place by the handlers below, and parcelled into
     * the next screen's arguments.
     */
    private AddBeneficiaryBlock addBeneficiaryBlock;
    private String bankAccountNumber, ifscCode, bankName, bankBranch, customerId;
    private RelativeLayout primaryToolbarLay;
    private EditText mBankName;
    private EditText etSearchBox;
    /**
     * Sent as the request action in fetchBankList and compared against action in onBanksFetched
     * and in the list item click.
     */
    private final String ACTION_BANK = "RETBANKS";
    /**
     * Stays null until fetchBankList runs. While it is null, onBanksFetched ignores successful
     * responses.
     */
    private String action;
    private IFSCListAdapter mAdapter;
    private ArrayList<FetchIFSCResponse.BankData> bankNameList = new ArrayList<>();
    private Toolbar toolbar;
    private ListView mListView;
    private ScrollView scroll_container;
    TextView tvSearchIfsc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_add_beneficiary2, container, false);
        // Registration here is paired with the unregister in onDestroyView. The @Subscribe
        // handlers below receive the task results only between these two calls.
        BusProvider.getInstance().register(this);
        // Resizes the window when the keyboard opens so the form fields are not covered.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the host activity's window secure, which blocks screenshots. The flag is set on
        // the activity, and nothing in this class clears it when the fragment goes away.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    private void init() {
        // The toolbar, search box and primary toolbar layout belong to the host activity's layout,
        // not this fragment's view. The cast requires the host to be an AppCompatActivity.
        toolbar = getActivity().findViewById(R.id.tool_bar_am);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        Typeface face_tondo_bold = Util.getTondoBoldTypeFace(getContext());
        Typeface face_tondo_regular = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_add_beneficiary)).setTypeface(face_tondo_bold);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_add_beneficiary)).setText("Cash Remittance - Add Beneficiary");
        ((TextView) mView.findViewById(R.id.tv_available_limit)).setTypeface(face_tondo_bold);
        scroll_container = (ScrollView) mView.findViewById(R.id.scroll_container);
        mListView = (ListView) mView.findViewById(R.id.list_bank_data);
        mBankName = (EditText) mView.findViewById(R.id.et_bank_name);
        etSearchBox = toolbar.findViewById(R.id.et_search_box);
        primaryToolbarLay = toolbar.findViewById(R.id.app_toolbar);
        etSearchBox.setTypeface(face_tondo_regular);

        bankAccountNumLay = mView.findViewById(R.id.input_layout_add_bene_account_num);
        ifscCodeLay = mView.findViewById(R.id.input_layout_bene_ifsc_code);
        bankNameLay = mView.findViewById(R.id.input_layout_bene_bank_name);
        bankBranchLay = mView.findViewById(R.id.input_layout_bene_branch_name);
        etIfscCode = mView.findViewById(R.id.et_ifsc_code);
        confirmBankAccountNumLay = mView.findViewById(R.id.input_layout_add_bene_account_confirm_num);
        // textWatcher is a field initialiser, so it already exists here. It is attached before the
        // argument values are set below, so restoring an 11-character IFSC code starts a lookup
        // right away.
        etIfscCode.addTextChangedListener(textWatcher);
        Util.setInputLayouts(bankAccountNumLay, face_tondo_regular);
        Util.setInputLayouts(ifscCodeLay, face_tondo_regular);
        Util.setInputLayouts(bankNameLay, face_tondo_regular);
        Util.setInputLayouts(bankBranchLay, face_tondo_regular);

        btnNext = mView.findViewById(R.id.btn_sendmoney_add_bene2_next);
        btnNext.setTypeface(face_tondo_bold);
        btnNext.setOnClickListener(this);

        btnBack = mView.findViewById(R.id.btn_sendmoney_add_bene2_back);
        btnBack.setTypeface(face_tondo_bold);
        btnBack.setOnClickListener(this);

        ifscCodeLay.setOnClickListener(this);
        tvSearchIfsc = (TextView) mView.findViewById(R.id.tvSearchIfsc);
        tvSearchIfsc.setTypeface(face_tondo_regular);
        tvSearchIfsc.setOnClickListener(this);
        mBankName.setOnClickListener(this);
        Button btnNext = (Button) mView.findViewById(R.id.btn_sendmoney_add_bene2_next);
        btnNext.setTypeface(face_tondo_bold);

        // Prefills the form from a block passed in by the caller. The handlers below write into
        // addBeneficiaryBlock, and this is the only place it gets set.
        if (getArguments() != null && getArguments().containsKey("addBeneBlock")) {
            addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
            bankAccountNumLay.getEditText().setText(addBeneficiaryBlock.bankAccountNumber);
            ifscCodeLay.getEditText().setText(addBeneficiaryBlock.ifscCode);
            mBankName.setText(addBeneficiaryBlock.bankName);
            bankBranchLay.getEditText().setText(addBeneficiaryBlock.bankBranch);
            customerId = addBeneficiaryBlock.customerId;
        }

        // The available-limit line is shown only when the stored preference is non-empty.
        // Otherwise it is removed from the layout.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        } else {
            mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
        }

        // Every keystroke in the toolbar search box filters the bank list. Before the first list
        // arrives there is no adapter, so typing has no effect.
        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (mAdapter != null) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only acts in bank-list mode. The tapped row's bank data is read from the
                // ViewHolderDefault kept in the row view's tag.
                if (action.equalsIgnoreCase(ACTION_BANK)) {
                    String bankName = (((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getBankName());
                    bankNameDefaultIfsc = (((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getDefaultIFSC());
                    FragmentAddBeneficiary2.this.bankName = bankName;
                    accMaxLength = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getAccMaxLength();
                    accMinLength = ((IFSCListAdapter.ViewHolderDefault) view.getTag()).bankData.getAccMinLength();
                    mBankName.setText(bankName);

                    // Filling in a default IFSC fires textWatcher. If that code is 11 characters,
                    // it starts fetchBankAndBranch, whose reply overwrites the bank name, the
                    // branch and the length limits chosen here.
                    if (bankNameDefaultIfsc != null) {
                        ifscCodeLay.getEditText().setText(bankNameDefaultIfsc);
                    }
                    scroll_container.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);

                    etSearchBox.setVisibility(View.GONE);
                    // Both values are trimmed before parsing, so " 9 " and "18" give limits of 9
                    // and 18. If either fails to parse, for example "" or "abc", both limits fall
                    // back to 4 and 20.
                    try {
                        addBeneficiaryBlock.minLength = Integer.parseInt(accMinLength.trim());
                        addBeneficiaryBlock.maxLength = Integer.parseInt(accMaxLength.trim());
                    } catch (NumberFormatException e) {

                        addBeneficiaryBlock.minLength = 4;
                        addBeneficiaryBlock.maxLength = 20;
                    }
                }
                // The list is now hidden, so this switches the toolbar back to its primary look.
                changeToolbarColor();
            }
        });

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable mEditable) {
            // A lookup starts only at exactly 11 characters. Any other length clears the branch
            // field, so deleting one character of a valid code blanks the branch, but the bank
            // name stays.
            if (mEditable.length() == 11) {

                // Same gate as in onClick: location permission granted, location enabled, and both
                // LocationUtil checks true. If the checks fail, an alert is shown. If permission
                // or location is missing, initiateLocation(true) runs and no lookup is made.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        fetchBankAndBranch(mEditable.toString().trim());
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }

            } else {
                bankBranchLay.getEditText().setText("");
            }
        }

    };


    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time. The account-length check runs last, once the IFSC has filled in the limits.
     */
    private void addBeneficiary() {
        if (!Util.isValidInputTextFieldValue(bankAccountNumLay, "Enter beneficiary account number")) {
            return;
        }
        if (!Util.isValidInputTextFieldValue(confirmBankAccountNumLay, "Enter beneficiary confirm account number")) {
            return;
        }

        // The two entries are compared untrimmed and without regard to case.
        if (!bankAccountNumLay.getEditText().getText().toString().equalsIgnoreCase(confirmBankAccountNumLay.getEditText().getText().toString())) {
            Util.setInputLayoutError(confirmBankAccountNumLay, "Enter same account number");
            return;
        }
        // The IFSC field must be non-empty and 11 characters, which is the same length that
        // triggers the lookup in textWatcher.
        if (!Util.isValidInputTextFieldValue(ifscCodeLay, "Enter beneficairy ifsc code", "Enter 11 digit IFSC code", 11)) {
            return;
        }
        if (!Util.isValidInputTextFieldValue(bankNameLay, "Enter beneficiary bank name")) {
            return;
        }

        // Uses the limits last written into addBeneficiaryBlock by a list pick, a lookup or the
        // search screen. If none of those ran, it uses the values the block arrived with.
        if(!Util.isValidAccountNumFieldValue(bankAccountNumLay, "Enter beneficiary account number",
                "Account number cannot be less then %d digits","Account number cannot be greater then %d digits",addBeneficiaryBlock.minLength,addBeneficiaryBlock.maxLength)){
            return;
        }


        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_add_bene_add_click);
        // Trimmed values are copied into the block. ifscCode must be set before checkImpsEnabled,
        // because that method sends it in the request.
        bankAccountNumber = bankAccountNumLay.getEditText().getText().toString().trim();
        ifscCode = ifscCodeLay.getEditText().getText().toString().trim();
        bankName = bankNameLay.getEditText().getText().toString().trim();
        bankBranch = bankBranchLay.getEditText().getText().toString().trim();
        addBeneficiaryBlock.bankAccountNumber = bankAccountNumber;
        addBeneficiaryBlock.ifscCode = ifscCode;
        addBeneficiaryBlock.bankName = bankName;
        addBeneficiaryBlock.bankBranch = bankBranch;

        // The next screen opens only from onIfscImpsCheck, after the server reply arrives.
        checkImpsEnabled();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sendmoney_add_bene2_next) {

            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    addBeneficiary();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        } else if (v.getId() == R.id.btn_sendmoney_add_bene2_back) {
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_add_bene_back_click);
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.tvSearchIfsc) {
            // Request code 1 is the one onActivityResult handles.
            startActivityForResult(new Intent(getActivity(), IFSCActivity.class), 1);
        } else if (v.getId() == R.id.et_bank_name) {
            // The list is shown before the gate, so changeToolbarColor switches to search mode
            // right away. If the gate fails, the empty list stays on screen.
            mListView.setVisibility(View.VISIBLE);
            scroll_container.setVisibility(View.GONE);
            changeToolbarColor();

            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {

                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    fetchBankList();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        }
    }

    /**
     * This method is used to fetch Bank List
     */
    private void fetchBankList() {
        // action is kept after the request so the response handler and the item click can tell
        // they are in bank-list mode.
        action = ACTION_BANK;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setAction(action);

        DialogUtil.showLoadingDialog(getActivity());
        // The resulting FetchIFSCResponse is handled by onBanksFetched, which also dismisses the
        // dialog opened here.
        ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, "", ""));
    }

    /**
     * Picks the toolbar mode from the list's current visibility, so callers must set visibility
     * before calling it. A visible list gives a white toolbar with a back arrow and the search
     * box. Otherwise the primary toolbar comes back.
     */
    private void changeToolbarColor() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        if (mListView.getVisibility() == View.VISIBLE) {
            toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.White));
            final Drawable upArrow = ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_material);

            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(upArrow);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            primaryToolbarLay.setVisibility(View.GONE);
            etSearchBox.setVisibility(View.VISIBLE);


        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));

            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(null);
                supportActionBar.setDisplayHomeAsUpEnabled(false);
            }
            primaryToolbarLay.setVisibility(View.VISIBLE);
            etSearchBox.setVisibility(View.GONE);
            // Clearing the text also fires the search watcher, which resets the adapter filter for
            // the next time the list opens.
            etSearchBox.setText("");
        }

        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();
    }

    @Subscribe
    public void onBanksFetched(FetchIFSCResponse fetchIFSCResponse) {
        DialogUtil.dismissLoadingDialog();
        // Responses with a non-zero code are dropped without any message, and the list stays as it
        // is.
        if (fetchIFSCResponse.getCode() == 0) {
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(ACTION_BANK)) {
                bankNameList = fetchIFSCResponse.getArrayList();
                // An empty list shows a toast and returns to the form. The search box ends up
                // hidden after the two visibility calls.
                if (bankNameList.size() == 0) {
                    Toast.makeText(getActivity(),
                            getResources().getString(R.string.message_ifsc_data_nobank_cannot_get),
                            Toast.LENGTH_SHORT).show();
                    etSearchBox.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    scroll_container.setVisibility(View.VISIBLE);
                    changeToolbarColor();
                } else {
                    // A new adapter is made for each response, and the search watcher then filters
                    // this one.
                    mAdapter = new IFSCListAdapter(getActivity(),
                            fetchIFSCResponse.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            }
        }
    }

    @Subscribe
    public void onFetchBankAndBranch(FetchBankAndBranchEvent fetchBankAndBranchEvent) {
        DialogUtil.dismissLoadingDialog();
        FetchBankAndBranchResponse mResponse = fetchBankAndBranchEvent.getResponse();
        // On code 0, fills the bank name and branch and parses the length limits the same way as
        // the list pick: unparseable values become 4 and 20.
        if (mResponse.getCode() == 0) {
            bankNameLay.getEditText().setText(mResponse.getResponseDTO().getBankName());
            bankBranchLay.getEditText().setText(mResponse.getResponseDTO().getBranchName());
            accMinLength = mResponse.getResponseDTO().getAccMinLength();
            accMaxLength = mResponse.getResponseDTO().getAccMaxLength();

            try {
                addBeneficiaryBlock.minLength = Integer.parseInt(accMinLength.trim());
                addBeneficiaryBlock.maxLength = Integer.parseInt(accMaxLength.trim());
            } catch (NumberFormatException e) {

                addBeneficiaryBlock.minLength = 4;
                addBeneficiaryBlock.maxLength = 20;
            }

        } else {
            // On failure, the server's message is shown, and the fields and limits keep their
            // previous values.
            Toast.makeText(getActivity(), mResponse.getMessageText(), Toast.LENGTH_SHORT).show();
        }
    }

    private void fetchBankAndBranch(String s) {
        FetchBankAndBranchRequestDTO fetchBankAndBranchRequestDTO = new FetchBankAndBranchRequestDTO();
        fetchBankAndBranchRequestDTO.setLanguageId("001");
        fetchBankAndBranchRequestDTO.setIfscCode(s);
        fetchBankAndBranchRequestDTO.setChannel("RAPP");
        DialogUtil.showLoadingDialog(getContext());
        // The single-threaded executor runs lookups and IMPS checks one at a time, in the order
        // they were submitted.
        ThreadUtils.getSingleThreadedExecutor().submit(new FetchBankAndBranchTask(fetchBankAndBranchRequestDTO));
    }

    /**
     * Sends customerId, taken from the arguments, and ifscCode, set in addBeneficiary. The reply
     * is handled by onIfscImpsCheck.
     */
    private void checkImpsEnabled() {

        IfscImpsCheckRequestDTO isfcImpsCheckRequestDTO = new IfscImpsCheckRequestDTO();
        isfcImpsCheckRequestDTO.setChannel("RAPP");
        isfcImpsCheckRequestDTO.setLanguageId("001");
        isfcImpsCheckRequestDTO.setFeSessionId(Util.sessionId());
        isfcImpsCheckRequestDTO.setVer(Constants.DEFAULT_VERSION);
        isfcImpsCheckRequestDTO.setAppVersion("" + DeviceUtil.getAppVersionName(getContext()));
        isfcImpsCheckRequestDTO.setCustomerId(customerId);
        isfcImpsCheckRequestDTO.setIfsc(ifscCode);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new IfscImpsCheckTask(isfcImpsCheckRequestDTO));
    }

    @Subscribe
    public void onIfscImpsCheck(IfscImpsCheckEvent ifscImpsCheckEvent) {
        DialogUtil.dismissLoadingDialog();
        IfscImpsCheckResponse isfcImpsCheckResponse = ifscImpsCheckEvent.getResponse();
        if (isfcImpsCheckResponse != null && isfcImpsCheckResponse.getResponseDTO() != null) {
            IfscImpsCheckResponseDTO isfcImpsCheckResponseDTO = isfcImpsCheckResponse.getResponseDTO();
            // Code 0 with the message "IMPS" opens the confirm screen with impsEnabled true. Code
            // 3 with "NEFT" opens it with false. Any other pairing, such as code 0 with "NEFT",
            // shows the server's message text and stays on this screen.
            if ((isfcImpsCheckResponse.getCode() == 0) && isfcImpsCheckResponseDTO.getErrorMessage() != null && isfcImpsCheckResponseDTO.getErrorMessage().equalsIgnoreCase("IMPS")) {
                openBeneConfirmDetail(true);
            } else  if ((isfcImpsCheckResponse.getCode() == 3 ) && isfcImpsCheckResponseDTO.getErrorMessage() != null && isfcImpsCheckResponseDTO.getErrorMessage().equalsIgnoreCase("NEFT")) {
                openBeneConfirmDetail(false);
            } else {
                Toast.makeText(getActivity(), isfcImpsCheckResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Used when the response or its DTO is missing.
            Toast.makeText(getActivity(), "Something went wrong. Try Again!!", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * The flag is written into the same block instance that is parcelled, so the confirm screen
     * gets every field set by addBeneficiary plus impsEnabled.
     */
    private void openBeneConfirmDetail(boolean impsEnabled) {
        Bundle bundle = new Bundle();
        FragmentConfirmBeneficiaryDetails fragmentConfirmBeneficiaryDetails = new FragmentConfirmBeneficiaryDetails();
        addBeneficiaryBlock.impsEnabled = impsEnabled;
        bundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
        fragmentConfirmBeneficiaryDetails.setArguments(bundle);
        openFragment(fragmentConfirmBeneficiaryDetails, "Cash Remittance - Confirm Beneficiary Details");
    }

    private void openFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Added to the back stack under the same tag, so back returns to this form in place of
        // frag_container.
        transaction.addToBackStack(tag);
        transaction.replace(R.id.frag_container, fragment, tag);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1: result of the IFSC search screen
        switch (requestCode) {
            case 1:
                // A cancelled search changes nothing. Setting the IFSC text fires textWatcher, so
                // an 11-character result starts a lookup whose reply overwrites these fields and
                // limits again.
                if (resultCode == getActivity().RESULT_OK) {
                    ifscCodeLay.getEditText().setText(data.getStringExtra("ifscCode"));
                    bankNameLay.getEditText().setText(data.getStringExtra("bankName"));
                    bankBranchLay.getEditText().setText(data.getStringExtra("branchName"));
                    accMaxLength = data.getStringExtra("AccMaxLength");
                    String minLengthText = data.getStringExtra("AccMinLength");
                    accMinLength = minLengthText;

                    try {
                        // Same parsing as the other two sources: trimmed integers, or 4 and 20 if
                        // either one fails to parse.
                        addBeneficiaryBlock.minLength = Integer.parseInt(minLengthText.trim());
                        addBeneficiaryBlock.maxLength = Integer.parseInt(accMaxLength.trim());
                    } catch (NumberFormatException e) {

                        addBeneficiaryBlock.minLength = 4;
                        addBeneficiaryBlock.maxLength = 20;
                    }
                }
                break;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the base class's creation extras unchanged.
        return super.getDefaultViewModelCreationExtras();
    }
}
