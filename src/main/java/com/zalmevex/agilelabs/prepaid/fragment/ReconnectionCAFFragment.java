/*
 * Specialises CAF creation for reconnection: it requires an NPIT record in its arguments, attaches
 * that record to the CAF request and the connection-type view, tags the transaction as
 * "reconnection" and adds a name check to validation.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.utils.Utils;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ReconnectionCAFFragment extends CreateCAFFragment{
    private NpitBean npitBean;

    /**
     * Packs the two tokens, the NPIT record and the price list into the arguments; the NPIT record
     * is read back in fetchArg.
     */
    public static BaseFragment get(String primaryToken, String secondaryToken, NpitBean npitBean, ArrayList<FRPricePoint> frpricePoints){
        ReconnectionCAFFragment instance = new ReconnectionCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString("posOnboardingInteractionId", primaryToken);
        bundle.putString("CAF_NUMBER", secondaryToken);
        bundle.putParcelable("NPIT_DATA", npitBean);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", frpricePoints);
        instance.setArguments(bundle);
        return instance;
    }

    private boolean isNameMatched(){
        // Takes the first element of the split entered name, lowercases it and removes every
        // space, then compares it with the NPIT first name, which is only lowercased and trimmed.
        // So "An Na" and an NPIT name "anna" match, but an NPIT name "an na" does not.
        String enteredName = Utils.splitName(customerName.getEditText().getText().toString())[0].toLowerCase().trim().replaceAll(" ", "");
        String npitName = npitBean.getFname().toLowerCase().trim();
        return npitName.equalsIgnoreCase(enteredName);
    }

    private boolean isNpitValid(){
        if (!isNameMatched()){
            showAlert("Name mismatch with database. Please enter correct name");
            return false;
        }
        return true;
    }

    @Override
    public void fetchArg() {
        super.fetchArg();
        npitBean = getArguments().getParcelable("NPIT_DATA");
        // A missing NPIT record stops setup at once, since the request, the validation and the
        // view all rely on it.
        if (npitBean == null)
            throw new NullPointerException("npitBean not found");
    }

    @NonNull
    @Override
    public AadhaarCreateCafRequestVO getCAFRequest() {
        AadhaarCreateCafRequestVO createCafRequestVO = super.getCAFRequest();
        createCafRequestVO.setNpitBean(npitBean);
        return createCafRequestVO;
    }

    @Override
    public TransactionBean getTransactionBean() {
        TransactionBean transactionBean = super.getTransactionBean();
        transactionBean.setConnectionType("reconnection");
        return transactionBean;
    }

    @Override
    public boolean isValid() {
        // The name check runs only after base validation passes, so its alert never appears on top
        // of base validation errors.
        return super.isValid() && isNpitValid();
    }

    @Override
    public void setupConnectionTypeView() {
        super.setupConnectionTypeView();
        connectionType.setIsReconnect(npitBean);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
