/*
 * Reopens a previously submitted customer application for correction and sends it again through a
 * save-and-reject request. fetchArg parses the saved request JSON from the arguments into
 * cafRecieved. onViewCreated then fills the inherited form widgets through inflateData while the
 * pin-code watchers are detached, and finally shows the failure reason. On submit, isValid runs
 * its checks in a fixed order, getCAFRequest writes the current widget values back into that same
 * parsed object, and submitForm posts it. customerTypeString, npitBean and isMnpJourney are set
 * while the form is filled and are read later by validation and submission.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.AddressBeanList;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.ForeignNationalBean;
import com.zalmevex.agilelabs.prepaid.model.GenderItem;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.PersonalBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.repushsubmit.RepushCreateCafResponseVO;
import com.zalmevex.agilelabs.prepaid.model.staticdata.Country;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.RelationList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.VisaList;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ValidationHelper;

/**
 * Reuses every widget and validation helper of the create screen and overrides only loading,
 * request building and submission. The fields below are filled from the arguments and the saved
 * request before the view is populated.
 */
public class RepushCafFragment extends CreateCAFFragment {

    /**
     * Server message shown to the user in an alert once the form has been filled; no alert appears
     * when it is blank.
     */
    private String failureReason;
    /**
     * Parsed saved request; it is filled into the form and later mutated in place and sent back as
     * the resubmission payload.
     */
    public AadhaarCreateCafRequestVO cafRecieved;
    private String interactionId;
    /**
     * True when the saved request carries MNP details; only then does isValid check the
     * connection-type section.
     */
    private boolean isMnpJourney;
    /**
     * Non-null only for reconnect cases; it drives the name check in isNpitValid and is handed to
     * connectionType during inflation.
     */
    private NpitBean npitBean;

    /**
     * Packs the arguments into a bundle; this class's fetchArg reads only interactionId,
     * failureReason and result from it.
     */
    public static BaseFragment get(String interactionId, String posOnboardingInteractionId, String cafNumber, String failureReason, String resultString, ArrayList<FRPricePoint> frcList) {
        RepushCafFragment cafFragment = new RepushCafFragment();
        Bundle bundle = new Bundle();
        bundle.putString("interactionId", interactionId);
        bundle.putString("posOnboardingInteractionId", posOnboardingInteractionId);
        bundle.putString("CAF_NUMBER", cafNumber);
        bundle.putString("failureReason", failureReason);
        bundle.putString("result", resultString);
        bundle.putParcelableArrayList("FRC_PRICE_LIST", frcList);
        cafFragment.setArguments(bundle);
        return cafFragment;
    }

    /**
     * Finds the gender item whose short code matches case-insensitively and returns its display
     * text, or "" when none matches (including a null code). For example, "m" matches an item with
     * short code "M".
     */
    private String getGender(String code) {
        ArrayList<GenderItem> values = new ArrayList<>(getGenderItems().values());
        for (GenderItem item : values) {
            if (item.getShortCode().equalsIgnoreCase(code)) {
                return item.getGender();
            }
        }
        return "";
    }

    /**
     * Splits the saved addresses by type into the permanent, local and referee sections, then
     * decides the "same as permanent" checkbox. Any exception, such as a bean with a null id, is
     * swallowed and stops the remaining steps.
     */
    private void inflateAddressBeanList() {

        ArrayList<AddressBeanList> addressBeanList = cafRecieved.getAddressBeanList();
        try {

            if (addressBeanList == null || addressBeanList.size() == 0) {
                return;
            }
            // Empty placeholders make the comparison below possible when one of the two address
            // types is missing; a lone permanent address then differs from the empty local one, so
            // the box stays unchecked.
            AddressBeanList permanentAddressBeanList = new AddressBeanList();
            AddressBeanList localAddressBeanList = new AddressBeanList();
            AddressBeanList refereeAddressBeanList = null;


            for (AddressBeanList beanList : addressBeanList) {

                if (beanList == null) {
                    continue;
                }
                // Only the exact strings "permanent", "local" and "refree" are handled; beans of
                // any other type are skipped.
                switch (beanList.getId().getAddressType()) {

                    case "permanent":
                        permanentAddress.setData(beanList);
                        permanentAddressBeanList = beanList;
                        break;

                    case "local":
                        localAddress.setData(beanList);
                        localAddressBeanList = beanList;
                        break;

                    case "refree":
                        setRefereeData(beanList);
                        refereeAddressBeanList = beanList;
                        break;
                }

            }

            // Ids are cleared so that only the address contents are compared. This changes the
            // received beans themselves, not copies.
            permanentAddressBeanList.setId(null);
            localAddressBeanList.setId(null);

            // Equality is decided by comparing the Gson JSON of the two beans, so every serialized
            // field must match.
            boolean isLocalAddressSame = Utils.getGson().toJson(permanentAddressBeanList).equals(Utils.getGson().toJson(localAddressBeanList));
            localAddress.setChecked(isLocalAddressSame);

            // The checkbox can be changed only for a local customer with no referee address; in
            // every other case it stays locked at the value set above.
            if (refereeAddressBeanList == null && "LOC".equalsIgnoreCase(customerTypeString)) {
                localAddress.getIsSameCheckBox().setEnabled(true);
            } else {
                localAddress.getIsSameCheckBox().setEnabled(false);
            }

        } catch (Exception e) {
        }
    }

    /**
     * The order matters. The NPIT bean must be loaded before the transaction bean, because
     * connectionType.setRepushData reads npitBean. Addresses come after the personal and
     * transaction beans, because they read customerTypeString.
     */
    private void inflateData() {
        if (cafRecieved == null) {
            Utils.toast("Error inflating data. Please try again.");
            return;
        }

        inflatePersonalBean();
        inflateNpitBean();
        inflateTransactionBean();
        inflateAddressBeanList();
        inflateForeignNationalBean();

        // The alternate mobile number is locked even if no personal data was filled in.
        alternateMobileNumber.setEnabled(false);
    }

    /**
     * Fills the visa fields and limits the customer-type choices to those listed for the visa
     * whose label matches the saved visa type. The customer-type field is shown whenever a
     * foreign-national bean exists.
     */
    private void inflateForeignNationalBean() {
        ForeignNationalBean foreignNationalBean = cafRecieved.getForeignNationalBean();
        if (foreignNationalBean == null) {
            return;
        }
        visaExpiryDate.getEditText().setText(foreignNationalBean.getVisaExpiry());
        visaNumber.getEditText().setText(foreignNationalBean.getVisaNumber());

        if (foreignNationalBean.getVisaType() != null) {

            visaType.getEditText().setText(foreignNationalBean.getVisaType());

            List<VisaList> visaTypes = ((ClickToSelectEditText) visaType.getEditText()).getmItems();
            for (VisaList visa : visaTypes) {
                if (foreignNationalBean.getVisaType().equalsIgnoreCase(visa.getLabel())) {
                    List<String> customerType = visa.getCustomerType();
                    List<ClickToSelectStringItem> selectStringItems = new ArrayList<>();
                    for (String type : customerType) {
                        selectStringItems.add(new ClickToSelectStringItem(type));
                    }
                    ((ClickToSelectEditText) typeOfCustomer.getEditText()).setItems(selectStringItems);
                    break;
                }
            }
        }

        typeOfCustomer.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the identity, contact, relation, country and referee fields from the personal bean.
     * The country and referee steps also need the transaction bean and are skipped when it is
     * absent.
     */
    private void inflatePersonalBean() {

        PersonalBean personalBean = cafRecieved.getPersonalBean();
        if (personalBean == null) {
            return;
        }
        setPoaPoi(personalBean);

        dateOfBirth.getEditText().setText(personalBean.getDob());
        emailOtpView.getEmailEditText().setText(personalBean.getEmail());
        alternateMobileNumber.getEditText().setText(personalBean.getAlternateNumber());
        gender.getEditText().setText(getGender(personalBean.getGender()));

        // Parts are joined with spaces and each double space is collapsed. For example, "", "" and
        // "Kumar" give "  Kumar", then " Kumar", then "Kumar" after trim.
        customerName.getEditText().setText((personalBean.getFirstName() + " " + personalBean.getMiddleName() + " " + personalBean.getLastName())
                .replaceAll("  ", " ").trim());

        String fatherNameFull = (personalBean.getFatherFirstName() + " "
                + personalBean.getFatherMiddleName() + " "
                + personalBean.getFatherLastName()).replaceAll("  ", " ").trim();

        fatherName.getEditText().setText(fatherNameFull);
        profession.getEditText().setText(personalBean.getProfession());
        homeNumber.getEditText().setText(personalBean.getHomeContact());
        businessNumber.getEditText().setText(personalBean.getBusinessContact());
        alternateContactNumber.getEditText().setText(personalBean.getMobileContact());

        // A saved relation locks the relation picker and selects, by index, the first item whose
        // key matches case-insensitively. If the picker has no items, nothing is selected but the
        // picker stays locked.
        if (ValidationHelper.isNotBlank(personalBean.getRelation())) {
            alternateNumberRelationContainer.setEnabled(false);
            if (alternateNumberRelation.getmItems() != null && alternateNumberRelation.getmItems().size() != 0) {
                RelationList relation;
                for (int i = 0; i < alternateNumberRelation.getmItems().size(); i++) {
                    relation = (RelationList) alternateNumberRelation.getmItems().get(i);
                    if (relation.getKey().equalsIgnoreCase(personalBean.getRelation())) {
                        alternateNumberRelation.selectItemAtIndex(i);
                        break;
                    }
                }
            }
        }

        TransactionBean transactionBean = cafRecieved.getTransactionBean();
        if (transactionBean == null) {
            return;
        }

        customerTypeString = transactionBean.getCustomerType();

        selectCountry.setText(personalBean.getCountry());
        selectNationality.setText(personalBean.getNationality());

        // There is no break, so if several countries match by name, the last one becomes
        // countrySelected.
        for (Country cn : getCountries()) {
            if (cn.getCountryName().equalsIgnoreCase(personalBean.getCountry())) {
                this.countrySelected = cn;
            }
        }

        // The referee name and number are restored only for non-local customers. The number goes
        // to the OTP variant of the field when RTV OTP is enabled and the country requires it.
        if (!"LOC".equalsIgnoreCase(customerTypeString)) {
            refereeName.getEditText().setText(personalBean.getReferenceName());

            if (PrepaidModule.get().isRTVOTPEnabled() && countrySelected != null && countrySelected.isRtvOtpRequired()) {
                refereeMobileNumber1.getEditText().setText(personalBean.getReferenceNumber());
            } else {
                refereeMobileNumber.getEditText().setText(personalBean.getReferenceNumber());
            }
        }

        // This is the exact negation of the OTP condition above, so only one of the two referee
        // number fields is visible, and the calling-party field is hidden in the OTP case.
        if (!PrepaidModule.get().isRTVOTPEnabled() || countrySelected == null || !countrySelected.isRtvOtpRequired()) {
            refereeMobileNumber.setVisibility(View.VISIBLE);
            refereeMobileNumber1.setVisibility(View.GONE);

            callingPartyNumber.getEditText().setVisibility(View.VISIBLE);
        } else {
            refereeMobileNumber1.setVisibility(View.VISIBLE);
            refereeMobileNumber.setVisibility(View.GONE);

            callingPartyNumber.getEditText().setVisibility(View.GONE);

        }

        performFnfntChanges();

        // With RTV OTP enabled, the calling-party number is always the logged-in user identifier,
        // not a saved value.
        if(PrepaidModule.get().isRTVOTPEnabled()) {
            callingPartyNumber.getEditText().setText(PrepaidModule.get().getUserIdentifier());
        }

    }


    /**
     * Maps the saved customer-type code to its display label: FN, FNT, LOC or OUT, compared
     * case-insensitively. Any other code leaves the field unchanged. OUT also switches the form to
     * outstation mode.
     */
    private void inflateTransactionBean() {

        TransactionBean transactionBean = cafRecieved.getTransactionBean();
        if (transactionBean == null) {
            return;
        }

        customerTypeString = transactionBean.getCustomerType();

        if ("FN".equalsIgnoreCase(customerTypeString)) {
            typeOfCustomer.getEditText().setText("Foreign National");
        } else if ("FNT".equalsIgnoreCase(customerTypeString)) {
            typeOfCustomer.getEditText().setText("Foreign National Tourist");
        } else if ("LOC".equalsIgnoreCase(customerTypeString)) {
            typeOfCustomer.getEditText().setText("Local");
        } else if ("OUT".equalsIgnoreCase(customerTypeString)) {
            customerIsOutstation();
            typeOfCustomer.getEditText().setText("Outstation");
        }

        // This flag is what later makes isValid check the connection-type section.
        isMnpJourney = cafRecieved.getMnpDetailsBean() != null;

        connectionType.setRepushData(transactionBean, npitBean, cafRecieved.getMnpDetailsBean());

        // Restores the saved value through the inherited setPwdDate.
        setPwdDate(transactionBean.getPwd());

    }

    /**
     * For reconnects only, the customer name typed in the form must equal the NPIT first, middle
     * and last name, joined and compared ignoring case. For example, NPIT "Asha", "", "Rao" gives
     * "Asha Rao", which matches a typed "asha rao".
     */
    private boolean isNpitValid() {
        if (!isReconnect()) {
            return true;
        }

        String npitName = (npitBean.getFname() + " " + npitBean.getMname() + " " + npitBean.getLname()).replaceAll("  ", " ").trim();
        String customerName = this.customerName.getEditText().getText().toString().trim();

        if (!npitName.equalsIgnoreCase(customerName)) {
            showAlert("Name mismatch with database. Please enter correct name");
            return false;
        }

        return true;
    }

    @Override
    public String getUniqueId() {
        return interactionId;
    }

    /**
     * Copies the POI or POA proof fields of the personal bean into a new proof object. Any other
     * type string returns an empty object.
     */
    private ProofDocumentData poData(PersonalBean personalBean, String type) {
        ProofDocumentData data = new ProofDocumentData();
        if (type.equalsIgnoreCase("POI")) {
            data.setProofType(personalBean.getPoiType());
            data.setProofNumber(personalBean.getPoiNumber());
            data.setProofIssuedDate(personalBean.getPoiIssueDate());
            data.setProofIssuedLocation(personalBean.getPoiPlace());
            data.setIssuingAuthority(personalBean.getPoiIssueAuthority());
            data.setProofExpiryDate(personalBean.getPoiExpiryDate());
        } else if (type.equalsIgnoreCase("POA")) {
            data.setProofType(personalBean.getPoaType());
            data.setProofNumber(personalBean.getPoaNumber());
            data.setProofIssuedDate(personalBean.getPoaIssueDate());
            data.setProofIssuedLocation(personalBean.getPoaPlace());
            data.setIssuingAuthority(personalBean.getPoaIssueAuthority());
            data.setProofExpiryDate(personalBean.getPoaExpiryDate());
        }

        return data;

    }

    /**
     * Ticks and locks nothing but the eSIM box and disables email editing when eSIM is enabled and
     * the SIM category is "eSIM". Calling getTransactionBean here also rewrites fields of the
     * received transaction bean.
     */
    private void setESimView() {
        if (PrepaidModule.get().isEnableESIM() && getTransactionBean().getSimCategory() != null &&
                getTransactionBean().getSimCategory().equalsIgnoreCase("eSIM")) {

            connectionType.getCheckBoxeSIM().setChecked(true);
            emailOtpView.setEmailEnable(false);
        }
    }

    /**
     * Restores the address-proof section and picks its proof type from the POA list; with several
     * name matches, the last one wins.
     */
    private void setPoaPoi(PersonalBean personalBean) {
        ProofDocumentData poaData = poData(personalBean, "POA");
        addressProof.setProofDocumentData(poaData);

        List<PoaPoiList> poaItems = getPOAItems();
        for (PoaPoiList item : poaItems) {
            if (item.getName().equalsIgnoreCase(poaData.getProofType())) {
                selectedProofType = item;
                addressProof.setSelectedProofType(selectedProofType);
            }
        }

        ProofDocumentData poiData = poData(personalBean, "POI");
        // When the POA and POI data serialize to the same JSON, the identity proof is marked as
        // the same as the address proof instead of being filled separately.
        if (Utils.getGson().toJson(poaData).equalsIgnoreCase(Utils.getGson().toJson(poiData))) {
            identityProof.setSame(true);
        } else {
            List<PoaPoiList> poiItems = getPOIItems();
            for (PoaPoiList item : poiItems) {
                if (item.getName().equalsIgnoreCase(poiData.getProofType())) {
                    identityProof.setSelectedProofType(item);
                }
            }
            identityProof.setProofDocumentData(poiData);
        }

    }

    /**
     * Copies the referee address bean field by field into the referee widgets.
     */
    private void setRefereeData(AddressBeanList beanList) {
        refereeCity.getEditText().setText(beanList.getCityName());
        refereeHouseNo.getEditText().setText(beanList.getHouseNo());
        refereeLandmark.getEditText().setText(beanList.getLandmark());
        refereeLocality.getEditText().setText(beanList.getLocality());
        refereePinCode.getEditText().setText(beanList.getPinCode());
        refereeState.getEditText().setText(beanList.getStateName());
        refereeDistrict.getEditText().setText(beanList.getDistrict());
        refereeStreetName.getEditText().setText(beanList.getStreetName());
    }

    /**
     * Reads this class's arguments after the inherited ones. A missing "result" string makes Gson
     * return null, which inflateData then reports with a toast.
     */
    @Override
    public void fetchArg() {
        super.fetchArg();
        interactionId = getArguments().getString("interactionId");
        failureReason = getArguments().getString("failureReason");
        cafRecieved = Utils.getGson().fromJson(getArguments().getString("result"), AadhaarCreateCafRequestVO.class);
    }

    /**
     * Overwrites each section of the received request with the current form values and returns
     * that same object, so fields not set here keep their received values. The transaction bean is
     * set before getOcrQrData, so that call sees the updated bean.
     */
    @Override
    public AadhaarCreateCafRequestVO getCAFRequest() {
        cafRecieved.setAddressBeanList(getAddressBeanList());
        cafRecieved.setPersonalBean(getPersonalBean());
        cafRecieved.setTransactionBean(getTransactionBean());
        cafRecieved.setTransactionMasterRef(getReportingBean());
        cafRecieved.setForeignNationalBean(getForeignNationalBean());
        cafRecieved.setOcrQrData(getOcrQrData(cafRecieved));
        cafRecieved.setMnpDetailsBean(getMnpDetailsBean());
        return cafRecieved;
    }

    /**
     * Updates and returns the received transaction bean itself rather than a new one; it fails if
     * the saved request had no transaction bean.
     */
    @Override
    public TransactionBean getTransactionBean() {
        TransactionBean transactionBean = cafRecieved.getTransactionBean();

        transactionBean.isQRcodeScanned(isQRcodeScanned);

        transactionBean.setCustomerType(customerTypeString);

        transactionBean.setPosAgentName(PrepaidModule.get().getName());

        // A received unique POS code is kept; the module's code is used only when it is empty.
        if (TextUtils.isEmpty(transactionBean.getUniquePosCode()) && PrepaidModule.get() != null) {
            transactionBean.setUniquePosCode(PrepaidModule.get().getUniquePosCode());
        }


        transactionBean.setApkVersion(Utils.getAppVersion());
        return transactionBean;
    }

    /**
     * Runs the checks in order and stops at the first failure, so later sections are not validated
     * until earlier ones pass. The connection-type check runs only for MNP journeys, and the image
     * check comes last.
     */
    @Override
    public boolean isValid() {

        if (!isCustomerProofDataValid()) {
            return false;
        }

        if (!isCustomerAddressDataValid()) {
            return false;
        }

        if (!isReferreDataValid()) {
            return false;
        }

        if (isMnpJourney) {
            if (!isConnectionTypeDataValid()) {
                return false;
            }
        }

        if (!isFNFNTDataValid()) {
            return false;
        }

        if (!isCustomerAdditionalDataValid()) {
            return false;
        }

        if (!isNpitValid()) {
            return false;
        }

        return checkImagesInHashMap();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        localAddress.showView();
        localAddress.showIsSame();

        // The country picker is locked for editing, but the listener below still handles
        // selections.
        selectCountry.setEnabled(false);

        selectCountry.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<Country>() {

            @Override
            public void onItemSelectedListener(Country item, int selectedIndex, boolean isSelected) {
                countrySelected = item;

                // A country with no nationalities only updates countrySelected and skips the
                // foreign-national refresh.
                if (item.getNationality().size() == 0) {
                    return;
                }

                List<ClickToSelectStringItem> selectNationalityItems = new ArrayList<>();

                for (String nationality : item.getNationality()) {
                    selectNationalityItems.add(new ClickToSelectStringItem(nationality));
                }

                selectNationality.setItems(selectNationalityItems);

                // A single nationality is filled in directly. With several, the field is cleared
                // and the picker is opened so the user must choose.
                if (item.getNationality().size() == 1) {
                    selectNationality.setText(item.getNationality().get(0));
                } else {
                    selectNationality.setText("");
                    selectNationality.performClick();
                }

                performFnfntChanges();
            }
        });

        // Watchers are detached while the saved data is filled in, then attached again
        refereePinCode.getEditText().removeTextChangedListener(refereePincodeWatcher);
        localAddress.getPinCodeView().getEditText().removeTextChangedListener(localAddressWatcher);

        // Inflation errors are swallowed, so the eSIM view, the watcher reattachment and the
        // failure alert still run.
        try {
            inflateData();
        } catch (Exception e) {
        }
        // setESimView reads the transaction bean, so it runs only when one exists.
        if (cafRecieved != null && cafRecieved.getTransactionBean() != null) {
            setESimView();
        }

        refereePinCode.getEditText().addTextChangedListener(refereePincodeWatcher);
        localAddress.getPinCodeView().getEditText().addTextChangedListener(localAddressWatcher);

        // The server's failure reason is shown after the form has been filled so the user sees
        // what to correct.
        if (Utils.isValid(failureReason)) {
            showAlert("Please fix these issues:\n" + failureReason);
        }

    }

    /**
     * Toggling eSIM has no effect on this screen, and setupConnectionTypeView disables the eSIM
     * checkbox anyway.
     */
    @Override
    public void onEsimSelection(boolean checked) {

    }

    /**
     * Opens the summary with the response result and the current connection, plan and donor
     * details, with this form's interaction id as the unique id.
     */
    @Override
    public void openSummaryFragment(AadhaarCreateCafResponseVO.Result result) {
        PrepaidModule.get().openSummaryFragment(this.getActivity(),
                result,
                connectionType.getMobileNumber(),
                alternateMobileNumber.getEditText().getText().toString(),
                connectionType.getSelectedConnectionType(), getUniqueId(),
                getFrcMaximumAmount(), connectionType.getPlan(),
                true, false, this.connectionType.getDonorOperator(), this.connectionType.getDonorCircle(), getTariffPlans());
    }

    /**
     * Passed to saveReject as a flag; here it always returns false.
     */
    public boolean isNpitRepush() {
        return false;
    }

    @Override
    public void setupConnectionTypeView() {
        super.setupConnectionTypeView();
        // Keeps the eSIM choice fixed to the value restored from the saved request.
        connectionType.getCheckBoxeSIM().setEnabled(false);
    }

    /**
     * getCAFRequest is evaluated first, as an argument, so the connection type read next comes
     * from the already-updated transaction bean. It is passed in two positions.
     */
    @Override
    public void submitForm() {

        PrepaidNetworkController.get().
                saveReject(getCAFRequest(),
                        cafRecieved.getTransactionBean().getConnectionType(),
                        generateUniqueId(),
                        cafRecieved.getTransactionBean().getConnectionType(),
                        PrepaidModule.get().getUserIdentifier(),
                        connectionType.getConnectionPreviousType(),
                        isNpitRepush(),
                        new WebResponseWrapper<RepushCreateCafResponseVO>(this) {
                            @Override
                            public void onWebserviceSuccess(RepushCreateCafResponseVO vo) {

                                // The loader is hidden before any outcome is handled, including an
                                // empty response.
                                hideLoader();
                                if (vo == null || vo.getStatus() == null) {
                                    Utils.toast("Internal server error. Please try again.");
                                    return;
                                }

                                // Only status code SAVEAPPDATA-001 counts as success; any other
                                // code is shown with its message and the form stays open.
                                if (!"SAVEAPPDATA-001".equalsIgnoreCase(vo.getStatus().getCode())) {
                                    showAlert(vo.getStatus().getMessage() + " ( " + vo.getStatus().getCode()+")");
                                    return;
                                }

                                Utils.toast("Successfully submitted...");

                                openSummaryFragment(vo.getResult());

                                // Captured files are deleted only after the summary has been
                                // opened, and only on success.
                                deleteFiles("executeCafRequest");
                            }
                        });
    }

    /**
     * Image uploads go through the parent fragment's repush upload path; the parent must be a
     * PrepaidContainerFragment or the cast fails.
     */
    @Override
    public void uploadImages(UploadImageWrapper uploadImage1, String frontFileName, WebResponseWrapper<UploadImageResponse> uploadImage) {
        ((PrepaidContainerFragment) getParentFragment()).uploadImagesRepush(uploadImage1, frontFileName, uploadImage);
    }

    private void inflateNpitBean() {
        // Stores the saved NPIT details, which may be null; a null value means the form is not a
        // reconnect.
        npitBean = cafRecieved.getNpitBean();
    }

    /**
     * A reconnect is recognised only by the presence of an NPIT bean.
     */
    private boolean isReconnect() {
        return npitBean != null;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the inherited extras unchanged.
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Uses the create screen's layout, so every inherited widget reference resolves against
        // it.
        return layoutInflater.inflate(R.layout.fragment_create_caf, viewGroup, false);
    }
}
