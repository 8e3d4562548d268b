/*
 * Fragment for a company-ID form: a spinner of ID types and front and back photo slots. Photos
 * come either from ImageUtil's camera, whose result arrives through onSuccess, or from
 * CameraFragmentHelper. Both paths end in onActivityResult, which decodes the returned Uri into a
 * preview and marks the matching entry in the TempDetailsBean image map as not synced. Next and
 * saveFormData both store the selected type on the CorporateBean, write image URIs into the map
 * under "coip_front_image" and "coip_back_image", and pass the bean to the ChildFragmentListener;
 * Next first validates the front image unless FlowChecks.isFamilyChild() is true. Choosing a type
 * other than the one at mInitialPosition clears both images, and setListener must be called before
 * Next, Back or saveFormData, which use listener directly.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zalmevex.agile.imagesyncmodule.IImageCallBack;
import com.zalmevex.agile.imagesyncmodule.ImageUtil;
import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.beans.CorporateBean;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;

import java.io.File;

import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.CameraFragmentHelper;
import unnamed.ChildFragmentListener;
import unnamed.CompanyProofValidator;
import unnamed.ExceptionReporter;
import unnamed.FlowChecks;
import unnamed.LocationPreferences;

public class CompanyIDFragment extends Fragment implements View.OnClickListener, IImageCallBack {

    /**
     * Request codes passed to the camera and matched in onActivityResult; onSuccess and onFail
     * hand them back unchanged.
     */
    private static final int CAM_INTENT_COMPANY_ID_FRONT_SIDE = 1;
    private static final int CAM_INTENT_COMPANY_ID_BACK_SIDE = 2;
    /**
     * Inflated once and kept across view recreation: onCreateView reuses it, and onDestroyView
     * detaches it from its old parent so it can be added again.
     */
    private View currentView = null;
    private ChildFragmentListener listener;
    /**
     * Uri of the front picture; when non-null, getImageDetailsFromForm writes it to the shared
     * map. The matching Bitmap is the decoded preview, recycled before each replacement.
     */
    private Uri currentImageFront;
    private Bitmap currentImageFrntBmap;
    private Uri currentImageBack;
    private Bitmap currentImageBackBmap;
    /**
     * Pixel size for both dimensions of decoded previews, computed in onCreateView by
     * AppUtils2.toDp(256, ...).
     */
    private int width;
    private CorporateBean corporateDetails;
    private ImageUtil imageUtil;
    private File pictureSaveFolderPath;
    /**
     * Read in onViewCreated from a preference; when true, picture buttons use ImageUtil, otherwise
     * CameraFragmentHelper.
     */
    private boolean isCustomCamera;
    private final String CLASS_NAME = "CompanyIdFrag";
    /**
     * Passed as the flag argument to every ExceptionReporter call in this class.
     */
    private boolean showClassLog = true;
    /**
     * Spinner index of the saved company ID type; a selection at this index keeps the current
     * images, and any other index clears them.
     */
    private int mInitialPosition = 0;

    public CompanyIDFragment() {
        // Required empty public constructor
    }

    /**
     * For each side with a current Uri, reuses or creates the map entry, stores the Uri string and
     * saves a bitmap decoded at 256 by 256 under the same key. An exception on one side is caught
     * and ignored, so the other side is still processed. Returns the singleton, which callers here
     * do not use.
     */
    private TempDetailsBean getImageDetailsFromForm() {

        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

        if (currentImageFront != null) {
            ImageDetailsBean pojoCAFCompIdFrnt = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_front_image");
            if (pojoCAFCompIdFrnt == null) {
                pojoCAFCompIdFrnt = new ImageDetailsBean();
            }

            try {
                pojoCAFCompIdFrnt.setImageUri(currentImageFront.toString());
                // The entry is put into the map before saveImage runs, so the Uri stays recorded
                // even if decoding or saving then throws.
                tempDetailsBean.getImageDetailsMap().put("coip_front_image", pojoCAFCompIdFrnt);
                ImageWrapper.saveImage(AppUtils2
                                .decodeBitmapFromUri(currentImageFront, 256, 256),
                        "coip_front_image", getActivity());
            } catch (Exception e) {
            }
        }

        if (currentImageBack != null) {
            ImageDetailsBean pojoCAFCompIdBack = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_back_image");
            if (pojoCAFCompIdBack == null) {
                pojoCAFCompIdBack = new ImageDetailsBean();
            }
            try {
                pojoCAFCompIdBack.setImageUri(currentImageBack.toString());
                tempDetailsBean.getImageDetailsMap().put("coip_back_image", pojoCAFCompIdBack);
                ImageWrapper.saveImage(AppUtils2
                                .decodeBitmapFromUri(currentImageBack, 256, 256),
                        "coip_back_image", getActivity());
            } catch (Exception e) {
            }
        }

        return tempDetailsBean;
    }

    /**
     * Restores the form: selects the spinner entry whose text matches the CorporateBean's ID type,
     * ignoring case, records that index as mInitialPosition, then reloads the front and back
     * previews from URIs in the image map. With no matching entry, the spinner and
     * mInitialPosition keep their values. It runs at view creation and again after a type change
     * has cleared the images.
     */
    private void setDefaultValues() {
        if (corporateDetails != null) {
            String companyProof = corporateDetails.getCompanyIdType();
            String[] savedCompanyProof = getResources().getStringArray(R.array.company_id_types);
            int companyProofIndex = 0;
            for (int i = 0; i < savedCompanyProof.length; i++) {
                if (savedCompanyProof[i].equalsIgnoreCase(companyProof)) {
                    companyProofIndex = i;
                    mInitialPosition = i;
                    ((Spinner) currentView.findViewById(R.id.identity_field)).setSelection(companyProofIndex);
                    break;
                }
            }

        }

        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
        ImageDetailsBean pojoCAFCompIdFrnt = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_front_image");
        // Only entries that have a URI are shown; after a type change both URIs are null, so the
        // previews stay empty.
        if (pojoCAFCompIdFrnt != null && pojoCAFCompIdFrnt.getImageUri() != null) {
            currentImageFront = Uri.parse(pojoCAFCompIdFrnt.getImageUri());

            // The old preview is recycled before it is replaced, so its pixel memory is freed.
            AppUtils.recycleBitmap(currentImageFrntBmap);
            currentImageFrntBmap = AppUtils2.decodeBitmapFromUri
                    (currentImageFront, width, width);
            ImageView myImage = currentView.findViewById(R.id.idFrontPicField);
            myImage.setImageBitmap(currentImageFrntBmap);
        }

        ImageDetailsBean pojoCAFCompIdBack = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_back_image");
        if (pojoCAFCompIdBack != null && pojoCAFCompIdBack.getImageUri() != null) {
            currentImageBack = Uri.parse(pojoCAFCompIdBack.getImageUri());

            AppUtils.recycleBitmap(currentImageBackBmap);
            currentImageBackBmap = AppUtils2.decodeBitmapFromUri(currentImageBack, width, width);
            ImageView myImage = currentView.findViewById(R.id.idBackPicField);
            myImage.setImageBitmap(currentImageBackBmap);
        }
    }

    /**
     * Sends all four buttons to onClick and attaches the listener that reacts to ID-type changes.
     */
    private void setListeners() {
        currentView.findViewById(R.id.nextbtn).setOnClickListener(this);
        currentView.findViewById(R.id.backbtn).setOnClickListener(this);
        currentView.findViewById(R.id.clickpicfront).setOnClickListener(this);
        currentView.findViewById(R.id.clickpicback).setOnClickListener(this);
        ((Spinner) currentView.findViewById(R.id.identity_field))
                .setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {

                        ExceptionReporter.logDebug("eCaf",
                                CLASS_NAME + " >> onItemSelected >> Spinner Value: " +
                                        parent.getItemAtPosition(position).toString() +
                                        "Spinner Position: " + position,
                                showClassLog);

                        final String value = parent.getItemAtPosition(position).toString();
                        // Both camera buttons are made fully visible and enabled on every
                        // selection, including the first one.
                        currentView.findViewById(R.id.clickpicfront).setAlpha(1);
                        currentView.findViewById(R.id.clickpicfront).setEnabled(true);
                        currentView.findViewById(R.id.clickpicback).setAlpha(1);
                        currentView.findViewById(R.id.clickpicback).setEnabled(true);

                        // Example: a saved type at index 2 gives mInitialPosition 2. Selecting
                        // index 3 stores that type on the bean and clears both Uris, both previews
                        // and the URIs of both map entries. setDefaultValues then looks up the new
                        // type, so mInitialPosition moves to 3 if that text is found in
                        // R.array.company_id_types.
                        if (mInitialPosition != position) {
                            if (corporateDetails != null) {
                                corporateDetails.setCompanyIdType(value);
                            }
                            TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
                            currentImageFront = null;
                            ImageView myImage = currentView.findViewById(R.id.idFrontPicField);
                            myImage.setImageDrawable(null);
                            ImageDetailsBean pojoCAFCompIdFrnt = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_front_image");
                            if (pojoCAFCompIdFrnt != null) {
                                pojoCAFCompIdFrnt.getImageTask();
                                // Synced and initiated go back to false together with the URI, so
                                // the cleared entry no longer counts as either.
                                pojoCAFCompIdFrnt.setSynced(false);
                                pojoCAFCompIdFrnt.setInitiated(false);
                                ExceptionReporter.logDebug("eCaf",
                                        CLASS_NAME + " >> onItemSelected >> Setting the Uri to null: " + "coip_front_image",
                                        showClassLog);
                                pojoCAFCompIdFrnt.setImageUri(null);
                            }

                            currentImageBack = null;
                            ImageView backImage = currentView.findViewById(R.id.idBackPicField);
                            backImage.setImageDrawable(null);
                            ImageDetailsBean pojoCAFCompIdBack = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_back_image");
                            if (pojoCAFCompIdBack != null) {
                                pojoCAFCompIdBack.getImageTask();
                                pojoCAFCompIdBack.setSynced(false);
                                pojoCAFCompIdBack.setInitiated(false);
                                ExceptionReporter.logDebug("eCaf",
                                        CLASS_NAME + " >> onItemSelected >> Setting the Uri to null: " + "coip_back_image",
                                        showClassLog);
                                pojoCAFCompIdBack.setImageUri(null);
                            }
                            setDefaultValues();
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
    }

    /**
     * For RESULT_OK with a known request code, stores the returned "image" Uri, replaces the
     * preview, and makes sure a map entry exists with its synced and initiated flags reset. The
     * Uri itself is written into the entry later by getImageDetailsFromForm. Any other code or
     * result is ignored, and exceptions, such as those from a null data Intent, are reported
     * instead of thrown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (requestCode == CAM_INTENT_COMPANY_ID_FRONT_SIDE && resultCode == Activity.RESULT_OK) {
                currentImageFront = data.getParcelableExtra("image");
                // With a null Uri the old preview stays on screen, but currentImageFront is now
                // null, so getImageDetailsFromForm skips this side.
                if (currentImageFront != null) {
                    AppUtils.recycleBitmap(currentImageFrntBmap);
                    currentImageFrntBmap = AppUtils2.
                            decodeBitmapFromUri(currentImageFront, width, width);
                    ImageView myImage = currentView.findViewById(R.id.idFrontPicField);
                    myImage.setImageBitmap(currentImageFrntBmap);
                }

                TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

                ImageDetailsBean pojoCAFCompIdFrnt = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_front_image");
                if (pojoCAFCompIdFrnt == null) {
                    pojoCAFCompIdFrnt = new ImageDetailsBean();
                }
                pojoCAFCompIdFrnt.getImageTask();
                pojoCAFCompIdFrnt.setSynced(false);
                pojoCAFCompIdFrnt.setInitiated(false);
                tempDetailsBean.getImageDetailsMap().put("coip_front_image", pojoCAFCompIdFrnt);
            } else if (requestCode == CAM_INTENT_COMPANY_ID_BACK_SIDE && resultCode == Activity.RESULT_OK) {
                currentImageBack = data.getParcelableExtra("image");
                if (currentImageBack != null) {
                    AppUtils.recycleBitmap(currentImageBackBmap);
                    currentImageBackBmap = AppUtils2.
                            decodeBitmapFromUri(currentImageBack, width, width);
                    ImageView myImage = currentView.findViewById(R.id.idBackPicField);
                    myImage.setImageBitmap(currentImageBackBmap);
                }

                TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

                ImageDetailsBean pojoCAFCompIdBack = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get("coip_back_image");
                if (pojoCAFCompIdBack == null) {
                    pojoCAFCompIdBack = new ImageDetailsBean();
                }
                pojoCAFCompIdBack.getImageTask();
                pojoCAFCompIdBack.setSynced(false);
                pojoCAFCompIdBack.setInitiated(false);
                tempDetailsBean.getImageDetailsMap().put("coip_back_image", pojoCAFCompIdBack);
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf",
                    CLASS_NAME + " >> onActivityResult >> Exception: " + e,
                    showClassLog, e);
        }
    }

    /**
     * Dispatches on the id of the clicked view; exceptions from any branch are reported and not
     * rethrown.
     */
    @Override
    public void onClick(View view) {
        try {
            String errorMsgCompIdFrontImg = null;
            switch (view.getId()) {

                case R.id.nextbtn:
                    AppUtils.hideKeyboard(getActivity());
                    String spinnerValue = ((Spinner) currentView.findViewById(R.id.identity_field)).getSelectedItem().toString();

                    if (corporateDetails != null) {
                        corporateDetails.setCompanyIdType(spinnerValue);
                    }

                    // Images go into the shared map before validation, so the stored state is
                    // updated even when validation then fails.
                    getImageDetailsFromForm();

                    // In the family-child flow the message stays null, so Next goes on without the
                    // front-image check.
                    if (!FlowChecks.isFamilyChild()) {
                        errorMsgCompIdFrontImg = CompanyProofValidator.validateFrontImage(spinnerValue);
                    }

                    // A non-null message blocks moving on and is shown as a toast instead.
                    if (errorMsgCompIdFrontImg == null) {

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("corporatedetails", corporateDetails);
                        listener.onChildFragmentInteraction(Fragments.CAF_COMP_ID_FRAGMENT, view, bundle);

                    } else {
                        AppUtils.showToast(getActivity(), errorMsgCompIdFrontImg, 3, 0);
                    }
                    break;

                case R.id.backbtn:
                    AppUtils.hideKeyboard(getActivity());
                    // Back notifies the listener with a null bundle, so nothing from this form is
                    // passed along.
                    listener.onChildFragmentInteraction(Fragments.CAF_COMP_ID_FRAGMENT, view, null);
                    break;

                case R.id.clickpicfront:
                    // With the custom camera, ImageUtil reports back to this fragment through
                    // onSuccess or onFail; otherwise CameraFragmentHelper starts a camera whose
                    // result comes to onActivityResult.
                    if (isCustomCamera) {
                        imageUtil.openCamera(CAM_INTENT_COMPANY_ID_FRONT_SIDE,
                                "coip_front_image" + ".jpg",
                                "coip_front_image",
                                "coip_front_image",
                                "coip_front_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_COMPANY_ID_FRONT_SIDE);
                    }

                    break;

                case R.id.clickpicback:
                    if (isCustomCamera) {
                        imageUtil.openCamera(CAM_INTENT_COMPANY_ID_BACK_SIDE,
                                "coip_back_image" + ".jpg",
                                "coip_back_image",
                                "coip_back_image",
                                "coip_back_image", this);
                    } else {
                        CameraFragmentHelper.startCameraForResult(this, CAM_INTENT_COMPANY_ID_BACK_SIDE);
                    }
                    break;
            }
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf",
                    CLASS_NAME + " >> onClick >> Exception: " + e,
                    showClassLog, e);
        }
    }

    /**
     * Inflates the layout only on the first call and returns the kept view afterwards. Arguments
     * are read only while corporateDetails is null, so changes this form made to the bean are not
     * replaced when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (currentView == null) {
                currentView = inflater.inflate(R.layout.activity_company_id,
                        container, false);
            }
            if (corporateDetails == null && getArguments() != null) {
                corporateDetails = (CorporateBean) getArguments().
                        getSerializable("corporatedetails");
            }

            width = (int) AppUtils2.toDp(256, getActivity());
            currentView.findViewById(R.id.backbtn).setVisibility(View.VISIBLE);
            // Listeners are attached before setDefaultValues, so the spinner listener is in place
            // when the saved selection is applied.
            setListeners();
            setDefaultValues();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf",
                    CLASS_NAME + " >> onCreateView >> Exception: " + e,
                    showClassLog, e);
        }

        return currentView;
    }

    @Override
    public void onDestroyView() {
        // Removing the kept view from its old parent lets the next onCreateView return it again;
        // Android rejects adding a view that still has a parent.
        if (currentView != null && currentView.getParent() != null &&
                currentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentView.getParent()).removeView(currentView);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference on detach; setListener must supply it again before Next,
        // Back or saveFormData are used.
        listener = null;
    }

    /**
     * Wraps the custom camera's Uri in an Intent under "image" and reuses onActivityResult, so
     * both camera paths share one handler.
     */
    @Override
    public void onSuccess(Uri uri, int forRequestCall, String customTag) {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("image", uri);
        onActivityResult(forRequestCall, Activity.RESULT_OK, returnIntent);
    }

    @Override
    public void onFail(int forRequestCall, Uri uri) {

        // If the custom camera fails, the helper-launched camera is started with the same request
        // code.
        CameraFragmentHelper.startCameraForResult(this, forRequestCall);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // imageUtil and isCustomCamera are set here, after onCreateView, and the picture buttons
        // depend on both.
        pictureSaveFolderPath =  view.getContext().getFilesDir();
        imageUtil = new ImageUtil(pictureSaveFolderPath, getActivity());
        // isCustomCamera is the opposite of the stored flag, so a true flag sends picture clicks
        // to CameraFragmentHelper.
        isCustomCamera = !LocationPreferences.getInstance(getActivity(), "eCaf_prefs", 0).getBoolean(" disable_sdk_camera");
    }

    /**
     * Does the same as Next without validation and reports through onChildFragmentSaveData. It
     * needs currentView to be created and listener to be set.
     */
    public void saveFormData() {
        ExceptionReporter.logDebug("eCaf",
                CLASS_NAME + " >> saveFormData",
                showClassLog);

        String spinnerValue = ((Spinner) currentView.findViewById(R.id.identity_field)).getSelectedItem().toString();

        if (corporateDetails != null) {
            corporateDetails.setCompanyIdType(spinnerValue);
        }

        getImageDetailsFromForm();

        Bundle bundle = new Bundle();
        bundle.putSerializable("corporatedetails", corporateDetails);
        listener.onChildFragmentSaveData(Fragments.CAF_COMP_ID_FRAGMENT, bundle);
    }

    /**
     * Only delegates to the Fragment implementation.
     */
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
    /**
     * Sets the receiver of navigation and save callbacks.
     */
    public void setListener(ChildFragmentListener listener) {

        this.listener = listener;
    }
}
