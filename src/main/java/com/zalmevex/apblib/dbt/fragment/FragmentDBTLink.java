/*
 * Runs one DBT action, chosen by the "dbtAction" argument, through to a server request. It shows
 * the card for that action and collects a fingerprint under a consent message. It then checks
 * location permission and coordinates, asks for an MPIN, and sends everything through DBTProvider.
 * For DELINK_AND_LINK the user must first pick a bank in SelectBankActivity, and the fingerprint
 * prompt opens only when that choice comes back in onActivityResult. Values gathered across these
 * callbacks (fingerprint data, IIN, MPIN) are kept in fields and read together by startDBT. Every
 * Rx subscription is added to one CompositeDisposable, which is cleared in onDestroyView.
 */
package com.zalmevex.apblib.dbt.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.activity.SelectBankActivity;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.dbt.provider.DBTProvider;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.ArrayList;
import java.util.Calendar;

import io.reactivex.functions.Action;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;

/**
 * Implements the fingerprint, MPIN-dialog and click listener interfaces so that each step of the
 * flow calls back into this fragment, which then starts the next step.
 */
public class FragmentDBTLink extends FragmentOnBoardBase implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, DialogMpinDBT.OnMpinSubmittedListener, View.OnClickListener {

    /**
     * Request code passed to startActivityForResult for bank selection and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_BANK_LIST = 1001;

    private EditText mApbAccountNumET;
    private CardView mDbtLinkAPBView;
    private TextView mBankName;
    private View mBankNameContainer;

    private PIDDataClass mFingerPrintResult;
    /**
     * Set only from the bank chosen in onActivityResult, so it is still null when startDBT runs
     * for any action other than DELINK_AND_LINK.
     */
    private String mPrevIIN;
    private String mMPIN;
    private String mCustomerMsisdn;
    private String mCustomerID;
    private String mDBTAction;
    /**
     * Set in initView and reused by onActivityResult, so the prompt opened after bank selection
     * shows the same consent text.
     */
    private String mConsentMsg = null;
    private String mDbtRefToken;
    private GetBankListDBTResponseDTO.BankItem mDbtBankModel;
    /**
     * Null until the bank list loads; handed to SelectBankActivity through its static DataHolder.
     */
    private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankItemArrayList;
    private DBTProvider mDBTProvider;

    private DialogMpinDBT mDialog;
    private FingerprintHandler mFingerprintHandler;
    /**
     * clear() in onDestroyView disposes pending requests but, unlike dispose(), leaves the
     * container usable if the view is created again.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public FragmentDBTLink() {

    }

    /**
     * The three actions that end in break all fall through to the fingerprint prompt at the
     * bottom. DELINK_AND_LINK returns early because the prompt waits for a bank choice, and an
     * unknown action opens nothing.
     */
    private void initView(View view) {
        // Recreated on every view creation; it places the fingerprint screen in the child fragment
        // manager's fingerprint container.
        mFingerprintHandler = new FingerprintHandler(R.id.fragment_fingerprint_container, getChildFragmentManager());
        switch (mDBTAction) {
            case "DELINK":
                mConsentMsg = getString(R.string.delinking_consent);
                showDeLinkCardViewLayout(view);
                break;

            case "FIRST_TIME_LINK":
                mConsentMsg = getString(R.string.first_time_linking_consent);
                showFirstLinkCardViewLayout(view);
                break;

            case "DELINK_AND_LINK":
                mConsentMsg = getString(R.string.dbt_link_apb_consent);
                showLinkAPBCardViewLayout(view);
                return; //Fingerprint will be prompted from Onactivity result

            // These two actions show no card; only the consent text differs, and it is formatted
            // with the customer ID.
            case "DO_NOT_WANT_DBT_IN_APB":
                mConsentMsg = getString(R.string.dbt_other_bank_account_linked_consent, mCustomerID);
                break;

            case "DO_NOT_WANT_DBT_IN_ANY_BANK":
                mConsentMsg = getString(R.string.dbt_no_bank_account_linked_consent, mCustomerID);
                break;

            default:
                return;
        }

        mFingerprintHandler.openFingerprintScreen(mConsentMsg, true, this);

    }

    /**
     * The bundle keys must match the ones onCreate reads back.
     */
    public static FragmentDBTLink newInstance(String customerMsisdn, String customerID, String dbtAction, String dbtRefToken) {
        FragmentDBTLink fragment = new FragmentDBTLink();
        Bundle bundle = new Bundle();
        bundle.putString("customerMsisdn", customerMsisdn);
        bundle.putString("customerID", customerID);
        bundle.putString("dbtAction", dbtAction);
        bundle.putString("dbtRefToken", dbtRefToken);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * DELINK and first-time link share the view_dbt_link_first card and differ only in the label
     * text. The account field is filled with the customer ID and disabled so it cannot be edited.
     */
    private void showDeLinkCardViewLayout(View view) {
        CardView viewDeLink = view.findViewById(R.id.view_dbt_link_first);
        viewDeLink.setVisibility(View.VISIBLE);
        //Account Number
        ((TextView) view.findViewById(R.id.tv_account_num_text)).setText(mCustomerID);
        //DBT linked text
        ((TextView) view.findViewById(R.id.tv_first_time_lnk)).setText(getString(R.string.delinking_label));

        //APB Acc Number
        mApbAccountNumET = (EditText) view.findViewById(R.id.et_dbt_apb_acc_no);
        mApbAccountNumET.setText(mCustomerID);
        mApbAccountNumET.setEnabled(false);
    }

    /**
     * Pops every back-stack entry (null name with INCLUSIVE), then puts the error screen in
     * frag_container as a new "Result" entry, so Back does not return into this flow.
     */
    private void showErrorResult(String message) {
        Fragment fragment = FragmentDBTError.newInstance(message);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Result");
        ft.replace(R.id.frag_container, fragment).commit();
    }

    private void showFirstLinkCardViewLayout(View view) {
        CardView viewFirstDbtLink = view.findViewById(R.id.view_dbt_link_first);
        viewFirstDbtLink.setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.tv_account_num_text)).setText(mCustomerID);
        mApbAccountNumET = (EditText) view.findViewById(R.id.et_dbt_apb_acc_no);
        mApbAccountNumET.setText(mCustomerID);
        mApbAccountNumET.setEnabled(false);
    }

    /**
     * The bank-name container opens bank selection through onClick. A failed list load disables
     * it, and a successful load enables it and stores the list that onClick passes on.
     */
    private void showLinkAPBCardViewLayout(View viewLayout) {
        mDbtLinkAPBView = (CardView) viewLayout.findViewById(R.id.view_dbt_link_apb);
        mDbtLinkAPBView.setVisibility(View.VISIBLE);
        mBankName = (TextView) viewLayout.findViewById(R.id.et_bank_name);
        mBankNameContainer = viewLayout.findViewById(R.id.fl_bank_name_container);
        mBankNameContainer.setOnClickListener(this);

        getBankList()
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        DialogUtil.showLoadingDialog(getContext());
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(
                        new SingleObserver<ArrayList<GetBankListDBTResponseDTO.BankItem>>() {

                            @Override
                            public void onError(Throwable t) {
                                mBankNameContainer.setEnabled(false);
                                Util.showErrorToast(t.getMessage());
                            }

                            @Override
                            public void onSuccess(ArrayList<GetBankListDBTResponseDTO.BankItem> bankList) {
                                mBankNameContainer.setEnabled(true);
                                mBankItemArrayList = bankList;
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Tracked so that onDestroyView cancels a list request that is
                                // still pending.
                                mCompositeDisposable.add(disposable);
                            }
                        });

    }

    //Returns the bank list saved today, else fetches it and falls back to the saved list on failure
    private Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankList() {
        // Only the day of the year (1 to 366) is compared with the stored value; the year is not
        // part of the check.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (APBSharedPrefrenceUtil.getDbtBankListSavedDate() == today) {
            //Today API will not be called; We are using locally saved bank list
            ArrayList<GetBankListDBTResponseDTO.BankItem> savedDbtBankList = APBSharedPrefrenceUtil.getSavedDbtBankList();
            // If the date matches but nothing is saved, the code falls through to the network
            // call.
            if (savedDbtBankList != null) {
                return Single.just(savedDbtBankList);
            }
        }
        //Goes here if data is not saved or not today's data; API will be called.
        // If API fails & no list is saved locally, an error is returned
        return mDBTProvider.getBankListData().onErrorResumeNext(new Function<Throwable, SingleSource<? extends ArrayList<GetBankListDBTResponseDTO.BankItem>>>() {

            @Override
            public SingleSource<? extends ArrayList<GetBankListDBTResponseDTO.BankItem>> apply(
                    Throwable throwable) throws Exception {
                // After any network error, the saved list is used whatever day it was saved on.
                ArrayList<GetBankListDBTResponseDTO.BankItem> savedDbtBankList = APBSharedPrefrenceUtil.getSavedDbtBankList();
                if (savedDbtBankList != null) {
                    return Single.just(savedDbtBankList);
                } else {
                    return Single.error(new Throwable(getString(R.string.could_not_fetch_bank_list)));
                }
            }
        });
    }

    private void showMpinDialog() {
        showMpinDialog(null);
    }

    private void showResultSuccess() {

        // Resets the back stack the same way as showErrorResult; the result screen picks its text
        // from mDBTAction.
        Fragment fragment = FragmentDBTResult.newInstance(mDBTAction);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.addToBackStack("Result");
        ft.replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Sends every value collected earlier in the flow. The loading dialog is shown here directly,
     * before subscription, and doFinally hides it.
     */
    private void startDBT() {
        DialogUtil.showLoadingDialog(getActivity());
        mDBTProvider.requestDBT(mCustomerMsisdn, mPrevIIN, mDbtRefToken, mFingerPrintResult, mMPIN)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // mDialog exists here because startDBT is reached only from
                        // onMPINSubmitted, after showMpinDialog created it.
                        mDialog.dismiss();
                        showErrorResult(getString(R.string.error_occured));
                    }

                    @Override
                    public void onSuccess(APBCommonResponse response) {
                        if (response.isSuccessful()) {
                            mDialog.dismiss();
                            showResultSuccess();
                        } else if (response.isNotOnlineError()) {
                            Util.showToastL(response.getErrorMessage());
                        } else if (response.isMPINError()) {
                            // An MPIN error is shown inside the open dialog so the user can
                            // re-enter the PIN without restarting the flow.
                            mDialog.showError(response.getErrorMessage());
                        } else {
                            mDialog.dismiss();
                            showErrorResult(response.getErrorMessage());
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_BANK_LIST && data != null) {
                mDbtBankModel = data.getParcelableExtra("key_header");
                mPrevIIN = mDbtBankModel.getIinCode();
                mBankName.setText(mDbtBankModel.getBankName() + " (" + mDbtBankModel.getIinCode() + ")");
                mFingerprintHandler.openFingerprintScreen(mConsentMsg, true, this);
            }
        } else if (requestCode == Activity.RESULT_FIRST_USER) {
            initiateLocation(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_bank_name_container) {

            Intent intent = new Intent(getContext(), SelectBankActivity.class);
            Bundle bundle=new Bundle();
            // The list goes through a static holder rather than the intent and is null if loading
            // has not succeeded.
            SelectBankActivity.DataHolder.setData(mBankItemArrayList);
            bundle.putString("key_page_tag",getString(R.string.text_select));
            bundle.putBoolean("key_enable_search",true);
            bundle.putBoolean("key_show_group",false);
            bundle.putBoolean("key_show_keyboard",true);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_BANK_LIST);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so initView and getBankList see the action and the provider
        // set here.
        if (getArguments() != null) {
            mCustomerMsisdn = getArguments().getString("customerMsisdn");
            mCustomerID = getArguments().getString("customerID");
            mDBTAction = getArguments().getString("dbtAction");
            mDbtRefToken = getArguments().getString("dbtRefToken");
        }
        mDBTProvider = new DBTProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dbt_link, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidDataClass) {
        mFingerPrintResult = pidDataClass;
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                showMpinDialog();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }

    /**
     * Fingerprint errors are ignored, so the flow stays on the current screen.
     */
    @Override
    public void onFingerprintError(String error) {

    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests before the view is torn down, so their callbacks do not touch
        // views that are gone.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onMPINCancelled() {
        // Cancelling the MPIN dialog also backs out of the host screen.
        mDialog.dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public void onMPINSubmitted(String MPIN) {
        mMPIN = MPIN;
        startDBT();
    }

    /**
     * One dialog instance is reused; its target and listener are set only on first creation. An
     * error text reaches it through the "utilityMpinError" argument.
     */
    private void showMpinDialog(String error) {

        if (mDialog == null) {
            mDialog = new DialogMpinDBT();
            mDialog.setTargetFragment(this, 1);
            mDialog.setListener(this);
        }
        if (error != null) {
            Bundle bundle = new Bundle();
            bundle.putString("utilityMpinError", error);
            mDialog.setArguments(bundle);
        }

        // Added into frag_container as a plain fragment. commitAllowingStateLoss lets this run
        // after state is saved, but the transaction may then be lost on restore.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.frag_container, mDialog).commitAllowingStateLoss();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
