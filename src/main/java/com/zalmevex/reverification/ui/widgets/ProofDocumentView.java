/*
 * Builds a form for one identity or address proof: a type picker, a number field, issue and expiry
 * dates, issue place, issuing authority, and front and back photos. setType stores "POI" or "POA",
 * which is baked into every image file name and image key. A host supplies the choices and handles
 * camera, copy and removal requests through ProofDocumentListener. Picking a type runs
 * applyProofType, which sets the number length limit and date rules and reports back to the
 * listener. validate checks the fields and stored photos in a fixed order, and
 * getProofDocumentData either reads the fields or asks the listener for a copy.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.reverification.model.ProofDocumentData;
import com.zalmevex.reverification.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils4;
import unnamed.LayoutIds3;
import unnamed.ResourceIds3;
import unnamed.ReverificationSession;

/**
 * All views are null until onFinishInflate runs bindViews, so no other method may be called before
 * inflation completes.
 */
public class ProofDocumentView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private CheckBox sameCheckBox;
    private TextInputLayout proofTypeContainer;
    private ClickToSelectEditTextReverification<PoaPoiList> proofTypeSelector;
    private TextView fetchDetailsView;
    private TextInputLayout proofNumberContainer;
    private EditText proofNumberInput;
    public TextInputLayout issuedDateLayout;
    public TextInputLayout issuedLocationLayout;
    private TextView uploadTitle;
    private ProgressImageView frontImageView;
    private TextView frontSideTitle;
    private ProgressImageView backImageView;
    private TextView backSideTitle;
    /**
     * Null until a type is picked or set, and reset to null by resetSelection. validate and the
     * photo clicks read it without a null check.
     */
    public PoaPoiList selectedProofType;
    /**
     * Either "POI" or "POA". It goes into file names as given, such as "POI_...jpg", and into keys
     * in lower case, such as "poi_front_image".
     */
    private String type;
    private ProofDocumentListener listener;
    private TextInputLayout issuingAuthorityLayout;
    private TextInputLayout expiryDateLayout;
    /**
     * Set by selectPassport and cleared by resetSelection. It keeps the type picker locked and the
     * expiry field shown when the other fields are hidden and shown again.
     */
    private boolean passportSelected;
    /**
     * While false, a POI form with a disabled type picker returns the listener's copy from
     * getProofDocumentData instead of its own fields.
     */
    private boolean keepOwnData;
    /**
     * A one-shot flag: the next checkbox change is ignored and the flag is then cleared.
     */
    private boolean poaEvent = false;

    public ProofDocumentView(final Context context) {
        super(context);
        inflateLayout(context);
        // The framework calls onFinishInflate only after inflating from XML, so code-only creation
        // calls it here to bind views and listeners.
        onFinishInflate();
    }

    public ProofDocumentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ProofDocumentView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(final Context context) {
        final LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children to this layout, so findViewById in bindViews can find
        // them.
        layoutInflater.inflate(LayoutIds3.proof_document_layout_reverification, this);
    }

    private void bindViews() {
        sameCheckBox = findViewById(ResourceIds3.is_same_pod);
        proofTypeContainer = findViewById(ResourceIds3.proof_image_type_container);
        proofTypeSelector = findViewById(ResourceIds3.proof_image_type);
        fetchDetailsView = findViewById(ResourceIds3.fetch_details);
        proofNumberContainer = findViewById(ResourceIds3.proof_image_number_container);
        proofNumberInput = findViewById(ResourceIds3.proof_image_number);
        issuedDateLayout = findViewById(ResourceIds3.proof_issued_date);
        issuedLocationLayout = findViewById(ResourceIds3.proof_issued_location);
        uploadTitle = findViewById(ResourceIds3.upload_title);
        frontImageView = findViewById(ResourceIds3.proof_image_front);
        frontSideTitle = findViewById(ResourceIds3.front_side_title);
        backImageView = findViewById(ResourceIds3.proof_image_back);
        backSideTitle = findViewById(ResourceIds3.back_side_title);
        issuingAuthorityLayout = findViewById(ResourceIds3.issuing_authority);
        expiryDateLayout = findViewById(ResourceIds3.proof_expiry_date);
    }

    public void setItems(final List<PoaPoiList> data) {
        proofTypeSelector.setItems(data);
    }

    public void setListener(final ProofDocumentListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the number length limit, the issuing authority and the Aadhaar date rules for the
     * chosen type, then tells the listener. isInitial true keeps values already typed, for
     * restoring a saved type. The listener must be set first, because onTypeSelect is called
     * without a null check.
     */
    private void applyProofType(final PoaPoiList items, final boolean isInitial) {
        selectedProofType = items;
        // Replaces any earlier filters. For a maxLength of 12, the field accepts at most 12
        // characters.
        proofNumberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(items.getMaxLength())});
        issuingAuthorityLayout.getEditText().setText(items.getIssueAuthority());

        // Both Aadhaar ids turn off the issue-date picker and fix the place as "Not Available".
        // Other types unlock the place again.
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(items.getId()) || "eAadhaar Card".equalsIgnoreCase(items.getId())) {
            ((DatePickerEditText) issuedDateLayout.getEditText()).disable(true);
            issuedLocationLayout.getEditText().setText("Not Available");
            issuedLocationLayout.setEnabled(false);
        } else {
            ((DatePickerEditText) issuedDateLayout.getEditText()).disable(false);
            if (!isInitial) {
                // The place is cleared only on a real user change, so restoring a saved type keeps
                // the saved place.
                issuedLocationLayout.getEditText().setText("");
            }
            issuedLocationLayout.setEnabled(true);
        }
        if (!isInitial) {
            issuedDateLayout.getEditText().setText("");
            proofNumberInput.setText("");
        }
        // The fetch-details link is shown only when the type supports either kind of scanning.
        if (items.isScannable() || items.isOcrScannable()) {
            fetchDetailsView.setVisibility(VISIBLE);
        } else {
            fetchDetailsView.setVisibility(GONE);
        }
        listener.onTypeSelect(items.isPoi(), type);
    }

    public void setPoaEvent(final boolean poaEvent) {
        this.poaEvent = poaEvent;
    }

    /**
     * Shows or hides the entry fields and photos together. The expiry field follows different
     * rules: it is hidden with the rest, but shown again only for a passport. When not a passport,
     * it keeps whatever state it already had.
     */
    private void setVisibilityOfViews(final int visibility) {
        proofNumberContainer.setVisibility(visibility);
        proofNumberInput.setVisibility(visibility);
        uploadTitle.setVisibility(visibility);
        frontImageView.setVisibility(visibility);
        frontSideTitle.setVisibility(visibility);
        backImageView.setVisibility(visibility);
        backSideTitle.setVisibility(visibility);
        issuedDateLayout.setVisibility(visibility);
        issuedLocationLayout.setVisibility(visibility);
        issuingAuthorityLayout.setVisibility(visibility);

        if (visibility == GONE) {
            expiryDateLayout.setVisibility(visibility);
        } else {
            if (passportSelected) {
                expiryDateLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The files are named in the app's files directory in the same way as in validate,
     * getProofDocumentData and onClick, so a name change must be made in all of them. Failures are
     * swallowed, so a missing file does no harm.
     */
    public void deleteImageFiles() {
        try {
            AppUtils4.logDebug("deleteFiles");
            File file = new File(getContext().getFilesDir(), type + "_" + AppUtils4.getViewResourceName(frontImageView) + ".jpg");
            file.delete();
            file = new File(getContext().getFilesDir(), type + "_" + AppUtils4.getViewResourceName(backImageView) + ".jpg");
            file.delete();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * When the same-as box is ticked, it returns true without checking anything else. Otherwise it
     * stops at the first failing check, in this order: type, number, number format, authority,
     * passport dates, front photo, back photo.
     */
    public boolean validate() {
        if (sameCheckBox.isChecked()) {
            return true;
        }

        if (!AppUtils4.validateRequiredField(proofTypeContainer)) {
            return false;
        }

        if (!AppUtils4.validateRequiredField(proofNumberContainer)) {
            return false;
        }

        final String idNumber = proofNumberContainer.getEditText().getText().toString().trim();

        // Aadhaar numbers are checked by AppUtils4.isValidIdNumber. Other types need a length
        // between getMinLength and getMaxLength inclusive. For example, with min 8 and max 10,
        // length 9 passes and length 7 fails.
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProofType.getId())
                || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId())) {
            if (!AppUtils4.isValidIdNumber(idNumber)) {
                proofNumberContainer.setError("Please enter a valid number");
                proofNumberContainer.requestFocus();
                AppUtils4.showLongToast(proofNumberContainer.getHint().toString());
                return false;
            }
        } else if (!(idNumber.length() <= selectedProofType.getMaxLength() && idNumber.length() >= selectedProofType.getMinLength()))
        {
            proofNumberContainer.setError("Please enter a valid number");
            proofNumberContainer.requestFocus();
            AppUtils4.showLongToast(proofNumberContainer.getHint().toString());
            return false;
        }

        // Clears any earlier number error once the number passes.
        proofNumberContainer.setError(null);

        if (!AppUtils4.validateRequiredField(issuingAuthorityLayout)) {
            return false;
        }

        // The issue and expiry dates are required only while the expiry field is visible, which in
        // practice means a passport is selected.
        if (expiryDateLayout.getVisibility() == VISIBLE) {
            if (!AppUtils4.validateRequiredField(issuedDateLayout)) {
                return false;
            }
            if (!AppUtils4.validateRequiredField(expiryDateLayout)) {
                return false;
            }
        }

        // Photos count only as files on disk, not as images in the views. A missing file fails
        // validation even if a thumbnail is still shown.
        File frontImage = new File(getContext().getFilesDir(), type + "_" + AppUtils4.getViewResourceName(frontImageView) + ".jpg");
        if (!frontImage.exists()) {
            AppUtils4.showLongToast("Please take " + type + " Front image");
            return false;
        }

        frontImage = new File(getContext().getFilesDir(), type + "_" + AppUtils4.getViewResourceName(backImageView) + ".jpg");
        if (!frontImage.exists()) {
            AppUtils4.showLongToast("Please take " + type + " Back image");
            return false;
        }

        return true;
    }

    /**
     * Returns the listener's copy when the same-as box is both visible and ticked. It also returns
     * the copy for a POI form whose type picker is locked, unless keepOwnData is set.
     */
    public ProofDocumentData getProofDocumentData() {
        if (sameCheckBox.getVisibility() == VISIBLE && sameCheckBox.isChecked()) {
            return listener.onCopy();
        }
        if (!keepOwnData && !proofTypeSelector.isEnabled() && "POI".equals(type)) {
            return listener.onCopy();
        }

        final ProofDocumentData proofDocumentData = new ProofDocumentData();
        proofDocumentData.setProofType(proofTypeSelector.getText().toString().trim());
        proofDocumentData.setProofNumber(proofNumberInput.getText().toString().trim());
        proofDocumentData.setProofIssuedDate(issuedDateLayout.getEditText().getText().toString().trim());
        proofDocumentData.setProofIssuedLocation(issuedLocationLayout.getEditText().getText().toString().trim());
        proofDocumentData.setIssuingAuthority(issuingAuthorityLayout.getEditText().getText().toString().trim());
        proofDocumentData.setProofExpiryDate(expiryDateLayout.getEditText().getText().toString().trim());
        // The saved image names use the type exactly as given, while the image keys elsewhere are
        // in lower case.
        proofDocumentData.setImageNameFront(type + "_" + AppUtils4.getViewResourceName(frontImageView) + ".jpg");
        proofDocumentData.setImageNameBack(type + "_" + AppUtils4.getViewResourceName(backImageView) + ".jpg");

        return proofDocumentData;
    }

    /**
     * Same steps as unticking the same-as box: clear the fields and photos, unlock the picker and
     * show everything again.
     */
    public void clearForNewEntry() {
        resetFields();
        listener.removeImages((type + "_front_image").toLowerCase(Locale.ENGLISH),
                (type + "_back_image").toLowerCase(Locale.ENGLISH));
        proofTypeContainer.setEnabled(true);
        proofTypeSelector.setEnabled(true);
        setVisibilityOfViews(VISIBLE);
    }

    /**
     * Tells the host to drop its images for both keys, clears both views, then deletes the stored
     * files.
     */
    public void clearImages() {
        listener.removeImages((type + "_front_image").toLowerCase(Locale.ENGLISH),
                (type + "_back_image").toLowerCase(Locale.ENGLISH));
        frontImageView.reset();
        backImageView.reset();
        deleteImageFiles();
    }

    /**
     * Selects the first item whose id matches "Passport", ignoring case, then locks the picker. If
     * no item matches, the picker is locked anyway with nothing selected.
     */
    public void selectPassport() {
        passportSelected = true;
        final List<PoaPoiList> items = proofTypeSelector.getmItems();

        for (int i = 0; i < items.size(); i++) {
            if ("Passport".equalsIgnoreCase(items.get(i).getId())) {
                proofTypeSelector.selectItemAtIndex(i);
                break;
            }
        }

        proofTypeSelector.setEnabled(false);

        expiryDateLayout.setVisibility(VISIBLE);
        expiryDateLayout.getEditText().setText("");
        ((DatePickerEditText) expiryDateLayout.getEditText()).setMin(AppUtils4.getDateInMillisAfterDays(listener.passportExpiryDays()));

        if ("POI".equals(type)) {
            // Ticking the box fires onCheckedChanged when its state changes, which resets the
            // fields and copies the data, unless poaEvent is set.
            sameCheckBox.setChecked(true);
            sameCheckBox.setEnabled(false);
            sameCheckBox.setVisibility(GONE);
        }
    }

    /**
     * Undoes selectPassport: unlocks the picker, clears and hides the expiry field, forgets the
     * type and clears the other fields. A POI form gets its same-as box back, unticked.
     */
    public void resetSelection() {
        passportSelected = false;
        proofTypeSelector.setEnabled(true);
        expiryDateLayout.getEditText().setText("");
        expiryDateLayout.setVisibility(GONE);
        selectedProofType = null;
        resetFields();

        if ("POI".equals(type)) {
            sameCheckBox.setChecked(false);
            sameCheckBox.setEnabled(true);
            sameCheckBox.setVisibility(VISIBLE);
        }
    }

    /**
     * Must run before any photo or file action, because every name and key is built from this
     * value. A null type throws on the equals call. Any value other than "POI" or "POA" leaves the
     * hints and title unchanged.
     */
    public void setType(final String type) {
        this.type = type;
        if (type.equals("POI")) {
            sameCheckBox.setVisibility(VISIBLE);
            proofTypeContainer.setHint("Proof of Identity Type (POI) *");
            proofNumberContainer.setHint("Proof of Identity Number *");
            uploadTitle.setText("Upload POI *");
        } else if (type.equals("POA")) {
            sameCheckBox.setVisibility(GONE);
            proofTypeContainer.setHint("Proof of Address Type (POA) *");
            proofNumberContainer.setHint("Proof of Address Number *");
            uploadTitle.setText("Upload POA *");
        }
    }

    /**
     * Leaves the expiry date alone; resetSelection clears that separately.
     */
    private void resetFields() {
        proofTypeSelector.setText("");
        proofNumberInput.setText("");
        issuedDateLayout.getEditText().setText("");
        issuedLocationLayout.getEditText().setText("");
        issuingAuthorityLayout.getEditText().setText("");
        deleteImageFiles();
        frontImageView.showUploadImage();
        backImageView.showUploadImage();
    }

    /**
     * Same effect as unchecking the same-as checkbox (own type selector and upload fields shown),
     * but without a reset or an image removal first.
     */
    public void enableUpload() {
        proofTypeContainer.setEnabled(true);
        proofTypeSelector.setEnabled(true);
        setVisibilityOfViews(VISIBLE);
    }

    /**
     * Like ticking the same-as box, but without resetting the fields first. The type container is
     * always enabled, and only the picker follows the passport lock.
     */
    public void copyPoiData() {
        proofTypeContainer.setEnabled(true);
        if (passportSelected) {
            proofTypeSelector.setEnabled(false);
        } else {
            proofTypeSelector.setEnabled(true);
        }
        setVisibilityOfViews(GONE);
        setData(listener.onCopy());
        fetchDetailsView.setVisibility(GONE);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Ignore this change once when the POA event flag is set
        if (poaEvent) {
            poaEvent = false;
            return;
        }

        fetchDetailsView.setVisibility(GONE);
        // Runs for both ticking and unticking, so any typed data and stored photos are lost either
        // way.
        resetFields();

        if (isChecked) {
            if (passportSelected) {
                proofTypeContainer.setEnabled(false);
                proofTypeSelector.setEnabled(false);
            } else {
                proofTypeContainer.setEnabled(true);
                proofTypeSelector.setEnabled(true);
            }
            // While ticked, only the copied type name is shown; the number, dates and photos stay
            // hidden.
            setVisibilityOfViews(GONE);
            setData(listener.onCopy());
        } else {
            listener.removeImages((type + "_front_image").toLowerCase(Locale.ENGLISH),
                    (type + "_back_image").toLowerCase(Locale.ENGLISH));
            proofTypeContainer.setEnabled(true);
            proofTypeSelector.setEnabled(true);
            setVisibilityOfViews(VISIBLE);
        }
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the clicked view's id. Photo taps are blocked until the picker shows a
        // non-empty type.
        if (v.getId() == ResourceIds3.fetch_details) {
            listener.fetchProofDetails(type, selectedProofType,
                    type + "_" + AppUtils4.getViewResourceName(frontImageView) + ".jpg",
                    type + "_" + AppUtils4.getViewResourceName(backImageView) + ".jpg");
        } else if (v.getId() == ResourceIds3.proof_image_front) {
            if (AppUtils4.isNotEmpty(proofTypeSelector.getText().toString().trim())) {
                // Passes the file name, the target view, the lower-case key, the picker text and
                // the card type, so the host can save the picture where validate will look for it.
                listener.captureProofImage(type + "_" + AppUtils4.getViewResourceName(frontImageView) + ".jpg",
                        frontImageView, (type + "_front_image").toLowerCase(Locale.ENGLISH),
                        proofTypeSelector.getText().toString().trim(), AppUtils4.getCardType(selectedProofType));
            } else {
                AppUtils4.showLongToast("Please select " + proofTypeContainer.getHint().toString());
            }
        } else if (v.getId() == ResourceIds3.proof_image_back) {
            if (AppUtils4.isNotEmpty(proofTypeSelector.getText().toString().trim())) {
                listener.captureProofImage(type + "_" + AppUtils4.getViewResourceName(backImageView) + ".jpg",
                        backImageView, (type + "_back_image").toLowerCase(Locale.ENGLISH),
                        proofTypeSelector.getText().toString().trim(), AppUtils4.getCardType(selectedProofType));
            } else {
                AppUtils4.showLongToast("Please select " + proofTypeContainer.getHint().toString());
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        sameCheckBox.setOnCheckedChangeListener(this);
        fetchDetailsView.setOnClickListener(this);
        frontImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        // Picking an item with the same id as the current type does nothing, so earlier photos and
        // values survive. A different id first clears the photos, then applies the type as a user
        // change, which wipes the number, date and place.
        proofTypeSelector.setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener<PoaPoiList>() {

            @Override
            public void onItemSelectedListener(final PoaPoiList item,
                                               final int selectedIndex, final boolean isSelectedByUser) {
                if (selectedProofType != null && selectedProofType.getId().equals(item.getId())) {
                    return;
                }
                clearImages();
                applyProofType(item, false);
            }
        });

        ((DatePickerEditText) issuedDateLayout.getEditText()).setMax(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Takes an untyped list and passes it straight to the authority field's item picker.
     */
    public void setIssuingAuthority(final List safeList) {
        ((ClickToSelectEditTextReverification) issuingAuthorityLayout.getEditText())
                .setItems(safeList);
    }

    /**
     * Copies only the type name. The other fields stay hidden while copying.
     */
    private void setData(final ProofDocumentData proofDocumentData) {
        proofTypeSelector.setText(proofDocumentData.getProofType());
    }

    public void hideSameCheckBox() {
        sameCheckBox.setVisibility(GONE);
    }


    public boolean isSameChecked() {
        return sameCheckBox.isChecked();
    }

    public ProgressImageView getBack() {
        return backImageView;
    }


    public String getBackImageKey() {
        return (type + "_back_image").toLowerCase(Locale.ENGLISH);
    }


    public ProgressImageView getFront() {
        return frontImageView;
    }


    public String getFrontImageKey() {
        return (type + "_front_image").toLowerCase(Locale.ENGLISH);
    }

    public String getProofImageNumber() {
        return proofNumberInput.getText().toString().trim();
    }


    public PoaPoiList getSelectedProofType() {
        return selectedProofType;
    }


    public void setSame(boolean same) {
        sameCheckBox.setChecked(same);
    }


    public void showSameCheckBox() {
        sameCheckBox.setVisibility(VISIBLE);
    }


    public void setCity(String city) {
        issuedLocationLayout.getEditText().setText(city);
    }


    /**
     * Has the same effect as setEnableAadhaar: both only enable or disable the number field.
     */
    public void setEditable(boolean is) {
        proofNumberInput.setEnabled(is);
    }


    public void setEnableAadhaar(boolean is) {
        proofNumberInput.setEnabled(is);
    }

    /**
     * Applies the type as a restore, so typed number, date and place are kept. The listener is
     * still notified.
     */
    public void setSelectedProofType(final PoaPoiList value) {
        selectedProofType = value;
        applyProofType(value, true);
    }


    public void setProofNumber(String number) {
        proofNumberInput.setText(number);
    }

    /**
     * Sets the text only: it does not set selectedProofType, length limits or date rules, so
     * validate still needs a type set through other means.
     */
    public void setProofDocumentData(final ProofDocumentData proofDocumentData) {
        proofTypeSelector.setText(proofDocumentData.getProofType());
        proofNumberInput.setText(proofDocumentData.getProofNumber());
        issuedDateLayout.getEditText().setText(proofDocumentData.getProofIssuedDate());
        issuedLocationLayout.getEditText().setText(proofDocumentData.getProofIssuedLocation());
        issuingAuthorityLayout.getEditText().setText(proofDocumentData.getIssuingAuthority());
        expiryDateLayout.getEditText().setText(proofDocumentData.getProofExpiryDate());
    }

    public interface ProofDocumentListener {

        /**
         * A number of days added to today to get the earliest allowed passport expiry.
         */
        int passportExpiryDays();

        void onTypeSelect(boolean isPoi, String type);

        void fetchProofDetails(String type, PoaPoiList item,
                               String frontImageName, String backImageName);

        void captureProofImage(String imageName, ProgressImageView imageView,
                               String imageKey, String documentType, TypeCard cardType);

        /**
         * Receives the lower-case keys, for example "poa_front_image" and "poa_back_image" when
         * the type is "POA".
         */
        void removeImages(String frontKey, String backKey);

        /**
         * Provides the data used when this form mirrors another one. Both the same-as path and the
         * locked-POI path rely on it.
         */
        ProofDocumentData onCopy();
    }

    public void setDataFetchedFromAadhaar(Result.Attribute data) {
        // Strips every space after trimming. For example, " 1234 5678 9012 " becomes
        // "123456789012". An empty value clears the field.
        proofNumberInput.setText(AppUtils4.isNotEmpty(data.getAttributeValue()) ? data.getAttributeValue().trim().replaceAll(" ", "") : "");
        // The scanned result decides whether the user may edit the number afterwards.
        proofNumberInput.setEnabled(data.isEditable());

        // The number is marked against the scan result only after biometric authentication in the
        // session.
        if (ReverificationSession.Companion.getBioAuthDone()) {
            AppUtils4.validateOcrAttributes(proofNumberContainer, data);
        }
    }

    /**
     * Unlike the other overload, this one leaves the number field's enabled state unchanged.
     */
    public void setDataFetchedFromAadhaar(ScannedAadhaarData data) {
        proofNumberInput.setText(AppUtils4.isNotEmpty(data.getUid()) ? data.getUid().trim().replaceAll(" ", "") : "");

        if (ReverificationSession.Companion.getBioAuthDone()) {
            AppUtils4.setValidationBackground(proofNumberContainer, data.getUid());
        }
    }

    /**
     * Shows the stored type's label rather than its id, along with its authority and the fetch
     * link. It does nothing when no type is set, and unlike applyProofType it neither clears
     * fields nor notifies the listener.
     */
    public void setPoiDocumentType() {
        if (selectedProofType != null) {
            proofTypeSelector.setText(selectedProofType.getLabel());
            issuingAuthorityLayout.getEditText().setText(selectedProofType.getIssueAuthority());

            if (selectedProofType.isScannable() || selectedProofType.isOcrScannable()) {
                fetchDetailsView.setVisibility(VISIBLE);
            } else {
                fetchDetailsView.setVisibility(GONE);
            }
        }
    }

}
