/*
 * Lets a referee pick a proof document type (identity or address), enter its number and capture
 * front and back images, or reuse another document's data through the "same" checkbox. Every
 * constructor inflates the children, but they are bound and wired only in onFinishInflate, and
 * every later call relies on that binding and on a ProofDocumentListener set through setListener.
 * Image files live in the app's files directory under names built from "referee_", the proof type
 * and each image view's resource name. The listener tracks the same images under lowercased keys
 * such as "referee_poi_front_image". setType should run before any image is named, because
 * proofType appears in every file name and key.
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
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.constants.TypeCard;

import java.io.File;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils4;
import unnamed.DrawableIds;
import com.bumptech.glide.Glide;
import unnamed.LayoutIds3;
import unnamed.ResourceIds3;

public class ProofDocumentViewReferee extends RelativeLayout implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Null until setSelectedProofType or a picker selection sets it; it supplies the length
     * limits, the number validation rule and the card type sent with uploads.
     */
    public PoaPoiList selectedProofType;
    private TextInputLayout proofImageTypeContainer;
    private ClickToSelectEditTextReverification<PoaPoiList> proofImageType;
    private TextInputLayout proofImageNumberContainer;
    private EditText proofImageNumber;
    private TextView uploadTitle;
    private ProgressImageView frontImage;
    private TextView frontSideTitle;
    private ProgressImageView backImage;
    private TextView backSideTitle;
    private ProofDocumentListener listener;
    private CheckBox sameCheckBox;
    /**
     * Set by setType; it goes into file names unchanged but into listener keys lowercased, so
     * "POI" gives the file prefix "referee_POI_" but the key "referee_poi_front_image".
     */
    private String proofType;
    /**
     * Read by onCheckedChanged and resetToDefault: when true, they leave the type picker disabled
     * instead of enabled.
     */
    private boolean isLocked;
    /**
     * Set by setupGADView; when false, the type and number fields are hidden, and validateInputs
     * and onClick check only the images.
     */
    private boolean isGadEnabled;
    /**
     * One-shot flag armed by setPoaEvent and cleared by the next onCheckedChanged call.
     */
    private boolean skipCheckedEvent = false;

    public ProofDocumentViewReferee(Context context) {
        super(context);
        inflateLayout(context);
    }

    /**
     * Attaches the layout's children to this view; the views are looked up only later, in
     * onFinishInflate, once they exist.
     */
    private void inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(LayoutIds3.proof_document_referee_layout_reverification, this);
    }

    private void bindViews() {
        sameCheckBox = (CheckBox) findViewById(ResourceIds3.is_same_pod);
        proofImageTypeContainer = (TextInputLayout) findViewById(ResourceIds3.proof_image_type_container);
        proofImageType = (ClickToSelectEditTextReverification<PoaPoiList>) findViewById(ResourceIds3.proof_image_type);
        proofImageNumberContainer = (TextInputLayout) findViewById(ResourceIds3.proof_image_number_container);
        proofImageNumber = (EditText) findViewById(ResourceIds3.proof_image_number);
        uploadTitle = (TextView) findViewById(ResourceIds3.upload_title);
        frontImage = (ProgressImageView) findViewById(ResourceIds3.front_image);
        frontSideTitle = (TextView) findViewById(ResourceIds3.front_side_title);
        backImage = (ProgressImageView) findViewById(ResourceIds3.back_image);
        backSideTitle = (TextView) findViewById(ResourceIds3.back_side_title);
    }

    /**
     * Stores the type, caps the number field at the type's maximum length through a LengthFilter,
     * and reports to the listener whether it is a POI type, together with proofType. With isMount
     * true the number already shown is kept, as when a saved type is restored; with false it is
     * cleared, because a number typed for the previous type may not fit the new limits.
     */
    private void applySelectedProofType(PoaPoiList newValue, boolean isMount) {
        selectedProofType = newValue;
        proofImageNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(newValue.getMaxLength())});
        if (!isMount) {
            proofImageNumber.setText("");
        }
        listener.updateProofType(newValue.isPoi(), proofType);
    }

    /**
     * Empties both text fields, deletes the stored image files and loads the upload placeholder
     * into both image views; the listener's image keys are not touched here, so callers that need
     * that also call removeImageFiles.
     */
    private void clearImages() {
        proofImageType.setText("");
        proofImageNumber.setText("");
        deleteImageFiles();

        Glide.with(this).load(DrawableIds.fn_upload).into(frontImage.getImageView());
        Glide.with(this).load(DrawableIds.fn_upload).into(backImage.getImageView());
    }

    /**
     * Shows or hides the number field and the whole upload section together; the type picker and
     * the checkbox keep their visibility.
     */
    private void setVisibilityOfViews(int visibility) {
        proofImageNumberContainer.setVisibility(visibility);
        proofImageNumber.setVisibility(visibility);
        uploadTitle.setVisibility(visibility);
        frontImage.setVisibility(visibility);
        frontSideTitle.setVisibility(visibility);
        backImage.setVisibility(visibility);
        backSideTitle.setVisibility(visibility);
    }

    /**
     * Deletes the front and back files for the current proofType; a file that does not exist just
     * makes delete return false, and any exception is swallowed so callers carry on.
     */
    public void deleteImageFiles() {
        try {
            AppUtils4.logDebug("deleteFiles");
            File file = new File(getContext().getFilesDir(), "referee_" + proofType + "_" + AppUtils4.getViewResourceName(frontImage) + ".jpg");
            file.delete();
            file = new File(getContext().getFilesDir(), "referee_" + proofType + "_" + AppUtils4.getViewResourceName(backImage) + ".jpg");
            file.delete();
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false at the first failing check and shows a toast or field error for it. With GAD
     * enabled, a checked box passes at once and skips even the image checks; otherwise type and
     * number must be filled and the number must be valid for the type. In every remaining case the
     * front image file must exist, then the back one.
     */
    public boolean validateInputs() {

        if (isGadEnabled) {
            if (sameCheckBox.isChecked()) {
                return true;
            }

            if (!AppUtils4.validateRequiredField(proofImageTypeContainer)) {
                return false;
            }
            if (!AppUtils4.validateRequiredField(proofImageNumberContainer)) {
                return false;
            }

            String value = proofImageNumberContainer.getEditText().getText().toString().trim();
            // The two Aadhaar ids, compared ignoring case, use the dedicated id check; every other
            // type needs only a trimmed length inside its inclusive range, so with min 8 and max
            // 10 a 7-character value fails and an 8-character one passes.
            if ("Uid Card (Adhaar Card)".equalsIgnoreCase(selectedProofType.getId()) || "eAadhaar Card".equalsIgnoreCase(selectedProofType.getId())) {
                if (!AppUtils4.isValidIdNumber(value)) {
                    proofImageNumberContainer.setError("Please enter a valid number");
                    proofImageNumberContainer.requestFocus();
                    AppUtils4.showLongToast(proofImageNumberContainer.getHint().toString());
                    return false;
                }
            } else {
                if ((value.length() > selectedProofType.getMaxLength())
                        || value.length() < selectedProofType.getMinLength()) {
                    proofImageNumberContainer.setError("Please enter a valid number");
                    proofImageNumberContainer.requestFocus();
                    AppUtils4.showLongToast(proofImageNumberContainer.getHint().toString());
                    return false;
                }
            }
            // Clears an error left by an earlier failed attempt once the number passes.
            proofImageNumberContainer.setError(null);
        }

        // The front file is checked first, so a missing front image is reported even when the back
        // image is also missing.
        String imageFileName = "referee_" + proofType + "_" + AppUtils4.getViewResourceName(frontImage) + ".jpg";
        File imageFile = new File(getContext().getFilesDir(), imageFileName);
        if (imageFile.exists()) {
            imageFileName = "referee_" + proofType + "_" + AppUtils4.getViewResourceName(backImage) + ".jpg";
            imageFile = new File(getContext().getFilesDir(), imageFileName);
            if (!imageFile.exists()) {
                AppUtils4.showLongToast("Please take referee_" + proofType + " Back image");
                return false;
            }
        } else {
            AppUtils4.showLongToast("Please take referee_" + proofType + " Front image");
            return false;
        }
        return true;
    }

    /**
     * Returns the listener's data instead of this form's when the box is visible and checked, or
     * when the POI type picker is disabled; otherwise builds the data from the trimmed field texts
     * and the image file names, not the listener keys.
     */
    public ProofDocumentData getProofDocumentData() {
        if (sameCheckBox.getVisibility() == View.VISIBLE && sameCheckBox.isChecked()) {
            return listener.fetchProofDocumentData();
        }

        if (!proofImageType.isEnabled() && "POI".equals(proofType)) {
            return listener.fetchProofDocumentData();
        }

        ProofDocumentData proofDocumentData = new ProofDocumentData();
        proofDocumentData.setProofType(proofImageType.getText().toString().trim());
        proofDocumentData.setProofNumber(proofImageNumber.getText().toString().trim());
        proofDocumentData.setImageNameFront("referee_" + proofType + "_" + AppUtils4.getViewResourceName(frontImage) + ".jpg");
        proofDocumentData.setImageNameBack("referee_" + proofType + "_" + AppUtils4.getViewResourceName(backImage) + ".jpg");
        return proofDocumentData;
    }

    /**
     * Switches back to manual entry: clears the fields and files, drops the listener's image keys,
     * re-enables the picker and shows the upload section.
     */
    public void enableUpload() {
        clearImages();
        listener.removeImageFiles(("referee_" + proofType + "_front_image").toLowerCase(Locale.ENGLISH), ("referee_" + proofType + "_back_image").toLowerCase(Locale.ENGLISH));
        proofImageTypeContainer.setEnabled(true);
        proofImageType.setEnabled(true);
        setVisibilityOfViews(View.VISIBLE);
    }

    /**
     * Unlike enableUpload, keeps the type and number texts and discards only the images, both in
     * the listener and on disk; the picker listener calls this before it applies a newly chosen
     * type.
     */
    public void resetViews() {
        listener.removeImageFiles(("referee_" + proofType + "_front_image").toLowerCase(Locale.ENGLISH), ("referee_" + proofType + "_back_image").toLowerCase(Locale.ENGLISH));
        frontImage.reset();
        backImage.reset();
        deleteImageFiles();
    }

    /**
     * Hides the upload section and copies only the proof type text from the listener's data; the
     * number field keeps its text.
     */
    public void resetToDefault() {
        proofImageTypeContainer.setEnabled(true);
        if (isLocked) {
            proofImageType.setEnabled(false);
        } else {
            proofImageType.setEnabled(true);
        }
        setVisibilityOfViews(View.GONE);
        ProofDocumentData proofDocumentData = listener.fetchProofDocumentData();
        setData(proofDocumentData);
    }

    /**
     * Both branches first clear the fields and delete the files. Checking mirrors the listener's
     * proof type and hides the upload section, because the data will then come from the listener;
     * unchecking also drops the listener's image keys and reopens manual entry.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // A change flagged through setPoaEvent is consumed once without side effects
        if (skipCheckedEvent) {
            skipCheckedEvent = false;
            return;
        }

        clearImages();
        if (isChecked) {
            if (isLocked) {
                proofImageTypeContainer.setEnabled(false);
                proofImageType.setEnabled(false);
            } else {
                proofImageTypeContainer.setEnabled(true);
                proofImageType.setEnabled(true);
            }
            setVisibilityOfViews(View.GONE);

            ProofDocumentData proofDocumentData = listener.fetchProofDocumentData();
            setData(proofDocumentData);
        } else {
            listener.removeImageFiles(("referee_" + proofType + "_front_image").toLowerCase(Locale.ENGLISH), ("referee_" + proofType + "_back_image").toLowerCase(Locale.ENGLISH));
            proofImageTypeContainer.setEnabled(true);
            proofImageType.setEnabled(true);
            setVisibilityOfViews(View.VISIBLE);
        }
    }

    /**
     * With GAD enabled, no image can be captured before a type is picked, because the type text
     * and the card type derived from selectedProofType go to the listener along with the image's
     * file name and key.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds3.front_image) {
            if (isGadEnabled && !AppUtils4.isNotEmpty(proofImageType.getText().toString().trim())) {
                AppUtils4.showLongToast("Please select " + proofImageTypeContainer.getHint().toString());
                return;
            }
            listener.uploadImage("referee_" + proofType + "_" + AppUtils4.getViewResourceName(frontImage) + ".jpg", frontImage
                    , ("referee_" + proofType + "_front_image").toLowerCase(Locale.ENGLISH), proofImageType.getText().toString().trim()
                    , AppUtils4.getCardType(selectedProofType));
        } else if (v.getId() == ResourceIds3.back_image) {
            if (isGadEnabled && !AppUtils4.isNotEmpty(proofImageType.getText().toString().trim())) {
                AppUtils4.showLongToast("Please select " + proofImageTypeContainer.getHint().toString());
                return;
            }
            listener.uploadImage("referee_" + proofType + "_" + AppUtils4.getViewResourceName(backImage) + ".jpg", backImage
                    , ("referee_" + proofType + "_back_image").toLowerCase(Locale.ENGLISH), proofImageType.getText().toString().trim()
                    , AppUtils4.getCardType(selectedProofType));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
        sameCheckBox.setOnCheckedChangeListener(this);
        frontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);

        // Reselecting the current type, matched by id, is ignored, so captured images and the
        // typed number survive; a different type discards the images first and then clears the
        // number.
        proofImageType.setOnItemSelectedListener(new ClickToSelectEditTextReverification.ItemSelectedListener<PoaPoiList>() {
            @Override
            public void onItemSelectedListener(PoaPoiList newValue, int index, boolean isItemSelected) {
                if (selectedProofType != null && selectedProofType.getId().equals(newValue.getId())) {
                    return;
                }
                resetViews();
                applySelectedProofType(newValue, false);
            }

        });
    }

    public void setDataFetchedFromAadhaar(Result.Attribute attribute) {
        // Removes every space from the OCR value, so "1234 5678 9012" becomes "123456789012"; a
        // value that fails isNotEmpty gives an empty field.
        proofImageNumber.setText(AppUtils4.isNotEmpty(attribute.getAttributeValue()) ? attribute.getAttributeValue().trim().replaceAll(" ", "") : "");
        // The field stays editable only if the OCR attribute is marked editable.
        proofImageNumber.setEnabled(attribute.isEditable());
        AppUtils4.validateOcrAttributes(proofImageNumberContainer, attribute);
    }

    public void setPoiDocumentType() {
        if (selectedProofType != null) {
            proofImageType.setText(selectedProofType.getLabel());
        }
    }

    public void setProofDocumentData(ProofDocumentData proofDocumentData) {
        proofImageType.setText(proofDocumentData.getProofType());
        proofImageNumber.setText(proofDocumentData.getProofNumber());
    }

    /**
     * Restores a type without clearing the number field, unlike a picker selection, but still
     * notifies the listener through updateProofType.
     */
    public void setSelectedProofType(PoaPoiList poaPoiList) {
        selectedProofType = poaPoiList;
        applySelectedProofType(poaPoiList, true);
    }

    /**
     * Any other value only stores proofType and leaves the checkbox, hints and title as they were.
     */
    public void setType(String type) {
        proofType = type;
        if (type.equals("POI")) {
            sameCheckBox.setVisibility(View.VISIBLE);
            proofImageTypeContainer.setHint("Proof of Identity Type (POI) *");
            proofImageNumberContainer.setHint("Proof of Identity Number *");
            uploadTitle.setText("Upload POI *");
        } else if (type.equals("POA")) {
            sameCheckBox.setVisibility(View.GONE);
            proofImageTypeContainer.setHint("Proof of Address Type (POA) *");
            proofImageNumberContainer.setHint("Proof of Address Number *");
            uploadTitle.setText("Upload POA *");
        }
    }

    /**
     * Enabling does not bring back a checkbox hidden earlier; showSameCheckBox or setType("POI")
     * does that.
     */
    public void setupGADView(boolean isGadEnabled) {
        this.isGadEnabled = isGadEnabled;
        if (isGadEnabled) {
            proofImageNumber.setVisibility(VISIBLE);
            proofImageNumberContainer.setVisibility(VISIBLE);
            proofImageTypeContainer.setVisibility(VISIBLE);
        } else {
            sameCheckBox.setVisibility(GONE);
            proofImageNumber.setVisibility(GONE);
            proofImageNumberContainer.setVisibility(GONE);
            proofImageTypeContainer.setVisibility(GONE);
        }
    }

    public ProofDocumentViewReferee(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ProofDocumentViewReferee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Copies only the type text; the number and the images are not taken over.
     */
    private void setData(ProofDocumentData proofDocumentData) {
        proofImageType.setText(proofDocumentData.getProofType());
    }

    public void hideSameCheckBox() {
        sameCheckBox.setVisibility(View.GONE);
    }

    public boolean isSameChecked() {
        return sameCheckBox.isChecked();
    }

    public ProgressImageView getBack() {
        return backImage;
    }

    /**
     * Built the same way as the keys passed to removeImageFiles and uploadImage, so the host can
     * match them.
     */
    public String getBackImageKey() {
        return ("referee_" + proofType + "_back_image").toLowerCase(Locale.ENGLISH);
    }

    public ProgressImageView getFront() {
        return frontImage;
    }

    public String getFrontImageKey() {
        return ("referee_" + proofType + "_front_image").toLowerCase(Locale.ENGLISH);
    }

    public String getProofImageNumber() {
        return proofImageNumber.getText().toString().trim();
    }

    public PoaPoiList getSelectedProofType() {
        return selectedProofType;
    }

    public void showSameCheckBox() {
        sameCheckBox.setVisibility(View.VISIBLE);
    }

    public void setEditable(boolean editable) {
        proofImageNumber.setEnabled(editable);
    }

    public void setEnableAadhaar(boolean enable) {
        proofImageNumber.setEnabled(enable);
    }

    public void setItems(List<PoaPoiList> items) {
        proofImageType.setItems(items);
    }

    public void setListener(ProofDocumentListener listener) {
        this.listener = listener;
    }

    /**
     * Arms skipCheckedEvent so the next checkbox change, typically one caused by setSame, is
     * ignored. CompoundButton reports only real state changes, so if setSame leaves the state
     * unchanged, the flag stays armed until a later real change consumes it.
     */
    public void setPoaEvent(boolean skipCheckedEvent) {
        this.skipCheckedEvent = skipCheckedEvent;
    }

    public void setProofNumber(String text) {
        this.proofImageNumber.setText(text);
    }

    public void setSame(boolean checked) {
        this.sameCheckBox.setChecked(checked);
    }

    /**
     * Callbacks the host must supply: fetchProofDocumentData is the data source for the "same"
     * checkbox and the locked POI case, and removeImageFiles receives the lowercased keys rather
     * than file names.
     */
    public interface ProofDocumentListener {
        void removeImageFiles(String frontImage, String backImage);

        void uploadImage(String imageName, ProgressImageView imageView, String imageKey, String proofType, TypeCard cardType);

        ProofDocumentData fetchProofDocumentData();

        void updateProofType(boolean isPoi, String proofType);

    }
}
