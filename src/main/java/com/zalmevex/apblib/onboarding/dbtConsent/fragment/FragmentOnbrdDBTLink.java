/*
 * Runs the biometric DBT linking step of onboarding. The action argument picks a consent text, and
 * for DELINK_AND_LINK it also shows a bank chooser filled from a cached or freshly fetched list.
 * The fingerprint screen opens with that consent, and each capture must pass a location check
 * before the linking request goes to OnBrdDBTProvider. The reply either reopens capture for a
 * retry or leads to a result screen that replaces the whole back stack. All Rx subscriptions share
 * one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.zalmevex.apblib.onboarding.dbtConsent.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.FingerprintHandler;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.activity.SelectBankActivity;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.onboarding.dbtConsent.provider.OnBrdDBTProvider;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingResponseDto;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardBase;
import com.zalmevex.apblib.physicalproof.data.Meta;
import com.zalmevex.apblib.physicalproof.fragment.FragmentAuthNumber;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

import java.util.ArrayList;
import java.util.Calendar;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class FragmentOnbrdDBTLink extends FragmentOnBoardBase implements FragmentFingerprintGeneric.OnFingerprintFragmentResultListener, FragmentFingerprintGeneric.OnFingerPrintClickListener, View.OnClickListener {

    /**
     * Request code checked in onActivityResult to recognise the SelectBankActivity reply.
     */
    private static final int REQUEST_CODE_BANK_LIST = 1001;

    private DbtBlock mDbtBlock;
    private String mDBTAction;

    private View mBankNameContainer;
    private TextView mBankName, mBankNameError;
    private GetBankListDBTResponseDTO.BankItem mDbtBankModel;
    private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankItemArrayList;

    /**
     * IIN of the bank chosen in the picker; it stays null until a pick, and DELINK_AND_LINK
     * requests are refused while it is null.
     */
    private String mPrevIIN;

    private FingerprintHandler mFingerprintHandler;

    /**
     * Collects every subscription so onDestroyView can cancel them and no callback touches a
     * destroyed view.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Consent text chosen in initView; kept so the fingerprint screen can be reopened with it
     * after a bank pick.
     */
    private String mConsentMsg = null;
    private OnBrdDBTProvider mDBTProvider;

    public FragmentOnbrdDBTLink() {
    }

    /**
     * Reuses the saved list only when its saved day-of-year equals today's, e.g. saved on day 45
     * and read on day 45; otherwise it fetches from the provider.
     */
    private Single<ArrayList<GetBankListDBTResponseDTO.BankItem>> getBankList() {
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (APBSharedPrefrenceUtil.getDbtBankListSavedDate() == currentDay) {
            ArrayList<GetBankListDBTResponseDTO.BankItem> bankItemArrayList = APBSharedPrefrenceUtil.getSavedDbtBankList();
            if (bankItemArrayList != null) {
                return Single.just(bankItemArrayList);
            }
        }

        return mDBTProvider.getBankListData()
                .onErrorResumeNext(throwable -> {
                    ArrayList<GetBankListDBTResponseDTO.BankItem> bankItemArrayList = APBSharedPrefrenceUtil.getSavedDbtBankList();
                    if (bankItemArrayList != null) {
                        return Single.just(bankItemArrayList);
                    }
                    return Single.error(new Throwable(getString(R.string.could_not_fetch_bank_list)));
                });

    }

    /**
     * mDBTAction must already be set by onCreate; an unknown value returns early, so neither the
     * fingerprint screen nor the masked identifier is shown.
     */
    private void initView(@NonNull View mParentView) {
        mFingerprintHandler = new FingerprintHandler(R.id.fragment_fingerprint_container, getChildFragmentManager());

        switch (mDBTAction) {
            case "FIRST_TIME_LINK": {
                mConsentMsg = getString(R.string.first_time_linking_onbrd_consent);
                break;
            }
            case "DELINK_AND_LINK": {
                showLinkAPBCardViewLayout(mParentView);
                mConsentMsg = getString(R.string.dbt_link_apb_onbrd_consent);
                break;
            }
            default:
                return;
        }

        // Capture opens straight away, so for DELINK_AND_LINK it may finish before a bank is
        // chosen; startDBTAua then shows the bank error instead of sending.
        mFingerprintHandler.openFingerprintScreen(mConsentMsg, true, this);
        TypefaceTextView mAadhaarValue = mParentView.findViewById(R.id.tv_aadhaar_label_value);
        mAadhaarValue.setText(getMaskedAadhaar());
    }

    /**
     * Both values travel in the arguments bundle so they survive fragment recreation and are read
     * back in onCreate.
     */
    public static FragmentOnbrdDBTLink newInstance(DbtBlock auaRequestDataDBT, String dbtAction) {
        FragmentOnbrdDBTLink fragment = new FragmentOnbrdDBTLink();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", auaRequestDataDBT);
        bundle.putString("dbtAction", dbtAction);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes the stored customer id, reference and result text to FragmentResult, then clears the
     * whole back stack and pushes only the result screen, named Result.
     */
    private void openResultScreen() {
        FragmentResult fragmentResult = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", 0);
        bundle.putString("customerID", mDbtBlock.getCustomerId());
        bundle.putString("refrenceOnBoard", mDbtBlock.getReferenceId());
        bundle.putString("onboardMsg", mDbtBlock.getOnBoardingResultStr());
        fragmentResult.setArguments(bundle);
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragmentResult).commit();
    }

    /**
     * Shows the bank picker section and loads the bank list. The container is enabled when the
     * list arrives, and disabled with a toast when loading fails.
     */
    private void showLinkAPBCardViewLayout(@NonNull View mParentView) {
        mParentView.findViewById(R.id.view_dbt_link_apb).setVisibility(View.VISIBLE);
        mBankName = (TextView) mParentView.findViewById(R.id.et_bank_name);
        mBankNameError = (TextView) mParentView.findViewById(R.id.tv_choose_bank_error);
        mBankNameContainer = mParentView.findViewById(R.id.fl_bank_name_container);
        mBankNameContainer.setOnClickListener(this);

        getBankList().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                DialogUtil.showLoadingDialog(getContext());
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                DialogUtil.dismissLoadingDialog();
            }
        }).subscribe(new SingleObserver<ArrayList<GetBankListDBTResponseDTO.BankItem>>() {
            @Override
            public void onError(Throwable e) {
                mBankNameContainer.setEnabled(false);
                Util.showErrorToast(e.getMessage());
            }

            @Override
            public void onSuccess(ArrayList<GetBankListDBTResponseDTO.BankItem> bankItemArrayList) {
                mBankNameContainer.setEnabled(true);
                mBankItemArrayList = bankItemArrayList;
            }

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }
        });
    }

    /**
     * Stores a success or a failure text, each formatted with the customer id, in the block;
     * openResultScreen then reads that text.
     */
    private void showResultSuccess(boolean selection) {

        if(selection){
            mDbtBlock.setOnBoardingResultStr(getString(R.string.apb_success_dbt_linking,mDbtBlock.getCustomerId()));
        }else{
            mDbtBlock.setOnBoardingResultStr(getString(R.string.apb_failure_dbt_linking,mDbtBlock.getCustomerId()));
        }

        openResultScreen();
    }

    /**
     * The bank check comes before any request, so a DELINK_AND_LINK capture with no chosen IIN
     * only shows the inline error; FIRST_TIME_LINK sends a null IIN.
     */
    private void startDBTAua(PIDDataClass pidDataClass) {
        if (mDBTAction.equalsIgnoreCase("DELINK_AND_LINK") && mPrevIIN == null) {
            mBankNameError.setVisibility(View.VISIBLE);
            return;
        }
        mDBTProvider.requestOnBrdDBTAua(mDbtBlock.getCustomerId(), mDbtBlock.getUserIdentifier()
                , mPrevIIN, mDbtBlock.getUserIdentifierType(), pidDataClass)
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogUtil.dismissLoadingDialog();
                    }
                }).subscribe(new SingleObserver<AUAOnBoardingResponseDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens here and closes in doFinally, whichever way the
                        // request ends.
                        mCompositeDisposable.add(d);
                        DialogUtil.showLoadingDialog(requireActivity());
                    }

                    @Override
                    public void onSuccess(AUAOnBoardingResponseDto auaOnBoardingResponseDto) {
                        if(auaOnBoardingResponseDto != null) {
                            if(auaOnBoardingResponseDto.getMeta() != null) {
                                Meta meta = auaOnBoardingResponseDto.getMeta();
                                // Status 0 counts as success. A nonzero status whose code is in
                                // the AUA retry set reopens capture with the server's description
                                // or a generic message, and any other code leads to the failure
                                // screen.
                                if (meta.getStatus() == 0) {
                                    showResultSuccess(true);
                                } else {
                                    if (meta.getCode() != null &&
                                            FragmentAuthNumber.Companion.getAUA_RETRY_CODE().contains(meta.getCode())) {
                                        mFingerprintHandler.biometricError((meta.getDescription() != null? meta.getDescription():getString(R.string.something_went_wrong)),FragmentOnbrdDBTLink.this);
                                        return;
                                    }
                                    showResultSuccess(false);
                                }
                            }
                        }else {
                                showResultSuccess(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors lead to the failure result screen, not to a
                        // retry.
                        showResultSuccess(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick for this request code, with data, is applied; cancelling the
        // picker leaves the earlier choice untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_BANK_LIST && data != null) {
            mDbtBankModel = data.getParcelableExtra("key_header");
            mPrevIIN = mDbtBankModel.getIinCode();
            // Shows the name followed by the IIN in brackets, e.g. name Sample and IIN 123456 give
            // "Sample (123456)".
            mBankName.setText(mDbtBankModel.getBankName() + " (" + mDbtBankModel.getIinCode() + ")");
            mBankNameError.setVisibility(View.GONE);

            // Capture reopens with the saved consent so the user can authenticate again for the
            // newly chosen bank.
            if (mConsentMsg != null)
                mFingerprintHandler.openFingerprintScreen(mConsentMsg, true, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_bank_name_container) {
            Intent intent = new Intent(getContext(), SelectBankActivity.class);
            Bundle bundle = new Bundle();
            // The list is passed through a static holder rather than the Intent, and is set before
            // launch so the activity can read it; the chosen item comes back as the key_header
            // extra.
            SelectBankActivity.DataHolder.setData(mBankItemArrayList);
            bundle.putString("key_page_tag", getString(R.string.text_select));
            bundle.putBoolean("key_enable_search", true);
            bundle.putBoolean("key_show_group", false);
            bundle.putBoolean("key_show_keyboard", true);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_BANK_LIST);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDbtBlock = getArguments().getParcelable("aadhaarBlock");
            mDBTAction = getArguments().getString("dbtAction");
        }
        mDBTProvider = new OnBrdDBTProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onbrd_dbt_link, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposes any pending calls while keeping the container usable if the view is created
        // again.
        mCompositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onFingerPrintViewClicked() {
        return true;
    }

    @Override
    public void onFingerprintResult(PIDDataClass pidData) {
        // Without location permission, or with location off, initiateLocation starts and the
        // capture is not sent. With both in place, the request goes out only when both
        // LocationUtil checks return true; otherwise an alert is shown.
        if (PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(requireActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                startDBTAua(pidData);
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }

    }

    @Override
    public void onFingerprintError(String msg) {
        // A capture error goes straight to the failure result screen.
        showResultSuccess(false);
    }

    /**
     * Builds a masked identifier from the last four characters. Type A, compared ignoring case,
     * gives two masked groups, e.g. XXXX-XXXX-1234; any other type gives three, e.g.
     * XXXX-XXXX-XXXX-1234. An identifier shorter than four characters makes substring throw.
     */
    private String getMaskedAadhaar() {
        StringBuilder identifier = new StringBuilder();
        identifier.append("XXXX-XXXX-");
        identifier.append(mDbtBlock.getUserIdentifierType().equalsIgnoreCase("A") ? "" : "XXXX-");
        identifier.append(mDbtBlock.getUserIdentifier().substring(mDbtBlock.getUserIdentifier().length() - 4));

        return identifier.toString();
    }
}
