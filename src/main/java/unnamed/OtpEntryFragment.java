/*
 * Runs the OTP consent step of customer re-verification: initView requests an OTP, then the user
 * can verify the typed code or ask for a resend, each posting an OtpRequest through the
 * activity-scoped view model and observing a Boolean result. After a successful verify it loads
 * static reference data into ReverificationSession's companion, sets the session token on the
 * EkycSdk singleton and initialises it, then fetches declarations and navigates to the CAF
 * creation screen. That screen receives the declaration text plus the CAF number, mobile number
 * and customer name that arrived in this fragment's arguments, so those arguments must be set
 * through Factory before initView runs.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.zalmevex.reverification.data.bean.OtpRequest;
import com.zalmevex.reverification.data.bean.OtpRequestId;
import com.zalmevex.reverification.data.repo.ReverificationRepository;
import com.zalmevex.reverification.model.revstaticdata.PwdDocListItem;
import com.zalmevex.reverification.model.revstaticdata.StaticDataResponseBean;
import com.zalmevex.reverification.router.AppFeature;
import com.zalmevex.reverification.router.NavigationStackAction;
import com.zalmevex.reverification.ui.commons.constants.IntentData;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * OTP entry fragment for the re-verification flow.
 * Displays OTP input, verify button, and resend functionality.
 */
public final class OtpEntryFragment extends BaseDialogFragment3<ReverificationViewModel2> {

    /**
     * The only Factory instance, since its constructor is private; callers create fragments
     * through FACTORY.newInstance.
     */
    public static final Factory FACTORY = new Factory();

    private TextInputEditText otpInput;
    private TextView otpLabel;
    private MaterialButton verifyButton;
    private TextView resendView;
    /**
     * The empty defaults are overwritten in initView by the matching argument, which is null when
     * that argument is absent.
     */
    private String customerName = "";
    private String productType = "";
    private String cafNumber = "";
    private String mobileNumber = "";

    /**
     * Builds the SEND request: interaction id with the REV_CONSENT purpose, last known latitude
     * and longitude as text, the session MSISDN and the flow type, with every other position null.
     */
    private final OtpRequest buildSendRequest() {
        ReverificationSession.Companion companion = ReverificationSession.companion;
        Location location;
        Location location1;
        // The last location is read once per coordinate; when none is known, String.valueOf gets a
        // null Double and sends the text "null" for each coordinate.
        return new OtpRequest(
                new OtpRequestId(companion.getInteractionId(), "REV_CONSENT"),
                String.valueOf((location = companion.getLastLocation()) != null ? Double.valueOf(location.getLatitude()) : null),
                String.valueOf((location1 = companion.getLastLocation()) != null ? Double.valueOf(location1.getLongitude()) : null),
                ReverificationSession.getMsisdn(),
                "SEND",
                null, null, null, null, null, null, null, null, null,
                companion.getFlowType(),
                null, null, null
        );
    }

    /**
     * Same layout as the SEND request, but with the VERIFY action and the typed code in the
     * position right after the action.
     */
    private final OtpRequest buildVerifyRequest(String otp) {
        ReverificationSession.Companion companion = ReverificationSession.companion;
        Location location;
        Location location1;
        return new OtpRequest(
                new OtpRequestId(companion.getInteractionId(), "REV_CONSENT"),
                String.valueOf((location = companion.getLastLocation()) != null ? Double.valueOf(location.getLatitude()) : null),
                String.valueOf((location1 = companion.getLastLocation()) != null ? Double.valueOf(location1.getLongitude()) : null),
                ReverificationSession.getMsisdn(),
                "VERIFY",
                otp,
                null, null, null, null, null, null, null, null,
                companion.getFlowType(),
                null, null, null
        );
    }

    /**
     * Differs from buildSendRequest only in the RESEND action.
     */
    private final OtpRequest buildResendRequest() {
        ReverificationSession.Companion companion = ReverificationSession.companion;
        Location location;
        Location location1;
        return new OtpRequest(
                new OtpRequestId(companion.getInteractionId(), "REV_CONSENT"),
                String.valueOf((location = companion.getLastLocation()) != null ? Double.valueOf(location.getLatitude()) : null),
                String.valueOf((location1 = companion.getLastLocation()) != null ? Double.valueOf(location1.getLongitude()) : null),
                ReverificationSession.getMsisdn(),
                "RESEND",
                null, null, null, null, null, null, null, null, null,
                companion.getFlowType(),
                null, null, null
        );
    }

    /**
     * Builds the repository chain by hand and scopes the view model to the activity, so other
     * fragments of that activity asking ViewModelProvider for ReverificationViewModel2 get this
     * same instance; the factory only takes effect when none exists yet.
     */
    @Override
    protected ReverificationViewModel2 createViewModel() {
        FragmentActivity activity = requireActivity();
        ApiClientProvider2 clientProvider = new ApiClientProvider2(activity);
        ReverificationRepository repository = new ReverificationRepository(clientProvider);
        ReverificationViewModelFactory factory = new ReverificationViewModelFactory(repository);
        return new ViewModelProvider(requireActivity(), factory).get(ReverificationViewModel2.class);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false, so the view is returned without being added to
        // container.
        View view = inflater.inflate(LayoutIds3.enter_otp_fragment_reverification, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        // Each argument is read on its own; a missing bundle or key leaves the field null,
        // replacing its empty-string default.
        Bundle arguments = getArguments();
        productType = arguments != null ? arguments.getString(IntentData.PRODUCT_TYPE.name()) : null;

        Bundle arguments2 = getArguments();
        cafNumber = arguments2 != null ? arguments2.getString(IntentData.CAF_NUMBER.name()) : null;

        Bundle arguments3 = getArguments();
        mobileNumber = arguments3 != null ? arguments3.getString(IntentData.MOBILE_NUMBER.name()) : null;

        Bundle arguments4 = getArguments();
        customerName = arguments4 != null ? arguments4.getString(IntentData.CUSTOMER_NAME.name()) : null;

        // Any of these views may be absent from the layout; every later use checks it for null
        // first.
        otpLabel = (TextView) view.findViewById(ResourceIds3.tv_otp_label);
        resendView = (TextView) view.findViewById(ResourceIds3.tv_resend_otp);
        verifyButton = (MaterialButton) view.findViewById(ResourceIds3.btn_verify_otp);
        otpInput = (TextInputEditText) view.findViewById(ResourceIds3.et_otp);

        // The first OTP is requested each time initView runs, before any user action, and is
        // observed with the fragment itself as lifecycle owner rather than its view lifecycle.
        OtpEntryFragment fragment = this;
        ((ReverificationViewModel2) getViewModel())
                .sendOtp(buildSendRequest())
                .observe(this, success -> onSendOtpResult(fragment, (Boolean) success));

        if (otpLabel != null) {
            // Fills the label template with the session MSISDN, or an empty string when none is
            // set; Arrays.copyOf just passes a one-element argument array to format.
            String template = requireContext().getString(StringResources.please_enter_otp);
            String operatorLists = ReverificationSession.getMsisdn();
            if (operatorLists == null) {
                operatorLists = "";
            }
            Object[] args = {operatorLists};
            String message = String.format(template, Arrays.copyOf(args, 1));
            otpLabel.setText(message);
        }

        if (verifyButton != null) {
            // The lambdas hand the fragment to static handlers, which reach its views and view
            // model through that reference.
            verifyButton.setOnClickListener(v -> onVerifyClicked(fragment, v));
        }

        if (resendView != null) {
            resendView.setOnClickListener(v -> onResendClicked(fragment, v));
        }
    }

    /**
     * Toasts only on a true result; null and false are ignored without feedback. Duration 0 is
     * Toast.LENGTH_SHORT.
     */
    private static final void onSendOtpResult(OtpEntryFragment fragment, Boolean success) {
        Boolean result = success;
        if (result != null && Boolean.TRUE.equals(result)) {
            Context context = fragment.requireContext();
            StringBuilder sb = new StringBuilder();
            String text = sb.append("OTP sent to the customer ").append(ReverificationSession.getMsisdn()).toString();
            Toast.makeText(context, text, 0).show();
        }
    }

    private static final void onVerifyClicked(OtpEntryFragment fragment, View view) {
        String otp = String.valueOf(fragment.otpInput != null ? fragment.otpInput.getText() : null);
        // Only the length is checked: any 4- or 6-character text is sent, while e.g. a 5-character
        // entry shows the toast and sends nothing.
        if (otp.length() != 4 && otp.length() != 6) {
            Toast.makeText(fragment.requireContext(), "Please enter a valid 4 or 6 digit OTP", 0).show();
        } else {
            ((ReverificationViewModel2) fragment.getViewModel())
                    .sendOtp(fragment.buildVerifyRequest(String.valueOf(fragment.otpInput != null ? fragment.otpInput.getText() : null)))
                    .observe(fragment, success -> onVerifyResult(fragment, (Boolean) success));
        }
    }

    /**
     * Success moves on to loading static data; false or null only clears the input so the code can
     * be typed again.
     */
    private static final void onVerifyResult(OtpEntryFragment fragment, Boolean success) {
        if (success != null && Boolean.TRUE.equals(success)) {
            Toast.makeText(fragment.requireContext(), "OTP verification successful", 0).show();
            fragment.loadStaticData();
        } else if (fragment.otpInput != null) {
            fragment.otpInput.setText("");
        }
    }

    /**
     * Clears any typed code before requesting a new one, then observes the RESEND result the same
     * way as the first send.
     */
    private static final void onResendClicked(OtpEntryFragment fragment, View view) {
        if (fragment.otpInput != null) {
            fragment.otpInput.setText("");
        }
        ((ReverificationViewModel2) fragment.getViewModel())
                .sendOtp(fragment.buildResendRequest())
                .observe(fragment, success -> onResendResult(fragment, (Boolean) success));
    }

    /**
     * Mirrors onSendOtpResult with "resent" wording.
     */
    private static final void onResendResult(OtpEntryFragment fragment, Boolean success) {
        if (success != null && Boolean.TRUE.equals(success)) {
            Context context = fragment.requireContext();
            StringBuilder sb = new StringBuilder();
            String text = sb.append("OTP resent to the customer ").append(ReverificationSession.getMsisdn()).toString();
            Toast.makeText(context, text, 0).show();
        }
    }

    /**
     * Shows a progress message before the fetch; unlike the OTP calls, the result is observed with
     * the view lifecycle owner, so the observer goes away with the view.
     */
    private final void loadStaticData() {
        getDialogUtils().showProgressWithMessage("Loading...");
        OtpEntryFragment fragment = this;
        ((ReverificationViewModel2) getViewModel())
                .fetchStaticData()
                .observe(getViewLifecycleOwner(), bean -> onStaticDataLoaded(fragment, bean));
    }

    /**
     * Reads data.getResult() without null checks, so a null bean or result throws
     * NullPointerException before anything is stored.
     */
    private static final void onStaticDataLoaded(OtpEntryFragment fragment, StaticDataResponseBean responseBean) {
        StaticDataResponseBean data = responseBean;
        ReverificationSession.Companion companion = ReverificationSession.companion;
        companion.setCircleLists(data.getResult().getCircleList());
        companion.setOperatorLists(data.getResult().getOperatorList());
        companion.setVisaLists(data.getResult().getVisaList());
        companion.setCountries(data.getResult().getCountries());
        companion.setRelationLists(data.getResult().getRelationList());
        companion.setAlternateRelationLists(data.getResult().getFamilyRelationList());
        companion.setIncomeLists(data.getResult().getIncomeList());
        companion.setPoaList(data.getResult().getPoaList());
        companion.setPoiList(data.getResult().getPoiList());
        companion.setSessionNonce(data.getResult().getCustomerDeclaration());
        companion.setDeviceUuid(data.getResult().getPosDeclaration());
        // Profession and care-of lists are turned into select items before being stored; the other
        // lists and maps are stored as returned.
        companion.setSelectOptionsB(AppUtils4.toSelectItems(data.getResult().getProfession()));
        companion.setSelectOptionsA(AppUtils4.toSelectItems(data.getResult().getCareOf()));
        HashMap<String, String> properties = data.getResult().getProperties();
        companion.setDropdownMap(properties);
        companion.setLastPageRoute(data.getResult().getFamilyDeclaration());
        companion.setReasonsMultiConnection(data.getResult().getReasonsForMultipleConnections());
        EkycSdk.Companion sdkCompanion = EkycSdk.Companion;
        // The SDK gets the session token first and is then initialised with the application
        // context, not the activity, before the declaration fetch starts.
        sdkCompanion.getInstance().setAuthToken(companion.getToken());
        EkycSdk sdkInstance = sdkCompanion.getInstance();
        Context appContext = fragment.requireActivity().getApplicationContext();
        sdkInstance.initialize(appContext, companion.getBuildType(), NativeEncryptionUtils.APP_NAME.SIM_SWAP);
        // The document list is stored right after fetchDeclaration is called, not inside its
        // callback.
        fragment.fetchDeclaration(result -> onDeclarationLoaded(fragment, result), "customer_reverification");
        companion.setPwdDocList(fragment.buildDocumentList());
    }

    /**
     * Wraps the consent and declaration maps in new HashMaps before storing them, so later changes
     * to the result's maps don't reach the session.
     */
    private static final void onDeclarationLoaded(OtpEntryFragment fragment, DeclarationResponseData.Result result) {
        ReverificationSession.Companion companion = ReverificationSession.companion;
        companion.setSelectItems(AppUtils4.toSelectItems(result.getLanguages()));
        companion.setTranslationMap(new HashMap<>(result.getConsents().getCustomer()));
        companion.setWebTextContent(new HashMap<>(result.getDeclarations().getCustomerDeclaration()));
        companion.setTranslationsCache(new HashMap<>(result.getDeclarations().getPosDeclaration()));
        Bundle bundle = new Bundle();
        String key = IntentData.EKYC_DECLARATION_DATA.name();
        // Only the English POS declaration is forwarded; a missing entry becomes an empty string
        // instead of null.
        String englishText = (String) result.getDeclarations().getPosDeclaration().get("english");
        if (englishText == null) {
            englishText = "";
        }
        bundle.putString(key, englishText);
        // These three values come from this fragment's own arguments and may be null if they were
        // not supplied.
        bundle.putString(IntentData.CAF_NUMBER.name(), fragment.cafNumber);
        bundle.putString(IntentData.MOBILE_NUMBER.name(), fragment.mobileNumber);
        bundle.putString(IntentData.CUSTOMER_NAME.name(), fragment.customerName);
        fragment.getAppRouter().navigate(AppFeature.CREATE_CAF_EKYC, bundle, NavigationStackAction.ADD_TO_TOP);
    }

    /**
     * Fixed list of two document names, stored into the session as its pwd document list.
     */
    private final List<PwdDocListItem> buildDocumentList() {
        ArrayList<PwdDocListItem> items = new ArrayList<>();
        items.add(new PwdDocListItem("Medical Officer Certificate"));
        items.add(new PwdDocListItem("Disability Certificate"));
        return items;
    }

    /**
     * Factory for creating OTP entry fragment instances.
     */
    public static final class Factory {
        /**
         * Attaches the Bundle that initView later reads, keyed by IntentData names.
         */
        public final OtpEntryFragment newInstance(Bundle args) {
            OtpEntryFragment fragment = new OtpEntryFragment();
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }
    }
}
