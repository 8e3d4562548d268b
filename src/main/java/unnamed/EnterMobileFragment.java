/*
 * Dialog screen where a user enters a 10-digit mobile number to start reverification. The button
 * is enabled only at 10 characters, and a click submits the number with the session's interaction
 * id and POS circle through an activity-scoped view model. A successful response is written into
 * the static ReverificationSession and then routed by journey. FULL_KYC opens the OTP screen,
 * LIMITED_KYC hands POS details to the session communicator and closes the host activity, and END
 * shows the server message. Every other outcome shows an error dialog.
 */
package unnamed;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.reverification.data.bean.VerifyMsisdnResponse;
import com.zalmevex.reverification.data.repo.ReverificationRepository;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.router.NavigationStackAction;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EnterMobileFragment extends
        BaseDialogFragment3<ReverificationViewModel2> {
    /**
     * newInstance is the way to create the fragment with its argument bundle attached.
     */
    public static final Companion Companion = new Companion(null);
    private TextInputEditText mobileNumberEditText;
    private MaterialButton reverifyButton;
    /**
     * Refers to the same view as mobileNumberEditText, since both are found by the same id in
     * initView; the text watcher is attached through this one.
     */
    private TextInputEditText etMobileNumber;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final EnterMobileFragment newInstance(Bundle args) {
            EnterMobileFragment fragment = new EnterMobileFragment();
            fragment.setArguments(args);
            return fragment;
        }

    }

    private static final void verifyMobileNumber(EnterMobileFragment fragment, View view) {
        Intrinsics.g(fragment, "this$0");
        // String.valueOf turns a missing field into "null", which has length 4 and so fails the
        // check. Only the character count is checked, not whether the characters are digits.
        if (String.valueOf(fragment.mobileNumberEditText != null ? fragment.mobileNumberEditText.getText()
                : null).length() != 10) {
            Toast.makeText(fragment.requireContext(), "Please enter a valid mobile number", Toast.LENGTH_SHORT).show();
        } else {
            // Sends the number with the session's interaction id and POS circle. The outcome is handled
            // in the observer below, which is tied to this fragment.
            fragment.getViewModel().fetchVerifyMsisdn(String.valueOf(fragment.mobileNumberEditText != null ? fragment.mobileNumberEditText.getText() : null),
                    ReverificationSession.Companion.getInteractionId(), ReverificationSession.Companion.getPosCircle()).observe(fragment, response -> {
                        // The status is matched case-insensitively, so "TRUE" passes; a null
                        // status goes to the generic error branch.
                        if (response.getReverificationStatus() != null && StringsKt.equals(response.getReverificationStatus(), "true", true)) {
                            fragment.getViewModel().setVerifyResponse(response);
                            // Stored exactly as typed, untrimmed, while the OTP bundle gets the
                            // trimmed number.
                            ReverificationSession.msisdn = String.valueOf(fragment.mobileNumberEditText != null ? fragment.mobileNumberEditText.getText() : null);
                            // A null roaming flag is treated as false, and a null journey is
                            // stored as an empty agent code.
                            ReverificationSession.Companion.setResumed(response.isRoaming() != null ? response.isRoaming().booleanValue() : false);
                            ReverificationSession.Companion.setFlowRefId(response != null ? response.getProduct() : null);
                            ReverificationSession.Companion.setAgentCode(response != null ? response.getJourney() != null ? response.getJourney() : "" : "");
                            if (response != null && response.getJourney() != null) {
                                String journey = response.getJourney();
                                if (journey != null) {
                                    // The hash narrows the journey and equals confirms it. Any
                                    // journey other than FULL_KYC, END or LIMITED_KYC falls
                                    // through with no message and no navigation.
                                    int hashCode = journey.hashCode();
                                    if (hashCode != -371857328) {
                                        if (hashCode != 68795) {
                                            if (hashCode == 2114948837 && journey.equals("FULL_KYC")) {
                                                Intrinsics.f(response, "it");
                                                fragment.navigateToOtp(response);
                                            }
                                        } else if (journey.equals("END")) {
                                            // An empty title is used, and a null server message is
                                            // replaced by a fixed fallback.
                                            fragment.getDialogUtils().showTitledMessage("", response.getMessage() != null ? response.getMessage() : "verification not allowed, please try again later");
                                        }
                                    } else if (journey.equals("LIMITED_KYC")) {
                                        // Both name and CAF number are needed for the handoff, so
                                        // either one missing stops the flow with a message.
                                        if (response.getCustomerName() == null || response.getCafNumber() == null) {
                                            fragment.getDialogUtils().showTitledMessage("", "Data not received from server for reverification, please try again later");
                                        } else {
                                            ReverificationCommunicator selectItems = ReverificationSession.Companion.getCommunicator();
                                            String obj = String.valueOf(fragment.mobileNumberEditText != null ? fragment.mobileNumberEditText.getText() : null);
                                            String customerName = response.getCustomerName();
                                            Intrinsics.e(customerName);
                                            String cafNumber = response.getCafNumber();
                                            Intrinsics.e(cafNumber);
                                            String translationsCache = ReverificationSession.Companion.getInteractionId();
                                            Location clientId = ReverificationSession.Companion.getLastLocation();
                                            // Without a last known location, 0.0 is sent for both
                                            // latitude and longitude.
                                            double latitude = clientId != null ? clientId.getLatitude() : 0.0;
                                            Location lastLocation = ReverificationSession.Companion.getLastLocation();
                                            selectItems.onPosDetailsSubmitted(obj, customerName, cafNumber, translationsCache, latitude, lastLocation != null ? lastLocation.getLongitude() : 0.0, ReverificationSession.posName, ReverificationSession.posAgentName, ReverificationSession.agentLapuNumber, ReverificationSession.posStreetAddress);
                                            // The host activity is closed only after the
                                            // communicator has received the details.
                                            Activity o = fragment.getHostActivity();
                                            if (o != null) {
                                                o.finish();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when a successful response carries no journey.
                                fragment.getDialogUtils().showTitledMessage("", response.getMessage() != null ? response.getMessage() : "Something went wrong, please try again later");
                            }
                        } else {
                            DialogHelper dialogUtils = fragment.getDialogUtils();
                            // Shows the server's message when there is one, otherwise the generic
                            // fallback.
                            String message = response != null ? response.getMessage() : null;
                            if (message == null) {
                                message = "Something went wrong, please try again later";
                            }
                            dialogUtils.showTitledMessage("", message);
                        }
                    }
            );
        }
    }

    /**
     * Packs the response into a bundle keyed by IntentData enum names and opens the OTP feature in
     * the home container, added to the origin stack.
     */
    private final void navigateToOtp(VerifyMsisdnResponse response) {
        Bundle data = new Bundle();
        // Lower-casing with Locale.ENGLISH gives the same result whatever the device locale; a
        // null product stays null.
        data.putString(IntentData.PRODUCT_TYPE.name(), response != null ? response.getProduct() != null ? response.getProduct().toLowerCase(Locale.ENGLISH) : null : null);
        data.putString(IntentData.CAF_NUMBER.name(), response != null ? response.getCafNumber() : null);
        data.putString(IntentData.MOBILE_NUMBER.name(), StringsKt.trim((CharSequence) String.valueOf(this.mobileNumberEditText != null ? this.mobileNumberEditText.getText() : null)).toString());
        data.putString(IntentData.CUSTOMER_NAME.name(), response != null ? response.getCustomerName() : null);
        getAppRouter().navigate(AppFeature.ENTER_OTP, ResourceIds3.home_container, data, NavigationStackAction.ADD_TO_ORIGIN);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.g(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // parent only supplies layout parameters.
        View view = getLayoutInflater().inflate(LayoutIds3.enter_mobile_fragment_reverification, parent, false);
        Intrinsics.f(view, "layoutInflater.inflate(\n…          false\n        )");
        return view;
    }

    @Override
    protected ReverificationViewModel2 createViewModel() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.f(requireActivity, "requireActivity()");
        // The provider is keyed to the activity, so fragments of the same activity get one shared
        // view model, and the factory is only used when none exists yet.
        return new androidx.lifecycle.ViewModelProvider(requireActivity, new ReverificationViewModelFactory(new ReverificationRepository(new ApiClientProvider2(requireActivity)))).get(ReverificationViewModel2.class);
    }

    @Override
    protected void initView(View view) {
        Intrinsics.g(view, "view");
        this.mobileNumberEditText = (TextInputEditText) view.findViewById(ResourceIds3.etMobileNumber);
        this.reverifyButton = (MaterialButton) view.findViewById(ResourceIds3.reverify_sim);
        View mobileNumberView = view.findViewById(ResourceIds3.etMobileNumber);
        Intrinsics.f(mobileNumberView, "view.findViewById(R.id.etMobileNumber)");
        TextInputEditText etMobileNumber = (TextInputEditText) mobileNumberView;
        this.etMobileNumber = etMobileNumber;
        // The button's enabled state changes only after an edit, so its state before the first
        // keystroke comes from the layout.
        etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                MaterialButton materialButton = reverifyButton;
                if (materialButton != null) {
                    // Enabled at exactly 10 characters; an eleventh character disables it again.
                    materialButton.setEnabled(s != null && s.length() == 10);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        MaterialButton materialButton = this.reverifyButton;
        if (materialButton != null) {
            // No click handler is attached when the layout has no reverify button.
            materialButton.setOnClickListener(e -> verifyMobileNumber(this, e));
        }
    }
}
