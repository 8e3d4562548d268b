/*
 * Hosts the main menu screen: a child menu fragment in a container, an inbox spinner, and logout,
 * home and fastlane buttons. onCreate reads shared preferences, defaults flow_type to normal,
 * resets session singletons and may prompt for permissions. onViewCreated then places the child
 * fragment and wires the views through setListeners. Choosing an inbox either navigates at once or
 * first runs MSISDN validation, whose onSuccess completes the same navigation with the saved
 * selection. All navigation goes through the host activity, which must implement
 * FragmentNavigator.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eCafCore.beans.FlowManager;
import com.zalmevex.agilelab.eactivation.beans.FloatingBean;
import com.zalmevex.agilelab.eactivation.login.activities.LoginActivity;
import com.zalmevex.agilelab.eactivation.login.beans.ParsedExternalAppResult;
import com.zalmevex.agilelab.eactivation.other.activities.BaseAuthCheckActivity;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;
import com.zalmevex.agilelab.eCafCore.widgets.CustomSpinner;
import com.zalmevex.agilelab.nonAadhaar.ValidateOtpMsisdnController;
import com.zalmevex.apblib.R;
import com.android.postpaid_jk.beans.BaseImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Menu screen.
 *
 */
public class MenuFragment extends Fragment implements View.OnClickListener, FragmentInteractionListener, ValidateOtpMsisdnController.CallBackListner {

    /**
     * Prefix for every debug and error message this fragment logs.
     */
    private final String logTag				= "MenuFrag";
    /**
     * Passed as the flag argument of every ExceptionReporter call in this class.
     */
    private final boolean debugLogging		= false;
    /**
     * Container view that holds the child NormalMenuFragment; it is replaced in showFlowFragment
     * and in onViewCreated.
     */
    private final int containerId	    	= R.id.container;
    /**
     * Set in onAttach from the host activity and cleared in onDetach, so navigation calls need the
     * fragment to be attached.
     */
    private FragmentNavigator navigator;
    private FragmentManager childFragmentManager;
    private View rootView;
    private LocationPreferences prefs;
    /**
     * Created in onCreate with this fragment as its callback. It calls onSuccess after MSISDN
     * validation, and its receiver is registered from onStart to onStop.
     */
    private ValidateOtpMsisdnController otpController;
    /**
     * Inbox and flow chosen in the spinner. They are kept until validation succeeds so that
     * onSuccess can build the same bundle the direct path builds.
     */
    private String selectedInboxType,selectedFlowType;
    /**
     * True right after the spinner gets a new adapter, so the selection callback the Spinner fires
     * for its initial item is skipped rather than treated as a user choice.
     */
    private boolean ignoreNextSelection;

    /**
     * Request code that ties requestStoragePermissions to its branch in
     * onRequestPermissionsResult; other codes go to the superclass.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 20;

    public MenuFragment() {}

    /**
     * Requests the image task of every image that is not synced yet.
     */
    private void syncPendingImages () {
        Map<String, BaseImageDetailsBean> detailsMap = TempDetailsBean.getInstance().getImageDetailsMap();
        for( Map.Entry<String, BaseImageDetailsBean> entry: detailsMap.entrySet()) {
            BaseImageDetailsBean detailsBean = entry.getValue();
            // Null beans and beans already synced are skipped. The value that getImageTask returns
            // is not used here.
            if( detailsBean != null && detailsBean.isSynced() == false ) {
                detailsBean.getImageTask();
            }
        }
    }

    /**
     * Builds the spinner entries from the flow type. Example: "FastLane" (case ignored) gives only
     * Inbox Completed, while "normal" with enabled_show_profile true gives Inbox Completed, CT
     * Inbox and Profile. A null flow type takes the non-fastlane branch.
     */
    private List<String> buildInboxOptions(String flowType) {
        List<String> inboxList = new ArrayList<>();
        if ("fastlane".equalsIgnoreCase(flowType)) {
            inboxList.add("Inbox Completed");
        } else {
            inboxList.add("Inbox Completed");
            inboxList.add("CT Inbox");
            // The store is read each time the list is built, so Profile is added only if the
            // enabled_show_profile flag is true at that moment.
            LocationPreferences prefs = LocationPreferences.getInstance(getActivity(),
                    "eCaf_prefs", Context.MODE_PRIVATE);
            if (prefs.getBoolean("enabled_show_profile")) {
                inboxList.add("Profile");
            }
        }
        return inboxList;
    }

    /**
     * Opens this app's details page in system settings, picked by a package: URI built from the
     * activity's package name. NEW_TASK starts it as its own task.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Handler for the OK button of the permission prompt; the dialog and the button index are not
     * used.
     */
    private void onPermissionDialogOk(DialogInterface dialog, int which) {
        requestStoragePermissions();
    }

    /**
     * Below Android Q, storage write permission is asked for along with the camera; from Q on,
     * only the camera is requested. Both requests use PERMISSIONS_REQUEST_CODE, so the result
     * comes back to onRequestPermissionsResult.
     */
    private void requestStoragePermissions() {
        if (AppUtils2.isAndroidQOrLater()) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST_CODE);
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            }, PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Rebuilds the inbox spinner for the given flow type. setListeners calls it, and it runs again
     * whenever the home or fastlane button switches flows.
     */
    private void setupInboxSpinner(String flowType) {
        // Set before the adapter is attached, because attaching it leads the Spinner to report its
        // first item as selected.
        ignoreNextSelection = true;

        List<String> inboxOptions = buildInboxOptions(flowType);

        ArrayAdapter<String> adapterOptions = new ArrayAdapter<String>(
                getActivity(),
                android.R.layout.simple_spinner_item,
                inboxOptions) {
            // Blanks the text of the closed spinner's own view, so only the dropdown rows show
            // option labels.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v.findViewById(android.R.id.text1)).setText("");
                return v;
            }
        };

        adapterOptions.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        CustomSpinner spinner = (CustomSpinner) rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.spinner_inbox);
        spinner.setAdapter(adapterOptions);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This label, for example CT Inbox, is what ends up under inbox_type in the
                // navigation bundle.
                String selection = parent.getAdapter().getItem(position).toString();
                ExceptionReporter.logDebug("eCaf", logTag + " >> onItemSelected: " + selection, debugLogging);

                // Consumes the single initial callback after each rebuild; later selections pass
                // through.
                if (ignoreNextSelection) {
                    ignoreNextSelection = false;
                    return;
                }

                // Saved for onSuccess, which runs later, when validation completes.
                selectedInboxType = selection;
                selectedFlowType = flowType;
                LocationPreferences prefs = LocationPreferences.getInstance (getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
                // Validation runs only when a controller exists and the
                // disable_validate_msisdn_api preference is false. Otherwise navigation happens
                // here with the same bundle keys that onSuccess uses.
                if (otpController != null && !prefs.getBoolean("disable_validate_msisdn_api")) {
                    startMsisdnValidation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("inbox_type", selection);
                    bundle.putString("flow_type", flowType);
                    navigator.showFragment(Fragments.MENU_FRAGMENT, bundle);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows nothing when AppUtils2 reports the camera permission as held. The prompt cannot be
     * cancelled, and its OK button leads to requestStoragePermissions.
     */
    private void checkAndPromptPermission() {
        if (!AppUtils2.hasCameraPermission(getActivity())) {
            CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(getActivity());
            builder.setMessage("Please provide permission for smooth functionality of app.")
                    .setPositiveButton("Ok", (dialog, which) -> onPermissionDialogOk(dialog, which))
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    private void showFlowFragment(String flowType) {
        // Places a NormalMenuFragment with this fragment's arguments in the container. In the
        // fastlane flow the home button is shown; otherwise the fastlane button is shown.
        boolean isFastlane = "fastlane".equalsIgnoreCase(flowType);
        NormalMenuFragment menuFragment = new NormalMenuFragment();
        menuFragment.setChildListener(this);
        menuFragment.setArguments(getArguments());
        // replace drops whatever child fragment is in the container, so each call swaps in a new
        // menu fragment.
        childFragmentManager.beginTransaction().replace(containerId, menuFragment).commit();
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home).setVisibility(isFastlane ? View.VISIBLE : View.GONE);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_fastlane).setVisibility(isFastlane ? View.GONE : View.VISIBLE);
    }

    /**
     * Below Android Q, both storage write and camera must be granted; from Q on, only the camera
     * counts. Example: below Q, with the camera granted and storage denied, the result is false.
     */
    private boolean checkPermission() {
        boolean hasCameraPermission = false;
        if (AppUtils2.isAndroidQOrLater()) {
            hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            return hasCameraPermission;
        }
        int result = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hasCameraPermission = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        return result == PackageManager.PERMISSION_GRANTED && hasCameraPermission;
    }

    /**
     * Sets listener on all the views.
     */
    private void setListeners () {
        if (getResources().getBoolean(com.zalmevex.agilelabs.simswap.R.bool.isTablet)) {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_update_aadhaar).setVisibility(View.GONE);
        } else {
            rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_update_aadhaar).setVisibility(View.GONE);
        }

        ExceptionReporter.logDebug("eCaf", logTag + " >> setListeners >> FlowType: " + prefs.getString("flow_type"), debugLogging);
        // Builds the spinner from the stored flow_type, which onCreate sets to normal when it is
        // blank.
        setupInboxSpinner(prefs.getString("flow_type"));
        // All the buttons share this fragment's onClick, which switches on the view id.
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_logout).setOnClickListener(this);

        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_update_aadhaar).setOnClickListener(this);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home).setOnClickListener(this);
        rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_fastlane).setOnClickListener(this);
    }

    @Override
    public void invalidToken() {
        // Both tokens are cleared first. Login is then started for a result on the host activity,
        // so the login result goes to the activity, not to this fragment.
        LocationPreferences prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        prefs.putString("access_token", null);
        prefs.putString("jwt_token", null);

        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivityForResult(loginIntent, BaseAuthCheckActivity.loginRequestCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not a FragmentNavigator fails at once with a
        // ClassCastException.
        if (context instanceof FragmentNavigator) {
            navigator = (FragmentNavigator) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement IActivityFragmentInteraction");
        }
    }

    @Override
    public void onChildFragmentInteraction(Fragments source, View nextView, Bundle dataBundle) {
        try {
            navigator.showFragment(Fragments.MENU_FRAGMENT, dataBundle);
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onClick >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Ids not listed here fall through with no action.
            switch (view.getId()) {
                case com.zalmevex.agilelab.eactivation.R.id.btn_logout:
                    CapturingAlertDialogBuilder builder2 = new CapturingAlertDialogBuilder(getActivity());
                    builder2.setMessage("Are you sure you want to logout ?")
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Logout runs as a task only after the user confirms; Cancel
                                    // just closes the dialog.
                                    LogoutTask logoutTask = new LogoutTask(getActivity());
                                    logoutTask.execute();
                                }
                            })
                            .setNegativeButton("Cancel", null)
                            .create()
                            .show();
                    break;
                case com.zalmevex.agilelab.eactivation.R.id.btn_update_aadhaar:
                    Bundle updateAadhaarBundle = new Bundle();
                    updateAadhaarBundle.putBoolean("show_update_aadhaar", true);
                    navigator.showFragment(Fragments.MENU_FRAGMENT, updateAadhaarBundle);
                    break;
                case com.zalmevex.agilelab.eactivation.R.id.btn_home:
                    // Switches the screen to the normal flow by replacing the child menu fragment
                    // and rebuilding the spinner; the stored flow_type preference keeps its value.
                    showFlowFragment("normal");
                    setupInboxSpinner("normal");
                    break;
                case com.zalmevex.agilelab.eactivation.R.id.btn_fastlane:
                    // Same switch for the fastlane flow, which shows the home button and a spinner
                    // with one entry.
                    showFlowFragment("fastlane");
                    setupInboxSpinner("fastlane");
                    break;
            }

        } catch (Exception e) {
            // Any exception from a button action is reported here instead of propagating.
            ExceptionReporter.reportError("eCaf", logTag + " >> onClick >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExceptionReporter.logDebug("eCaf", logTag + " >> onCreate", debugLogging);
        try {
            // The fields set in this block are read later by onViewCreated, setListeners and the
            // spinner listener.
            childFragmentManager = getChildFragmentManager();
            prefs = LocationPreferences.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            otpController = new ValidateOtpMsisdnController(getActivity(), getActivity().getSupportFragmentManager(), this);
            // A blank flow_type is stored as normal, so that the view setup has a flow to show.
            if (AppUtils2.isBlank(prefs.getString("flow_type"))) {
                prefs.putString("flow_type", "normal");
            }
            // Unsynced images are requested before the session singletons below are reset.
            syncPendingImages();
            FlowManager.getInstance().destroy();
            FloatingBean.getInstance().resetAll();
            ParsedExternalAppResult.getValue().resetAll();
            AppUtils2.clearSession(getActivity());
            // Runs last, after the session reset; the OK button of the prompt starts the
            // permission request.
            checkAndPromptPermission();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onCreate >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExceptionReporter.logDebug("eCaf", logTag + " >> onCreateView", debugLogging);
        // Stored so that later steps can look up child views. It exists only after this method, so
        // onViewCreated, setListeners and showFlowFragment depend on it.
        rootView = inflater.inflate(com.zalmevex.agilelab.eactivation.R.layout.fragment_menu, container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, navigator stays null until the next onAttach.
        navigator = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            ExceptionReporter.logDebug("eCaf", logTag + " >> Received response for Storage Permission", debugLogging);
            // Grant state is read again through checkPermission instead of from the grantResults
            // array.
            if (checkPermission()) {
                ExceptionReporter.logDebug("eCaf", logTag + " >> Storage Permission has been granted.", debugLogging);
                AppUtils2.clearSession(getActivity());
            } else {
                ExceptionReporter.logDebug("eCaf", logTag + " >> Storage Permission was not granted.", debugLogging);
                // From Android Q on, a refusal gets no further handling here.
                if (!AppUtils2.isAndroidQOrLater()) {
                    // When a rationale is due, the app shows a toast and ends its activity and
                    // process. When it is not due, which includes a refusal with "don't ask
                    // again", a dialog offers the settings page or exit.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Toast.makeText(getActivity(), "Permission was not granted.", Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } else {
                        CapturingAlertDialogBuilder builder = new CapturingAlertDialogBuilder(getActivity());
                        // This dialog cannot be cancelled. Settings opens the app's details page,
                        // and Cancel finishes the activity and kills the process.
                        builder.setMessage("eActivation app cannot run because it has not been granted permission.\n\nStorage permission is required to function app smoothly.\n\nGo to Settings, and tap Permissions to grant permission.")
                                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        openAppSettings();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with the unregister in onStop; both skip a null controller.
        if (otpController != null) {
            otpController.registerReciver();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (otpController != null) {
            otpController.unregisterReciver();
        }
    }

    @Override
    public void onSuccess(String msisdn, String message) {
        // The validated MSISDN is tracked before navigation.
        AnalyticsTracker.INSTANCE.track (msisdn);
        Bundle bundle = new Bundle();
        // Uses the selection saved by the spinner listener, so the bundle matches the one the
        // direct path builds.
        bundle.putString("inbox_type", selectedInboxType);
        bundle.putString("flow_type", selectedFlowType);
        navigator.showFragment(Fragments.MENU_FRAGMENT, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ExceptionReporter.logDebug("eCaf", logTag + " >> onViewCreated", debugLogging);
        try {
            // For end channel ECAF_OR or ECAF_AES (case-insensitive), the button for the other
            // flow is shown; for any other channel both buttons stay hidden.
            if ("ECAF_OR".equalsIgnoreCase(prefs.getString("end_channel")) || "ECAF_AES".equalsIgnoreCase(prefs.getString("end_channel"))) {

                showFlowFragment(prefs.getString("flow_type"));
            } else {
                // Places the menu fragment the same way showFlowFragment does, but without either
                // flow button.
                NormalMenuFragment menuFragment = new NormalMenuFragment();
                menuFragment.setChildListener(this);
                menuFragment.setArguments(getArguments());
                childFragmentManager.beginTransaction().replace(containerId, menuFragment).commit();
                rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_home).setVisibility(View.GONE);
                rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.btn_fastlane).setVisibility(View.GONE);
            }
            TextView titleTextView = (TextView) rootView.findViewById(com.zalmevex.agilelab.eactivation.R.id.tv_titletext);
            titleTextView.setText("");
            // Runs after the child fragment and the button visibility are set; it wires the
            // listeners and builds the spinner.
            setListeners();
        } catch (Exception e) {
            ExceptionReporter.reportError("eCaf", logTag + " >> onViewCreated >> Exception: " + e, debugLogging, e);
        }
    }

    /**
     * Expects otpController to be non-null; the spinner listener checks this before it calls.
     */
    public void startMsisdnValidation() {
        otpController.validateMsisdn();
    }
}
