/*
 * Lets the user pick a bank, then a city, then a branch from lists fetched from the server, and
 * hands the chosen branch's IFSC code, bank name, branch name and account-length limits back to
 * the calling screen as an activity result. Tapping a form field hides the form (ifscView), shows
 * a searchable list, sets the shared action field and submits a FetchIFSCTask on a background
 * executor. The reply arrives through an Otto @Subscribe handler, which reads action to decide
 * which list it holds and builds a new adapter for it. Tapping a row copies its values into the
 * form and clears every field that depends on it. The toolbar switches between a search bar and
 * the normal header depending on whether the list is visible.
 */
package com.zalmevex.apblib.sendmoney.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.sendmoney.adapter.IFSCListAdapter;
import com.zalmevex.apblib.sendmoney.dto.IFSCDTO;
import com.zalmevex.apblib.sendmoney.event.FetchStatesEvent;
import com.zalmevex.apblib.sendmoney.response.FetchIFSCResponse;
import com.zalmevex.apblib.sendmoney.task.FetchIFSCTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import com.squareup.otto.Subscribe;
/**
 * The form and the result list share one layout; moving between steps only toggles their
 * visibility, so the activity never starts another screen until it finishes with a result.
 */
public class IFSCActivity extends APBBaseActivity implements View.OnClickListener {

    /**
     * Step codes sent to the server through IFSCDTO.setAction and compared case-insensitively,
     * both in the row click handler and in the response handler.
     */
    private final String ACTION_BANK = "RETBANKS";
    private final String ACTION_DISTRICT = "DISTRICTS";
    private final String ACTION_BRANCHES =  "BRANCHES";
    private final String ACTION_STATE = "STATES";
    private final String ACTION_CITY = "CITIES";
    /**
     * Null until the first non-empty response arrives, and replaced by a new adapter on each later
     * one; the search watcher filters whichever adapter this field holds.
     */
    private IFSCListAdapter mAdapter;
    private EditText mBankName, mBranchName, mCityName, mIfscCode, etSearchBox;
    private Toolbar toolbar;
    private RelativeLayout primaryToolbarLay;
    private TextInputLayout bankLay, cityLay, branchLay;
    private RelativeLayout ifscView;
    private Button btnBack, btnSelect;
    private ListView mListView;
    /**
     * action records the step of the most recent request, and onBanksFetched reads this field
     * rather than the event to decide which list a reply belongs to, so each fetch method sets it
     * before submitting its task. The selection strings start as "" so that setIfscResult's
     * emptiness checks work before anything is picked.
     */
    private String action, bankName = "", branchName = "", ifscCode = "", cityName = "", accMinLength = "", accMaxLength = "";

    /**
     * Each list holds the latest reply for its step and is replaced by the event's list reference,
     * not merged with it.
     */
    private ArrayList<FetchIFSCResponse.BankData> bankNameList = new ArrayList<>();
    private ArrayList<FetchIFSCResponse.BankData> stateNameList = new ArrayList<>();
    private ArrayList<FetchIFSCResponse.BankData> cityNameList = new ArrayList<>();
    private ArrayList<FetchIFSCResponse.BankData> branchNameList = new ArrayList<>();


    /**
     * setContentView has to run before init, because init looks up every view in the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifsc);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setListner(this);
        // The token is checked on every resume, so the screen closes whenever APBInitials reports
        // that no token exists, including when the user returns to it later.
        if (!APBInitials.hasToken())
            finish();
    }

    /**
     * Reads the list's current visibility, so callers change visibility first and then call this.
     * List mode gives a white toolbar with a back arrow and the search box; form mode restores the
     * primary colour and header and hides the search box.
     */
    private void changeToolbarColor() {
        ActionBar supportActionBar = getSupportActionBar();
        if (mListView.getVisibility() == View.VISIBLE) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.White));
            Drawable backDrawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(backDrawable);
                supportActionBar.setHomeButtonEnabled(true);
            }
            primaryToolbarLay.setVisibility(View.GONE);
            etSearchBox.setVisibility(View.VISIBLE);
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_color));
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(null);
                supportActionBar.setHomeButtonEnabled(false);
            }
            primaryToolbarLay.setVisibility(View.VISIBLE);
            etSearchBox.setVisibility(View.GONE);
            // Clearing the text fires the TextWatcher, which filters the current adapter with ""
            // and so removes any earlier search filter.
            etSearchBox.setText("");
        }
        // Rebuilds the options menu so that it matches the toolbar mode that was just applied.
        invalidateOptionsMenu();
    }

    /**
     * Finds and styles the views, then attaches listeners. It runs once from onCreate, and
     * changeToolbarColor needs the fields it sets.
     */
    private void init() {
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(this);
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(this);
        ((TextView) findViewById(R.id.tv_frag_sendmoney_search_ifsc_title)).setTypeface(tondoBoldTypeFace);
        ((TextView) findViewById(R.id.tv_frag_sendmoney_search_ifsc_title)).setText("Cash Remittance - Add Beneficiary");
        mListView = (ListView) findViewById(R.id.list_bank_data);
        toolbar = (Toolbar) findViewById(R.id.tool_bar_am);
        // Registering the toolbar as the action bar here is what lets changeToolbarColor get a
        // non-null getSupportActionBar().
        setSupportActionBar(toolbar);
        setToolBarBalance();

        // The normal header and the search box both live inside the toolbar, and
        // changeToolbarColor shows one of them at a time.
        primaryToolbarLay = (RelativeLayout) toolbar.findViewById(R.id.app_toolbar);
        etSearchBox = (EditText) toolbar.findViewById(R.id.et_search_box);
        etSearchBox.setTypeface(tondoRegularTypeFace);

        ifscView = (RelativeLayout) findViewById(R.id.ifsc_view);
        bankLay = (TextInputLayout) ifscView.findViewById(R.id.lay_bank);
        cityLay = (TextInputLayout) ifscView.findViewById(R.id.lay_city);
        branchLay = (TextInputLayout) ifscView.findViewById(R.id.lay_branch);
        Util.setInputLayouts(bankLay, tondoRegularTypeFace);
        Util.setInputLayouts(cityLay, tondoRegularTypeFace);
        Util.setInputLayouts(branchLay, tondoRegularTypeFace);
        btnBack = (Button) ifscView.findViewById(R.id.btn_search_ifsc_back);
        btnSelect = (Button) ifscView.findViewById(R.id.btn_search_ifsc_select);
        mBankName = (EditText) ifscView.findViewById(R.id.et_bank_name);
        mCityName = (EditText) ifscView.findViewById(R.id.et_city_name);
        mBranchName = (EditText) ifscView.findViewById(R.id.et_branch_name);
        mIfscCode = (EditText) ifscView.findViewById(R.id.et_ifsc_code);

        // The bank, city and branch EditTexts act as pickers through these click listeners; the
        // IFSC field gets no listener and is filled only from a branch row.
        btnSelect.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        mBankName.setOnClickListener(this);
        mCityName.setOnClickListener(this);
        mBranchName.setOnClickListener(this);

        btnSelect.setTypeface(tondoBoldTypeFace);
        btnBack.setTypeface(tondoBoldTypeFace);
        ((TextView) ifscView.findViewById(R.id.tv_available_limit)).setTypeface(tondoBoldTypeFace);
        // The available-limit line appears only when the stored preference is non-empty, and the
        // stored text is then inserted into the availablelimit string resource.
        if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
            ifscView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
            ((TextView) ifscView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit, APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
        } else {
            ifscView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
        }
        // Each keystroke in the toolbar search box filters the current list through the adapter's
        // Filter.
        etSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Nothing has been loaded while mAdapter is still null, so typing before the first
                // reply does nothing.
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
                // One row listener serves every step, and action selects the branch below. The
                // view's tag is expected to be the adapter's ViewHolderDefault, which carries the
                // row's BankData.
                if (action.equalsIgnoreCase(ACTION_BANK)) {
                    IFSCListAdapter.ViewHolderDefault viewHolder = (IFSCListAdapter.ViewHolderDefault) view
                            .getTag();
                    bankName = viewHolder.bankData.getBankName();
                    // The account length limits and the name come from the row's view holder.
                    accMaxLength = viewHolder.bankData.getAccMaxLength();
                    accMinLength = viewHolder.bankData.getAccMinLength();
                    mBankName.setText(bankName);
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    // Choosing a bank invalidates the city, branch and IFSC code, so both the text
                    // and the stored strings are cleared. For example, with bank A, city X and
                    // branch Y already chosen, picking bank B leaves city and branch blank, and
                    // Select then reports "Select city".
                    mCityName.setText("");
                    mBranchName.setText("");
                    mIfscCode.setText("");
                    cityName = "";
                    branchName = "";
                    ifscCode = "";
                } else if (action.equalsIgnoreCase(ACTION_CITY)) {
                    IFSCListAdapter.ViewHolderDefault viewHolder = (IFSCListAdapter.ViewHolderDefault) view
                            .getTag();
                    // The city name is read through getBankName because every step's rows use the
                    // same BankData type.
                    cityName = viewHolder.bankData.getBankName();
                    mCityName.setText(cityName);
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    // A new city clears the branch and IFSC code but keeps the bank, and it
                    // reveals the branch input.
                    mBranchName.setText("");
                    mIfscCode.setText("");
                    branchName = "";
                    ifscCode = "";
                    branchLay.setVisibility(View.VISIBLE);
                } else if (action.equalsIgnoreCase(ACTION_STATE)) {
                    // A state row only brings the form back and blanks the city, branch and IFSC
                    // text; it does not store anything from the row.
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    mCityName.setText("");
                    mBranchName.setText("");
                    mIfscCode.setText("");
                } else if (action.equalsIgnoreCase(ACTION_BRANCHES)) {
                    IFSCListAdapter.ViewHolderDefault viewHolder = (IFSCListAdapter.ViewHolderDefault) view
                            .getTag();
                    // In a branch row, getBankName carries the branch name and getBankCode carries
                    // the IFSC code that is returned to the caller.
                    branchName = viewHolder.bankData.getBankName();
                    ifscCode = viewHolder.bankData.getBankCode();
                    mBranchName.setText(branchName);
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    mIfscCode.setText(ifscCode);
                }
                // Runs after the visibility changes above so that the toolbar switches back to
                // form mode.
                changeToolbarColor();
            }
        });


    }


    /**
     * Starts step one. The loading dialog shown here is dismissed in onBanksFetched, and the task
     * gets the action plus empty bank and city arguments.
     */
    private void fetchBankList() {
        action = ACTION_BANK;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setAction(action);
        DialogUtil.showLoadingDialog(this);

        ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action,"",""));
    }


    /**
     * Requests the cities for the given bank; bankName is passed both in the request body and as
     * the task's bank argument.
     */
    private void fetchCityListBasisOnBank(String bankName) {
        action = ACTION_CITY;
        DialogUtil.showLoadingDialog(this);
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);

        ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bankName,""));

    }

    /**
     * Sends both bank and state in the request under the district action, while the task receives
     * only the bank as an extra argument.
     */
    private void fetchDistrictList(String bank, String state) {

        action = ACTION_DISTRICT;
        DialogUtil.showLoadingDialog(this);
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setAction(action);
        ifscdto.setBankName(bank);
        ifscdto.setStateName(state);
        ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bank,""));

    }

    /**
     * Requests the branches for a bank and city pair, and each returned row carries its IFSC code
     * in bankCode.
     */
    private void fetchIFSCCOde(String bankName, String ciName) {
        action = ACTION_BRANCHES;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);
        ifscdto.setCityName(ciName);
        DialogUtil.showLoadingDialog(this);

        ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bankName,ciName));
    }

    /**
     * Requests the states for a bank under the state action; the task receives the bank name and
     * an empty city.
     */
    private void fetchStateList(String bankName) {
        action = ACTION_STATE;
        IFSCDTO ifscdto = new IFSCDTO();
        ifscdto.setVer(Constants.DEFAULT_VERSION);
        ifscdto.setChannel("RAPP");
        ifscdto.setFeSessionId(Util.sessionId());
        ifscdto.setLangId("001");
        ifscdto.setAction(action);
        ifscdto.setBankName(bankName);
        DialogUtil.showLoadingDialog(this);

        ThreadUtils.getDefaultExecutorService().submit(new FetchIFSCTask(ifscdto, action, bankName,""));
    }

    /**
     * Checks bank, then city, then branch, and shows an error only on the first layout whose value
     * is empty. With a bank chosen and no city, "Select city" appears on cityLay and the branch is
     * not checked. The IFSC code is not checked on its own because it is set together with
     * branchName.
     */
    private void setIfscResult() {
        if (bankName.equalsIgnoreCase("")) {
            Util.setInputLayoutError(bankLay, "Select bank");
        } else if (cityName.equalsIgnoreCase("")) {
            Util.setInputLayoutError(cityLay, "Select city");
        } else if (branchName.equalsIgnoreCase("")) {
            Util.setInputLayoutError(branchLay, "Select branch");
        } else {
            // The extra keys ifscCode, bankName, branchName, AccMaxLength and AccMinLength are
            // what the calling screen reads from this RESULT_OK intent.
            Intent intent = new Intent();
            intent.putExtra("ifscCode", ifscCode);
            intent.putExtra("bankName", bankName);
            intent.putExtra("branchName", branchName);
            intent.putExtra("AccMaxLength", accMaxLength);
            intent.putExtra("AccMinLength", accMinLength);
            setResult(RESULT_OK, intent);

            finish();
        }
    }


    /**
     * While the list is showing, back returns to the form instead of leaving the screen; only from
     * the form does it fall through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (mListView.getVisibility() == View.VISIBLE) {
            mListView.setVisibility(View.GONE);
            etSearchBox.setVisibility(View.GONE);
            ifscView.setVisibility(View.VISIBLE);
            changeToolbarColor();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Handles every list reply. The loading dialog is dismissed first whatever the code is; if
     * getCode() isn't 0, nothing else changes and the list stays visible.
     */
    @Subscribe
    public void onBanksFetched(FetchIFSCResponse event) {
        DialogUtil.dismissLoadingDialog();

        if (event.getCode() == 0) {
            if (action.equalsIgnoreCase(ACTION_BANK)) {
                bankNameList = event.getArrayList();
                // An empty reply shows a toast and returns to the form, so the user is not left
                // facing a blank list.
                if (bankNameList.size() == 0) {
                    Toast.makeText(IFSCActivity.this, getResources().getString(R.string.message_ifsc_data_nobank_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    // A fresh adapter is built from the reply, and the search box filters this one
                    // from now on.
                    mAdapter = new IFSCListAdapter(this, event.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            } else if (action.equalsIgnoreCase(ACTION_STATE)) {
                stateNameList = event.getArrayList();
                if (stateNameList.size() == 0) {
                    Toast.makeText(IFSCActivity.this, getResources().getString(R.string.message_ifsc_data_nostate_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    mAdapter = new IFSCListAdapter(this, event.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            } else if (action.equalsIgnoreCase(ACTION_CITY)) {
                cityNameList = event.getArrayList();
                if (cityNameList.size() == 0) {
                    Toast.makeText(IFSCActivity.this, getResources().getString(R.string.message_ifsc_data_nostate_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    mAdapter = new IFSCListAdapter(this, event.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            } else if (action.equalsIgnoreCase(ACTION_BRANCHES)) {
                branchNameList = event.getArrayList();
                if (branchNameList.size() == 0) {
                    Toast.makeText(IFSCActivity.this, getResources().getString(R.string.message_ifsc_data_nobranch_cannot_get), Toast.LENGTH_SHORT).show();
                    ifscView.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    etSearchBox.setVisibility(View.GONE);
                    changeToolbarColor();
                } else {
                    mAdapter = new IFSCListAdapter(this, event.getArrayList());
                    mListView.setAdapter(mAdapter);
                }
            }
        }
    }

    /**
     * Handle clicks on the views of the IFSC search form
     */
    @Override
    public void onClick(View view) {
        // Dispatches by view id: the two buttons go back or submit, and the three fields open
        // their list.
        if (view.getId() == R.id.btn_search_ifsc_back) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_search_ifsc_select) {
            setIfscResult();
        } else if (view.getId() == R.id.et_bank_name) {
            // The list is shown before the fetch starts. Here the adapter is not cleared, so any
            // earlier bank list stays on screen until the reply replaces it.
            mListView.setVisibility(View.VISIBLE);
            ifscView.setVisibility(View.GONE);
            changeToolbarColor();
            fetchBankList();
        } else if (view.getId() == R.id.et_city_name) {
            // The search text is cleared and the old adapter detached before the request, so rows
            // from an earlier step are not shown while the city list loads.
            etSearchBox.setText("");
            ifscView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mListView.setAdapter(null);
            fetchCityListBasisOnBank(bankName);
            changeToolbarColor();
        } else if (view.getId() == R.id.et_branch_name) {
            // Branches are requested with the current bank and city strings, and the list is
            // emptied until the reply arrives.
            mListView.setVisibility(View.VISIBLE);
            ifscView.setVisibility(View.GONE);
            etSearchBox.setText("");
            mListView.setAdapter(null);
            fetchIFSCCOde(bankName,cityName);
            changeToolbarColor();
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A states event only dismisses the loading dialog; no list is built from it.
     */
    @Subscribe
    public void onStatesFetched(FetchStatesEvent event) {
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Starts a LogoutSessionTask on the single-threaded executor, then about 500 ms later closes
     * the screen and clears the token. Posting through mListView runs that step on the UI thread,
     * and any exception from it is swallowed.
     */
    @Override
    public void onSuccess() {
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                    APBInitials.flushToken();
                } catch (Exception e) {
                }
            }
        }, 500);
    }

    /**
     * Toolbar Balance
     */
    public void setToolBarBalance() {
        // Styles both toolbar labels and lets Util fill them, with "Retailer Balance" passed in as
        // the label.
        final TextView tvToolbarBalance = (TextView) findViewById(R.id.tv_toolbar_balance);
        TextView tvToolbarAvailable = (TextView) findViewById(R.id.tv_toolbar_available);
        tvToolbarBalance.setTypeface(Util.getTondoRegularTypeFace(this));
        tvToolbarAvailable.setTypeface(Util.getTondoRegularTypeFace(this));
        Util.setToolBarBalance(tvToolbarBalance, tvToolbarAvailable, "Retailer Balance", this);
    }


    /**
     * Builds the rupee symbol, a space and the stored balance, then shrinks the text as it grows
     * longer: 11 or more characters use 13sp, 8 to 10 use 14sp, and fewer than 8 use 15sp. For
     * example, a one-character symbol, the space and "12345.67" make 10 characters, which gives
     * 14sp.
     */
    public void setToolBarBalance(int balanceType) {
        final TextView tvToolbarBalance = (TextView) findViewById(R.id.tv_toolbar_balance);
        TextView tvToolbarAvailable = (TextView) findViewById(R.id.tv_toolbar_available);
        String availableBalance = getResources().getString(R.string.rupee_symbol)+" ";
        // A balanceType of 8 selects the merchant key and label, and any other value selects the
        // retailer key. A missing preference shows as "0".
        if (balanceType != 8) {
            availableBalance += APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
            tvToolbarAvailable.setText("Retailer Balance");
        } else {
            availableBalance += APBSharedPrefrenceUtil.getString("Merchant Balance", "0");
            tvToolbarAvailable.setText("Merchant Balance");
        }
        if (availableBalance.length() >= 11)
            tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        else if (availableBalance.length() >= 8 && availableBalance.length() < 11 )
            tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        else if (availableBalance.length() < 8)
            tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        tvToolbarBalance.setText(availableBalance);
    }

    /**
     * Uses the same size thresholds as the int overload, but the given preference key is also
     * shown as the label text, and a missing value shows as "0".
     */
    public void setToolBarBalance(String key){
        final TextView tvToolbarBalance = (TextView) findViewById(R.id.tv_toolbar_balance);
        TextView tvToolbarAvailable = (TextView) findViewById(R.id.tv_toolbar_available);
        String availableBalance = getResources().getString(R.string.rupee_symbol)+" ";
        availableBalance += APBSharedPrefrenceUtil.getString(key, "0");
        tvToolbarAvailable.setText(key);
        if (availableBalance.length() >= 11)
            tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        else if (availableBalance.length() >= 8 && availableBalance.length() < 11 )
            tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        else if (availableBalance.length() < 8)
            tvToolbarBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        tvToolbarBalance.setText(availableBalance);
    }

    /**
     * This screen reports no analytics journey name.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * This screen reports no analytics screen name.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
