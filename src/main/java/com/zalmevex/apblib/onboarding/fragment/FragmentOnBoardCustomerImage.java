/*
 * Keeps the capture state across the camera round trip: a tap stores an output Uri and starts
 * capture under REQUEST_CAPTURE, onActivityResult turns that Uri into imagePath, and upload()
 * sends the file through NewOnBoardingProvider. Each subscription goes into one
 * CompositeDisposable, which onDestroyView clears. Only a successful upload stores the path in the
 * block, clears the back stack and opens the customer details screen.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragOnboardImageBinding;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.ekyc.dto.UploadPhotoResponseDTO;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.ImageUtil;
import com.zalmevex.apblib.util.Util;

import java.io.File;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * In the onboarding without Aadhaar eKYC, after the proof of identity: the agent takes the
 * customer's photo (tap the picture), and Proceed uploads it with the retailer's location. Once
 * the photo is accepted the customer's details are asked for, with the same "aadhaarBlock".
 */
public class FragmentOnBoardCustomerImage extends FragmentOnBoardBase {

    /**
     * Marks this screen's camera result; onActivityResult ignores any other request code.
     */
    private static final int REQUEST_CAPTURE = 105;

    private FragOnboardImageBinding binding;
    private AadhaarBlock aadhaarBlock;
    /**
     * Set before each capture and read when the result comes back.
     */
    private Uri fileUri;
    /**
     * Null until a capture succeeds; upload() will not send without it.
     */
    private String imagePath;
    /**
     * One provider and one disposable container per fragment instance, kept when the view is
     * recreated.
     */
    private final NewOnBoardingProvider provider = new NewOnBoardingProvider();
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragOnboardImageBinding.inflate(inflater, container, false);
        aadhaarBlock = getArguments() != null ? getArguments().getParcelable("aadhaarBlock") : null;
        if (aadhaarBlock == null) {
            aadhaarBlock = new AadhaarBlock();
        }
        binding.btnOnboardImageFront.setOnClickListener(v -> {
            // The Uri is stored before capture starts so the result handler can find the photo.
            fileUri = Util.getOutputMediaFileUri(1);
            Util.captureImage(requireActivity(), fileUri, REQUEST_CAPTURE);
        });
        binding.btnOnboardFragImageProceed.setOnClickListener(v -> upload());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A cancelled or failed capture leaves any earlier imagePath as it was and only shows the
        // toast.
        if (resultCode == Activity.RESULT_OK && fileUri != null) {
            imagePath = fileUri.getPath();
            ImageUtil.rotateImageIfRequired(imagePath);
            binding.btnOnboardImageFront.setImageBitmap(ImageUtil.compressBitmap(imagePath, 400));
        } else {
            Toast.makeText(getActivity(), getString(R.string.apb_error_image_capture), Toast.LENGTH_LONG).show();
        }
    }

    private void upload() {
        // Checks the file still exists as well as the path, so a photo that was never taken, or
        // whose file is gone, stops here with a toast.
        if (imagePath == null || !new File(imagePath).exists()) {
            Toast.makeText(getActivity(), getString(R.string.apb_error_image_capture), Toast.LENGTH_LONG).show();
            return;
        }
        // getLatitude() and getLongitude() are inherited and read when the upload starts.
        provider.uploadCustPhotoObv(aadhaarBlock.custType, aadhaarBlock.custMsisdn, new File(imagePath), getLatitude(), getLongitude())
                .subscribe(new SingleObserver<APBCommonResponse<UploadPhotoResponseDTO.DataDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroyView can cancel a request still running when the view
                        // goes.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse<UploadPhotoResponseDTO.DataDTO> response) {
                        // An unsuccessful reply shows its own error message and leaves the agent
                        // on this screen to retry.
                        if (response.isSuccessful()) {
                            // The path is stored only after the upload is accepted, so the details
                            // screen gets a photo the server took.
                            aadhaarBlock.customerImagePath = imagePath;
                            openCustomerDetails();
                        } else {
                            Util.showErrorAlert(getContext(), response.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse failure shows a generic message; the error itself
                        // is not shown.
                        Util.showErrorAlert(getContext(), getString(R.string.something_wrong));
                    }
                });
    }

    private void openCustomerDetails() {
        Fragment fragment = new FragmentOnBoardCustomerDetails();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", aadhaarBlock);
        fragment.setArguments(bundle);
        FragmentManager manager = requireActivity().getSupportFragmentManager();
        // Popping with null and POP_BACK_STACK_INCLUSIVE empties the whole back stack, so Back
        // from the details screen cannot return to the photo or any earlier step.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().addToBackStack("backRestrictFragmentsTag")
                .replace(R.id.frag_container, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() disposes any pending upload so its callback cannot run against a destroyed view,
        // and unlike dispose() it leaves the container usable if the view is created again.
        disposables.clear();
        binding = null;
    }
}
