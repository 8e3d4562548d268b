/*
 * Variant of the CAF creation screen that is prefilled from a KonnectBean passed in its arguments.
 * fetchArg, called from BaseFragment.onViewCreated, reads the bean and throws if it is absent.
 * onViewCreated then copies the customer's name, email, alternate number, address and connection
 * data into the inherited form fields. Reporting and transaction beans built by the parent are
 * tagged with the bean's journey and order ids and with the "konnect" flow type. On completion,
 * the summary screen opens with values read back from the form.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionMasterRef;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;

public class KonnectCAFFragment extends CreateCAFFragment {
    private KonnectBean konnectBean;

    /**
     * "KONNECT_DATA" is read back in fetchArg. "posOnboardingInteractionId", "CAF_NUMBER" and
     * "FRC_PRICE_LIST" are the same keys NpitRepushFragment.get uses.
     */
    public static KonnectCAFFragment get(
            String posOnboardingInteractionId,
            String cafNumber,
            KonnectBean konnectBean,
            ArrayList<FRPricePoint> frcPricePointList) {
        KonnectCAFFragment kfrKonnectCAFFragment = new KonnectCAFFragment();

        Bundle args = new Bundle();
        args.putString("posOnboardingInteractionId", posOnboardingInteractionId);
        args.putString("CAF_NUMBER", cafNumber);
        args.putParcelable("KONNECT_DATA", konnectBean);
        args.putParcelableArrayList("FRC_PRICE_LIST", frcPricePointList);
        kfrKonnectCAFFragment.setArguments(args);

        return kfrKonnectCAFFragment;
    }

    /**
     * Relies on konnectBean having been set by fetchArg during onViewCreated.
     */
    private void inflateKonnectBean() {
        permanentAddress.setKonnetAddress(konnectBean);

        customerName.getEditText().setText(konnectBean.getCustomerName());
        emailOtpView.setEmail(konnectBean.getEmailAddress());
        alternateMobileNumber.getEditText().setText(konnectBean.getAlternateMobileNumber());

        connectionType.initKonnect(konnectBean);
    }

    @Override
    public void fetchArg() {
        // The parent's argument handling runs first, then the Konnect bean is read.
        super.fetchArg();

        konnectBean = getArguments().getParcelable("KONNECT_DATA");

        // BaseFragment.onViewCreated catches this exception and shows the "Unable to init" alert
        // that navigates back.
        if (konnectBean == null) {
            throw new NullPointerException("konnectBean not found");
        }
    }

    @Override
    public TransactionMasterRef getReportingBean() {
        // The parent builds the bean, and only the journey, order id and sub-order id are
        // overwritten here.
        TransactionMasterRef rb = super.getReportingBean();
        rb.setJourney(konnectBean.getJourney());
        rb.setOrderId(konnectBean.getOrderId());
        rb.setSubOrderId(konnectBean.getSubOrderId());

        return rb;
    }

    @Override
    public TransactionBean getTransactionBean() {
        TransactionBean transactionBean = super.getTransactionBean();
        // Marks the transaction as coming from this flow rather than the parent's default.
        transactionBean.setFlowType("konnect");

        return transactionBean;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        inflateKonnectBean();
    }

    @Override
    public void openSummaryFragment(AadhaarCreateCafResponseVO.Result result) {
        // The mobile number, alternate number and plan are read from the form at this point, so
        // any edits made after the prefill are what gets passed.
        PrepaidModule.get().openSummaryFragment(
                getActivity(),
                result,
                connectionType.getMobileNumber(),
                alternateMobileNumber.getEditText().getText().toString(),
                connectionType.getSelectedConnectionType(),
                getUniqueId(),
                getFrcMaximumAmount(),
                connectionType.getPlan(),
                false,
                true,
                connectionType.getDonorOperator(),
                connectionType.getDonorCircle(),
                getTariffPlans());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
