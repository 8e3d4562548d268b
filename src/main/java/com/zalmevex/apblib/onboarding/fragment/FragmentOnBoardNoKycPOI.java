/*
 * Collects a customer's proof-of-identity document during onboarding: the user picks a document
 * type, types its number, photographs its front and back, then proceeds to upload. Each capture
 * button sets isFront and launches the camera with request code 104; onActivityResult shrinks the
 * returned photo into ovdFront or ovdBack and shows a thumbnail. Proceed checks location access,
 * then doPOIProceedTask validates the selected mOVDTypeDef, number and images before uploading
 * through the provider. A successful upload writes the number and type into aadhaarBlock, which
 * came from the fragment arguments in init, and opens the customer-picture screen. Three response
 * codes open an error screen instead, and other failures show an alert.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dbt.fragment.FragmentDBTError;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;
import com.zalmevex.apblib.onboarding.ekyc.dto.PoiResponseDTO;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.functions.Action;
import androidx.lifecycle.viewmodel.CreationExtras;
public class FragmentOnBoardNoKycPOI extends FragmentOnBoardBase implements View.OnClickListener{

    /**
     * Both buttons share this fragment as click listener; onClick tells them apart by view id and
     * records the side in isFront.
     */
    private ImageButton btnCaptureFront, btnCaptureBack;
    private View mView;
    /**
     * File handles built from ovdFront and ovdBack just before upload, and deleted again by
     * deleteTempFiles after a successful upload.
     */
    private File frontFile, backFile;
    /**
     * Set before the camera is launched, so onActivityResult knows which path and button receive
     * the captured image.
     */
    private boolean isFront;
    /**
     * Output location handed to the camera intent; onActivityResult reads the photo back from this
     * same URI, so it must not change between launch and result.
     */
    private Uri fileUri;
    private SpinnerView poiSpinner;
    private OVDTypeDef mOVDTypeDef;
    /**
     * Paths of the latest processed images; null or empty means that side has not been captured
     * yet.
     */
    private String ovdFront, ovdBack;//ovd file path
    /**
     * Last error alert shown; onPause dismisses it so it does not outlive the visible fragment.
     */
    private AlertDialog alertDialog;
    private List<OVDTypeDef> poiList;
    private TextInputLayout ovdLayout;
    private AadhaarBlock aadhaarBlock;
    private NewOnBoardingProvider mProvider;
    /**
     * Filters the OVD number field had when init ran; setOvdInputField always rebuilds from this
     * base, so length filters from earlier selections do not pile up.
     */
    private InputFilter[] editFilters;
    private boolean isDBTflow  = false;
    /**
     * Holds the upload subscription so onDestroyView can clear it once the view is gone.
     */
    private CompositeDisposable mCompositeDisposable;

    public FragmentOnBoardNoKycPOI(){
        mCompositeDisposable = new CompositeDisposable();
    }


    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data){
        super.onActivityResult(requestCode, resultcode, data);
        // 104 is the request code passed to Util.captureImage, both in onClick and after storage
        // permission is granted.
        if (requestCode == 104) {
            if (resultcode == Activity.RESULT_OK) {
                if (isFront) {
                    // The raw camera file path is stored first, so the field still holds a usable
                    // path if processing yields nothing.
                    ovdFront = fileUri.getPath();
                    // The reduced copy is named after the customer's MSISDN plus a side suffix,
                    // for example a number ending in _RFront; the raw file is deleted only when
                    // that copy is created.
                    String poiPath = processImage(ovdFront, aadhaarBlock.custMsisdn + "_RFront");
                    if (poiPath != null) {
                        ovdFront = poiPath;
                    } 
                    btnCaptureFront.setImageBitmap(ImageUtil.compressBitmap(ovdFront, 400));
                } else {
                    //back image
                    ovdBack = fileUri.getPath();
                    String poiPath = processImage(ovdBack, aadhaarBlock.custMsisdn + "_RBack");
                    if (poiPath != null) {
                        ovdBack = poiPath;
                    }
                    btnCaptureBack.setImageBitmap(ImageUtil.compressBitmap(ovdBack, 400));
                }
            } else if (resultcode == Activity.RESULT_CANCELED) {
                Toast.makeText(getActivity(), getString(R.string.apb_error_image_capture), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.apb_error_image_capture), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // A capture needs WRITE_EXTERNAL_STORAGE; without it a permission request is made, and
        // onRequestPermissionsResult starts the camera once it is granted.
        if(v.getId() == R.id.btn_onboard_poi_front || v.getId() == R.id.btn_onboard_poi_back) {
            if (v.getId() == R.id.btn_onboard_poi_front) {
                isFront = true;
            } else if (v.getId() == R.id.btn_onboard_poi_back) {
                isFront = false;
            }
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // A new output URI is made for every capture, so retaking one side writes a new
                // file rather than reusing the earlier one.
                fileUri = Util.getOutputMediaFileUri(1);
                Util.captureImage(getActivity(), fileUri, 104);
            } else {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getActivity().getString(R.string.explain_location_permission));
            }
        } else if (v.getId() == R.id.btn_onboard_frag_poi_proceed) {
            //Check for LatLong
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia())
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                else {
                    doPOIProceedTask();
                }
            } else {
                initiateLocation(true);
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProvider = new NewOnBoardingProvider();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout params come from the container the
        // fragment is added to.
        mView = inflater.inflate(R.layout.frag_onboard_noeky_poi, null);
        // Registered here and unregistered in onDestroyView, so bus registration follows the
        // view's lifetime.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed while paused so no camera launch can start, and they are set again
        // in onResume.
        btnCaptureFront.setOnClickListener(null);
        btnCaptureBack.setOnClickListener(null);
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 105 is handled; a grant starts the capture directly, using the side already
        // recorded in isFront.
        if (requestCode == 105) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //permission granted for capturing image
                fileUri = Util.getOutputMediaFileUri(1);
                Util.captureImage(getActivity(), fileUri, 104);
            } else if (permissions.length > 0) {
                // On denial the permission name is saved as a shared-preference flag set to true.
                APBSharedPrefrenceUtil.putBoolean(permissions[0], true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        btnCaptureFront.setOnClickListener(this);
        btnCaptureBack.setOnClickListener(this);
        // Thumbnails are rebuilt from the stored paths on every resume at size 200, smaller than
        // the 400 used right after capture.
        if (!TextUtils.isEmpty(ovdFront))
            btnCaptureFront.setImageBitmap(ImageUtil.compressBitmap(ovdFront, 200));
        if (!TextUtils.isEmpty(ovdBack))
            btnCaptureBack.setImageBitmap(ImageUtil.compressBitmap(ovdBack, 200));
    }

    /**
     * Deletes the uploaded and processed image files, clears both paths so a later proceed demands
     * new captures, and puts the camera icon back on both buttons.
     */
    private void deleteTempFiles() {
        if (frontFile != null)
            frontFile.delete();
        if (backFile != null)
            backFile.delete();
        if (!TextUtils.isEmpty(ovdFront))
            new File(ovdFront).delete();
        if (!TextUtils.isEmpty(ovdBack))
            new File(ovdBack).delete();
        ovdFront = ovdBack = null;
        btnCaptureFront.setImageResource(R.drawable.selector_btn_camera);
        btnCaptureBack.setImageResource(R.drawable.selector_btn_camera);
    }

    /**
     * Checks run in a fixed order and stop at the first failure: document type selected, number
     * entered, number valid for the type, front image present, back image present, then both files
     * still on disk.
     */
    private void doPOIProceedTask() {

        // Returns with no message when no document type has been selected yet.
        if (mOVDTypeDef == null) return;

        if (TextUtils.isEmpty(Util.getInputLayoutText(ovdLayout))) {
            Util.setInputLayoutError(ovdLayout, getString(R.string.error_ovd_number_empty, mOVDTypeDef.getOvdTypeName()));
            return;
        }

        if (!mOVDTypeDef.validateOvdNumber(Util.getInputLayoutText(ovdLayout))) {
            Util.setInputLayoutError(ovdLayout, getString(R.string.error_ovd_number_invalid, mOVDTypeDef.getOvdTypeName()));
            return;
        }

        if (!Util.isValidString(ovdFront)) {
            alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_front_take, mOVDTypeDef.getOvdTypeName()));
            return;
        }

        // Only document type 101 may proceed without a back image; every other type needs both
        // sides.
        if (!Util.isValidString(ovdBack) && mOVDTypeDef.getOvdType() != 101) {
            alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_back_take, mOVDTypeDef.getOvdTypeName()));
            return;
        }

        frontFile = new File(ovdFront);

        // The path can be set while its file is already gone, so existence is checked again just
        // before upload and a retake is asked for.
        if (!frontFile.exists()) {
            alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_front_retake, mOVDTypeDef.getOvdTypeName()));
            return;
        }

        // backFile is rebuilt only when a back path exists; when ovdBack is null the field is not
        // reassigned here.
        if (ovdBack != null) {
            backFile = new File(ovdBack);
            if (!backFile.exists()) {
                alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_back_retake, mOVDTypeDef.getOvdTypeName()));
                return;
            }
        }

        // The dialog opened here is dismissed by the doFinally action attached to the upload.
        DialogUtil.showLoadingDialog(getContext());
        mProvider.uploadPOIDataObv(aadhaarBlock.custType,aadhaarBlock.custMsisdn,frontFile,backFile,mOVDTypeDef.getOvdId(),Util.getInputLayoutText(ovdLayout)).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                DialogUtil.dismissLoadingDialog();
            }
        }).subscribe(new SingleObserver<APBCommonResponse<PoiResponseDTO.DataDTO>>() {
            @Override
            public void onSuccess(final APBCommonResponse<PoiResponseDTO.DataDTO> mResponse) {
                // On success the typed number is trimmed and upper-cased before it is stored, so "
                // ab12 " becomes "AB12" in aadhaarBlock.aadhaarId.
                if (mResponse.isSuccessful()) {
                    String poi = ovdLayout.getEditText().getText().toString().trim().toUpperCase();
                    aadhaarBlock.aadhaarId = poi;
                    aadhaarBlock.poiType = mOVDTypeDef.getOvdId();
                    // Files are deleted only after a successful upload; on any failure they stay
                    // so the user can retry without capturing again.
                    deleteTempFiles();
                    openCustomerPictureScreen();
                } else {
                    // Codes SBA_4605, SBA_4606 and SBA_4607 send the user to a separate error
                    // screen; every other failure code only shows a retryable alert.
                    if (mResponse.getCode().equalsIgnoreCase("SBA_4605") ||
                            mResponse.getCode().equalsIgnoreCase("SBA_4606")
                            || mResponse.getCode().equalsIgnoreCase("SBA_4607")) {
                        showErrorResultScreen(mResponse.getErrorMessage());
                    }  else {
                        displayRetryPoi(mResponse.getErrorMessage());
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or other stream errors show a generic message rather than the exception
                // text.
                displayRetryPoi(getString(R.string.something_wrong));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is added here so that clearing the composite in onDestroyView
                // disposes an upload still in flight.
                mCompositeDisposable.add(d);
            }
        });
    }

    private void init() {

        Typeface tondoLightTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());

        TextView title = (TextView) mView.findViewById(R.id.tv_frag_onboard_poi_title);
        TextView headline = (TextView) mView.findViewById(R.id.tv_frag_onboard_poi_headline);

        title.setTypeface(tondoBoldTypeFace);
        headline.setTypeface(tondoBoldTypeFace);

        // The fragment needs an "aadhaarBlock" argument; the upload and the success path both read
        // custType and custMsisdn from it.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");

        title.setText("Select Document Type");

        poiSpinner = (SpinnerView) mView.findViewById(R.id.sp_frag_onboard_poi);
        ovdLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_ovd_number);
        Util.setInputLayouts(ovdLayout, tondoLightTypeFace);
        // The field's original filters are captured once, before any document type can add a
        // length filter.
        editFilters = ovdLayout.getEditText().getFilters();

        poiList = OVDTypeDef.getPoiItemList();
        ArrayAdapter<OVDTypeDef> arrayAdapter = new ArrayAdapter<OVDTypeDef>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, poiList);

        // The listener is set before the adapter, so the selection the spinner makes once the
        // adapter is attached goes through spinnerDataAction.
        poiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A non-negative position selects that entry from poiList; a negative one clears
                // the selection and hides the number field, scan buttons and proceed button.
                if(position>=0){
                    spinnerDataAction(poiList.get(position), true);
                }else{
                    spinnerDataAction(null, false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        poiSpinner.setAdapter(arrayAdapter);

        mView.findViewById(R.id.btn_onboard_frag_poi_proceed).setOnClickListener(this);

        btnCaptureFront = (ImageButton) mView.findViewById(R.id.btn_onboard_poi_front);
        btnCaptureBack = (ImageButton) mView.findViewById(R.id.btn_onboard_poi_back);

        TextView tvFront = (TextView) mView.findViewById(R.id.tv_onboard_poi_front);
        TextView tvBack = (TextView) mView.findViewById(R.id.tv_onboard_poi_back);
        tvFront.setTypeface(tondoLightTypeFace);
        tvBack.setTypeface(tondoLightTypeFace);

    }

    private void openCustomerPictureScreen() {
        Fragment fragment = new FragmentOnBoardCustomerImage();
        Bundle args = new Bundle();
        args.putParcelable("aadhaarBlock",aadhaarBlock);
        fragment.setArguments(args);
        // Flag 1 is POP_BACK_STACK_INCLUSIVE with a null name, so the whole back stack is popped
        // before the picture screen replaces the container.
        getActivity().getSupportFragmentManager().popBackStack(null, 1);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        // The same tag is used for the back-stack entry and the fragment, so it can later be found
        // or popped by that name.
        transaction.addToBackStack("backRestrictFragmentsTag");
        transaction.replace(R.id.frag_container, fragment, "backRestrictFragmentsTag");
        transaction.commit();
    }

    private void displayRetryPoi(String message) {
        alertDialog = Util.showErrorAlert(getContext(), message);
    }

    /**
     * Rotates the image file where it lies, then makes a reduced copy named poiName; returns the
     * copy's path, or null when the file is missing or no copy could be made.
     */
    private String processImage(String ovdDetailsPath, String poiName) {
        ImageUtil.rotateImageIfRequired(ovdDetailsPath);
        File imageFile = new File(ovdDetailsPath);
        if (!imageFile.exists()) {
            // The alert is shown here, but the caller still uses the unprocessed path and tries to
            // build a thumbnail from it.
            alertDialog = Util.showErrorAlert(getContext(), getString(R.string.error_ovd_front_retake, mOVDTypeDef.getOvdTypeName()));
            return null;
        }
        File reducedImageFile = ImageUtil.getReducedPOIFile(imageFile, poiName);
        if (reducedImageFile != null) {
            //Deleting original image
            Util.deleteFile(ovdDetailsPath);
            return reducedImageFile.getPath();
        }
        return null;
    }

    /**
     * Shows or hides the front and back labels and capture buttons together; when shown, both
     * labels include the selected document's type name.
     */
    private void setOVDScanLayout(String ovdId, boolean visible) {

        if (visible) {
            ((TextView) mView.findViewById(R.id.tv_onboard_poi_front)).setText(getString(R.string.text_ovd_front, ovdId));
            ((TextView) mView.findViewById(R.id.tv_onboard_poi_back)).setText(getString(R.string.text_ovd_back, ovdId));
            mView.findViewById(R.id.tv_onboard_poi_front).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.tv_onboard_poi_back).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_onboard_poi_front).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.btn_onboard_poi_back).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.tv_onboard_poi_front).setVisibility(View.GONE);
            mView.findViewById(R.id.tv_onboard_poi_back).setVisibility(View.GONE);
            mView.findViewById(R.id.btn_onboard_poi_front).setVisibility(View.GONE);
            mView.findViewById(R.id.btn_onboard_poi_back).setVisibility(View.GONE);
        }
    }

    /**
     * Sets the number field's input type and length for the selected type, using the fixed length
     * for fixed-length types and the maximum otherwise.
     */
    private void setOvdInputField() {
        //Reset ovd type edit text properties
        if (mOVDTypeDef == null) return;
        int length = mOVDTypeDef.isFixedLen() ? mOVDTypeDef.getFixLength() : mOVDTypeDef.getMaxLength();
        ovdLayout.getEditText().setInputType(mOVDTypeDef.getInputType());
        // A length of -1 or less adds no length filter; otherwise one LengthFilter is appended
        // after the base filters, e.g. one base filter and length 10 gives two filters, the second
        // limiting input to 10 characters.
        if (length > -1) {
            InputFilter[] filters = new InputFilter[editFilters.length + 1];
            System.arraycopy(editFilters, 0, filters, 0, editFilters.length);
            filters[editFilters.length] = new InputFilter.LengthFilter(length);
            ovdLayout.getEditText().setFilters(filters);
        }
    }

    /**
     * Pops the whole back stack just like openCustomerPictureScreen, then shows the error fragment
     * under the back-stack name "Result".
     */
    private void showErrorResultScreen(String message){
        Fragment fragment = FragmentDBTError.newInstance(message);
        (getActivity()).getSupportFragmentManager().popBackStack(null, 1);
        (getActivity()).getSupportFragmentManager()
                .beginTransaction().addToBackStack("Result")
                .replace(R.id.frag_container, fragment).commit();
    }

    /**
     * Called on every spinner change; it clears the typed number so a value entered for one
     * document type is never checked against another type's rules.
     */
    private void spinnerDataAction(OVDTypeDef ovdTypeDef, boolean setVisibility) {
        mOVDTypeDef = ovdTypeDef;
        setOVDScanLayout(mOVDTypeDef != null ? mOVDTypeDef.getOvdTypeName() : null, setVisibility);
        ovdLayout.getEditText().setText("");
        // Must run after mOVDTypeDef is assigned, since it returns early when no type is set.
        setOvdInputField();
        ovdLayout.setVisibility(setVisibility ? View.VISIBLE : View.GONE);
        mView.findViewById(R.id.btn_onboard_frag_poi_proceed).setVisibility(setVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
