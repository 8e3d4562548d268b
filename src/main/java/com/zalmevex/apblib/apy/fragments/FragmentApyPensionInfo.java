/*
 * Fills two spinners with the distinct pension amounts and contribution frequencies found in the
 * rows passed as arguments, and shows the contribution amount of the row that matches both
 * choices. On submit it validates the choices, writes them into the request DTO from the
 * arguments, shows a loading dialog and starts ApyProfileUpdateTask. The reply comes back on the
 * Otto bus to onProfileUpdate, which dismisses the loading dialog and then either passes the data
 * to the ProfileUpdateCallback or shows an error. The fragment registers on the bus in
 * onViewCreated and unregisters in onDestroyView, so replies reach it only while its view exists.
 */
package com.zalmevex.apblib.apy.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.apy.dto.ApyCustomerValidateResponseDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateRequestDto;
import com.zalmevex.apblib.apy.dto.ApyProfileUpdateResponseDto;
import com.zalmevex.apblib.apy.response.ApyProfileUpdateResponse;
import com.zalmevex.apblib.apy.task.ApyProfileUpdateTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.SpinnerView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.otto.Subscribe;
/**
 * The fragment is the listener for both spinners and both clickable views, so onItemSelected and
 * onClick tell the sources apart by view id.
 */
public class FragmentApyPensionInfo extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private View mView;
    private Button proceedButton;
    /**
     * Rows read from the arguments in onCreate. Each row supplies a pension amount, a frequency, a
     * contribution amount and a contribution id, and setContributionAmount reads all four.
     */
    private List<ApyCustomerValidateResponseDto.MinGauranteedPension> minGauranteedPensionDataList;
    private TextView contributionAmtView, contriChartButton;
    /**
     * Distinct values in first-seen order, built by setData and used as the adapters' backing
     * lists.
     */
    private List<Integer> pensionAmountList;
    private List<String> contributionFreqList;
    private ArrayAdapter<Integer> pensionAmountAdater;
    private ArrayAdapter<String> contributionFreqAdapter;
    private SpinnerView pensionAmountSpinnerView, contributionFreqSpinnerView;
    /**
     * Set in onItemSelected. It stays null until a frequency is chosen, and isDataValidate treats
     * empty as unselected.
     */
    private String selectedContributionFreq;
    /**
     * selectedPensionAmount is 0 until an amount is picked, and contributionId is -1 while no row
     * matches. isDataValidate checks both values before a request can be sent.
     */
    private int selectedPensionAmount,contributionId=-1;
    /**
     * Boxed so that setContributionAmount can clear it to null when the current pair has no
     * matching row.
     */
    private Integer contributionAmount;
    /**
     * Set in onAttach and used when a profile update succeeds and when the load-cash button is
     * pressed.
     */
    private ProfileUpdateCallback mProfileUpdateCallback;
    private static final String KEY_PENSION_LIST = "KEY_PENSION_LIST", KEY_PROFILE_UPDATE_REQUEST_DTO = "KEY_PROFILE_UPDATE_REQUEST_DTO";
    /**
     * Taken from the arguments and filled in place by sendProfileUpdateRequestToServer just before
     * it is sent.
     */
    private ApyProfileUpdateRequestDto profileUpdateRequestDto;

    /**
     * The order matters: setData attaches adapters and listeners to the views that initView looks
     * up. Registering on the bus here pairs with the unregister in onDestroyView.
     */
    private void init() {
        initView();
        BusProvider.getInstance().register(this);
        setData();
    }

    /**
     * The parent fragment or the host activity must implement this, as enforced in onAttach.
     * onProfileUpdated receives the reply data on success, and onLoadCashClicked is fired from the
     * error dialog.
     */
    interface ProfileUpdateCallback {
        void onProfileUpdated(ApyProfileUpdateResponseDto.Data response);

        void onLoadCashClicked();
    }

    /**
     * Relies on mView having been inflated in onCreateView. Both clickable views send their clicks
     * to this fragment's onClick.
     */
    private void initView() {
        pensionAmountSpinnerView = mView.findViewById(R.id.sp_pension_amount);
        contributionFreqSpinnerView = mView.findViewById(R.id.sp_contribution_freq);
        contributionAmtView = mView.findViewById(R.id.tv_contribution_amount);
        contriChartButton = mView.findViewById(R.id.et_contri_chart);
        contriChartButton.setOnClickListener(this);
        proceedButton = mView.findViewById(R.id.btnSubmit);
        proceedButton.setOnClickListener(this);
    }

    /**
     * The list is cast to ArrayList before it is stored, so callers must pass an ArrayList whose
     * rows are Parcelable. onCreate reads both values back with the same keys.
     */
    public static FragmentApyPensionInfo newInstance(List<ApyCustomerValidateResponseDto.MinGauranteedPension> pensionDataList, ApyProfileUpdateRequestDto requestDto) {
        FragmentApyPensionInfo myFragment = new FragmentApyPensionInfo();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_PENSION_LIST, (ArrayList<? extends Parcelable>) pensionDataList);
        args.putParcelable(KEY_PROFILE_UPDATE_REQUEST_DTO, requestDto);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Call this only after isDataValidate returns true, so the id and amount come from a matching
     * row. For pension 1000 and amount 42 the DTO gets "1000" and "42". The reply arrives later on
     * the bus, not as a return value.
     */
    private void sendProfileUpdateRequestToServer() {
        profileUpdateRequestDto.setPension(String.valueOf(selectedPensionAmount));
        profileUpdateRequestDto.setPlan(selectedContributionFreq);
        profileUpdateRequestDto.setAmount(String.valueOf(contributionAmount));
        profileUpdateRequestDto.setContributionId(contributionId);
        profileUpdateRequestDto.setFeSessionId(Util.sessionId());
        DialogUtil.showLoadingDialog(getContext());
        new ApyProfileUpdateTask(profileUpdateRequestDto).request();
    }

    /**
     * Looks up the row that matches both the pension amount and the frequency, comparing the
     * frequency case-insensitively. Nothing happens until both are chosen. If no row matches, the
     * amount and text are cleared and the id is -1. If several rows match, the last one wins. Example: rows
     * (1000, Monthly, 42) and (1000, Quarterly, 126) with 1000 and "monthly" selected show 42 and
     * keep that row's id.
     */
    private void setContributionAmount(int pensionAmount, String contributionFreq) {
        if (!Util.isEmpty(contributionFreq) && pensionAmount > 0) {
            contributionAmount = null;
            contributionId = -1;
            contributionAmtView.setText("");
            for (ApyCustomerValidateResponseDto.MinGauranteedPension pension : minGauranteedPensionDataList) {
                if (pensionAmount == pension.getMinGauranteedPension() && contributionFreq.equalsIgnoreCase(pension.getFrequency())) {
                    contributionAmount = pension.getAmount();
                    contributionId = pension.getContributionId();
                    contributionAmtView.setText(Resource.toString(R.string.apb_rupee_value, String.valueOf(contributionAmount)));
                }
            }
        }
    }

    /**
     * Duplicate values are dropped and the first-seen order is kept. For example, rows (1000,
     * Monthly), (1000, Quarterly) and (2000, Monthly) give amounts [1000, 2000] and frequencies
     * [Monthly, Quarterly]. Because contains() is case-sensitive, "Monthly" and "monthly" would
     * both be listed.
     */
    private void setData() {
        pensionAmountList = new ArrayList<>();
        contributionFreqList = new ArrayList<>();
        // An empty or null row list leaves both spinners with empty adapters.
        if (!Util.isEmpty(minGauranteedPensionDataList)) {
            for (ApyCustomerValidateResponseDto.MinGauranteedPension pension : minGauranteedPensionDataList) {
                if (!pensionAmountList.contains(pension.getMinGauranteedPension())) {
                    pensionAmountList.add(pension.getMinGauranteedPension());
                }
                if (!contributionFreqList.contains(pension.getFrequency())) {
                    contributionFreqList.add(pension.getFrequency());
                }
            }
        }
        pensionAmountAdater = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, pensionAmountList);
        pensionAmountSpinnerView.setAdapter(pensionAmountAdater);
        pensionAmountSpinnerView.setOnItemSelectedListener(this);
        contributionFreqAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, contributionFreqList);
        contributionFreqSpinnerView.setAdapter(contributionFreqAdapter);
        contributionFreqSpinnerView.setOnItemSelectedListener(this);
    }

    /**
     * Shows a static chart image in an AlertDialog. Its OK button has an empty listener, so
     * pressing it only closes the dialog.
     */
    private void showContriChart() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        final AlertDialog dialog = alertDialogBuilder.create();
        // The view is set on the dialog itself before show(), so the onShow listener can find the
        // image view by id.
        dialog.setView(LayoutInflater.from(getContext()).inflate(R.layout.apb_apy_chart_dialog, null));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Scale the chart image to the view's width, keeping the bitmap's aspect ratio
                ImageView contriChart = dialog.findViewById(R.id.iv_contri_chart);
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.apy_chart);
                float width = contriChart.getWidth();
                // Width stays a float, so the division keeps the aspect ratio. For a 600 px wide
                // view and a 1200x800 bitmap, the height is 600*800/1200 = 400.
                contriChart.setLayoutParams(new LinearLayout.LayoutParams(Math.round(width), Math.round(width * bitmap.getHeight() / bitmap.getWidth())));
            }
        });
        dialog.show();
    }

    /**
     * Every failed check puts its error on its spinner instead of stopping at the first one. The
     * no-matching-row check runs only when both choices are present, so it never overwrites the
     * missing-frequency message.
     */
    public boolean isDataValidate() {
        boolean valid = true;
        if (selectedPensionAmount == 0) {
            valid = false;
            pensionAmountSpinnerView.setError("Please select Pension Amount");
        }
        if (Util.isEmpty(selectedContributionFreq)) {
            valid = false;
            contributionFreqSpinnerView.setError("Please select Contribution frequency");
        }
        if (valid && contributionId == -1) {
            valid = false;
            contributionFreqSpinnerView.setError("No contribution amount for the selected Pension Amount and Contribution frequency");
        }
        return valid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested fragment takes the callback from its parent fragment, otherwise from getActivity().
        // Either one must implement ProfileUpdateCallback, or attaching throws a RuntimeException.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof ProfileUpdateCallback)
                mProfileUpdateCallback = (ProfileUpdateCallback) getParentFragment();
            else
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
        } else {
            if (getActivity() instanceof ProfileUpdateCallback)
                mProfileUpdateCallback = (ProfileUpdateCallback) getActivity();
            else
                throw new RuntimeException("Parent fragment should implement ProfileUpdateCallback");
        }
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged only after validation passes and the request has been
        // started.
        if (v.getId() == R.id.btnSubmit) {
            if (isDataValidate()) {
                sendProfileUpdateRequestToServer();
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_Pensioninfo_Btn_Click);
            }
        } else if (v.getId() == R.id.et_contri_chart) {
            showContriChart();
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_ShowChart_Click);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null. newInstance is the path that sets them.
        if (getArguments() != null) {
            minGauranteedPensionDataList = getArguments().getParcelableArrayList(KEY_PENSION_LIST);
            profileUpdateRequestDto = getArguments().getParcelable(KEY_PROFILE_UPDATE_REQUEST_DTO);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bus stops delivering profile-update replies to this fragment, so a reply
        // that arrives after the view is gone is not handled here.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each branch stores its own choice, then recomputes the amount using the other spinner's
        // current value. Until both are set, setContributionAmount does nothing.
        if (position >= 0) {
            if (parent.getId() == R.id.sp_pension_amount) {
                // The cast matches the Integer adapter built in setData. The frequency branch
                // casts to String for the same reason.
                selectedPensionAmount = (Integer) pensionAmountSpinnerView.getItemAtPosition(position);
                setContributionAmount(selectedPensionAmount, selectedContributionFreq);

            } else if (parent.getId() == R.id.sp_contribution_freq) {
                selectedContributionFreq = (String) contributionFreqSpinnerView.getItemAtPosition(position);
                setContributionAmount(selectedPensionAmount, selectedContributionFreq);
            }
        }
    }



    /**
     * Leaves the earlier choices and the shown amount as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Otto calls this for each BusEvent carrying an ApyProfileUpdateResponse while the fragment is
     * registered. The loading dialog is dismissed before any branch runs.
     */
    @Subscribe
    public void onProfileUpdate(BusEvent<ApyProfileUpdateResponse> event) {
        APBCommonResponse<ApyProfileUpdateResponseDto.Data> response = event.getResponse();
        DialogUtil.dismissLoadingDialog();
        if (response.isSuccessful()) {
            ApyProfileUpdateResponseDto.Data responseData = response.getData();
            mProfileUpdateCallback.onProfileUpdated(responseData);
            FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_SUBC_API_PASS);
        } else {
            // When the status is 1, the code is matched case-insensitively. INS_CUS_BAL_003 shows
            // the error dialog with the load-cash button, and INS_CUS_DUP_004 shows it without.
            // APY_JUNK_VAL_001 shows a snackbar and pops the back stack, leaving this screen. Any
            // other code shows a toast.
            if (response.getStatus() == 1) {
                if (response.getCode().equalsIgnoreCase("INS_CUS_BAL_003")) {
                    showErrorDialog(response.getErrorMessage(), true);
                    FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_CUST_LOW_BAL);

                } else if (response.getCode().equalsIgnoreCase("INS_CUS_DUP_004")) {
                    showErrorDialog(response.getErrorMessage(), false);
                } else if ("APY_JUNK_VAL_001".equalsIgnoreCase(response.getCode())) {
                    Util.showSnackBar(getView(), response.getErrorMessage());
                    getFragmentManager().popBackStack();
                } else {
                    // If the error message is null or empty, the server_error string is shown
                    // instead.
                    Util.showToastS(getContext(), response.getErrorMessage() != null && response.getErrorMessage().length() > 0 ? response.getErrorMessage() : getResources().getString(R.string.server_error));
                }
            }else {
                // The failure analytics event is logged only for replies whose status is not 1.
                Util.showToastS(getContext(), response.getErrorMessage() != null && response.getErrorMessage().length() > 0 ? response.getErrorMessage() : getResources().getString(R.string.server_error));
                FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_SUBC_API_FAIL);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mView because initView looks up its children later, from
        // onViewCreated.
        mView = inflater.inflate(R.layout.fragment_apy_pension_info, container, false);
        return mView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreate because init needs the inflated view.
        init();
        FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.APY_PENSION_INFO);


    }

    /**
     * The dialog can't be cancelled, so one of its buttons must be pressed. btnLoadCash is shown
     * only when showLoadCashButton is set, and btnHome is then greyed. btnHome always dismisses
     * the dialog and calls finish() on getActivity(). The message is rendered as HTML only when it is a
     * valid string; otherwise the layout's own text stays.
     */
    public void showErrorDialog(String actionErrorMessage, boolean showLoadCashButton) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets only the dialog_bal_error layout's own drawing
        // show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_bal_error);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv = dialog.findViewById(R.id.tvMessage);
        // The local btnClose holds the btnLoadCash view, and btnSubmit holds btnHome.
        Button btnClose = dialog.findViewById(R.id.btnLoadCash);
        Button btnSubmit = dialog.findViewById(R.id.btnHome);
        if (Util.isValidString(actionErrorMessage))
            tv.setText(Html.fromHtml(actionErrorMessage));
        if (showLoadCashButton) {
            btnClose.setVisibility(View.VISIBLE);
            btnSubmit.setBackgroundColor(getResources().getColor(R.color.tv_color_grey3));
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed before the callback runs, and the activity is left
                    // open. Only the home button finishes it.
                    mProfileUpdateCallback.onLoadCashClicked();
                }
            });

        } else {
            btnClose.setVisibility(View.GONE);
            btnSubmit.setBackgroundColor(getResources().getColor(R.color.primary_color));
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // getActivity() is the host activity, so the whole screen closes, not just this
                // fragment.
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
