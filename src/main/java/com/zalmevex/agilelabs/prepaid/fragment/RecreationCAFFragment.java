/*
 * Specializes the CAF creation screen for recreating a connection for a customer who is already
 * known. A factory method packs the customer details, customer profile and identity-proof data
 * into the arguments, and fetchArg reads them back into fields. After the base view is built, the
 * screen prefills the customer's name, father's name and date of birth, sets up the connection
 * type from the profile, shows the saved customer photo and offers a recreation-reason picker.
 * When the request is built, the customer details and a sim swap bean carrying the chosen reason
 * are attached, and the transaction is tagged as a recreation.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.CustomerDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.ProofDocumentData;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.simswap.RecreationReason;
import com.zalmevex.agilelabs.prepaid.model.simswap.SimSwapBean;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ClickToSelectEditText;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class RecreationCAFFragment extends CreateCAFFragment {

    private CustomerDetailsBean customerDetails;
    private CustomerProfileNonAadhaarRequest customerProfile;
    private ProofDocumentData identityProofData;
    private TextInputLayout recreationReason;

    /**
     * Each value goes under a fixed Bundle key, and fetchArg reads it back by the same key, so a
     * key renamed on one side only leaves the matching field null.
     */
    public static RecreationCAFFragment get(String posOnboardingInteractionId, String documentSerialNumber,
                                            ArrayList<FRPricePoint> pricePointList, CustomerDetailsBean customerDetails,
                                            CustomerProfileNonAadhaarRequest customerProfile, ProofDocumentData poiData) {
        RecreationCAFFragment recreationCAFFragment = new RecreationCAFFragment();
        Bundle args = new Bundle();
        args.putString("posOnboardingInteractionId", posOnboardingInteractionId);
        args.putString("CAF_NUMBER", documentSerialNumber);
        args.putParcelableArrayList("FRC_PRICE_LIST", pricePointList);
        args.putParcelable("CUSTOMER_DETAILS", customerDetails);
        args.putParcelable("CUSTOMER_PROFILE", customerProfile);
        args.putParcelable("POI_DATA", poiData);
        recreationCAFFragment.setArguments(args);
        return recreationCAFFragment;
    }

    @Override
    public void fetchArg() {
        super.fetchArg();
        customerDetails = getArguments().getParcelable("CUSTOMER_DETAILS");
        customerProfile = getArguments().getParcelable("CUSTOMER_PROFILE");
        identityProofData = getArguments().getParcelable("POI_DATA");
    }


    /**
     * Uses the fields set in fetchArg, so a null customerDetails or customerProfile fails here
     * with a NullPointerException.
     */
    private void inflateSimSwapData() {
        inflateCustomerData();
        inflateProofData();
        inflateConnectionData();
    }

    private void inflateCustomerData() {
        customerName.getEditText().setText(customerDetails.getCustomerName());
        fatherName.getEditText().setText(customerDetails.getFatherName());
        dateOfBirth.getEditText().setText(customerDetails.getDateOfBirth());
    }

    private void inflateProofData() {
    }

    private void inflateConnectionData() {
        connectionType.initRecreation(customerProfile);
    }




    @Override
    public AadhaarCreateCafRequestVO getCAFRequest() {
        // Starts from the base request and then overwrites its customer details and sim swap bean
        // with this screen's values.
        AadhaarCreateCafRequestVO aadhaarCreateCafRequestVO = super.getCAFRequest();
        aadhaarCreateCafRequestVO.setCustomerDetailsBean(customerDetails);
        aadhaarCreateCafRequestVO.setSimSwapBean(getSimSwapBean());
        return aadhaarCreateCafRequestVO;
    }

    private SimSwapBean getSimSwapBean() {
        // The bean is taken from customerProfile and changed in place, so the reason is also
        // written into the profile's own bean. The reason is the trimmed text of the picker field.
        SimSwapBean simSwapBean = customerProfile.getSimSwapBean();
        simSwapBean.setRecreationReason(recreationReason.getEditText().getText().toString().trim());
        return simSwapBean;
    }


    @Override
    public TransactionBean getTransactionBean() {
        TransactionBean transactionBean = super.getTransactionBean();
        transactionBean.setConnectionType("recreation");

        return transactionBean;

    }

    private List<RecreationReason> getRecreationReasons() {
        // Works only when the parent fragment is a PrepaidContainerFragment; under any other
        // parent the cast throws ClassCastException.
        return ((PrepaidContainerFragment) getParentFragment()).getRecreationReasons();
    }

    @Override
    public boolean checkImagesInHashMap() {
        boolean imagesInHashMap = true;

        // Fewer than two queued images (0 or 1) counts as still syncing: the user gets a toast and
        // the method returns false.
        if (camManager.getQueue().values().size() <= 1) {
            Utils.toast("Syncing image. Please wait.");
            imagesInHashMap = false;
        }
        return imagesInHashMap;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recreationReason = view.findViewById(R.id.recreation_reasons);
    }


    /**
     * Validates the additional customer data, including the recreation reason.
     *
     * @return true if the base data is valid and a recreation reason is entered
     */
    @Override
    public boolean isCustomerAdditionalDataValid() {
        // The base checks run first, and any failure there returns false before the reason is
        // looked at.
        if (!super.isCustomerAdditionalDataValid()) {
            return false;
        }

        // An empty or otherwise invalid reason blocks the request even when all the base data is
        // valid.
        if (!Utils.isTextValid(recreationReason))
            return false;
        return true;
    }

    @Override
    public void deleteFiles(String from) {
        try {
            Utils.log( "deleteFiles from " + from);
            // When called from onViewCreated, the customer photo file is kept, because
            // onViewCreated then loads that same file into customerImage.
            if(!"onViewCreated".equalsIgnoreCase(from)) {
                File fileOfCustomerSwapCAF = new File(pictureSaveFolderPath, Utils.getViewName(customerImage) + ".jpg");
                fileOfCustomerSwapCAF.delete();
            }

            File fileOfCustomerSwapCAFPOS = new File(pictureSaveFolderPath, Utils.getViewName(declarationPos.getPosImage())
                    + ".jpg");
            fileOfCustomerSwapCAFPOS.delete();

            // These fixed file names are deleted whether or not they exist. File.delete only
            // returns false for a missing file, and that result is ignored.
            File cameraFrontFile = new File(pictureSaveFolderPath, "VISA_FRONT_IMAGE.jpg");
            cameraFrontFile.delete();

            File cameraBackFile = new File(pictureSaveFolderPath, "VISA_BACK_IMAGE.jpg");
            cameraBackFile.delete();


            File refereeFrontPOAFile = new File(pictureSaveFolderPath, "referee_poa_front_image.jpg");
            refereeFrontPOAFile.delete();
            File refereeFrontPOIFile = new File(pictureSaveFolderPath, "referee_poi_front_image.jpg");
            refereeFrontPOIFile.delete();

            File refereeBackPOAFile = new File(pictureSaveFolderPath, "referee_poa_back_image.jpg");
            refereeBackPOAFile.delete();
            File refereeBackPOIFile = new File(pictureSaveFolderPath, "referee_poi_back_image.jpg");
            refereeBackPOIFile.delete();


            // All the deletes share one try block, so an exception in any earlier step skips these
            // three clean-ups.
            identityProof.deleteFiles();
            addressProof.deleteFiles();
            connectionType.deleteFiles();
        } catch (Exception ioException) {

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that the views bound in initView and the fields set in fetchArg are
        // already in place.
        inflateSimSwapData();
        loadImage(Utils.getViewName(customerImage) + ".jpg", customerImage);
        // Clearing the listener makes the prefilled photo display-only, so tapping it starts no
        // new capture.
        customerImage.setOnClickListener(null);
        setUpRecreationReasons();
    }

    private void setUpRecreationReasons() {
        ((ClickToSelectEditText) recreationReason.getEditText()).setItems(getRecreationReasons());
        // The reason field is shown only after its items are set from the parent's list.
        recreationReason.setVisibility(View.VISIBLE);
    }

    private void loadImage(String imageName, ProgressImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(new File(pictureSaveFolderPath, imageName));
        // The placeholder and the error drawable are the same upload icon, so a missing photo file
        // looks the same as a photo that has not finished loading.
        requestBuilder.apply(new RequestOptions()
                .placeholder(R.drawable.fn_upload)
                .error(R.drawable.fn_upload)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        ).into(imageView.getImageView());
    }
}
