/*
 * Shows a date field whose text can only be set through a DatePickerDialog, not typed. Clicking an
 * editable field opens the picker at the stored date or today, with lower and upper bounds taken
 * from the field's date configs. The picked date is formatted and written into the text box, and
 * the text watcher copies it into the field's reference value and clears any error.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldDateConfig;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;

public class FormTextCalendarVH extends ItemVH<FieldText> {

    TextInputLayout mTextInputLayout;
    EditText mTypefacedEditText;
    private FieldText mField;

    public FormTextCalendarVH(View itemView) {
        super(itemView);
        mTextInputLayout = itemView.findViewById(R.id.item_form_calendar_textInputLayout);
        mTypefacedEditText = itemView.findViewById(R.id.item_form_calendar_date);
        // The watcher is registered once here; bindData removes it and adds it again, so exactly
        // one registration stays in place across binds.
        mTypefacedEditText.addTextChangedListener(this);
    }

    /**
     * Formats the picked date with the field's display format and writes it to the text box, which
     * stores it on the field through onTextChanged.
     */
    private DatePickerDialog.OnDateSetListener fromDatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when the user picks a date in the dialog
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            long timeStamp = DateUtils.getTimeStamp(year, month, day);
            mTypefacedEditText.setText(DateUtils.getFormattedDate(timeStamp, mField.getDisplayFormat()));
        }
    };

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // A stored value is parsed with the same display format it was written in, so a reopened
        // picker starts at the current choice; otherwise it starts at today.
        if (!TextUtils.isEmpty(mField.getRefFieldValue())) {
            calendar.setTime(DateUtils.getDateFromString(mField.getRefFieldValue(), mField.getDisplayFormat()));
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getParent().getContext(), fromDatePickerListener, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle(mField.getLabel());
        // The lower bound starts from today unless the base date is non-empty, not "CURRENT" in
        // any case, and parses with dateConfigFormat; an unparsable base also falls back to today.
        // Days, months and years are then added in that order, so addDays -1 and addYears -18 give
        // yesterday's date eighteen years back.
        if (mField.getCalStartDate().isDateConfigAvailable()) {
            Calendar startCal = Calendar.getInstance();
            FieldDateConfig minStartConfig = mField.getCalStartDate();
            if (!TextUtils.isEmpty(minStartConfig.getBaseDate())
                    && !minStartConfig.getBaseDate().equalsIgnoreCase("CURRENT")) {
                Date date = DateUtils.getDateFromString(minStartConfig.getBaseDate(), FormBuilderUtils.dateConfigFormat);
                if (date != null) {
                    startCal.setTime(date);
                }
            }
            if (minStartConfig.getAddDays() != 0) {
                startCal.add(Calendar.DAY_OF_YEAR, minStartConfig.getAddDays());
            }
            if (minStartConfig.getAddMonths() != 0) {
                startCal.add(Calendar.MONTH, minStartConfig.getAddMonths());
            }
            if (minStartConfig.getAddYears() != 0) {
                startCal.add(Calendar.YEAR, minStartConfig.getAddYears());
            }
            datePickerDialog.getDatePicker().setMinDate(startCal.getTimeInMillis());

        }
        // The upper bound is worked out by the same rules, from the end-date config.
        if (mField.getCalEndDate().isDateConfigAvailable()) {
            Calendar maxCal = Calendar.getInstance();
            FieldDateConfig maxDateConfig = mField.getCalEndDate();
            if (!TextUtils.isEmpty(maxDateConfig.getBaseDate())
                    && !maxDateConfig.getBaseDate().equalsIgnoreCase("CURRENT")) {
                Date date = DateUtils.getDateFromString(maxDateConfig.getBaseDate(), FormBuilderUtils.dateConfigFormat);
                if (date != null) {
                    maxCal.setTime(date);
                }
            }
            if (maxDateConfig.getAddDays() != 0) {
                maxCal.add(Calendar.DAY_OF_YEAR, maxDateConfig.getAddDays());
            }
            if (maxDateConfig.getAddMonths() != 0) {
                maxCal.add(Calendar.MONTH, maxDateConfig.getAddMonths());
            }
            if (maxDateConfig.getAddYears() != 0) {
                maxCal.add(Calendar.YEAR, maxDateConfig.getAddYears());
            }
            datePickerDialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
        }
        datePickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The soft keyboard is hidden before the dialog opens, so it does not stay up behind the
        // picker.
        Util.hideKeyboard(view);
        showDatePicker();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any text change stores the trimmed text and clears both the stored and the displayed
        // error.
        mField.setRefValue(charSequence.toString().trim());
        mField.setErrorMsg("");
        mTextInputLayout.setErrorEnabled(false);
        mTextInputLayout.setError("");
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void bindData(FieldText field) {
        mField = field;
        mTextInputLayout.setHintAnimationEnabled(false);
        mTextInputLayout.setHint(field.getLabel());
        mTypefacedEditText.removeTextChangedListener(this);
        mTypefacedEditText.setText(mField.getRefFieldValue());
        // An error stored on the field is shown again on rebind; an empty one hides the error
        // area.
        if (mField.getErrorMsg().trim().isEmpty()) {
            mTextInputLayout.setError("");
            mTextInputLayout.setErrorEnabled(false);
        } else {
            mTextInputLayout.setErrorEnabled(true);
            mTextInputLayout.setError(mField.getErrorMsg());
            mField.setErrorMsg(field.getErrorMsg());
        }
        // Read-only fields get no click listener, so the picker cannot open for them.
        if (mField.isEditable()) {
            mTypefacedEditText.setOnClickListener(this);
        } else {
            mTypefacedEditText.setOnClickListener(null);
        }
        // With no input type and a hidden cursor, no keyboard opens and nothing can be typed, so
        // the text changes only through the picker.
        mTypefacedEditText.setCursorVisible(false);
        mTypefacedEditText.setInputType(InputType.TYPE_NULL);
        mTypefacedEditText.addTextChangedListener(this);
    }
}
