/*
 * Lets the user pick why a cash pickup is being denied and passes that choice to the summary
 * screen. Once the view exists, init wires the widgets, reads the incoming form, message and
 * summary maps from the arguments, and starts an Rx request for the reason list. The reasons fill
 * a RecyclerView whose adaptor reports a pick through cashDenialReasonCapture, which stores the
 * reason and OTP option in mReason and mOption. Typing in the remarks box overwrites mReason with
 * the typed text. On confirm, onClick checks these two fields and pushes
 * CashPickupSummaryFragmentK on top with everything bundled.
 */
package com.zalmevex.apblib.cms.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.adapter.CMSCashDenialReasonAdaptor;
import com.zalmevex.apblib.cms.dto.CashDenialDTO.CmsCashDenialDTO;
import com.zalmevex.apblib.cms.dto.CashDenialDTO.DenialReason;
import com.zalmevex.apblib.cms.interfaces.CmsCashDenialInterface;
import com.zalmevex.apblib.cms.task.CMSCashDenialReasonsTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
public class CashPickupDenialReason extends Fragment implements View.OnClickListener, BackPressHandler, CmsCashDenialInterface {


    private LinearLayout ll_reason_dropdown, ll_remarks;
    private Button btn_cashdenial_confirm;
    private EditText et_cd_remarks;
    private RecyclerView rv_cash_denial_reason;
    /**
     * Both lists are filled from the server response and only ever grow, so each successful fetch
     * appends to what is already there. lstCashDenialOptions is used on confirm to check that the
     * chosen OTP option is one the server offered.
     */
    private List<DenialReason> lstCashDenialReasons = new ArrayList<>();
    private List<String> lstCashDenialOptions = new ArrayList<>();
    CMSCashDenialReasonAdaptor cmsCashDenialReasonAdaptor;
    private HashMap<String, String> formData;
    private HashMap<String, String> msgDataMap;
    private HashMap<String, String> summaryDataMap;
    /**
     * mReason holds either the picked reason label or, after any edit of the remarks box, the
     * typed text. mOption holds the OTP trigger option that came with the pick. Both start empty,
     * which onClick treats as nothing chosen.
     */
    private String mReason= "", mOption = "";
    private String uniqueReference = "";
    private String formSubmitUrl = "";
    private Disposable reasonsDisposable;

    private void init() {

        ll_reason_dropdown = getView().findViewById(R.id.ll_reason_dropdown);
        rv_cash_denial_reason = getView().findViewById(R.id.rv_cash_denial_reason);
        btn_cashdenial_confirm = getView().findViewById(R.id.btn_cashdenial_confirm);

        ll_remarks = getView().findViewById(R.id.ll_remarks);
        et_cd_remarks = getView().findViewById(R.id.et_cd_remarks);

        ll_reason_dropdown.setOnClickListener(this);
        btn_cashdenial_confirm.setOnClickListener(this);

        // The request starts before the maps below are set up, but its callbacks touch only the
        // reason lists, the adaptor and the confirm button, so this order does not affect them.
        getCashDenialReasons();
        formData = new HashMap<>();
        msgDataMap = new HashMap<>();
        summaryDataMap = new HashMap<>();
        // All five values are read only when EXTRA_SUMMARY_DATA is present. Otherwise the maps
        // stay empty, the URL and reference stay empty strings, and those defaults are what the
        // summary bundle carries.
        if (getArguments() != null) {
            if (getArguments().containsKey("EXTRA_SUMMARY_DATA")) {
                formData = (HashMap<String, String>) getArguments().getSerializable("EXTRA_SUMMARY_DATA");
                msgDataMap = (HashMap<String, String>) getArguments().getSerializable("EXTRA_MSG_MAP");
                summaryDataMap = (HashMap<String, String>) getArguments().getSerializable("EXTRA_CMS_SUMMARY");
                formSubmitUrl = getArguments().getString("form_submit_url");
                uniqueReference = getArguments().getString("EXTRA_UNIQUE_REFERENCE", "");
            }
        }
        et_cd_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke replaces mReason with the whole remarks text, so clearing the
                // box sets it back to empty and the confirm check asks for remarks again.
                mReason = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void loadFragment(Fragment frag, String tag) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        manager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = manager.beginTransaction();
        ft.addToBackStack(tag);
        ft.replace(R.id.frag_container, frag, tag);
        ft.commit();
    }

    private void setReasonsData() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv_cash_denial_reason.setLayoutManager(llm);
        // The adaptor is given this fragment, which implements CmsCashDenialInterface, along with
        // the shared reason list.
        cmsCashDenialReasonAdaptor = new CMSCashDenialReasonAdaptor(getActivity(), lstCashDenialReasons, CashPickupDenialReason.this);
        rv_cash_denial_reason.setAdapter(cmsCashDenialReasonAdaptor);
    }

    @Override
    public void cashDenialReasonCapture(String mSelectedReason, String otpTriggerOptions) {
        mReason = mSelectedReason;
        mOption = otpTriggerOptions;
        // Picking "Others" reveals the remarks box. mReason then stays "Others" until the user
        // types, and onClick refuses that value, so this choice needs a typed remark. Any other
        // pick hides the box.
        if (mSelectedReason.equals("Others")) {
            ll_remarks.setVisibility(View.VISIBLE);
        } else {
            ll_remarks.setVisibility(View.GONE);
        }
    }

    void getCashDenialReasons() {

        // The dialog is opened with the application context. Each branch of the observer closes
        // it, and onDestroyView closes it if the request is still pending.
        DialogUtil.showLoadingDialog(APBLibApp.context);

        new CMSCashDenialReasonsTask().requestRx().subscribe(new SingleObserver<CmsCashDenialDTO>() {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(getContext(), "Something Went Wrong!!");
            }

            @Override
            public void onSuccess(CmsCashDenialDTO cmsCashDenialDTO) {
                // A meta status of "0" counts as success. Any other status hides the confirm
                // button, so the user cannot go on without the reason list.
                if (cmsCashDenialDTO.getMeta().getStatus().equals("0")) {
                    DialogUtil.dismissLoadingDialog();
                    lstCashDenialReasons.addAll(cmsCashDenialDTO.getData().getDenialReasons());
                    lstCashDenialOptions.addAll(cmsCashDenialDTO.getData().getOtpTriggerOptions());
                    setReasonsData();
                } else {
                    DialogUtil.dismissLoadingDialog();
                    Util.showToastS(getContext(), "Something Went Wrong!!");
                    btn_cashdenial_confirm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can cancel the request if the view goes away first.
                reasonsDisposable = d;
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.btn_cashdenial_confirm) {
            // When both fields are empty the reason prompt is shown, and because the next check is
            // a separate if, the remarks prompt is shown right after it.
            if (mReason.equals("") && mOption.equals("")) {
                Toast.makeText(getActivity(), getString(R.string.cash_denial_reason), Toast.LENGTH_LONG).show();
            }
            if (mReason.equals("")) {
                Toast.makeText(getActivity(), getString(R.string.cash_denial_remarks), Toast.LENGTH_LONG).show();
            } else if (mReason.equals("Others")) {
                Toast.makeText(getActivity(), getString(R.string.cash_denial_remarks), Toast.LENGTH_LONG).show();
            } else {
                // An option the server did not list, including the empty default, is replaced with
                // "0" before it is passed on. For example, a pick whose option is "" is sent with
                // mOption "0".
                if (!lstCashDenialOptions.contains(mOption)) {
                    mOption = "0";
                }
                // The reason is added to the summary map read from the arguments, so it appears
                // among the summary rows passed on below.
                summaryDataMap.put("CASH DENIAL REASON", mReason);
                bundle.putSerializable("EXTRA_SUMMARY_DATA", formData);
                bundle.putString("form_submit_url", formSubmitUrl);
                bundle.putInt("EXTRA_FORM_TYPE", 2);
                bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
                bundle.putSerializable("EXTRA_CMS_SUMMARY", summaryDataMap);
                bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
                bundle.putSerializable("CASH DENIAL REASON", mReason);
                bundle.putSerializable("CASH_DENIAL_OPTION", mOption);
                openSummaryFragment(bundle);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_cms_cp_denial_reason, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a request still in flight is disposed, and only then is the loading dialog closed,
        // because a finished request has already closed it.
        if (reasonsDisposable != null && !reasonsDisposable.isDisposed()) {
            reasonsDisposable.dispose();
            DialogUtil.dismissLoadingDialog();
        }
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

    }

    @Override
    public boolean onBackPress() {
        // Always returns false; this fragment does no back handling of its own.
        return false;
    }

    public void openSummaryFragment(Bundle bundle) {
        Fragment confirmationFragment = new CashPickupSummaryFragmentK();
        if (bundle != null) {
            confirmationFragment.setArguments(bundle);
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // Using add rather than replace keeps this fragment under the summary, and the
            // back-stack entry lets back return to it with its picked reason still held in its
            // fields.
            ft.add(R.id.frag_container, confirmationFragment, "CDReasons");
            ft.addToBackStack("CDReasons");
            ft.commit();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

}
