/*
 * Activity-log search screen for the micro-ATM flow, which keeps a from-date, to-date, type and
 * status as strings that all start empty. Date picker dialogs write a picked date as dd/MM/yyyy
 * text into fromDate or toDate and into the matching edit text. Single-choice list dialogs do the
 * same for type or status, using the fixed arrays. The shared sdf formatter both writes those date
 * strings and parses them back in isValidFromAndToDate, so both sides rely on one pattern. The
 * view binding exists only between init and onDestroyView, and getBinding must be called only in
 * that window.
 */
package com.garnerex.aeps.feature.microatm.view.activitylog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragmentMAtmActivityLogBinding;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpEditText;
import com.garnerex.aeps.feature.microatm.enum_.PosDeviceState;
import com.garnerex.aeps.feature.microatm.view.base.MAtmBaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class MAtmActivityLogFragment extends MAtmBaseFragment implements View.OnClickListener {
    /**
     * Pattern used by sdf; both the formatting of picked dates and the parsing during validation
     * depend on it.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final String[] typeArray = {"One Type", "Two Type", "Three Type"};

    private static final String[] statusArray = {"One Status", "Two Status", "Three Status"};

    /**
     * Built once at class load with the default locale at that moment, then shared by every
     * instance and exposed through Companion.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());

    /**
     * Static accessors for the formatter and option arrays, reached through the single Companion
     * instance below.
     */
    public static final class Companion {
        private Companion() {
        }

        public final SimpleDateFormat getSdf() {
            return MAtmActivityLogFragment.sdf;
        }

        public final String[] getStatusArray() {
            return MAtmActivityLogFragment.statusArray;
        }

        public final String[] getTypeArray() {
            return MAtmActivityLogFragment.typeArray;
        }
    }

    public static final Companion Companion = new Companion();

    private FragmentMAtmActivityLogBinding _binding;
    /**
     * An empty string means no date has been chosen; isValidFromAndToDate checks for it before
     * parsing.
     */
    private String fromDate = "";

    private String toDate = "";

    private String type = "";

    private String status = "";

    /**
     * Linear search that returns the first index whose entry equals value, or -1 if none does. For
     * example, "Two Status" in statusArray gives 1, and an empty value gives -1, which the
     * single-choice dialog shows as nothing preselected.
     */
    private final int getCheckedItem(String value, String[] arrayList) {
        int index = 0;
        for (String data : arrayList) {
            if (Intrinsics.areEqual(data, value)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    protected void deviceState(PosDeviceState value) {

    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    /**
     * Routes taps on all five inputs to this fragment's onClick; it needs the binding, so it runs
     * after inflation in init.
     */
    private final void initViews() {
        getBinding().fromInputText.setOnClickListener(this);
        getBinding().toInputText.setOnClickListener(this);
        getBinding().typeInputText.setOnClickListener(this);
        getBinding().statusInputText.setOnClickListener(this);
        getBinding().searchButton.setOnClickListener(this);
    }

    // Valid only when both dates are set and the to-date is after the from-date
    private final boolean isValidFromAndToDate() {
        boolean isValidate = false;
        if (!Intrinsics.areEqual(this.fromDate, "") && !Intrinsics.areEqual(this.toDate, "")) {
            // A parse failure is swallowed and leaves the result false; since after is strict, two
            // equal dates are also false.
            try {
                Date fDate = sdf.parse(fromDate);
                Intrinsics.checkNotNull(fDate);
                Date tDate = sdf.parse(toDate);
                Intrinsics.checkNotNull(tDate);
                isValidate = tDate.after(fDate);
            } catch (Exception ignored) {
            }
        }
        return isValidate;
    }

    private final void openDatePickerDialog(final TondoCorpEditText editText, final boolean isFromDate) {
        // Starts at the current date and time, so the picker opens on today. The same Calendar is
        // then overwritten with the chosen day but keeps the current time of day, which the format
        // drops.
        final Calendar cal = Calendar.getInstance();
        final int year = cal.get(Calendar.YEAR);
        final int month = cal.get(Calendar.MONTH);
        final int day = cal.get(Calendar.DAY_OF_MONTH);

        final MAtmActivityLogFragment fragment = this;

        DatePickerDialog datePickerDialog = new DatePickerDialog(requireActivity(), R.style.DialogTheme, (DatePicker view, int yearSet, int monthOfYear, int dayOfMonth) -> {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(editText, "$editText");
            cal.set(Calendar.YEAR, yearSet);
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored without adjustment.
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            if (isFromDate) {
                String sdf = Companion.getSdf().format(cal.getTime());
                Intrinsics.checkNotNullExpressionValue(sdf, "sdf.format(cal.time)");
                fragment.fromDate = sdf;
                editText.setText(sdf);
            } else {
                String sdf = Companion.getSdf().format(cal.getTime());
                Intrinsics.checkNotNullExpressionValue(sdf, "sdf.format(cal.time)");
                fragment.toDate = sdf;
                editText.setText(sdf);
            }
        }, year, month, day);

        // Caps the picker at the current moment so no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    private final void openListPickerDialog(final TondoCorpEditText editText, String title, String value, final String[] inputArray, final boolean isStatus) {
        final MAtmActivityLogFragment fragment = this;
        // The list preselects the entry that matches the current value, found through
        // getCheckedItem.
        new AlertDialog.Builder(requireActivity()).setTitle(title).setSingleChoiceItems(inputArray, getCheckedItem(value, inputArray), (DialogInterface dialog, int which) -> {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(inputArray, "$inputArray");
            Intrinsics.checkNotNullParameter(editText, "$editText");
            // The dialog closes on the first tap, and the chosen row is then read from its list
            // view rather than from which.
            dialog.dismiss();
            int checkedItemPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
            // A negative position means nothing is checked, so the stored value and the text are
            // left unchanged.
            if (checkedItemPosition >= 0) {
                if (isStatus) {
                    String text = inputArray[checkedItemPosition];
                    editText.setText(text);
                    fragment.status = text;
                } else {
                    String text = inputArray[checkedItemPosition];
                    editText.setText(text);
                    fragment.type = text;
                }
            }
        }).show();
    }

    public MAtmActivityLogFragment() {
    }


    @Override
    public View init(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment attaches the returned root itself.
        _binding = FragmentMAtmActivityLogBinding.inflate(layoutInflater, viewGroup, false);
        initViews();
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be freed; getBinding fails after this until
        // init runs again.
        _binding = null;
    }

    @Override
    public void onClick(View v) {
    }

    private final FragmentMAtmActivityLogBinding getBinding() {
        FragmentMAtmActivityLogBinding binding = _binding;
        // Throws NullPointerException if called before init or after onDestroyView.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private final void handleInput() {
        isValidFromAndToDate();
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.ACTIVITY_LOG;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.MATM;
    }

}
