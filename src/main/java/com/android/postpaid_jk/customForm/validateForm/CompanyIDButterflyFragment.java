/*
 * Lets the user pick a company ID type on a spinner and capture front and back photos of that ID,
 * then passes the corporate details to a ChildFragmentListener2. Image state is shared through the
 * TempDetailsBean singleton, whose image map holds one ImageDetailsBean under "coip_front_image"
 * and one under "coip_back_image". setDefaultValues reads those entries back into the previews,
 * and getImageDetailsFromForm writes the current URIs into them. A photo arrives either from
 * ImageUtil's custom camera through onSuccess or from the system camera, and both paths end in
 * onActivityResult. setListener must be called before the next button or saveFormData is used, and
 * onCreateView must have run before any method that touches currentView.
 */
package com.android.postpaid_jk.customForm.validateForm;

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
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;
import com.android.postpaid_jk.nonadhaarbutterfly.ImageWrapper;
import com.android.postpaid_jk.other.Fragments;

import java.io.File;

import unnamed.CameraIntentHelper;
import unnamed.ChildFragmentListener2;
import unnamed.ArrayResourceIds;
import unnamed.TransactionFlowChecks;
import unnamed.ViewIds9;
import unnamed.ValidationHelper;
import unnamed.LayoutIds12;
import unnamed.CompanyProofValidator;
import unnamed.AppUtils;
import unnamed.DebugLog;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.bumptech.glide.Glide;

public class CompanyIDButterflyFragment extends Fragment implements View.OnClickListener, IImageCallBack {
    private final String CLASS_NAME = "CompanyIdFrag";

    /**
     * Request codes that tell onActivityResult which side was photographed. They are also passed
     * to ImageUtil.openCamera and come back through onSuccess or onFail, so the two values must
     * stay distinct.
     */
    private static final int CAM_INTENT_COMPANY_ID_FRONT_SIDE = 1;
    private static final int CAM_INTENT_COMPANY_ID_BACK_SIDE = 2;
    /**
     * Receives next, back and save events. It is null until setListener is called and again after
     * onDetach.
     */
    private ChildFragmentListener2 listener;
    /**
     * Inflated once and kept, so onCreateView reuses it on later calls and the previews and
     * spinner keep their state when the view is recreated.
     */
    private View currentView;
    /**
     * URI of the captured front image. It is null when no photo has been taken and after the ID
     * type changes. The bitmap field beside it holds the decoded preview, which is recycled before
     * each replacement.
     */
    private Uri currentImageFront;
    private Bitmap currentImageFrntBmap;
    private Uri currentImageBack;
    private Bitmap currentImageBackBmap;
    /**
     * Read once from the "corporatedetails" argument. It may stay null, in which case the ID type
     * is neither prefilled nor stored.
     */
    private CorporateBean corporateDetails;
    /**
     * Side length passed to loadBitmapFromUri for both dimensions of every preview, set in
     * onCreateView from AppUtils.pxToDp(256, ...).
     */
    private int width;

    private boolean showClassLog = true;
    private File pictureSaveFolderPath;
    private ImageUtil imageUtil;
    /**
     * True unless the application request disables the SDK camera. onClick uses it to choose
     * between ImageUtil.openCamera and CameraIntentHelper.
     */
    private boolean isCustomCamera;
    /**
     * Spinner position of the ID type last applied by setDefaultValues. onItemSelected compares
     * against it so that selections made in code do not wipe the images.
     */
    private int mInitialPosition = 0;
    /**
     * Created at the end of onCreateView. A failure to construct it is ignored and leaves it null.
     */
    FetchLocationWrapper fetchLocationWrapper;

    public CompanyIDButterflyFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the captured company ID images in the temp details bean and
     * returns that bean.
     *
     */
    private TempDetailsBean getImageDetailsFromForm() {

        // Only sides with a non-null URI are written. A side that was never captured keeps
        // whatever entry the map already has.
        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
        ImageDetailsBean imageDetailsBean;

        // Reuse the existing ImageDetailsBean if it is present, its syncing
        // may still be pending

        if (currentImageFront != null) {
            // Reusing the existing bean keeps the synced and initiated flags that onActivityResult
            // reset when this photo was taken.
            imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                    .getImageDetailsMap().get("coip_front_image");
            imageDetailsBean = (imageDetailsBean == null) ? new ImageDetailsBean()
                    : imageDetailsBean;
            imageDetailsBean.setImageUri(currentImageFront.toString());
            tempDetailsBean.getImageDetailsMap().put("coip_front_image",
                    imageDetailsBean);
            try {
                // A 256 by 256 copy is decoded and saved under the same key as the map entry. Any
                // error here is swallowed, so the form still moves on even if the copy is not
                // saved.
                Bitmap image = AppUtils.loadBitmapFromUri(currentImageFront, 256, 256);
                ImageWrapper.saveImage(image, "coip_front_image", getActivity());
            } catch (Exception e) {

            }
        }
        if (currentImageBack != null) {
            imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                    .getImageDetailsMap().get("coip_back_image");
            imageDetailsBean = (imageDetailsBean == null) ? new ImageDetailsBean()
                    : imageDetailsBean;

            imageDetailsBean.setImageUri(currentImageBack.toString());
            tempDetailsBean.getImageDetailsMap().put("coip_back_image",
                    imageDetailsBean);
            try {

                Bitmap image = AppUtils.loadBitmapFromUri(currentImageBack, 256, 256);
                ImageWrapper.saveImage(image, "coip_back_image", getActivity());

            } catch (Exception e) {

            }
        }

        return tempDetailsBean;

    }

    /**
     * Prefill the corporate details on fragment view.
     */
    private void setDefaultValues() {

        // Without corporate details the spinner keeps its default selection and mInitialPosition
        // is left unchanged.
        if (corporateDetails != null) {

            String IDType = corporateDetails.getCompanyIdType();
            String[] idTypeValues = getResources().getStringArray(ArrayResourceIds.company_id_types);

            for (int i = 0; i < idTypeValues.length; i++) {

                // The match ignores case. mInitialPosition is set before setSelection, so the
                // onItemSelected call that the selection triggers sees the same position and
                // leaves the images alone. Example: a stored type at index 2 gives
                // mInitialPosition 2 and setSelection(2), and onItemSelected(2) then does nothing.
                if (idTypeValues[i].equalsIgnoreCase(IDType)) {
                    mInitialPosition = i;
                    ((Spinner) currentView.findViewById(ViewIds9.identity_field))
                            .setSelection(i);
                    break;
                }
            }
        }
        // Only entries that have a URI are restored. onItemSelected nulls both URIs before calling
        // this method, so after a type change the previews stay empty here.
        TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
        ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                .getImageDetailsMap().get("coip_front_image");

        if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {
            currentImageFront = Uri.parse(imageDetailsBean.getImageUri());
            // The old preview bitmap is recycled before the new one is decoded at width by width.
            AppUtils.recycleBitmap(currentImageFrntBmap);
            currentImageFrntBmap = AppUtils.loadBitmapFromUri(currentImageFront, width,
                    width);
            ImageView capturedImage = currentView
                    .findViewById(ViewIds9.idFrontPicField);
            capturedImage.setImageBitmap(currentImageFrntBmap);
        }
        imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                .getImageDetailsMap().get("coip_back_image");
        if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {
            currentImageBack = Uri.parse(imageDetailsBean.getImageUri());
            AppUtils.recycleBitmap(currentImageBackBmap);
            currentImageBackBmap = AppUtils.loadBitmapFromUri(currentImageBack, width,
                    width);
            ImageView capturedImage = currentView
                    .findViewById(ViewIds9.idBackPicField);
            capturedImage.setImageBitmap(currentImageBackBmap);
        }
        // On a repush journey, any non-blank remote front and back image URLs from FloatingBean
        // are loaded with Glide into the same views, after any local preview set above.
        if (AppUtils.isRepushJourney()) {
            if (ValidationHelper.isNotBlank(FloatingBean.getInstance().getCompanyIdFrontImageUrl()))
                Glide.with(getActivity()).load(FloatingBean.getInstance().getCompanyIdFrontImageUrl()).into((ImageView) currentView.findViewById(ViewIds9.idFrontPicField));
            if (ValidationHelper.isNotBlank(FloatingBean.getInstance().getCompanyIdBackImageUrl()))
                Glide.with(getActivity()).load(FloatingBean.getInstance().getCompanyIdBackImageUrl()).into((ImageView) currentView.findViewById(ViewIds9.idBackPicField));
        }

    }

    /**
     * Wires next, back and both camera buttons to onClick, and watches the ID type spinner.
     */
    private void setListeners() {

        currentView.findViewById(ViewIds9.nextbtn).setOnClickListener(this);
        currentView.findViewById(ViewIds9.backbtn).setOnClickListener(this);

        currentView.findViewById(ViewIds9.clickpicfront).setOnClickListener(
                this);
        currentView.findViewById(ViewIds9.clickpicback).setOnClickListener(this);

        ((Spinner) currentView.findViewById(ViewIds9.identity_field))
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        DebugLog.log("eCaf",
                                CLASS_NAME + " >> onItemSelected >> " + "Spinner Value: "
                                        + parent.getItemAtPosition(position)
                                        .toString() + "Spinner Position: " + position,
                                showClassLog);

                        String currentSelection = parent.getItemAtPosition(position)
                                .toString();

                        // Both camera buttons are set to full opacity and enabled on every
                        // selection, including the first one after the layout is inflated.
                        currentView.findViewById(ViewIds9.clickpicfront)
                                .setAlpha((float) 1.0);
                        currentView.findViewById(ViewIds9.clickpicfront).setEnabled(true);

                        currentView.findViewById(ViewIds9.clickpicback).setAlpha(
                                (float) 1.0);
                        currentView.findViewById(ViewIds9.clickpicback).setEnabled(true);

                        // A new ID type makes earlier photos stale. The type is stored, both
                        // previews and URIs are cleared, and each map entry is marked as not
                        // synced and not initiated, with a null URI. setDefaultValues then finds
                        // the new type and moves mInitialPosition to it. Example: with the stored
                        // type at 0 the user picks 3, so the images clear and mInitialPosition
                        // becomes 3. If corporateDetails is null, mInitialPosition is not moved.
                        if (mInitialPosition != position) {


                            if (corporateDetails != null) {
                                corporateDetails.setCompanyIdType(currentSelection);
                            }

                            TempDetailsBean tempDetailsBean = TempDetailsBean
                                    .getInstance();

                            currentImageFront = null;
                            ImageView capturedImage = currentView
                                    .findViewById(ViewIds9.idFrontPicField);
                            capturedImage.setImageDrawable(null);
                            ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                                    .getImageDetailsMap().get(
                                            "coip_front_image");
                            if (imageDetailsBean != null) {
                                imageDetailsBean.getImageTask();
                                imageDetailsBean.setSynced(false);
                                imageDetailsBean.setInitiated(false);
                                DebugLog.log("eCaf",
                                        CLASS_NAME + " >> onItemSelected >> "
                                                + "Setting the Uri to null: coip_front_image",
                                        showClassLog);
                                imageDetailsBean.setImageUri(null);

                            }
                            currentImageBack = null;
                            capturedImage = currentView
                                    .findViewById(ViewIds9.idBackPicField);
                            capturedImage.setImageDrawable(null);

                            imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                                    .getImageDetailsMap().get(
                                            "coip_back_image");
                            if (imageDetailsBean != null) {
                                imageDetailsBean.getImageTask();
                                imageDetailsBean.setSynced(false);
                                imageDetailsBean.setInitiated(false);
                                DebugLog.log("eCaf",
                                        CLASS_NAME + " >> onItemSelected >> "
                                                + "Setting the Uri to null: coip_back_image",
                                        showClassLog);
                                imageDetailsBean.setImageUri(null);
                            }
                            setDefaultValues();

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }

                });

    }



    /**
     * Only RESULT_OK for the two request codes is handled, and any other result leaves the current
     * image untouched. The new URI is shown here but is written into the TempDetailsBean map only
     * later, by getImageDetailsFromForm.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            if (requestCode == CAM_INTENT_COMPANY_ID_FRONT_SIDE
                    && resultCode == Activity.RESULT_OK) {

                // If the result carries no "image" extra, the preview stays as it was, but the map
                // entry below is still created or reset. A null data intent throws, and the catch
                // logs it.
                currentImageFront = data.getParcelableExtra("image");
                if (currentImageFront != null) {
                    AppUtils.recycleBitmap(currentImageFrntBmap);
                    currentImageFrntBmap = AppUtils.loadBitmapFromUri(currentImageFront,
                            width, width);
                    ImageView capturedImage = currentView
                            .findViewById(ViewIds9.idFrontPicField);
                    capturedImage.setImageBitmap(currentImageFrntBmap);
                }

                TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();

                ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                        .getImageDetailsMap().get("coip_front_image");

                imageDetailsBean = (imageDetailsBean == null) ? new ImageDetailsBean()
                        : imageDetailsBean;

                // The stored entry is marked as neither synced nor initiated, because the photo it
                // refers to has changed.
                imageDetailsBean.getImageTask();
                imageDetailsBean.setSynced(false);
                imageDetailsBean.setInitiated(false);

                tempDetailsBean.getImageDetailsMap().put(
                        "coip_front_image", imageDetailsBean);

            } else if (requestCode == CAM_INTENT_COMPANY_ID_BACK_SIDE
                    && resultCode == Activity.RESULT_OK) {

                currentImageBack = data.getParcelableExtra("image");
                if (currentImageBack != null) {
                    AppUtils.recycleBitmap(currentImageBackBmap);
                    currentImageBackBmap = AppUtils.loadBitmapFromUri(currentImageBack,
                            width, width);
                    ImageView capturedImage = currentView
                            .findViewById(ViewIds9.idBackPicField);
                    capturedImage.setImageBitmap(currentImageBackBmap);
                }

                TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
                ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetailsBean
                        .getImageDetailsMap().get("coip_back_image");
                imageDetailsBean = (imageDetailsBean == null) ? new ImageDetailsBean()
                        : imageDetailsBean;

                imageDetailsBean.getImageTask();
                imageDetailsBean.setSynced(false);
                imageDetailsBean.setInitiated(false);
                tempDetailsBean.getImageDetailsMap().put(
                        "coip_back_image", imageDetailsBean);

            }
        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onActivityResult >> "
                    + "Exception: " + e, showClassLog, e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            v.getId();
            String errorMessage = null;
            // Next stores the selected type and writes the image details. It then checks the front
            // image for that type unless the flow is a family child plan, where no check runs and
            // it always proceeds. On success the corporate details go to the listener; on failure
            // the returned message is shown as a toast.
            if (v.getId() == ViewIds9.nextbtn) {
                AppUtils.hideKeyboard(getActivity());
                String tempIdentityField = ((Spinner) currentView
                        .findViewById(ViewIds9.identity_field)).getSelectedItem().toString();
                if (corporateDetails != null) {
                    corporateDetails.setCompanyIdType(tempIdentityField);
                }
                getImageDetailsFromForm();
                if (!TransactionFlowChecks.isFamilyChildPlan())
                    errorMessage = CompanyProofValidator.validateFrontImage(tempIdentityField);
                if (errorMessage == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("corporatedetails", corporateDetails);
                    listener.onChildFragmentInteraction(Fragments.CAF_COMP_ID_FRAGMENT, v, bundle);
                } else {
                    AppUtils.showToast(getActivity(), errorMessage, 3, 0);
                }

            } else if (v.getId() == ViewIds9.backbtn) {
                // Back writes the image details but sends an empty bundle, so no corporate details
                // go with it.
                getImageDetailsFromForm();
                Bundle bundle = new Bundle();
                listener.onChildFragmentInteraction(Fragments.CAF_COMP_ID_FRAGMENT, v, bundle);
            } else if (v.getId() == ViewIds9.clickpicfront) {
                // The custom camera saves to coip_front_image.jpg and reports to this fragment
                // through onSuccess or onFail. The system camera reports through onActivityResult.
                if(isCustomCamera)
                    imageUtil.openCamera(CAM_INTENT_COMPANY_ID_FRONT_SIDE, "coip_front_image.jpg", "coip_front_image", "coip_front_image", "coip_front_image", this);
                else
                    CameraIntentHelper.launchCamera(this, CAM_INTENT_COMPANY_ID_FRONT_SIDE);
            } else if (v.getId() == ViewIds9.clickpicback) {
                if(isCustomCamera)
                    imageUtil.openCamera(CAM_INTENT_COMPANY_ID_BACK_SIDE, "coip_back_image.jpg", "coip_back_image", "coip_back_image", "coip_back_image", this);
                else
                    CameraIntentHelper.launchCamera(this, CAM_INTENT_COMPANY_ID_BACK_SIDE);
            }

        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onClick >> " + "Exception: " + e,
                    showClassLog, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            if (currentView == null)
                currentView = inflater.inflate(
                        LayoutIds12.activity_company_id, container,
                        false);

            // Arguments are read only while corporateDetails is null, so changes made to it
            // survive a recreated view.
            if (corporateDetails == null && getArguments() != null)
                corporateDetails = (CorporateBean) getArguments()
                        .getSerializable("corporatedetails");

            // Computed before setDefaultValues, which uses it to decode the previews.
            width = (int) AppUtils.pxToDp(256, getActivity());

            currentView.findViewById(ViewIds9.backbtn).setVisibility(View.GONE);

            setListeners();

            // Prefill runs after the listeners are attached, so its setSelection reaches
            // onItemSelected, and mInitialPosition keeps that call from clearing the images.
            setDefaultValues();

        } catch (Exception e) {
            DebugLog.logError("eCaf", CLASS_NAME + " >> onCreateView >> "
                    + "Exception: " + e, showClassLog, e);
            // An error during setup returns early and skips creating the location wrapper.
            return currentView;
        }
        try {
            fetchLocationWrapper = new FetchLocationWrapper(getActivity());
        } catch (Exception e) {

        }
        return currentView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, listener calls from onClick throw inside its try and are logged.
        // saveFormData has no catch, so there the exception reaches the caller.
        this.listener = null;
    }

    @Override
    public void onSuccess(Uri uri, int requestCode, String clickPicData) {
        // Repackages the custom camera's URI as an intent with the "image" extra, so both camera
        // paths share onActivityResult.
        Intent intent = new Intent();
        intent.putExtra("image", uri);
        onActivityResult(requestCode, Activity.RESULT_OK, intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //reference path for storing captured images
        pictureSaveFolderPath = view.getContext().getFilesDir();
        // Set here, after onCreateView, so ImageUtil is ready before any camera button can be
        // clicked. Captured images go under the app's internal files directory.
        imageUtil = new ImageUtil(pictureSaveFolderPath, getActivity());

        // Re-read on every view creation, so a changed setting applies the next time the view is
        // created.
        isCustomCamera = !MyApplication.getInstance().getPosPaidRequest().disableSdkCamera();
    }

    /**
     * Saves the selected company ID type and the captured images and passes
     * the corporate details to the listener.
     *
     */
    public void saveFormData() {
        // Follows the same steps as the next button but skips the front image check and reports
        // through onChildFragmentSaveData. It has no try, so a null listener or an uninflated view
        // throws to the caller.
        DebugLog.log("eCaf", CLASS_NAME + " >> saveFormData", showClassLog);

        String tempIdentityField = ((Spinner) currentView
                .findViewById(ViewIds9.identity_field)).getSelectedItem().toString();
        if (corporateDetails != null) {
            corporateDetails.setCompanyIdType(tempIdentityField);
        }
        getImageDetailsFromForm();
        Bundle bundle = new Bundle();
        bundle.putSerializable("corporatedetails", corporateDetails);
        listener.onChildFragmentSaveData(Fragments.CAF_COMP_ID_FRAGMENT, bundle);
    }


    @Override
    public void onFail(int requestCode, Uri uri) {
        // When the custom camera fails, the system camera is launched with the same request code,
        // so the result still arrives in onActivityResult.
        CameraIntentHelper.launchCamera(this, requestCode);
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public void setListener(ChildFragmentListener2 listener) {
        this.listener = listener;
    }
}
