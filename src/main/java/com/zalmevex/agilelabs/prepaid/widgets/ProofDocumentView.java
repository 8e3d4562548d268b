/*
 * Builds a compound Android form for one proof document, either identity (POI) or address (POA),
 * where the user picks a document type, enters its number and issue details, and captures front
 * and back images through a host listener. After inflation, onFinishInflate binds the child views
 * and registers this view as click and check listener. setType and setListener must be called
 * before the user interacts, because file names, hints and callbacks depend on them. Picking a
 * type runs onItemSelected, which reshapes the fields. Captured images live in the app files
 * directory under names built from type plus each image view's name, and isValid, deleteFiles and
 * getProofDocumentData all rebuild those same names.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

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

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.ScannedAadhaarData;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.staticdata.PoaPoiList;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.Glide;

public class ProofDocumentView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Combined with type and lowercased to form the image keys given to the listener, e.g. POI
     * gives "poi_front_image".
     */
    public static final String FRONT_IMAGE = "front_image";
    public static final String BACK_IMAGE = "back_image";
    public static final String AADHAAR_DEFAULT_DATE = "01/01/1900";
    /**
     * Compared case-insensitively with item ids in selectPassport.
     */
    public static final String PASSPORT_ID = "Passport";
    /**
     * setType acts only on POI or POA; any other value leaves hints and titles unchanged.
     */
    public static final String POI = "POI";
    public static final String POA = "POA";
    private CheckBox isSame;
    private TextView fetchDetails;
    private TextInputLayout proofImageTypeContainer;
    private ClickToSelectEditText<PoaPoiList> proofImageType;
    private TextInputLayout proofImageNumberContainer;
    private EditText proofImageNumber;
    private TextView uploadTitle;
    private ProgressImageView proofImageFront;
    private TextView frontSideTitle;
    private ProgressImageView proofImageBack;
    private TextView backSideTitle;
    /**
     * Prefix of every image file name and key; setType calls equals on it, so it must not be null
     * there.
     */
    private String type;
    private TextInputLayout issuingAuthority;
    public TextInputLayout proofIssuedDate;
    public TextInputLayout proofIssuedLocation;
    /**
     * Null until a type is picked or restored; isValid, isOcrScannable and the image clicks read
     * it without a null check.
     */
    public PoaPoiList selectedProofType;
    private TextInputLayout proofExpiryDate;

    private ProofDocListener listener;
    /**
     * Set only by selectPassport and cleared by unselectPassport; decides whether
     * setVisibilityOfViews shows the expiry field.
     */
    private boolean isFnfnt;
    /**
     * Once set by isSimSwap it is never cleared, and it makes getProofDocumentData build from the
     * fields.
     */
    private boolean isSimSwap;

    /**
     * Host callbacks; every method here is called without a null check on the listener.
     */
    public interface ProofDocListener {
        void onImageClick(String fileName, ProgressImageView imageView, String imageType, String proofType, TypeCard cardType);

        void onTypeSelect(boolean isPoi, String type);

        ProofDocumentData onCopy();

        void removeImages(String imageType1, String imageType2);

        int passportExpiryDays();

        void scanAadhaarData(String type, PoaPoiList proofType, String imageName1, String imageName2);
    }

    public ProofDocumentView(Context context) {
        super(context);
        init(context);
    }

    public ProofDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProofDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ProofDocumentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Only inflates into this layout; child lookups wait until onFinishInflate, when the children
     * exist.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.proof_document_layout, this);
    }

    private void initView() {
        isSame = findViewById(R.id.is_same_pod);
        proofImageTypeContainer = findViewById(R.id.proof_image_type_container);
        proofImageType = findViewById(R.id.proof_image_type);
        fetchDetails = findViewById(R.id.fetch_details);

        proofImageNumberContainer = findViewById(R.id.proof_image_number_container);
        proofImageNumber = findViewById(R.id.proof_image_number);
        proofIssuedDate = findViewById(R.id.proof_issued_date);
        proofIssuedLocation = findViewById(R.id.proof_issued_location);
        uploadTitle = findViewById(R.id.upload_title);
        proofImageFront = findViewById(R.id.proof_image_front);
        frontSideTitle = findViewById(R.id.front_side_title);
        proofImageBack = findViewById(R.id.proof_image_back);
        backSideTitle = findViewById(R.id.back_side_title);
        issuingAuthority = findViewById(R.id.issuing_authority);
        proofExpiryDate = findViewById(R.id.proof_expiry_date);
    }

    /**
     * Applies a chosen type to the form; isRestore false clears the number, date and location,
     * while true keeps values being restored.
     */
    private void onItemSelected(PoaPoiList item, boolean isRestore) {
        selectedProofType = item;
        // Caps typed length at the type's maximum; isValid separately enforces the minimum.
        proofImageNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.getMaxLength())});
        issuingAuthority.getEditText().setText(item.getIssueAuthority());
        // Both Aadhaar ids fix the issue date as disabled and the location as "Not Available";
        // other types reopen both.
        if ("Uid Card (Adhaar Card)".equalsIgnoreCase(item.getId()) || "eAadhaar Card".equalsIgnoreCase(item.getId())) {
            ((DatePickerEditText) proofIssuedDate.getEditText()).disable(true);
            proofIssuedLocation.getEditText().setText("Not Available");
            proofIssuedLocation.setEnabled(false);
        } else {
            ((DatePickerEditText) proofIssuedDate.getEditText()).disable(false);
            if (!isRestore) {
                proofIssuedLocation.getEditText().setText("");
            }
            proofIssuedLocation.setEnabled(true);
        }
        if (!isRestore) {
            proofIssuedDate.getEditText().setText("");
            proofImageNumber.setText("");
        }
        // The fetch button appears only for types that can be QR- or OCR-scanned.
        if (item.isScannable() || item.isOcrScannable()) {
            fetchDetails.setVisibility(VISIBLE);
        } else {
            fetchDetails.setVisibility(GONE);
        }
        listener.onTypeSelect(item.isPoi(), type);
    }

    public boolean isSame() {
        return isSame.isChecked();
    }

    public void setSame(boolean same) {
        isSame.setChecked(same);
    }

    public void setType(String type) {
        this.type = type;
        if (type.equals(POI)) {
            isSame.setVisibility(VISIBLE);
            proofImageTypeContainer.setHint("Proof of Identity Type (POI) *");
            proofImageNumberContainer.setHint("Proof of Identity Number *");
            uploadTitle.setText("Upload POI *");
        } else if (type.equals(POA)) {
            isSame.setVisibility(GONE);
            proofImageTypeContainer.setHint("Proof of Address Type (POA) *");
            proofImageNumberContainer.setHint("Proof of Address Number *");
            uploadTitle.setText("Upload POA *");
        }
    }

    public void setListener(ProofDocListener listener) {
        this.listener = listener;
    }

    /**
     * Clears every text field and deletes both image files, then puts the upload placeholder back
     * in both image views.
     */
    private void resetView() {
        proofImageType.setText("");
        proofImageNumber.setText("");
        proofIssuedDate.getEditText().setText("");
        proofIssuedLocation.getEditText().setText("");
        issuingAuthority.getEditText().setText("");
        deleteFiles();
        Glide.with(this).load(R.drawable.fn_upload).into(proofImageFront.getImageView());
        Glide.with(this).load(R.drawable.fn_upload).into(proofImageBack.getImageView());
    }

    /**
     * Expiry date is always hidden with the rest, but on VISIBLE it is shown only in passport
     * mode; otherwise it keeps its current visibility.
     */
    private void setVisibilityOfViews(int visibility) {
        proofImageNumberContainer.setVisibility(visibility);
        proofImageNumber.setVisibility(visibility);
        uploadTitle.setVisibility(visibility);
        proofImageFront.setVisibility(visibility);
        frontSideTitle.setVisibility(visibility);
        proofImageBack.setVisibility(visibility);
        backSideTitle.setVisibility(visibility);
        proofIssuedDate.setVisibility(visibility);
        proofIssuedLocation.setVisibility(visibility);
        issuingAuthority.setVisibility(visibility);
        if (visibility == GONE) {
            proofExpiryDate.setVisibility(GONE);
        } else if (isFnfnt) {
            proofExpiryDate.setVisibility(VISIBLE);
        }
    }

    /**
     * Three cases. If the checkbox is visible and checked, the listener supplies a copy. Fields
     * are read when sim swap is on, the type is editable, or the mode is not POI. A POI form whose
     * type was locked by selectPassport (checkbox hidden) falls to the last branch and copies too.
     */
    public ProofDocumentData getProofDocumentData() {
        if (isSame.getVisibility() == VISIBLE && isSame.isChecked()) {
            return listener.onCopy();
        } else if (isSimSwap || proofImageType.isEnabled() || !POI.equals(type)) {
            ProofDocumentData data = new ProofDocumentData();
            data.setProofType(proofImageType.getText().toString().trim());
            data.setProofNumber(proofImageNumber.getText().toString().trim());
            data.setProofIssuedDate(proofIssuedDate.getEditText().getText().toString().trim());
            data.setProofIssuedLocation(proofIssuedLocation.getEditText().getText().toString().trim());
            data.setIssuingAuthority(issuingAuthority.getEditText().getText().toString().trim());
            data.setProofExpiryDate(proofExpiryDate.getEditText().getText().toString().trim());
            // Image names repeat the pattern used when the files were written, so the host finds
            // the same files.
            data.setImageNameFront(type + '_' + Utils.getViewName(proofImageFront) + ".jpg");
            data.setImageNameBack(type + '_' + Utils.getViewName(proofImageBack) + ".jpg");
            return data;
        } else {
            return listener.onCopy();
        }
    }

    public ProgressImageView getFront() {
        return proofImageFront;
    }

    /**
     * File.delete returns false for a missing file, so calling this with no images is harmless;
     * any exception is dropped.
     */
    public void deleteFiles() {
        try {
            Utils.log("deleteFiles");
            new File(getContext().getFilesDir(), type + '_' + Utils.getViewName(proofImageFront) + ".jpg").delete();
            new File(getContext().getFilesDir(), type + '_' + Utils.getViewName(proofImageBack) + ".jpg").delete();
        } catch (Exception ignored) {
        }
    }

    public ProgressImageView getBack() {
        return proofImageBack;
    }

    /**
     * Unchecking first fires onCheckedChanged only if the box was checked, which resets the form
     * and asks the listener to remove images.
     */
    public void enableIsSame(boolean visible) {
        isSame.setChecked(false);
        if (visible) {
            isSame.setVisibility(VISIBLE);
        } else {
            isSame.setVisibility(GONE);
        }
    }

    /**
     * Checks run in order and stop at the first failure: checkbox, type, number, number format,
     * authority, dates in passport mode, then front and back files.
     */
    public boolean isValid() {
        if (isSame.isChecked()) {
            return true;
        } else if (!Utils.isTextValid(proofImageTypeContainer)) {
            return false;
        } else if (!Utils.isTextValid(proofImageNumberContainer)) {
            return false;
        } else {
            String number = proofImageNumberContainer.getEditText().getText().toString().trim();
            // Aadhaar numbers go through Utils.isValidAadhaar; other types only need a length
            // within range, e.g. with min 8 and max 10, "12345" (5) fails.
            if ("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProofType.getId()) || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId())) {
                if (!Utils.isValidAadhaar(number)) {
                    proofImageNumberContainer.setError("Please enter a valid number");
                    proofImageNumberContainer.requestFocus();
                    Utils.toast(proofImageNumberContainer.getHint().toString());
                    return false;
                }
            } else {
                if (number.length() > selectedProofType.getMaxLength() || number.length() < selectedProofType.getMinLength()) {
                    proofImageNumberContainer.setError("Please enter a valid number");
                    proofImageNumberContainer.requestFocus();
                    Utils.toast(proofImageNumberContainer.getHint().toString());
                    return false;
                }
            }
            // Clears any earlier number error once the number passes.
            proofImageNumberContainer.setError(null);
            if (!Utils.isTextValid(issuingAuthority)) {
                return false;
            } else if (proofExpiryDate.getVisibility() == VISIBLE) {
                if (!Utils.isTextValid(proofIssuedDate)) {
                    return false;
                } else if (!Utils.isTextValid(proofExpiryDate)) {
                    return false;
                }
            }
            // A capture counts only if its file exists on disk, so deleted or never-taken images
            // fail here.
            if (!new File(getContext().getFilesDir(), type + '_' + Utils.getViewName(proofImageFront) + ".jpg").exists()) {
                Utils.toast("Please take " + type + " Front image");
                return false;
            }
            if (!new File(getContext().getFilesDir(), type + '_' + Utils.getViewName(proofImageBack) + ".jpg").exists()) {
                Utils.toast("Please take " + type + " Back image");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean hide) {
        resetView();
        if (hide) {
            proofImageTypeContainer.setEnabled(false);
            proofImageType.setEnabled(false);
            setVisibilityOfViews(GONE);
            // When checked, the type field is locked and shows the type text copied from the
            // listener's data.
            setData(listener.onCopy());
        } else {
            // When unchecked, the listener drops its stored images for both sides before the
            // fields reappear.
            listener.removeImages((type + '_' + FRONT_IMAGE).toLowerCase(Locale.ENGLISH),
                    (type + '_' + BACK_IMAGE).toLowerCase(Locale.ENGLISH));
            proofImageTypeContainer.setEnabled(true);
            proofImageType.setEnabled(true);
            setVisibilityOfViews(VISIBLE);
        }
    }

    /**
     * Copies only the type text; the hidden fields stay empty.
     */
    private void setData(ProofDocumentData data) {
        proofImageType.setText(data.getProofType());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fetch_details) {
            // Passes both expected image file names so scanned data and images can be tied to this
            // form's type.
            listener.scanAadhaarData(type, selectedProofType,
                    type + '_' + Utils.getViewName(proofImageFront) + ".jpg", type + '_' + Utils.getViewName(proofImageBack) + ".jpg");
        } else if (v.getId() == R.id.proof_image_front) {
            if (!Utils.isValid(proofImageType.getText().toString().trim())) {
                Utils.toast("Please select " + proofImageTypeContainer.getHint().toString());
                return;
            }
            listener.onImageClick(type + '_' + Utils.getViewName(proofImageFront) + ".jpg", proofImageFront,
                    (type + '_' + FRONT_IMAGE).toLowerCase(Locale.ENGLISH), proofImageType.getText().toString().trim(), Utils.getCardType(selectedProofType));
        } else if (v.getId() == R.id.proof_image_back) {
            if (!Utils.isValid(proofImageType.getText().toString().trim())) {
                Utils.toast("Please select " + proofImageTypeContainer.getHint().toString());
                return;
            }
            listener.onImageClick(type + '_' + Utils.getViewName(proofImageBack) + ".jpg", proofImageBack,
                    (type + '_' + BACK_IMAGE).toLowerCase(Locale.ENGLISH), proofImageType.getText().toString().trim(), Utils.getCardType(selectedProofType));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must follow inflation; the listeners depend on these fields being non-null.
        initView();
        isSame.setOnCheckedChangeListener(this);
        fetchDetails.setOnClickListener(this);
        proofImageFront.setOnClickListener(this);
        proofImageBack.setOnClickListener(this);
        proofImageType.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<PoaPoiList>() {
            @Override
            public void onItemSelectedListener(PoaPoiList item, int selectedIndex, boolean selected) {
                // Re-picking the current id is ignored so entered data and images survive; a
                // different id clears images before applying.
                if (selectedProofType == null || !selectedProofType.getId().equals(item.getId())) {
                    resetImages();
                    onItemSelected(item, false);
                }
            }
        });
        ((DatePickerEditText) proofIssuedDate.getEditText()).setMax(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Clears images in three places: the listener's store, the two image views and the files on
     * disk.
     */
    public void resetImages() {
        listener.removeImages((type + '_' + FRONT_IMAGE).toLowerCase(Locale.ENGLISH),
                (type + '_' + BACK_IMAGE).toLowerCase(Locale.ENGLISH));
        proofImageFront.reset();
        proofImageBack.reset();
        deleteFiles();
    }

    /**
     * Raw list with an unchecked cast; the authority field must be a ClickToSelectEditText.
     */
    public void setIssuingAuthority(List list) {
        ClickToSelectEditText<List> editText = ((ClickToSelectEditText<List>) issuingAuthority.getEditText());
        editText.setItems(list);
    }

    public void setProofDocumentData(ProofDocumentData data) {
        proofImageType.setText(data.getProofType());
        proofImageNumber.setText(data.getProofNumber());
        proofIssuedDate.getEditText().setText(data.getProofIssuedDate());
        proofIssuedLocation.getEditText().setText(data.getProofIssuedLocation());
        issuingAuthority.getEditText().setText(data.getIssuingAuthority());
        proofExpiryDate.getEditText().setText(data.getProofExpiryDate());
    }

    public void setDataFetchedFromAadhaar(ScannedAadhaarData data) {
        // Strips inner spaces from the scanned UID, e.g. "1234 5678 9012" becomes "123456789012";
        // an invalid UID leaves the field empty.
        proofImageNumber.setText(Utils.isValid(data.getUid()) ? data.getUid().trim().replaceAll(" ", "") : "");
        if (PrepaidModule.get().isAutoFillEnable()) {
            Utils.updateViewColor(proofImageNumberContainer, data.getUid());
        }
    }

    public void setCity(String city) {
        proofIssuedLocation.getEditText().setText(city);
    }

    public void setProofNumber(String aadhaar) {
        proofImageNumber.setText(aadhaar);
    }

    /**
     * OCR variant also sets whether the user may edit the number, from the attribute's editable
     * flag.
     */
    public void setDataFetchedFromAadhaar(Result.Attribute data) {
        proofImageNumber.setText(Utils.isValid(data.getAttributeValue()) ? data.getAttributeValue().trim().replaceAll(" ", "") : "");
        proofImageNumber.setEnabled(data.isEditable());
        if (PrepaidModule.get().isAutoFillEnable()) {
            Utils.highlightView(proofImageNumberContainer, data);
        }
    }

    public boolean isOcrScannable() {
        return selectedProofType.isOcrScannable();
    }

    public void setEditable(boolean editable) {
        proofImageNumber.setEnabled(editable);
    }

    public void setItems(List<PoaPoiList> items) {
        ClickToSelectEditText<PoaPoiList> editText = proofImageType;
        editText.setItems(items);
    }

    /**
     * Selects the item whose id matches PASSPORT_ID, then locks the type even if no match was
     * found. The expiry field is cleared, shown and given a minimum that is passportExpiryDays
     * days away according to Utils.getDaysInMillis.
     */
    public void selectPassport() {
        isFnfnt = true;
        List<PoaPoiList> items = proofImageType.getmItems();
        for (int index = 0; index < items.size(); index++) {
            if (PASSPORT_ID.equalsIgnoreCase(items.get(index).getId())) {
                proofImageType.selectItemAtIndex(index);
                break;
            }
        }
        proofImageType.setEnabled(false);
        proofExpiryDate.setVisibility(VISIBLE);
        proofExpiryDate.getEditText().setText("");
        ((DatePickerEditText) proofExpiryDate.getEditText()).setMin(Utils.getDaysInMillis(listener.passportExpiryDays()));
        // Forcing the checkbox on fires onCheckedChanged if it was off, which resets the form and
        // copies from the listener before the box is hidden.
        if (POI.equals(type)) {
            isSame.setChecked(true);
            isSame.setEnabled(false);
            isSame.setVisibility(GONE);
        }
    }

    /**
     * Reverses selectPassport; in POI mode unchecking fires the unchecked branch, which removes
     * images and shows the fields again.
     */
    public void unselectPassport() {
        isFnfnt = false;
        proofImageType.setEnabled(true);
        proofExpiryDate.getEditText().setText("");
        proofExpiryDate.setVisibility(GONE);
        if (POI.equals(type)) {
            isSame.setChecked(false);
            isSame.setEnabled(true);
            isSame.setVisibility(VISIBLE);
        }
    }

    /**
     * Restore path: applies the type with isRestore true, so values already set are kept.
     */
    public void setSelectedProofType(PoaPoiList selectedProofType) {
        this.selectedProofType = selectedProofType;
        onItemSelected(selectedProofType, true);
    }

    public void setEnableAadhaar(boolean enable) {
        proofImageNumber.setEnabled(enable);
    }

    public PoaPoiList getSelectedProofType() {
        return selectedProofType;
    }


    /**
     * Runs the same path as a tap on the fetch button, reaching onClick's scan branch.
     */
    public void fetchDetails() {
        fetchDetails.performClick();
    }

    /**
     * One-way switch; there is no way to turn sim-swap mode off again.
     */
    public void isSimSwap() {
        isSimSwap = true;
    }

    public void hideSameAsPOA() {
        isSame.setVisibility(GONE);
    }

    public void resetViewColor() {
        Utils.resetView(proofImageNumberContainer);
    }

    /**
     * Overrides the visibility set by onItemSelected until the next type selection.
     */
    public void hideQRScanner(boolean hide) {
        fetchDetails.setVisibility(hide ? GONE : VISIBLE);
    }
}
