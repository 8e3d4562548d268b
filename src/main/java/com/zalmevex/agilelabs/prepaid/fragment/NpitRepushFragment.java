/*
 * Repush screen that resubmits a CAF request stored as JSON in the "result" argument, with most
 * inherited form sections hidden. initView looks up four extra section containers. onViewCreated
 * hides them together with the inherited declaration, referee and fnfnt sections, enables submit,
 * and sets the UPC photo layout from a module flag. Submitting checks only the connection-type
 * data and then calls uploadImageWithDelayForValidation. validateImages goes straight to the
 * parent's submitFormtoServer. getCAFRequest parses the stored JSON and attaches the current MNP
 * details.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;

public class NpitRepushFragment extends RepushCafFragment {
    private View customerProofContainer;
    private View customerAddressContainer;
    private View customerAdditionalContainer;
    private View alternateContactContainer;

    /**
     * Packs the interaction ids, CAF number, failure reason, stored request JSON and price list
     * into the arguments. The return type is BaseFragment.
     */
    public static BaseFragment get(
            String interactionId,
            String posOnBoardingInteractionID,
            String cafNumber,
            String failureReason,
            String result,
            ArrayList<FRPricePoint> frcPricePointList) {
        NpitRepushFragment repn = new NpitRepushFragment();

        Bundle args = new Bundle();
        args.putString("interactionId", interactionId);
        args.putString("posOnboardingInteractionId", posOnBoardingInteractionID);
        args.putString("CAF_NUMBER", cafNumber);
        args.putString("failureReason", failureReason);
        args.putString("result", result);
        args.putParcelableArrayList("FRC_PRICE_LIST", frcPricePointList);
        repn.setArguments(args);

        return repn;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // hideViews uses these four fields, so they must be found before onViewCreated reaches it.
        customerProofContainer = rootView.findViewById(R.id.customer_proof_layout_container);
        customerAddressContainer =
                rootView.findViewById(R.id.customer_address_details_layout_container);
        customerAdditionalContainer =
                rootView.findViewById(R.id.customer_additional_details_layout_container);
        alternateContactContainer =
                rootView.findViewById(R.id.alternate_contact_layout_container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden after super.onViewCreated, so whatever the parent sets up is overridden here.
        hideViews();

        // Submit starts enabled. Checking happens when it is pressed, through isValid in
        // submitFormtoServer.
        submitForm.setEnabled(true);

        // The UPC photo layout is shown only when the module flag is set, and is removed with GONE
        // otherwise.
        int visibility =
                PrepaidModule.get().isUpcPhotoVisibile() ? View.VISIBLE : View.GONE;
        connectionType.setUPCPhotoLayoutVisibility(visibility);
    }

    private void hideViews() {
        declarationPos.setVisibility(View.GONE);
        declarationCustomer.setVisibility(View.GONE);

        customerProofContainer.setVisibility(View.GONE);
        customerAddressContainer.setVisibility(View.GONE);

        refereeContainer.setVisibility(View.GONE);
        fnfntContainer.setVisibility(View.GONE);
        customerAdditionalContainer.setVisibility(View.GONE);
        alternateContactContainer.setVisibility(View.GONE);
    }

    @Override
    public AadhaarCreateCafRequestVO getCAFRequest() {
        // Parses the "result" argument again on every call, replacing cafRecieved. The MNP details
        // are then replaced with the values currently entered, so the edited porting data is what
        // gets sent.
        Gson gson = Utils.getGson();

        String mAaadhaarCreateCaf = getArguments().getString("result");
        cafRecieved = gson.fromJson(mAaadhaarCreateCaf, AadhaarCreateCafRequestVO.class);
        cafRecieved.setMnpDetailsBean(getMnpDetailsBean());

        return cafRecieved;
    }

    /**
     * Calls the parent's submitFormtoServer rather than this class's override, so the isValid
     * check and upload step below are not run again.
     */
    @Override
    public void validateImages() {
        super.submitFormtoServer();
    }

    @Override
    public void submitFormtoServer() {
        // Only the connection-type section is checked, because the other sections are hidden on
        // this screen.
        if (!isValid()) {
            return;
        }

        uploadImageWithDelayForValidation();
    }

    /**
     * Narrows validation to the connection-type data, ignoring the hidden sections.
     */
    @Override
    public boolean isValid() {
        return isConnectionTypeDataValid();
    }

    /**
     * Always true, marking this fragment as the NPIT repush variant for any code that calls
     * isNpitRepush.
     */
    @Override
    public boolean isNpitRepush() {
        return true;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
