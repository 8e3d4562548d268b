/*
 * Scans a QR code with the camera and links it to the user's profile in two server steps. The
 * decoded text goes to ValidateQrViewModel, and its response supplies a link token and a relink
 * flag that pick a confirmation dialog. Confirming sends that token through LinkQrViewModel, and
 * OK on the success dialog finishes the host activity. Both view models are created and observed
 * in onCreate, but the scanner view is built only in onViewCreated. Both requests are sent only
 * when location permission is granted, location is enabled and both LocationUtil checks return
 * true; after a cancel or failure the dialogs resume scanning.
 */
package com.garnerex.retailer.feature.retlinkQR.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragmentLinkQrBinding;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.LinkQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrRequestDTO;
import com.garnerex.retailer.feature.retlinkQR.dto.ValidateQrResponseDTO;
import com.garnerex.retailer.feature.retlinkQR.viewmodel.LinkQrViewModel;
import com.garnerex.retailer.feature.retlinkQR.viewmodel.ValidateQrViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.jetbrains.annotations.NotNull;


public final class FragmentLinkQrScan extends FragmentAPBBase implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;

    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CAMERA = 1118;
    private ValidateQrViewModel mValidateQrViewModel;
    private LinkQrViewModel mLinkQrViewModel;
    /**
     * Relink flag from the validation response; "Y" and "N" each select a different confirmation
     * text.
     */
    private String mRelinkFlag;
    /**
     * Read only in onStart: while false, onStart resumes the preview when it is not restarting the
     * camera.
     */
    private boolean isQRCodeScanned = false;
    private boolean isFlashLightOn = false;
    /**
     * Set by onStop after the camera is released, so onStart knows it must call startCamera again
     * rather than only resume the preview.
     */
    private boolean isCameraStopped = false;
    private ValidateQrRequestDTO mValidateQrRequestDTO;
    /**
     * Link token kept from the validation response so okClickListener can build the link request
     * after the user confirms.
     */
    private String mLinkQrString;
    /**
     * OK on the "linked successfully" dialog ends the flow by finishing the host activity; the
     * null check covers a fragment already detached when the button is tapped.
     */
    private DialogInterface.OnClickListener okClickListenerQrLinked = (dialog, which) -> {
        dialog.cancel();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    };
    /**
     * Shared by failed validation and failed linking: closing the dialog restarts decoding so
     * another code can be scanned.
     */
    private DialogInterface.OnClickListener okClickListenerQrLinkFailed = (dialog, which) -> {
        dialog.cancel();
        resumeQrScanner();
    };
    /**
     * Positive answer to a link confirmation, passing the stored token through the same location
     * gate as handleResult before calling LinkQrViewModel.
     */
    private DialogInterface.OnClickListener okClickListener = (dialog, which) -> {
        dialog.cancel();
        LinkQrRequestDTO linkQrRequestDTO = new LinkQrRequestDTO(mLinkQrString);
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                // The loading dialog opened here is dismissed by either LinkQrViewModel observer,
                // success or error.
                DialogUtil.showLoadingDialog(getActivity());
                mLinkQrViewModel.doVerifyLinkQr(linkQrRequestDTO);
            } else {
                // When either LocationUtil check returns false, only an alert is shown and no
                // request is sent.
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    };
    /**
     * NO or a dismissed confirmation dialog goes back to scanning without linking.
     */
    private DialogInterface.OnCancelListener cancelListener = dialog -> {
        dialog.cancel();
        resumeQrScanner();
    };

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding returns it unchecked.
     */
    private FragmentLinkQrBinding _binding;

    /**
     * Builds the scanner restricted to QR_CODE so no other barcode type is decoded, sizes it to
     * fill its container, wires the flashlight button only if the device reports a flash, then
     * starts the camera through the permission check.
     */
    private void init() {
        mScannerView = new ZXingScannerView(getActivity());
        List<BarcodeFormat> listBarCodeFormat = new ArrayList<>();
        listBarCodeFormat.add(BarcodeFormat.QR_CODE);
        mScannerView.setFormats(listBarCodeFormat);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mScannerView.setLayoutParams(params);
        getBinding().llQrcamera.addView(mScannerView);
        if (!hasFlash()) {
            getBinding().switchFlashlightButton.setVisibility(View.GONE);
        } else {
            getBinding().switchFlashlightButton.setOnClickListener(v -> switchFlashlight());
        }
        checkPermissions();
    }

    /**
     * With camera permission already held the camera starts at once; otherwise the request result
     * arrives in onRequestPermissionsResult. Runtime requests exist only from API 23, so below
     * that nothing is requested here.
     */
    private void checkPermissions() {
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
            startQrScanCode();
        } else {
            if (ContextCompat.checkSelfPermission(requireActivity(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        }
    }

    private void observeValLinkQrLiveData() {
        if (mLinkQrViewModel.getLinkQrLiveData() != null) {
            // The fragment itself is the lifecycle owner, so these observers are registered once
            // in onCreate and survive view recreation.
            mLinkQrViewModel.getLinkQrLiveData().observe(this, (LinkQrResponseDTO linkQrResponseDTO) -> {
                DialogUtil.dismissLoadingDialog();
                // HTML font tags colour parts of the title passed to DialogUtil.
                String title = "<font color=#000000>Your QR Linked </font> <font color=#008300>Successfully";
                DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(),
                        R.drawable.apb_vector_tick_green, true,
                        title, "",
                        okClickListenerQrLinked, null);
            });
        }
        if (mLinkQrViewModel.getErrorLiveData() != null) {
            mLinkQrViewModel.getErrorLiveData().observe(this, (String error) -> {
                DialogUtil.dismissLoadingDialog();
                String title = "<font color=#000000>Your QR Linking </font> <font color=#E50019>Failed</font>";
                DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(),
                        R.drawable.vector_transaction_failure_icon, true,
                        title, "",
                        okClickListenerQrLinkFailed, null);
            });
        }
    }

    //#Region Observing Live Data
    private void observeValValidateQrLiveData() {
        if (mValidateQrViewModel.getLinkQrLiveData() != null) {
            mValidateQrViewModel.getLinkQrLiveData().observe(this, (ValidateQrResponseDTO.DataDTO linkQrResponseDTODataDTO) -> {
                DialogUtil.dismissLoadingDialog();
                // Token and flag are stored so the confirmation listeners can use them later; a
                // null data object leaves the flag null.
                mLinkQrString = String.valueOf(linkQrResponseDTODataDTO != null ? linkQrResponseDTODataDTO.getLinkToken() : null);
                mRelinkFlag = linkQrResponseDTODataDTO != null ? linkQrResponseDTODataDTO.getRelinkFlag() : null;

                // Case-sensitive comparison; any value other than "Y" or "N", null included, shows
                // no dialog.
                if (StringsKt.equals(mRelinkFlag, "Y", false)) {
                    DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(),
                            R.drawable.ic_warning, false,
                            "<font color=#000000>Do you want to </font> " +
                            "<font color=#E50019>delink the old QR </font> " +
                            "<font color=#000000>and </font>" +
                            "</font> <font color=#008300>link this New QR </font>" +
                            "<font color=#000000>to your profile? </font>",
                            "NO",
                            okClickListener, cancelListener);
                } else if (StringsKt.equals(mRelinkFlag, "N", false)) {
                    DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(),
                            R.drawable.ic_warning, false,
                            "<font color=#000000>Do you want to </font> <font color=#008300>link this QR </font> <font color=#000000>to your profile? </font>",
                            "NO",
                            okClickListener, cancelListener);
                }
            });
        }

        if (mValidateQrViewModel.getErrorLiveData() != null) {
            // The validation error text becomes the dialog title, and OK resumes scanning through
            // okClickListenerQrLinkFailed.
            mValidateQrViewModel.getErrorLiveData().observe(this, (String error) -> {
                DialogUtil.dismissLoadingDialog();
                DialogUtil.showDialogWithOneTitleIconTwoButton(getActivity(),
                        R.drawable.ic_warning, true,
                        error, "",
                        okClickListenerQrLinkFailed, null);
            });
        }
    }

    /**
     * Opens the camera and registers this fragment so decoded codes reach handleResult.
     */
    private void startQrScanCode() {
        mScannerView.startCamera();
        mScannerView.setResultHandler(this);
    }

    /**
     * Called after a handled result or a closed dialog so the next code can be decoded.
     */
    public void resumeQrScanner() {
        mScannerView.resumeCameraPreview(this);
        mScannerView.setResultHandler(this);
    }


    @Override
    public void handleResult(Result rawResult) {

        String result = rawResult.getText();
        if (!TextUtils.isEmpty(result)) {
            String lattitude = APBSharedPrefrenceUtil.getLoginLocationLatitude();
            String longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude();
            // The request field is replaced only when both stored coordinates are non-empty;
            // otherwise it keeps its previous value.
            if (!StringUtils.isEmptyOrNull(lattitude) && !StringUtils.isEmptyOrNull(longitude)) {
                mValidateQrRequestDTO = new ValidateQrRequestDTO(result, APBSharedPrefrenceUtil.getString("mobileNo", ""), lattitude, longitude);
            }
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(getActivity());
                    mValidateQrViewModel.doVerifyLinkQr(mValidateQrRequestDTO);
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                // Without location permission or with location off, no request is sent and
                // location is initiated again.
                initiateLocation(true);
            }
        } else {
            Toast.makeText(getActivity(), "Try Again", Toast.LENGTH_LONG).show();
            resumeQrScanner();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE on the host window keeps its content out of screenshots and screen
        // recordings.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Hides the balance display in the host; the cast requires the host to be an APBActivity.
        APBActivity mainActivity = (APBActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.hideShowBalance(false);
        }

        // View models are scoped to this fragment and observed before any view exists.
        mValidateQrViewModel = (new ViewModelProvider(this)).get(ValidateQrViewModel.class);
        observeValValidateQrLiveData();

        mLinkQrViewModel = (new ViewModelProvider(this)).get(LinkQrViewModel.class);
        observeValLinkQrLiveData();
        initiateLocation(true);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentLinkQrBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera again at destruction; mScannerView must already exist, since init
        // runs only in onViewCreated.
        mScannerView.stopCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mScannerView.stopCamera();
        // onStop has already set the flag; clearing it means the next onStart only resumes the
        // preview, because the new view's init starts the camera itself.
        isCameraStopped = false;
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array or any other request code also leads to the settings prompt.
        if (requestCode == REQUEST_CAMERA && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startQrScanCode();
            } else {
                PermissionUtil.openAppSetting(getActivity(), getString(R.string.explain_camera_permission));
            }
        } else {
            PermissionUtil.openAppSetting(getActivity(), getString(R.string.explain_camera_permission));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // After an onStop the camera is restarted only if permission is still held.
        if (isCameraStopped && PermissionUtil.checkPermission(getActivity(), Manifest.permission.CAMERA)) {
            isCameraStopped = false;
            startQrScanCode();
        } else if (!isQRCodeScanned) {
            resumeQrScanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The camera is released whenever the fragment is not visible; the flag tells onStart to
        // reopen it.
        mScannerView.stopCamera();
        isCameraStopped = true;
    }

    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the binding, so it runs here rather than in onCreate.
        init();
    }

    /**
     * Toggles the torch and relabels the button with the action of the next tap: with the flash on
     * it reads "turn off" and shows icon_flash_off.
     */
    public void switchFlashlight() {
        if (isFlashLightOn) {
            mScannerView.setFlash(false);
            getBinding().switchFlashlightButton.setText(getString(R.string.turn_on_flash));
            getBinding().switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flash_on, 0, 0, 0);
            isFlashLightOn = false;
        } else {
            mScannerView.setFlash(true);
            getBinding().switchFlashlightButton.setText(getString(R.string.turn_off_flash));
            getBinding().switchFlashlightButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_flash_off, 0, 0, 0);
            isFlashLightOn = true;
        }
    }

    /**
     * Returns null before onCreateView or after onDestroyView.
     */
    private FragmentLinkQrBinding getBinding() {
        return _binding;
    }

    /**
     * Checks the device feature list only; it needs no camera permission.
     */
    private boolean hasFlash() {
        return requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    /**
     * Listeners are passed to DialogUtil when each dialog is shown, so replacing one through these
     * setters affects only dialogs shown afterwards.
     */
    @NotNull
    public final DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Nullable
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        // No analytics journey or screen name is reported for this screen.
        return null;
    }

    @Nullable
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @NotNull
    public final DialogInterface.OnClickListener getOkClickListener() {
        return okClickListener;
    }

    @NotNull
    public final DialogInterface.OnClickListener getOkClickListenerQrLinkFailed() {
        return okClickListenerQrLinkFailed;
    }

    @NotNull
    public final DialogInterface.OnClickListener getOkClickListenerQrLinked() {
        return okClickListenerQrLinked;
    }

    public final void setCancelListener(@NotNull DialogInterface.OnCancelListener onCancelListener) {
        cancelListener = onCancelListener;
    }

    public final void setOkClickListener(@NotNull DialogInterface.OnClickListener onClickListener) {
        okClickListener = onClickListener;
    }

    public final void setOkClickListenerQrLinkFailed(@NotNull DialogInterface.OnClickListener onClickListener) {
        okClickListenerQrLinkFailed = onClickListener;
    }

    public final void setOkClickListenerQrLinked(@NotNull DialogInterface.OnClickListener onClickListener) {
        okClickListenerQrLinked = onClickListener;
    }
}
