/*
 * Bottom sheet that runs one biometric capture, face or fingerprint, and reports its outcome to a
 * host listener. The host calls configure first, because init, run from onViewCreated, reads those
 * fields to choose a path: face capture, an immediate fingerprint scan on retry, or device
 * detection through the SDK's LiveData. For a connected VALDATOR device, detection feeds an
 * eligibility check in the fragment-scoped view model. Its status decides between a scan with a
 * registration password, a registration prompt, or a plain scan. The SDK returns capture results
 * through the BiometricResultCallback methods, which turn them into listener calls and close the
 * sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.ekyc.deviceregistration.bean.BMDDeviceDetail;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.DEVICE_JOURNEY;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.EligibilityResponse;
import com.zalmevex.agilelab.ekyc.deviceregistration.bean.REGISTRATION_STATUS;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.DeviceModel;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Passes itself as the result callback to both startFingerScan and launchFaceAuth, so captures
 * started here report back through onAuthResult or onEkycResult.
 */
public final class BiometricDeviceBottomSheet extends BottomSheetDialogFragment implements BiometricResultCallback {
    /**
     * Capture settings and the listener are written only by configure. Until it runs they keep
     * their defaults, false and null. With those defaults init goes to device detection, and both
     * scan starters do nothing because eKycInputData is null.
     */
    private boolean isFaceFlow;
    private BiometricDeviceListener listener;
    private DeviceRegistrationViewModel viewModel;
    private boolean isRegistrationFlow;
    private boolean useFaceCapture;
    private boolean isRetry;
    private EKycInputData eKycInputData;
    /**
     * Emptied by _$_clearFindViewByIdCache each time the view is destroyed.
     */
    public Map<Integer, View> viewCache;

    public BiometricDeviceBottomSheet() {
        viewCache = new LinkedHashMap<>();
    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle only affects a dialog created after the call, so it has to run here, before
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating);
        // Scoped to this fragment, so the eligibility check and the error observer share one view
        // model instance, and it outlives configuration changes.
        viewModel = new ViewModelProvider(this).get(DeviceRegistrationViewModel.class);
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // Title removal must be requested before the dialog gets its content, which is why it
            // happens right after the dialog is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.g(inflater, "inflater");
        // Not attached here; the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottomsheet_fragment_device_interaction, container, false);
        Intrinsics.f(view, "inflater.inflate(R.layou\u2026action, container, false)");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Outside taps don't close the sheet. It closes through the close icon, the
            // registration button or a capture result.
            dialog.setCanceledOnTouchOutside(false);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null &&
                dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the height
                // fitted to the content. This is done in onStart, once the dialog's window exists.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.g(view, "view");
        super.onViewCreated(view, bundle);
        // Runs only after the view exists, so the getView() and findViewById lookups in init's
        // helpers can reach the layout's children.
        init(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    private void init(View view) {
        // The layout choice and listeners come first. Errors are observed before any capture or
        // eligibility request starts, so an early error still reaches the listener. The face flow
        // takes priority over retry: with both set, only face capture launches.
        toggleCaptureLayout(isFaceFlow);
        initListeners(view);
        observeErrorMessages();
        if (isFaceFlow) {
            launchFaceCapture();
        } else if (isRetry) {
            // A retry skips detection and scans again without a registration password.
            startDeviceCheck();
        } else {
            observeDeviceModel(view);
        }
    }

    /**
     * Only a connected VALDATOR device goes through the eligibility check. Any other non-null
     * detection result shows the device as found and starts capture directly. Null results are
     * ignored.
     */
    private void observeDeviceModel(View view) {
        EkycSdk.Companion companion = EkycSdk.Companion;
        EkycSdk ekycSdk = companion.getInstance();
        Context requireContext = requireContext();
        Intrinsics.f(requireContext, "requireContext()");
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed. Each non-null emission runs the branch below again.
        LiveData<DeviceModel> deviceModelLiveData = ekycSdk.detectDevice(requireContext, false);
        deviceModelLiveData.observe(this, deviceModel -> {
            if (deviceModel != null) {
                if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR && deviceModel.isConnected()) {
                    // Describes the detected device for the eligibility check. The journey value
                    // is the enum name lowercased, "capture_journey".
                    BMDDeviceDetail bmdDeviceDetail = new BMDDeviceDetail(
                            null,
                            null,
                            GlobalSetting.Vendor.VALDATOR.toString(),
                            deviceModel.getDeviceModelNumber(),
                            null,
                            deviceModel.getDeviceSerialNumber(),
                            null,
                            null,
                    DEVICE_JOURNEY.CAPTURE_JOURNEY.name().toLowerCase()
                    );
                    DeviceRegistrationViewModel deviceRegistrationViewModel = viewModel;
                    if (deviceRegistrationViewModel != null) {
                        LiveData<EligibilityResponse> eligibilityResponseLiveData = deviceRegistrationViewModel.checkEligibilityForRegistration(bmdDeviceDetail);
                        if (eligibilityResponseLiveData != null) {
                            // The device status chooses the path. OK scans using the password from
                            // the response, and NOT_REG offers registration. Any other value, null
                            // included, marks the device as found and scans without a password.
                            eligibilityResponseLiveData.observe(this, response -> {
                                String deviceStatus = response.getDeviceStatus();
                                if (Intrinsics.c(deviceStatus, REGISTRATION_STATUS.OK.name())) {
                                    registerDevice(response.getPassword());
                                } else if (Intrinsics.c(deviceStatus,
                                        REGISTRATION_STATUS.NOT_REG.name())) {
                                    showRegistrationPrompt(bmdDeviceDetail);
                                } else {
                                    showDeviceDetected(view);
                                }
                            });
                        }
                    }
                } else {
                    // Same screen changes as showDeviceDetected, made on the view passed in,
                    // followed by a scan without a password.
                    TextView subheaderText = view.findViewById(R.id.tv_plugin_subheader);
                    if (subheaderText != null) {
                        Context context = getContext();
                        Resources resources = context != null ? context.getResources() : null;
                        subheaderText.setText(resources != null ? resources.getString(R.string.ekyc_device_detected_success) : null);
                    }
                    TextView subheaderColorText = view.findViewById(R.id.tv_plugin_subheader);
                    if (subheaderColorText != null) {
                        subheaderColorText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenProgressColor));
                    }
                    ImageView thumbIcon = view.findViewById(R.id.iv_thumb_icon);
                    if (thumbIcon != null) {
                        Context iconContext = getContext();
                        Resources iconResources = iconContext != null ? iconContext.getResources() : null;
                        Intrinsics.e(iconResources);
                        thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(iconResources, R.drawable.ic_ekyc_thumb_selected, null));
                    }
                    TextView thumbHeader = view.findViewById(R.id.tv_thumb_header);
                    if (thumbHeader != null) {
                        thumbHeader.setTextColor(ContextCompat.getColor(requireContext(), R.color.infoColor));
                    }
                    TextView thumbSubheader = view.findViewById(R.id.tv_thumb_subheader);
                    if (thumbSubheader != null) {
                        thumbSubheader.setVisibility(View.VISIBLE);
                    }
                    startDeviceCheck();
                }
            }
        });
    }

    /**
     * Shows the success subheader in green, switches the thumb icon to its selected drawable,
     * recolours the thumb header and reveals its subheader, then starts a scan with no password.
     */
    private void showDeviceDetected(View view) {
        TextView subheaderText = view.findViewById(R.id.tv_plugin_subheader);
        if (subheaderText != null) {
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            subheaderText.setText(resources != null
                    ? resources.getString(R.string.ekyc_device_detected_success)
                    : null);
        }
        TextView subheaderColorText = view.findViewById(R.id.tv_plugin_subheader);
        if (subheaderColorText != null) {
            subheaderColorText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenProgressColor));
        }
        ImageView thumbIcon = view.findViewById(R.id.iv_thumb_icon);
        if (thumbIcon != null) {
            Context iconContext = getContext();
            Resources iconResources = iconContext != null ? iconContext.getResources() : null;
            Intrinsics.e(iconResources);
            thumbIcon.setImageDrawable(ResourcesCompat.getDrawable(iconResources, R.drawable.ic_ekyc_thumb_selected, null));
        }
        TextView thumbHeader = view.findViewById(R.id.tv_thumb_header);
        if (thumbHeader != null) {
            thumbHeader.setTextColor(ContextCompat.getColor(requireContext(), R.color.infoColor));
        }
        TextView thumbSubheader = view.findViewById(R.id.tv_thumb_subheader);
        if (thumbSubheader != null) {
            thumbSubheader.setVisibility(View.VISIBLE);
        }
        startDeviceCheck();
    }

    /**
     * Needs an attached activity and input data. Without either, nothing launches, no result comes
     * back, and the sheet stays open until the user closes it.
     */
    private void launchFaceCapture() {
        if (getActivity() != null && eKycInputData != null) {
            EKycManager.Companion.getInstance().launchFaceAuth(requireActivity(),
                    useFaceCapture, isRegistrationFlow, this, eKycInputData);
        }
    }

    /**
     * Differs from registerDevice only in passing null as the last argument instead of a password.
     * Both return without doing anything when the fragment has no context or configure supplied no
     * input data.
     */
    private void startDeviceCheck() {
        EkycSdk sdk;
        if (getContext() != null && eKycInputData != null) {
            sdk = EkycSdk.Companion.getInstance();
            Context requireContext = requireContext();
            Intrinsics.f(requireContext, "requireContext()");
            sdk.startFingerScan(requireContext, useFaceCapture, this,
                    eKycInputData,
                    isRegistrationFlow, null);
        }
    }

    /**
     * Used only when the eligibility check reports OK, and forwards the password from that
     * response.
     */
    private void registerDevice(String password) {
        EkycSdk sdk;
        if (getContext() != null && eKycInputData != null) {
            sdk = EkycSdk.Companion.getInstance();
            Context requireContext = requireContext();
            Intrinsics.f(requireContext, "requireContext()");
            sdk.startFingerScan(requireContext, useFaceCapture, this,
                    eKycInputData, isRegistrationFlow, password);
        }
    }

    private void initListeners(View view) {
        ImageView closeIcon = view.findViewById(R.id.iv_cross);
        if (closeIcon != null) {
            // Closes without calling the listener, so the host gets neither a result nor an error
            // for that capture.
            closeIcon.setOnClickListener(clicked -> dismissAllowingStateLoss());
        }
        TextView reportIssueText = view.findViewById(R.id.tv_report_issue);
        if (reportIssueText != null) {
            reportIssueText.setOnClickListener(clicked -> {
                // Clicking "report issue" does nothing.
            });
        }
    }

    /**
     * Called from a LiveData callback that has no view passed in, so it looks the root up with
     * getView() before each change and skips a change when the view is gone. It shows the
     * registration subheader in green and the registration button, and hides the thumb icon.
     */
    private void showRegistrationPrompt(BMDDeviceDetail bmdDeviceDetail) {
        TextView textView;
        View view = getView();
        if (view != null) {
            textView = view.findViewById(R.id.tv_plugin_subheader);
        } else {
            textView = null;
        }

        if (textView != null) {
            Context context = getContext();
            Resources resources = context != null ? context.getResources() : null;
            textView.setText(resources != null ? resources.getString(R.string.ekyc_device_detected_registration) : null);
        }

        View colorRoot = getView();
        if (colorRoot != null) {
            TextView subheaderColorText = colorRoot.findViewById(R.id.tv_plugin_subheader);
            if (subheaderColorText != null) {
                subheaderColorText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenProgressColor));
            }
        }

        View showButtonRoot = getView();
        if (showButtonRoot != null) {
            MaterialButton registrationButton = showButtonRoot.findViewById(R.id.startRegistration);
            if (registrationButton != null) {
                ViewExtensionsKt2.showView(registrationButton);
            }
        }
        View iconRoot = getView();
        if (iconRoot != null) {
            ImageView thumbIcon = iconRoot.findViewById(R.id.iv_thumb_icon);
            if (thumbIcon != null) {
                ViewExtensionsKt2.hideView(thumbIcon);
            }
        }
        View listenerRoot = getView();
        if (listenerRoot != null) {
            MaterialButton registrationButton = listenerRoot.findViewById(R.id.startRegistration);
            if (registrationButton != null) {
                // Hands the device detail and the uppercase journey name "REGISTRATION_JOURNEY" to
                // the host, then closes the sheet. The capture journey elsewhere uses the
                // lowercase form.
                registrationButton.setOnClickListener(clicked -> {
                    BiometricDeviceListener biometricDeviceListener = listener;
                    if (biometricDeviceListener != null) {
                        biometricDeviceListener.onStartDeviceRegistration(bmdDeviceDetail, DEVICE_JOURNEY.REGISTRATION_JOURNEY.name());
                    }
                    dismissAllowingStateLoss();
                });
            }
        }
    }

    /**
     * With both layouts present, one ends VISIBLE and the other GONE, so the hidden one takes no
     * space. Called from init inside onViewCreated, when getView() already returns the root.
     */
    private void toggleCaptureLayout(boolean isFaceFlow) {
        View faceLayout;
        View fingerLayout;

        if (isFaceFlow) {
            // Face flow
            View faceRoot = getView();
            if (faceRoot != null) {
                faceLayout = faceRoot.findViewById(R.id.face_cap_layout);
            } else {
                faceLayout = null;
            }
            if (faceLayout != null) {
                faceLayout.setVisibility(View.VISIBLE);
            }

            View fingerRoot = getView();
            if (fingerRoot != null) {
                fingerLayout = fingerRoot.findViewById(R.id.finger_cap_layout);
            } else {
                fingerLayout = null;
            }
            if (fingerLayout != null) {
                fingerLayout.setVisibility(View.GONE);
            }
        } else {
            // Finger flow
            View faceRoot = getView();
            if (faceRoot != null) {
                faceLayout = faceRoot.findViewById(R.id.face_cap_layout);
            } else {
                faceLayout = null;
            }
            if (faceLayout != null) {
                faceLayout.setVisibility(View.GONE);
            }

            View fingerRoot = getView();
            if (fingerRoot != null) {
                fingerLayout = fingerRoot.findViewById(R.id.finger_cap_layout);
            } else {
                fingerLayout = null;
            }
            if (fingerLayout != null) {
                fingerLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each message the view model posts goes to listener.onError. Unlike a capture result, an
     * error here leaves the sheet open.
     */
    private void observeErrorMessages() {
        // Observe error messages
        DeviceRegistrationViewModel deviceRegistrationViewModel = viewModel;
        if (deviceRegistrationViewModel != null) {
            LiveData<String> errorMessageLiveData = deviceRegistrationViewModel.getErrorMessage();
            if (errorMessageLiveData != null) {
                errorMessageLiveData.observe(this, message -> {
                    BiometricDeviceListener biometricDeviceListener = listener;
                    if (biometricDeviceListener != null) {
                        biometricDeviceListener.onError(message);
                    }
                });
            }
        }
    }

    /**
     * Host callbacks. The success methods also receive isFaceFlow so the host can tell which
     * capture produced the result. onStartDeviceRegistration comes only from the registration
     * button.
     */
    public interface BiometricDeviceListener {
        void onError(String errorMessage);
        void onAuthSuccess(AuthResponseData authResponseData, boolean isFaceFlow);
        void onEkycSuccess(EkycResponseData ekycResponseData, boolean isFaceFlow);

        void onStartDeviceRegistration(BMDDeviceDetail bmdDeviceDetail, String name);
    }

    /**
     * Must run before the view is created, since init reads these fields in onViewCreated. Values
     * set here are also read later by the result callbacks.
     */
    public void configure(BiometricDeviceListener bioMetricDeviceInteractionListener,
                          EKycInputData eKycInputData,
                          boolean useFaceCapture,
                          boolean isRetry,
                          boolean isRegistrationFlow,
                          boolean isFaceFlow
    ) {
        this.eKycInputData = eKycInputData;
        this.useFaceCapture = useFaceCapture;
        this.isRegistrationFlow = isRegistrationFlow;
        this.listener = bioMetricDeviceInteractionListener;
        this.isRetry = isRetry;
        this.isFaceFlow = isFaceFlow;
    }

    @Override
    public void onAuthResult(AuthResponseData authResponseData, int responseCode, String responseError) {
        try {
            // Success needs both data and code 0. Otherwise a status on the data is reported as
            // "code : message"; for example, code 401 with message "Denied" gives "401 : Denied".
            // With no data or no status, the SDK's responseError is used. Both error texts pass
            // through unescapeJava, which turns escape sequences such as \n into real characters.
            if (authResponseData!=null && responseCode == 0) {
                if (listener != null) {
                    listener.onAuthSuccess(authResponseData, isFaceFlow);
                }
            }
            else if(authResponseData!=null && authResponseData.getStatus()!=null){
                String errorMessage = authResponseData.getStatus().getCode()+" : "+authResponseData.getStatus().getMessage();
                if (listener != null) {
                    listener.onError(StringEscapeUtils.unescapeJava(errorMessage));
                }
            } else {
                if (listener != null) {
                    listener.onError(StringEscapeUtils.unescapeJava(responseError));
                }
            }
        }
        catch (Exception e){
            // Any exception raised while building or delivering the result is replaced by the
            // generic check error string. requireContext here throws if the fragment is no longer
            // attached.
            if (listener != null) {
                listener.onError(requireContext().getString(R.string.ekyc_check_error));
            }
        }
        // The sheet closes after a result, success or error. The state-loss variant lets it close
        // even after the host's state is saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onEkycResult(EkycResponseData ekycResponseData, int resultCode, String errorMessage) {
        try {
            // Same mapping as onAuthResult, applied to eKYC results. Code 0 with data is success;
            // otherwise the status "code : message" is used, and failing that the raw
            // errorMessage, all errors unescaped.
            if(ekycResponseData!=null && resultCode == 0 ) {
                if (listener != null) {
                    listener.onEkycSuccess(ekycResponseData, isFaceFlow);
                }
            }

            else if (ekycResponseData!=null && ekycResponseData.getStatus()!=null)  {
                String error = ekycResponseData.getStatus().getCode()+" : "+ekycResponseData.getStatus().getMessage();
                if (listener != null) {
                    listener.onError(StringEscapeUtils.unescapeJava(error));
                }
            }
            else {
                if (listener != null) {
                    listener.onError(StringEscapeUtils.unescapeJava(errorMessage));
                }
            }
        }
        catch (Exception e){
            if (listener!= null) {
                listener.onError(requireContext().getString(R.string.ekyc_check_error));
            }
        }
        dismissAllowingStateLoss();
    }
}
