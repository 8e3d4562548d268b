/*
 * Shows the outcome of a cash remittance that was split into several transactions. It reads a
 * SendMoneyBlock from the arguments, adds up the parsed amounts of the successful and unsuccessful
 * transactions, lists each transaction, and shows an error line when some money was not sent.
 * Creating the view registers the fragment on the event bus and starts a background profile fetch.
 * The resulting ProfileFetchEvent stores the retailer balance and refreshes the toolbar, and the
 * fragment unregisters when its view is destroyed. A commission banner appears only when the
 * filtered product map has an "OBA" key. Tapping it checks access and training before it calls the
 * banner API or offers a training page.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.custom.ExpandableHeightListView;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.adapter.ResultTxnDetailAdapter;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.viewmodel.CommissionBannerViewModel;
import com.garnerex.retailer.feature.myinfo.fragment.FragmentWebView;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;

import androidx.lifecycle.Observer;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
public class FragmentSendMoneyDetailResult extends FragmentAPBBase implements View.OnClickListener {

    private SendMoneyBlock sendMoneyBlock;
    /**
     * Sum of amount plus charge over transactions with status 0, built up by calculateTransactions
     * from zero.
     */
    private BigDecimal amtTransfered = BigDecimal.ZERO;
    /**
     * Sum of amounts only, without charges, over transactions with any status other than 0.
     */
    private BigDecimal amtNotTransferred = BigDecimal.ZERO;
    private View mView;
    private TextView mTextview;
    private CardView mCvCommissionBanner;
    private CommissionBannerViewModel mCommissionBannerViewModel;
    private FetchTrainingFlagResponseDto.TrainingFlagItem mTrainingFlagItem;
    /**
     * Raw "txnCode" argument, or an empty string when the argument is absent.
     */
    private String txn_status;
    /**
     * The product map entry under "OBA". It stays null when there is no such entry, and then a
     * banner tap does nothing.
     */
    private MainScreenFeatureItemModel mMainScreenFeatureItemModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets FLAG_SECURE on the whole host window, which blocks screenshots and screen
        // recording. Nothing in this fragment clears the flag.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_send_money_result_detail,
                container, false);
        // Registering before init runs fetchProfile means the ProfileFetchEvent cannot arrive
        // before the subscriber exists. It is paired with the unregister in onDestroyView.
        BusProvider.getInstance().register(this);
        mCommissionBannerViewModel = ViewModelProviders.of(this).get(CommissionBannerViewModel.class);
        // Both observers are bound to the view lifecycle, so they stop receiving once this view is
        // destroyed.
        observerBannerData();
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface font = Util.getTondoBoldTypeFace(getContext());
        Typeface font1 = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_resdel_title)).setTypeface(font);
        ((TextView) mView.findViewById(R.id.tv_frag_sendmoney_resdel_title)).setText("Cash Remittance");

        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_error)).setTypeface(font1);
        mCvCommissionBanner = mView.findViewById(R.id.cv_banner_commission);

        mTextview = (TextView) mView.findViewById(R.id.tv_send_money_resdel_error);

        // The block is required, because calculateTransactions iterates its txns with no null
        // check.
        this.sendMoneyBlock = requireArguments().getParcelable("sendMoneyBlock");
        String sendMoneyError = requireArguments().getString("sendMoneyError", "");

        txn_status = requireArguments().getString("txnCode", "");
        // Must run after sendMoneyBlock is read and before either total is written into the views
        // below.
        calculateTransactions();


        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_title)).setTypeface(font);
        ((Button) mView.findViewById(R.id.btn_sendmoney_resdel_done)).setTypeface(font);
        mView.findViewById(R.id.btn_sendmoney_resdel_done).setOnClickListener(this);
        mView.findViewById(R.id.iv_banner_commision).setOnClickListener(this);


        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_amtnottxn)).setTypeface(font1);
        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_amtnottxn_value)).setTypeface(font1);
        LinearLayout llAmtNotTxn = (LinearLayout) mView.findViewById(R.id.ll_send_money_resdel_amtnottxn);
        // The total stays exactly zero unless some transaction with a non-zero status parsed, so
        // the not-transferred row shows only in that case.
        if (amtNotTransferred.signum() == 0) {
            llAmtNotTxn.setVisibility(View.GONE);
        } else {
            llAmtNotTxn.setVisibility(View.VISIBLE);
            ((TextView)
                    mView.findViewById(R.id.tv_send_money_resdel_amtnottxn_value))
                    .setText(getString(R.string.rupee_edit_minus, "" + amtNotTransferred.doubleValue()));
            mView.findViewById(R.id.tv_send_money_resdel_error).setVisibility(View.VISIBLE);
            // A non-empty code other than 1 (for example "2") shows the timeout text. The code "1"
            // hides the error line. An empty code shows the passed "sendMoneyError" text.
            if (txn_status != null && txn_status.length() > 0 && Integer.parseInt(txn_status) != 1) {
                ((TextView) mView.findViewById(R.id.tv_send_money_resdel_error)).setText("*" + getString(R.string.timeoutError));
            } else if (txn_status.equals("1"))
                mTextview.setVisibility(View.GONE);
            else {
                ((TextView) mView.findViewById(R.id.tv_send_money_resdel_error)).setText("*" + sendMoneyError);
            }

        }

        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_totalamount)).setTypeface(font);
        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_totalamount_value)).setTypeface(font);
        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_totalamount_value))
                .setText(getString(R.string.rupee_edit, "" + amtTransfered.doubleValue()));

        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_title)).setTypeface(font);
        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_amountpaid)).setTypeface(font1);
        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_amountpaid_value)).setTypeface(font1);
        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_amountpaid_value))
                .setText(getString(R.string.rupee_edit, sendMoneyBlock.amount));

        ((TextView) mView.findViewById(R.id.tv_send_money_resdel_txns)).setTypeface(font1);
        ExpandableHeightListView lv = (ExpandableHeightListView) mView.findViewById(R.id.lv_send_money_resdel_txns);
        ResultTxnDetailAdapter adapter = new ResultTxnDetailAdapter(getContext(), sendMoneyBlock.txns);
        lv.setAdapter(adapter);
        lv.setExpanded(true);

        if (getActivity() != null) {
            FirebaseUtil.INSTANCE.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Result_Screen);
        }
        // Banner visibility must be set before the profile fetch opens its loading dialog. That
        // dialog is dismissed in onProfileFetched.
        showCommissionBannerOrNot();
        fetchProfile();
    }

    /**
     * Example: the transactions (amount "1000", charge "10", status 0) and (amount "500", charge
     * "5", status 1) give amtTransfered 1010 and amtNotTransferred 500. The charge of a
     * transaction that was not sent is ignored. A null or unparsable amount or charge throws
     * before the sum is reassigned, so that transaction adds nothing to either total.
     */
    private void calculateTransactions() {
        for (SplitTxnResponseDTO.Txns txn : sendMoneyBlock.txns) {
            try {
                String txnAmount = txn.getTxnAmount();
                String txnCharge = txn.getTxnCharge();
                BigDecimal txnAmt = new BigDecimal(txnAmount.trim());
                if (txn.getTxnStatus() == 0) {
                    amtTransfered = amtTransfered.add(txnAmt).add(new BigDecimal(txnCharge.trim()));
                } else {
                    amtNotTransferred = amtNotTransferred.add(txnAmt);
                }
            } catch (NumberFormatException | NullPointerException e) {
                // transactions with unparsable amounts are left out of the totals
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Done finishes the whole host activity, not only this fragment.
        if (id == R.id.btn_sendmoney_resdel_done) {
            requireActivity().finish();
        } else if (id == R.id.iv_banner_commision) {
            checkFeaturePermission();
        }
    }

    /**
     * With no "OBA" entry the tap is ignored silently. An entry without access shows a toast
     * instead.
     */
    private void checkFeaturePermission() {
        if (null != mMainScreenFeatureItemModel) {
            if (mMainScreenFeatureItemModel.isAuthorizedToAccessFeature()) {
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_result_banner_click);
                openFragmentWithTrainingCheck();
            } else {
                Toast.makeText(getActivity(), getString(R.string.product_access_msg),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void observerBannerData() {
        mCommissionBannerViewModel.getBannerStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bannerActiveStatus) {
                DialogUtil.dismissLoadingDialog();
                // A true status pops the top back stack entry and then swaps in the onboarding
                // screen. Both this observer and the error observer close the loading dialog
                // opened before the API call.
                if (bannerActiveStatus) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    openOnBoardingFragment();
                }
            }
        });

        mCommissionBannerViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String error) {
                DialogUtil.dismissLoadingDialog();
                // A null error message falls back to the generic "something went wrong" string.
                Util.showToastS(error == null ? getString(R.string.something_went_wrong) : error);
            }
        });
    }

    /**
     * Shown when the "OBA" training is not complete. The mTrainingFlagItem it reads is assigned in
     * openFragmentWithTrainingCheck before the dialog can open.
     */
    private DialogInterface.OnClickListener okButtonClickListener
            = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {

            // The listener may fire after the activity has started finishing. In that case nothing
            // is shown.
            if (getActivity() == null || getActivity().isFinishing())
                return;

            dialogInterface.dismiss();
            getActivity().getSupportFragmentManager().popBackStack();
            Bundle bundle = new Bundle();
            // The web view fragment receives the loader code 28 and the training URL, and it
            // replaces the content of frag_container under the tag "MY TRAINING".
            bundle.putInt("whichFragmentToLoad", 28);
            bundle.putString("training_url", mTrainingFlagItem.getTrainingUrl());
            Fragment fragment = new FragmentWebView();
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_container, fragment, "MY TRAINING").commit();
        }
    };

    private void openFragmentWithTrainingCheck() {
        // Looks up the training entry under the "OBA" key. A missing entry makes the banner tap do
        // nothing more.
        mTrainingFlagItem = APBLibApp.getInstance().getTrainingNetworkProvider()
                .getTrainingHashMap().get("OBA");
        if (mTrainingFlagItem != null) {
            if (mTrainingFlagItem.isTrainingComplete()) {
                DialogUtil.showLoadingDialog(getActivity());
                // The request carries the customer ID from the block, the stored "mobileNo" (or
                // empty), and the source "sendMoney". Its result comes back through the observers
                // set up in observerBannerData.
                mCommissionBannerViewModel.commissionBannerApi(sendMoneyBlock.customerID,
                        APBSharedPrefrenceUtil.getString("mobileNo", ""), "sendMoney", "");
            } else {
                DialogUtil.showOkMessageDialog(getActivity(), getString(R.string.commission_banner_training), okButtonClickListener);
            }
        }
    }

    private void openOnBoardingFragment() {
        Bundle bnd = new Bundle();
        // The onboarding fragment is built for the key "SBA" and committed without addToBackStack,
        // so this transaction adds no back stack entry.
        Fragment fragment = Util.instantiateOnboardingFragment("SBA", bnd);
        fragment.setArguments(bnd);
        FragmentTransaction fm = requireActivity().getSupportFragmentManager().beginTransaction();
        fm.replace(R.id.frag_container, fragment);
        fm.commit();
    }

    private void showCommissionBannerOrNot() {
        // get returns null when the key is absent, while containsKey alone decides the banner's
        // visibility.
        mMainScreenFeatureItemModel = MainListDataLoader.getFilteredProductMap().get("OBA");
        if (MainListDataLoader.getFilteredProductMap().containsKey("OBA"))
            mCvCommissionBanner.setVisibility(View.VISIBLE);
        else
            mCvCommissionBanner.setVisibility(View.GONE);
    }

    @Subscribe
    public void onProfileFetched(ProfileFetchEvent profileFetchEvent) {
        DialogUtil.dismissLoadingDialog();

        ProfileResponse profileResponse = profileFetchEvent.getResponse();
        if (profileResponse != null) {
            ProfileResponseDTO responseDTO = profileResponse.getResponseDTO();
            if (responseDTO != null && responseDTO.getCurrentBal() != null) {
                String balance = responseDTO.getCurrentBal();
                APBSharedPrefrenceUtil.putString("Retailer Balance", balance);

                // The cast fails if the host is not an APBActivity. That exception, or any other
                // from the refresh, is caught and turned into a toast, and the stored balance is
                // kept.
                try {
                    ((APBActivity) requireActivity()).setToolBarBalance();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Some Problem Occur.Retailer Balance Not Updated",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Retailer Balance Not Updated",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Retailer Balance Not Updated",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the current session ID with language "001". The task runs on the shared executor, and
     * its result reaches onProfileFetched as a bus event.
     */
    private void fetchProfile() {
        DialogUtil.showLoadingDialog(getActivity());
        ProfileRequestDTO req = new ProfileRequestDTO();
        req.setFeSessionId(Util.sessionId());
        req.setLanguageId("001");
        ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(req));
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // Both event names are null. The result screen event is logged directly in init instead.
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }


}
