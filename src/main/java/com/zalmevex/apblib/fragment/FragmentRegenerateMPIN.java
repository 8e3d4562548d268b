/*
 * Lets the user reset the mPIN by entering a date of birth, or jump straight to the change-mPIN
 * screen. Tapping the date field opens a DatePickerDialog seeded from calendar. The picked date is
 * stored back into calendar and shown as dd-MM-yyyy. The OK button turns calendar into a ddMMyyyy
 * string, builds a ForgetmPinDTO, shows a loading dialog and submits a ForgetmPinTask to the
 * shared executor. onForgetmPinResponse receives a ForgetmPinEvent from the bus, closes the
 * loading dialog and shows a DialogGeneric. It records success in mResetSucceeded, which decides
 * whether the dialog's first button opens FragmentChangeMPIN.
 */
package com.zalmevex.apblib.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.ForgetmPinResponseDTO;
import com.zalmevex.apblib.event.ForgetmPinEvent;
import com.zalmevex.apblib.response.ForgetmPinResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myprofile.FragmentChangeMPIN;
import com.garnerex.retailer.feature.myprofile.model.dto.ForgetmPinDTO;
import com.garnerex.retailer.feature.myprofile.task.ForgetmPinTask;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.squareup.otto.Subscribe;

public class FragmentRegenerateMPIN extends Fragment implements View.OnClickListener,
        DialogGeneric.GenericDialogCallBack {

    private EditText dobEditText;
    /**
     * Holds the selected birth date; it is the single source for both the displayed label and the
     * value sent in the request.
     */
    private Calendar calendar;
    /**
     * Written only by onForgetmPinResponse and read by oneFirstButtonClick, so it reflects the
     * most recent response.
     */
    private boolean mResetSucceeded;
    private View mView;
    /**
     * Copies the picked year, month and day into calendar and refreshes the field. monthOfYear is
     * zero-based, like Calendar.MONTH, so it is stored unchanged.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so mView is already set. Focus goes to the
        // DOB field while the soft keypad is hidden.
        mView.findViewById(R.id.et_dob).requestFocus();
        Util.hideSoftKeyPad(getActivity());
    }

    /**
     * Hands over to FragmentChangeMPIN with the "mPin" argument set to 5. The result of getActivity() is
     * cast to APBActivity, so any other type throws ClassCastException.
     */
    private void doChangeMPinTask() {
        FragmentChangeMPIN mpin = new FragmentChangeMPIN();
        Bundle mpinBundle = new Bundle();
        mpinBundle.putInt("mPin", 5);
        mpin.setArguments(mpinBundle);
        ((APBActivity) getActivity()).getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ((APBActivity) getActivity()).getSupportFragmentManager().beginTransaction().addToBackStack("Change mPIN").replace(R.id.frag_container, mpin).commit();
    }

    private void doRegenerateTask() {
        EditText dobText = (EditText) mView.findViewById(R.id.et_dob);
        String dobString = dobText.getText().toString();

        // getText().toString() gives "" for an empty field, so this branch catches an empty date
        // and shows a toast.
        if (dobString != null && dobString.length() == 0) {
            Toast.makeText(getActivity(), "Choose your Date of Birth.", Toast.LENGTH_SHORT).show();
            dobText.setText("");
        } else {
            // calendar is set in init, which runs from onCreateView before any click can arrive.
            if (calendar == null) {
                Toast.makeText(getActivity(), "Something went wrong. Return after some time.", Toast.LENGTH_SHORT).show();
                dobText.setText("");
            } else {

                // The request uses calendar, not the field text. Picking 5 March 1990 shows
                // "05-03-1990" in the field but sends "05031990".
                SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

                ForgetmPinDTO mPinDto = new ForgetmPinDTO();
                mPinDto.setDob(sdf.format(calendar.getTime()));

                mPinDto.setFeSessionId(Util.sessionId());
                mPinDto.setLangId("001");
                mPinDto.setVer(Constants.DEFAULT_VERSION);
                mPinDto.setChannel("RAPP");

                // The loading dialog stays up until onForgetmPinResponse dismisses it.
                DialogUtil.showLoadingDialog(getActivity());
                // The task runs on a background executor, so the click handler returns at once.
                ThreadUtils.getDefaultExecutorService().submit(new ForgetmPinTask(mPinDto));
            }
        }
    }

    private void init() {
        ((TextView) mView.findViewById(R.id.tv_frag_forget_mpin_title)).setText("Forget mPIN");
        ((TextView) mView.findViewById(R.id.tv_frag_forget_mpin_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        mView.findViewById(R.id.btn_regenerate_ok).setOnClickListener(this);
        mView.findViewById(R.id.tv_card_regenerate).setOnClickListener(this);
        ((TextView) mView.findViewById(R.id.card_header)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_regenerate_bottom1)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_card_regenerate)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((EditText) mView.findViewById(R.id.et_dob)).setTypeface(Util.getTondoRegularTypeFace(getActivity()));
        ((Button) mView.findViewById(R.id.btn_regenerate_ok)).setTypeface(Util.getTondoBoldTypeFace(getActivity()));

        // calendar starts at the current date, so the first picker opens on today; later pickers
        // open on the last picked date.
        calendar = Calendar.getInstance();
        dobEditText = (EditText) mView.findViewById(R.id.et_dob);

        dobEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keypad is hidden before the picker opens, because tapping the EditText could
                // otherwise raise it.
                Util.hideSoftKeyPad(getActivity());
                new DatePickerDialog(getActivity(), date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
    }

    /**
     * Formats calendar for display; for example, 9 December 2001 becomes "09-12-2001".
     */
    private void updateLabel() {

        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

        dobEditText.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        // The OK button starts the reset request, and the card link goes straight to the
        // change-mPIN screen.
        if (v.getId() == R.id.btn_regenerate_ok) {
            doRegenerateTask();
        } else if (v.getId() == R.id.tv_card_regenerate) {
            doChangeMPinTask();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated against container without attaching, so the parent's layout
        // params apply and the fragment manager adds the view.
        mView = inflater.inflate(R.layout.frag_mpin_regenerate, container, false);
        // Registration lets the @Subscribe handler below receive events; it is removed in
        // onDestroyView, so no response reaches a destroyed view.
        BusProvider.getInstance().register(this);

        init();

        return mView;
    }


    /**
     * Otto calls this method for each posted ForgetmPinEvent while the fragment is registered.
     */
    @Subscribe
    public void onForgetmPinResponse(ForgetmPinEvent mForgetPinEvent) {
        DialogUtil.dismissLoadingDialog();
        ForgetmPinResponse mForgetmPinResponse = mForgetPinEvent.getResponse();
        ForgetmPinResponseDTO responseDto = mForgetmPinResponse.getResponseDTO();
        DialogGeneric mDialogGeneric = new DialogGeneric();
        // The flag is cleared before each check so an earlier success cannot carry into a failed
        // response.
        mResetSucceeded = false;

        // There are three outcomes. If the outer code is 0 and the DTO code is "0" in any case,
        // the reset succeeded and the dialog offers Change or Cancel. If the outer code is 0 but
        // the DTO is null or its code differs, the server's message is shown, or a generic one
        // when that is null. Any nonzero outer code shows the generic error.
        if (mForgetmPinResponse.getCode() == 0) {
            if (responseDto != null && responseDto.getCode().equalsIgnoreCase("0")) {
                mResetSucceeded = true;
                mDialogGeneric.config("mPIN Reset successful. New mPIN will be sent to registered number by SMS.\n Do you want to change this mPIN?", "Change", "Cancel", true, getActivity().getResources().getColor(R.color.normal_dialog_textcolor), getActivity().getResources().getColor(R.color.normal_dialog_bgcolor), this);
            } else {
                mDialogGeneric.config(mForgetmPinResponse.getMessageText() == null ? "Something Went Wrong.\n" : mForgetmPinResponse.getMessageText(), "OK", "", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            }
        } else {
            mDialogGeneric.config("Something Went Wrong.\n", "OK", "", false, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
        }
        // The dialog is shown through the activity's fragment manager with a fixed tag.
        mDialogGeneric.show(getActivity().getSupportFragmentManager(), "Regenerate mPIN Complete");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Closes the dialog without navigating.
     */
    @Override
    public void onSecondButtonClick(DialogGeneric mDialogGeneric) {
        mDialogGeneric.dismiss();
    }

    /**
     * After a successful reset, takes the same path as the card link, so FragmentChangeMPIN
     * receives "mPin" = 5. Otherwise it only closes the dialog.
     */
    @Override
    public void oneFirstButtonClick(DialogGeneric mDialogGeneric) {
        mDialogGeneric.dismiss();
        if (mResetSucceeded) {
            doChangeMPinTask();
        }
    }

    /**
     * Parses dd-MM-yyyy strictly and returns null when parsing fails. Because lenient mode is off,
     * "31-02-2020" gives null instead of rolling over to March, while "05-03-1990" returns that
     * date.
     */
    public Date validateDateFormat(String dateforvalidation) {
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        formatter.setLenient(false);
        Date date = null;
        try {
            date = formatter.parse(dateforvalidation);
            return date;
        } catch (ParseException e) {
            return date;
        }
    }
}
