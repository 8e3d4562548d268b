/*
 * Bottom sheet that collects one search term and hands it, with a mode string, to resultCallback.
 * onCreate calls setupSearchInput, which maps searchType to a mode (PatternAndNumber, SumAll or
 * SumLastFive) and sets the matching input filters, title and hint. For the date types, input
 * instead comes from a lazily built MaterialDatePicker that writes a ddMMyy string into the text
 * field. Tapping proceed runs validateInput, which checks PatternAndNumber input locally and then
 * calls submitSearch. submitSearch either reports a message through errorHandler or invokes
 * resultCallback.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyvobex.ui_components.AirtelTextEditText;
import com.cyvobex.ui_components.AirtelTextInputLayout;
import com.cyvobex.ui_components.AirtelTextView;
import com.cyvobex.utility.DateValidatorPointWeek;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFilterSheet extends BaseBottomSheetDialog {
    private final FragmentActivity activity;
    /**
     * Mode key that submitSearch switches on and passes to resultCallback; it stays "" if
     * setupSearchInput matches no branch.
     */
    private String searchMode;
    /**
     * Compared against ViewIds8 chip ids to pick the mode; an id that matches no branch leaves the
     * field editable with no filters and searchMode empty.
     */
    private final int searchType;
    /**
     * Used only for the lucky-number type: true keeps digits only, false also allows %.
     */
    private final boolean digitsOnly;
    /**
     * Set to false in the constructor and never changed elsewhere in this class, so
     * isSearchEnabled always returns false.
     */
    private boolean searchEnabled;
    /**
     * Built on the first date-picker tap and reused for later taps.
     */
    private MaterialDatePicker<Long> datePicker;
    private final Function1<String, Unit> errorHandler;
    private final Function2<String, String, Unit> resultCallback;
    private final android.text.InputFilter.LengthFilter singleCharFilter;
    private final android.text.InputFilter.LengthFilter maxLengthFilter;

    /**
     * Drops every character except digits and %, so pasting "12a%3" inserts "12%3".
     */
    private final InputFilter digitsAndPatternFilter =
            (source, start, end, dest, dstart, dend) ->
                    source.subSequence(start, end).toString().chars()
                            .filter(c -> Character.isDigit((char) c) || String.valueOf((char) c).equals("%"))
                            .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append)
                            .toString();

    /**
     * Digits-only variant, so "9x8" becomes "98".
     */
    private final InputFilter digitsFilter =
            (source, start, end, dest, dstart, dend) ->
                    source.subSequence(start, end).toString().chars()
                            .filter(c -> Character.isDigit((char) c))
                            .collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append)
                            .toString();

    // Keeps only the first typed character, and only if it is a digit from 1 to 9
    private final InputFilter sumFilter =
            (source, start, end, dest, dstart, dend) -> {
                // getNumericValue gives 0 for '0' and 10 for 'a', both outside 1 to 9, so either
                // is replaced by "". An empty source, as in a deletion, also yields "", so
                // deletions go through.
                return source.length() > 0 && 1 <= Character.getNumericValue(source.charAt(0)) &&
                        Character.getNumericValue(source.charAt(0)) < 10 ?
                        String.valueOf(Character.getNumericValue(source.charAt(0))) : "";
            };

    public SearchFilterSheet(
            FragmentActivity actcontext,
            int searchType,
            boolean digitsOnly,
            Function1<? super String, Unit> handleError,
            Function2<? super String, ? super String, Unit> getNumberList
    ) {
        super(actcontext, R.style.XBottomSheetTheme);
        this.activity = actcontext;
        this.searchType = searchType;
        this.digitsOnly = digitsOnly;
        // The casts narrow the wildcard parameter types so that invoke can be called directly with
        // String arguments.
        this.errorHandler = (Function1<String, Unit>) handleError;
        this.resultCallback = (Function2<String, String, Unit>) getNumberList;
        this.searchMode = "";
        this.searchEnabled = false;
        // Length caps that are paired with content filters: 1 character for the sum modes, 10 for
        // patterns.
        this.singleCharFilter = new android.text.InputFilter.LengthFilter(1);
        this.maxLengthFilter = new android.text.InputFilter.LengthFilter(10);
    }

    @Override
    public boolean isSearchEnabled() {
        return searchEnabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSearchInput();
    }

    private void setupSearchInput() {
        // Clears any text left from an earlier showing before the filters are replaced.
        Editable text = ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).getText();
        if (text != null) {
            text.clear();
        }
        ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit hides an error that validateInput set earlier.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).setFilters(new InputFilter[]{});
        // Hidden by default; only the anniversary and birthday branch shows it again.
        ViewExtensionsKt.hide(findViewById(ViewIds8.btnDatePickerInvisible));
        findViewById(ViewIds8.ivClose).setOnClickListener(v -> SearchFilterSheet.this.dismiss());

        if (searchType == ViewIds8.chipLuckyNum) {
            searchMode = "PatternAndNumber";
            ViewExtensionsKt.enable(((AirtelTextEditText) findViewById(ViewIds8.etSearchText)));
            // Android applies InputFilters in array order, so maxLengthFilter trims input to 10
            // characters before the content filter keeps only the allowed characters.
            if (digitsOnly) {
                ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).setFilters(new InputFilter[]{maxLengthFilter, digitsFilter});
                ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setHintEnabled(false);
            } else {
                ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).setFilters(new InputFilter[]{maxLengthFilter, digitsAndPatternFilter});
                ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setHint("Use % symbol to search for custom patterns");
            }

            ((AirtelTextView) findViewById(ViewIds8.tvTitle)).setText(getContext().getString(R.string.enter_lucky));

            if (digitsOnly)
                ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setHint("Enter Pattern of 4 to 10 digits");

        } else if (searchType == ViewIds8.chipAnniversary || searchType == ViewIds8.chipBirthday) {

            // The field is disabled, so a date can only arrive through the picker, whose listener
            // writes it into the field. Dates share PatternAndNumber validation, so a six-digit
            // date always passes the digit and 4-character checks.
            ViewExtensionsKt.disable(((AirtelTextEditText) findViewById(ViewIds8.etSearchText)));

            searchMode = "PatternAndNumber";

            ViewExtensionsKt.show(findViewById(ViewIds8.btnDatePickerInvisible));
            findViewById(ViewIds8.btnDatePickerInvisible).setOnClickListener(v -> showDatePicker());

            ((AirtelTextView) findViewById(ViewIds8.tvTitle)).setText(getContext().getString(R.string.enter_date));

            ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setHint("Enter Date as DDMMYY");
        } else if (searchType == ViewIds8.chipSumOfAll) {
            // sumFilter lets through only one character from 1 to 9; submitSearch checks the value
            // again.
            searchMode = "SumAll";
            ViewExtensionsKt.enable(((AirtelTextEditText) findViewById(ViewIds8.etSearchText)));

            ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).setFilters(new InputFilter[]{singleCharFilter, sumFilter});

            ((AirtelTextView) findViewById(ViewIds8.tvTitle)).setText(getContext().getString(R.string.enter_sumall));
            ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setHint("Enter a number");

        } else if (searchType == ViewIds8.chipSumofLast5) {
            // Uses the same filters and checks as SumAll; only the mode, title and hint differ.
            searchMode = "SumLastFive";
            ViewExtensionsKt.enable(((AirtelTextEditText) findViewById(ViewIds8.etSearchText)));

            ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).setFilters(new InputFilter[]{singleCharFilter, sumFilter});

            ((AirtelTextView) findViewById(ViewIds8.tvTitle)).setText(getContext().getString(R.string.enter_sum_last5));
            ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setHint("Enter a number");

        }
        // Proceed always goes through validateInput, which is the only caller of submitSearch.
        findViewById(ViewIds8.btnProceed).setOnClickListener(v -> validateInput());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_search_filter;
    }

    private void showDatePicker() {

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Creates the picker only on the first call, so the positive-button listener is attached
        // once.
        buildDatePicker();
        datePicker.show(fragmentManager, "DatePicker");
    }

    private void submitSearch(String query) {
        // Both start as null; a failed check leaves them null, so resultCallback is skipped after
        // errorHandler runs.
        String term = null;
        String mode = null;
        switch (searchMode) {
            // Reached when no searchType branch matched; empty strings are then passed to
            // resultCallback.
            case "":
                term = "";
                mode = "";
                break;
            case "SumAll":
                // For example, "7" passes. An empty query fails the length check before parseInt
                // runs, so no NumberFormatException is thrown.
                if (query.length() > 0 && TextUtils.isDigitsOnly(query) && Integer.parseInt(query) <= 9) {
                    term = query;
                    mode = "SumAll";
                } else {
                    errorHandler.invoke("Please enter a sum value between 0 to 9");
                }
                break;
            case "SumLastFive":
                if (query.length() > 0 && TextUtils.isDigitsOnly(query) && Integer.parseInt(query) <= 9) {
                    term = query;
                    mode = "SumLastFive";
                } else {
                    errorHandler.invoke("Please enter a sum value between 0 to 9");
                }
                break;
            // validateInput has already required a digit and at least 4 characters, so this branch
            // mainly guards the empty case.
            case "PatternAndNumber":
                if (query.length() > 0) {
                    term = query;
                    mode = "PatternAndNumber";
                } else {
                    errorHandler.invoke("Please enter a pattern of atleast 4 digits eg. 1234");
                }
                break;
        }
        if (mode != null && term != null) {

            resultCallback.invoke(mode, term);
        }
    }

    /**
     * The listener formats the selected milliseconds as ddMMyy in the device's default locale and
     * in UTC, for example day 5, month 3, year 24 becomes "050324".
     */
    private void buildDatePicker() {
        if (datePicker == null) {
            datePicker = createDatePickerBuilder().build();
            datePicker.addOnPositiveButtonClickListener((m) -> {
                Locale mLocale = Locale.getDefault();
                SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyy", mLocale);
                // The picker's selection is midnight UTC of the chosen day. Formatting it in a
                // zone west of UTC would therefore show the previous day.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String formattedDate = dateFormat.format(new Date(m.longValue()));
                ((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).setText(formattedDate);
            });
        }
    }

    private void validateInput() {
        boolean flag = false;
        final String query = String.valueOf(((AirtelTextEditText) findViewById(ViewIds8.etSearchText)).getText());
        if (searchMode.equals("PatternAndNumber")) {
            // For example, "%%%%" has no digit and gets the digit error. "12%" has a digit but
            // only 3 characters and gets the length error. "12%4" is submitted.
            for (int i = 0; i < query.length(); i++) {
                if (Character.isDigit(query.charAt(i))) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                if (query.length() >= 4)
                    submitSearch(query);
                else
                    ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setError("Pattern length must be contain at least 4 characters");
            } else {
                ((AirtelTextInputLayout) findViewById(ViewIds8.tilSearch)).setError("Pattern must contain at least one digit");
            }
        } else {
            // The sum modes and an unmatched type are checked only inside submitSearch.
            submitSearch(query);
        }
    }

    private MaterialDatePicker.Builder<Long> createDatePickerBuilder() {
        // Both bounds come from this calendar, which uses the zone looked up by the ID "IST".
        Calendar mCalender = Calendar.getInstance(TimeZone.getTimeZone("IST"));
        long today = mCalender.getTimeInMillis();
        mCalender.setTimeInMillis(today);
        // Earliest selectable date lies 25 years back
        mCalender.roll(Calendar.YEAR, -25);
        long lower = mCalender.getTimeInMillis();
        // The validator receives the same lower and upper bounds as the calendar constraints.
        DateValidatorPointWeek validator = new DateValidatorPointWeek(lower);
        validator.to(today);
        CalendarConstraints calendarConstraints = new CalendarConstraints.Builder()
                .setStart(lower)
                .setEnd(today)
                .setOpenAt(today)
                .setValidator(validator)
                .build();

        // Opens at and preselects today, so confirming without changing anything yields today's
        // date.
        return MaterialDatePicker.Builder.datePicker()
                .setTitleText(activity.getString(R.string.choose_date))
                .setSelection(today)
                .setCalendarConstraints(calendarConstraints);

    }
}
