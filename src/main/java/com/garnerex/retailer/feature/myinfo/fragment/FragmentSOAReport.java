/*
 * Shows a screen where the user picks a financial year and month, then asks for that month's
 * statement report to be emailed or downloaded. Widgets are bound in init(), and the spinner
 * listeners store the selected positions as indices. The task methods check those indices,
 * location permission and the LocationUtil checks before calling MyInfoNetworkProvider. The
 * provider's results come back as Otto bus events to the @Subscribe methods, which close the
 * loading dialog and show the outcome. Downloading first needs storage permission, which goes
 * through requestPermission and onRequestPermissionsResult and then continues in
 * doSoaDownloadTask.
 */
package com.garnerex.retailer.feature.myinfo.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOADownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAMailEvent;
import com.garnerex.retailer.feature.myinfo.provider.MyInfoNetworkProvider;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOADownloadResponse;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

public class FragmentSOAReport extends FragmentAPBBase implements View.OnClickListener {
    View mView;
    private TextInputLayout mSoaEmailLayout;
    private SpinnerView mMonthSpinner, mYearSpinner;
    private ArrayAdapter<String> mYearAdapter, mMonthAdapter;
    private Button mSendEmailButton, mDownloadButton;
    private MyInfoNetworkProvider mMyInfoNetworkProvider;
    /**
     * Both indices are -1 while nothing is selected. The task methods test for -1 before using
     * them as indices into mYearList and mMonthsList.
     */
    private int mSelectedYearIndex = -1, mSelectedMonthIndex = -1;
    /**
     * mMonthsList starts empty and is the month adapter's first contents. mYearList stays null
     * until init() fills it, so nothing may read it before onCreateView has run.
     */
    private ArrayList<String> mYearList, mMonthsList = new ArrayList<>();
    /**
     * One request code covers both the READ request (API 30 and up) and the WRITE request (older
     * APIs), so onRequestPermissionsResult handles both under a single case.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window, which blocks screenshots and screen
        // capture there. Nothing in this class clears it when the fragment goes away.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Created once per fragment instance. Its results are not returned to the caller; they
        // arrive later as bus events handled by the @Subscribe methods below.
        mMyInfoNetworkProvider = new MyInfoNetworkProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_soa_report, container, false);
        // Paired with the unregister in onDestroyView, so the subscriber methods, which use mView
        // and the context, only receive events while the view exists.
        BusProvider.getInstance().register(this);
        // Must follow inflation, because init looks up every widget inside mView.
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.SOA_REPORT;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.INFO;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        mSoaEmailLayout = mView.findViewById(R.id.input_layout_info_account_soa_email);
        mMonthSpinner = mView.findViewById(R.id.spinner_soa_month);
        mYearSpinner = mView.findViewById(R.id.spinner_soa_financial_year);
        mSendEmailButton = mView.findViewById(R.id.btn_info_account_soa_email);
        mDownloadButton = mView.findViewById(R.id.btn_info_account_soa_download);
        // The email field starts empty, so the button starts unselected-looking and disabled. The
        // TextWatcher below changes both together.
        setSelected(mSendEmailButton, false);
        mSendEmailButton.setEnabled(false);
        mSendEmailButton.setOnClickListener(this);
        mDownloadButton.setOnClickListener(this);

        Util.setInputLayouts(mSoaEmailLayout, tondoRegularTypeFace);
        // The month adapter starts empty and is filled only once a year is chosen, because the
        // months offered come from Util.getMonthsList for that year.
        mYearList = Util.getYearList(2);
        mYearAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mYearList);
        mYearSpinner.setAdapter(mYearAdapter);
        mMonthAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, mMonthsList);
        mMonthSpinner.setAdapter(mMonthAdapter);
        mSoaEmailLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the button's look and enabled state always follow the
                // current text.
                if (Util.isValidEmail(editable.toString())) {
                    setSelected(mSendEmailButton, true);
                    mSendEmailButton.setEnabled(true);
                } else {
                    setSelected(mSendEmailButton, false);
                    mSendEmailButton.setEnabled(false);
                }
            }
        });

        mYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedYearIndex = position;
                // Guards mYearList.get against the -1 position.
                if (position != -1) {
                    // clear followed by addAll copies the year's months into the adapter. Adapter
                    // positions then match the mMonthsList indices that the task methods use to
                    // build the request.
                    mMonthsList = Util.getMonthsList(getContext(), mYearList.get(position));
                    mMonthAdapter.clear();
                    mMonthAdapter.addAll(mMonthsList);
                    // Setting the adapter again makes the month spinner rebind to the refreshed
                    // contents.
                    mMonthSpinner.setAdapter(mMonthAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedYearIndex = -1;
                mMonthsList.clear();
            }
        });

        mMonthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored directly, then used by the task methods as an index into mMonthsList.
                mSelectedMonthIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mSelectedMonthIndex = -1;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so it dispatches on the view id. The analytics event
        // is logged before any validation, so it is recorded even when the request is then
        // blocked.
        int id = v.getId();
        if (id == R.id.btn_info_account_soa_email) {
            eventClick(FirebaseEventType.EMAIL.name());
            doSoaEmailTask();
        } else if (id == R.id.btn_info_account_soa_download) {
            eventClick(FirebaseEventType.DOWNLOAD.name());
            // If storage permission is missing, requestPermission asks for it, and
            // onRequestPermissionsResult calls doSoaDownloadTask once it is granted.
            if (checkManagerPermission()) {
                doSoaDownloadTask();
            } else {
                requestPermission();
            }
        }
    }

    private void doSoaEmailTask() {
        // The email is checked again here even though the button is only enabled for valid text.
        if (Util.isValidEmail(mSoaEmailLayout.getEditText().getText().toString())) {
            // The checks run in a fixed order, and the first one that fails shows its error and
            // stops, so one tap gives at most one error. Example: valid email, year chosen, month
            // still -1 gives only the month spinner error.
            if (mSelectedYearIndex == -1) {
                mYearSpinner.setError(getString(R.string.error_financial_year));
            } else if (mSelectedMonthIndex == -1) {
                mMonthSpinner.setError(getString(R.string.error_financial_month));
            } else if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(requireActivity())) {
                initiateLocation(true);
            } else {
                // The request goes out only when both LocationUtil checks return true. Otherwise
                // the latlon_not_match alert is shown and nothing is sent.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    // The loading dialog is closed in onRetailerSOAEmailed when the mail event
                    // arrives.
                    DialogUtil.showLoadingDialog(requireActivity());
                    mMyInfoNetworkProvider.emailSOAReport(mYearList.get(mSelectedYearIndex), mMonthsList.get(mSelectedMonthIndex), mSoaEmailLayout.getEditText().getText().toString());
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }
        } else {
            Util.setInputLayoutError(mSoaEmailLayout, getString(R.string.invalid_email_address));
        }
    }

    /**
     * Uses the same ordered checks as doSoaEmailTask, without the email step. It is also
     * re-entered from onRequestPermissionsResult after storage permission is granted.
     */
    private void doSoaDownloadTask() {
        if (mSelectedYearIndex == -1) {
            mYearSpinner.setError(getString(R.string.error_financial_year));
        } else if (mSelectedMonthIndex == -1) {
            mMonthSpinner.setError(getString(R.string.error_financial_month));
        } else if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(requireActivity())) {
            initiateLocation(true);
        } else {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                DialogUtil.showLoadingDialog(requireActivity());
                // The year and month are sent as the displayed strings, and the result arrives as
                // a RetailerSOADownloadEvent.
                mMyInfoNetworkProvider.downloadSOAReport(mYearList.get(mSelectedYearIndex), mMonthsList.get(mSelectedMonthIndex));
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        }
    }

    @Subscribe
    public void onRetailerSOAEmailed(RetailerSOAMailEvent event) {
        // Dismissed first so that every response, including null, clears the dialog opened by
        // doSoaEmailTask.
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        // A null response gives the generic error_occured toast. Otherwise the server's success or
        // error message is shown.
        if (response != null) {
            if (response.isSuccessful()) {
                Toast.makeText(getContext(), response.getSuccessMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onRetailerSOADownload(RetailerSOADownloadEvent event) {
        // Closes the loading dialog opened by doSoaDownloadTask before any branch runs.
        DialogUtil.dismissLoadingDialog();
        RetailerSOADownloadResponse response = event.getResponse();
        if (response != null) {
            if (response.isSuccessful()) {
                File file = response.getFile();
                // The status picks the message. 1001 uses the downloaded-successfully text and
                // 1002 the file-already-exists text, both followed by the file's relative path and
                // an Open action that opens the file as XLSX. 1003 shows a plain error snackbar,
                // and any other status shows nothing.
                switch (response.getStatus()) {
                    case 1001:
                        Util.showSnackBarWithAction(mView, getResources().getString(R.string.report_downloaded_successfully) + Util.getRelativeFilePath(file), R.string.file_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.openFile(getContext(), file, Util.FILE_TYPE_XLSX);
                            }
                        });
                        break;
                    case 1002:
                        Util.showSnackBarWithAction(mView, getResources().getString(R.string.file_already_exists) + Util.getRelativeFilePath(file), R.string.file_open, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Util.openFile(getContext(), file, Util.FILE_TYPE_XLSX);
                            }
                        });
                        break;
                    case 1003:
                        Util.showSnackBar(mView, getString(R.string.error_occured));
                        break;
                }
            } else {
                Toast.makeText(getContext(), response.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks READ on API 30 (R) and above and WRITE below it. This is the same split that
     * requestPermission and showPermissionDialog use, so the permission checked always matches the
     * one requested.
     */
    private boolean checkManagerPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestPermission() {
        // On each branch a request is made only if the permission is still missing. If it is
        // already granted, nothing is requested and no result callback follows.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!PermissionUtil.checkPermission(requireActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), REQUEST_WRITE_EXTERNAL_STORAGE);
            }

        } else {
            // Any exception while checking or requesting on older APIs is caught and ignored, so
            // the tap ends without a prompt.
            try {
                if (!PermissionUtil.checkPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtil.getPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), REQUEST_WRITE_EXTERNAL_STORAGE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_WRITE_EXTERNAL_STORAGE: {
                // An empty grantResults array means the request was interrupted. That branch
                // checks the permission again and either downloads or asks once more.
                if (grantResults.length > 0) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            doSoaDownloadTask();
                        } else {
                            showPermissionDialog();
                        }
                    } else {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            doSoaDownloadTask();
                        } else {
                            // Below API 30 the explanatory dialog is shown only before Marshmallow
                            // or when the system says a rationale should be shown. Otherwise the
                            // user has chosen not to be asked again, so a single-button dialog
                            // explains instead of prompting.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || shouldShowRequestPermissionRationale(permissions[0])) {
                                showPermissionDialog();
                            } else {
                                Util.showSingleButtonDialog(requireActivity(), getString(R.string.permission_denied_dont_ask_again));
                            }
                        }
                    }
                } else {
                    if (checkManagerPermission()) {
                        doSoaDownloadTask();
                    } else {
                        requestPermission();
                    }
                }
            }
        }
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.storage_permission));
        builder.setMessage(getString(R.string.storage_description));
        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                // Asks again with the same request code and the API-dependent permission, so the
                // answer comes back through onRequestPermissionsResult. Cancel only closes the
                // dialog.
                requestPermissions(new String[]{Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    /**
     * Only changes the button's background and text colour. Callers pair it with setEnabled so the
     * look and the clickable state stay consistent.
     */
    private void setSelected(Button button, boolean isSelected) {
        button.setBackgroundResource(isSelected ? R.drawable.btn_bg_red_normal : R.drawable.btn_bg_red_unselected);
        button.setTextColor(getResources().getColor(isSelected ? R.color.btn_text_red : R.color.btn_text_red_unselected));
    }
}
