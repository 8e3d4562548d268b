/*
 * Shows a payment form as a RecyclerView: three-column rows hold a due value and an entered share,
 * a two-column row with post key "amount" takes the total paid, and there is also a header row and
 * a submit button. Typing in the paid row sets totalPaidAmount and, after a 1000 ms pause,
 * dataSetChangedRunnable resets or fills the "emi" row and enables or disables the other rows.
 * Typing in a three-column row checks it against its due value and, after 600 ms, amountRunnable
 * sums the entries into the row whose identifier is "amount". All of these share fieldList's ref
 * values, totalPaidAmount and disableFields, and each change reaches the screen by rebinding.
 */
package com.zalmevex.apblib.cms.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.TypefaceTextView;

import java.util.List;

public class CMSTVSCustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the two switches must stay in step.
     */
    private final int ITEM_VIEW_TWO_COLUMN = 100;
    private final int ITEM_VIEW_THREE_COLUMN = 101;
    private final int ITEM_VIEW_BUTTON = 102;
    private final int ITEM_VIEW_HEADERS = 103;

    private List<Field> fieldList;
    private Context context;

    /**
     * Index of the field whose identifier is "amount", set by amountRunnable; bind uses it to keep
     * that row read-only and to rebind only that row.
     */
    private int amountFieldIndex = 0;

    /**
     * Built with no looper argument, so it is bound to the looper of the thread that constructs
     * the adapter, and the debounced runnables run there in post order.
     */
    private Handler handler = new Handler();
    private double emiAmount = 0;
    /**
     * Starts true, so until dataSetChangedRunnable enables them, only the "emi" row can become
     * editable.
     */
    private boolean disableFields = true;

    private ViewHolderClickListener viewHolderClickListener;

    /**
     * Both are set only by amountRunnable, which dataSetChangedRunnable relies on having run
     * first; the constructor posts it for that reason.
     */
    private FieldText amountField;
    private FieldText emiField;

    public CMSTVSCustomAdapter(Context context, List<Field> originalFieldList, ViewHolderClickListener viewHolderClickListener) {
        this.context = context;
        this.fieldList = originalFieldList;
        this.viewHolderClickListener = viewHolderClickListener;
        // Resets entered values before the first bind so every three-column row starts from zero.
        clearFields();
        // Posted, not called, so the first sum and the lookup of the amount and emi fields run
        // after the constructor returns.
        handler.post(amountRunnable);
    }

    /**
     * Puts "0" into the ref value of every THREE_COLUMN field and gives an empty due value "0", so
     * later Double.parseDouble calls on either value have a number to read.
     */
    private void clearFields() {
        for (Field field : this.fieldList) {
            if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.THREE_COLUMN) {
                ((FieldText) field).setRefValue("0");
                if (TextUtils.isEmpty(field.getValue()))
                    field.setValue("0");
            }
        }
    }

    static class ThreeColumnViewHolder extends RecyclerView.ViewHolder {
        private EditText etValue;
        private TypefaceTextView tvLabel;
        private TypefaceTextView tvOriginalValue;

        ThreeColumnViewHolder(View itemView) {
            super(itemView);
            this.tvLabel = itemView.findViewById(R.id.item_form_input_text_label);
            this.tvOriginalValue = itemView.findViewById(R.id.item_form_text_original_value);
            this.etValue = itemView.findViewById(R.id.item_form_input_text_editText);
        }
    }

    static class TwoColumnViewHolder extends RecyclerView.ViewHolder {
        private EditText etValue;
        private TypefaceTextView tvLabel;
        private View vwDivider;

        TwoColumnViewHolder(View itemView) {
            super(itemView);
            this.tvLabel = itemView.findViewById(R.id.item_form_input_text_label);
            this.etValue = itemView.findViewById(R.id.item_form_input_text_editText);
            vwDivider = itemView.findViewById(R.id.vwDivider);
        }
    }

    static class ButtonViewHolder extends RecyclerView.ViewHolder {
        private Button btnPost;

        ButtonViewHolder(View itemView) {
            super(itemView);
            this.btnPost = itemView.findViewById(R.id.item_form_post_button_button_submit);
        }
    }

    static class HeadersViewHolder extends RecyclerView.ViewHolder {
        private TypefaceTextView tvHeader1;
        private TypefaceTextView tvHeader2;
        private TypefaceTextView tvHeader3;

        HeadersViewHolder(View itemView) {
            super(itemView);
            this.tvHeader1 = itemView.findViewById(R.id.item_header1);
            this.tvHeader2 = itemView.findViewById(R.id.item_header2);
            this.tvHeader3 = itemView.findViewById(R.id.item_header3);
        }
    }

    /**
     * Toggles an entry between input and read-only display; the read-only side drops the
     * background, so the editable side restores the one saved from the first bound three-column
     * EditText.
     */
    private void makeEditTextEditable(EditText editText, boolean editable) {
        if (editable) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setBackgroundDrawable(threeColumnEditTextDrawable);
            editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            editText.setClickable(true);
            editText.setLongClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
            editText.setBackgroundDrawable(null);
            editText.setClickable(false);
            editText.setLongClickable(false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // TEXT and NUMERIC fields choose by layout, SUBMIT gets the button, and any other input
        // type falls back to the two-column row.
        switch (fieldList.get(position).getInputType()) {
            case TEXT:
            case NUMERIC:
                switch (fieldList.get(position).getFieldLayout()) {
                    case THREE_COLUMN:
                        return ITEM_VIEW_THREE_COLUMN;
                    case HEADERS:
                        return ITEM_VIEW_HEADERS;
                    default:
                        return ITEM_VIEW_TWO_COLUMN;
                }
            case SUBMIT:
                return ITEM_VIEW_BUTTON;
        }
        return ITEM_VIEW_TWO_COLUMN;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Field field = fieldList.get(position);

        int itemType = getItemViewType(position);

        if (itemType == ITEM_VIEW_BUTTON) {
            ButtonViewHolder viewHolder = (ButtonViewHolder) holder;
            viewHolder.btnPost.setText(field.getLabel());
            viewHolder.btnPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolderClickListener.onClickSubmitButton();
                }
            });
        } else if (itemType == ITEM_VIEW_THREE_COLUMN) {
            ThreeColumnViewHolder viewHolder = (ThreeColumnViewHolder) holder;

            // Three-column rows are cast to FieldText, so every field with that layout must be
            // one.
            FieldText fieldText = (FieldText) field;

            viewHolder.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            viewHolder.tvLabel.setText(fieldText.getLabel());
            // The original-value column shows the due value, while the EditText holds the entered
            // ref value.
            viewHolder.tvOriginalValue.setText(fieldText.getValue());
            // Filters are cleared first so a recycled view does not keep a length limit from a
            // field at another position; a fixed length takes priority over a max length.
            viewHolder.etValue.setFilters(new InputFilter[]{
            });

            if (field.getValidation().isValidationAvailable()) {
                if (field.getValidation().getFixedValue() != -1) {
                    viewHolder.etValue.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(field.getValidation().getFixedValue())
                    });
                } else if (field.getValidation().getMax() != -1) {
                    viewHolder.etValue.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(field.getValidation().getMax())
                    });
                }
            } else {
                viewHolder.etValue.setFilters(new InputFilter[]{
                });
            }

            // The watcher is kept in the tag so it can be detached before setText below; otherwise
            // the old watcher would write this row's text into the field at the view's previous
            // position.
            if (viewHolder.etValue.getTag() != null) {
                viewHolder.etValue.removeTextChangedListener((ThreeColumnEditTextWatcher) viewHolder.etValue.getTag());
            }

            if (TextUtils.isEmpty(fieldText.getRefFieldValue()))
                fieldText.setRefValue("0");

            viewHolder.etValue.setHint("0");

            // Zero shows as empty text with hint "0". Any other value is rounded up and written
            // back, so "1250.4" becomes "1251" in both the field and the view.
            if (fieldText.getRefFieldValue().equals("0")) {
                viewHolder.etValue.setText("");
            } else {
                String refVal = String.valueOf((long) Math.ceil(Double.parseDouble(fieldText.getRefFieldValue())));
                fieldText.setRefValue(refVal);
                viewHolder.etValue.setText(refVal);
            }
            // Attached after setText, so the programmatic text above does not fire the watcher.
            ThreeColumnEditTextWatcher threeColumnEditTextWatcher = new ThreeColumnEditTextWatcher(position);
            viewHolder.etValue.setTag(threeColumnEditTextWatcher);
            viewHolder.etValue.addTextChangedListener(threeColumnEditTextWatcher);

            // Saved once from the first bound three-column EditText, before any view has had its
            // background removed, for makeEditTextEditable to restore.
            if (threeColumnEditTextDrawable == null)
                threeColumnEditTextDrawable = viewHolder.etValue.getBackground();

            // Once a paid amount exists, the emi row is editable only if its due value does not
            // exceed it: due 2000 with 1500 paid locks it, due 2000 with 3000 paid unlocks it.
            if (totalPaidAmount > 0 && field.getIdentifier().equalsIgnoreCase("emi")) {
                if (Double.parseDouble(field.getValue()) > totalPaidAmount) {
                    makeEditTextEditable(viewHolder.etValue, false);
                } else {
                    makeEditTextEditable(viewHolder.etValue, true);
                }
            } else if (amountFieldIndex != position && !disableFields && !TextUtils.isEmpty(field.getValue()) && !field.getValue().equals("0")) {
                makeEditTextEditable(viewHolder.etValue, true);
            } else {
                makeEditTextEditable(viewHolder.etValue, false);
            }

            // Runs after makeEditTextEditable so the error colour overrides the colour it set.
            if (((FieldText) field).getErrorMsg().equalsIgnoreCase(INVALID_VALUE)) {
                viewHolder.etValue.setTextColor(ContextCompat.getColor(context, R.color.incorrect_value_color));
            } else {
                viewHolder.etValue.setTextColor(ContextCompat.getColor(context, R.color.text_label_value));
            }
            // Bound per position so leaving the row rebinds it with its rounded value and error
            // colour.
            viewHolder.etValue.setOnFocusChangeListener(new FocusChangeListener(viewHolder.etValue, position));
        } else if (itemType == ITEM_VIEW_HEADERS) {
            if (!TextUtils.isEmpty(field.getHeaders())) {
                // The pipe is escaped because split takes a regex; "Due|Paid|Balance" fills all
                // three headers, and a shorter list fills only the first ones.
                String headers[] = field.getHeaders().split("\\|");
                HeadersViewHolder viewHolder = (HeadersViewHolder) holder;
                viewHolder.tvHeader1.setText(headers[0]);
                if (headers.length > 1)
                    viewHolder.tvHeader2.setText(headers[1]);
                if (headers.length == 3)
                    viewHolder.tvHeader3.setText(headers[2]);
            }
        } else {
            TwoColumnViewHolder viewHolder = (TwoColumnViewHolder) holder;
            viewHolder.tvLabel.setText(field.getLabel());
            // Same detach-before-setText step as the three-column row, for the same reason.
            if (viewHolder.etValue.getTag() != null) {
                viewHolder.etValue.removeTextChangedListener((TwoColumnEditTextWatcher) viewHolder.etValue.getTag());
            }
            viewHolder.etValue.setFilters(new InputFilter[]{
            });

            if (field.getValidation().isValidationAvailable()) {
                if (field.getValidation().getFixedValue() != -1) {
                    viewHolder.etValue.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(field.getValidation().getFixedValue())
                    });
                } else if (field.getValidation().getMax() != -1) {
                    viewHolder.etValue.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(field.getValidation().getMax())
                    });
                }
            } else {
                viewHolder.etValue.setFilters(new InputFilter[]{
                });
            }

            // Shows the stored ref value, not the due value, before any watcher is attached.
            viewHolder.etValue.setText(((FieldText) field).getRefFieldValue());
            // Only the paid-amount row gets a watcher; it is numeric, has no divider and is 80 dp
            // wide, while other rows take full width and plain text without suggestions.
            if (field.getPostKey().equalsIgnoreCase("amount")) {
                viewHolder.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                TwoColumnEditTextWatcher twoColumnEditTextWatcher = new TwoColumnEditTextWatcher(position);
                viewHolder.etValue.setTag(twoColumnEditTextWatcher);
                viewHolder.etValue.addTextChangedListener(twoColumnEditTextWatcher);
                viewHolder.vwDivider.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.etValue.getLayoutParams();
                params.width = Util.dpToPx(context, 80.0F);
                viewHolder.etValue.setLayoutParams(params);
            } else {
                viewHolder.etValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                viewHolder.vwDivider.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.etValue.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                viewHolder.etValue.setLayoutParams(params);
            }
            // Saved once from the first two-column EditText so a read-only row can later be made
            // editable with its background back.
            if (twoColumnEditTextDrawable == null)
                twoColumnEditTextDrawable = viewHolder.etValue.getBackground();
            // Unlike three-column rows, two-column rows follow the field's own editable flag.
            if (field.isEditable()) {
                viewHolder.etValue.setFocusable(true);
                viewHolder.etValue.setFocusableInTouchMode(true);
                viewHolder.etValue.setBackgroundDrawable(twoColumnEditTextDrawable);
                viewHolder.etValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
                viewHolder.etValue.setClickable(true);
                viewHolder.etValue.setLongClickable(true);
            } else {
                viewHolder.etValue.setFocusable(false);
                viewHolder.etValue.setFocusableInTouchMode(false);
                viewHolder.etValue.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
                viewHolder.etValue.setBackgroundDrawable(null);
                viewHolder.etValue.setClickable(false);
                viewHolder.etValue.setLongClickable(false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout; any unknown code falls back to the two-column
        // layout, matching getItemViewType.
        if (viewType == ITEM_VIEW_BUTTON) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_post_button, parent, false);
            return new ButtonViewHolder(inflate);
        } else if (viewType == ITEM_VIEW_THREE_COLUMN) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_editable_three_column, parent, false);
            return new ThreeColumnViewHolder(inflate);
        } else if (viewType == ITEM_VIEW_HEADERS) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_tvs_headers, parent, false);
            return new HeadersViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form_editable_2, parent, false);
            return new TwoColumnViewHolder(inflate);
        }
    }

    /**
     * Lazily filled from the first bound EditText of each kind and shared by all rows of that
     * kind.
     */
    private Drawable twoColumnEditTextDrawable = null;
    private Drawable threeColumnEditTextDrawable = null;

    @Override
    public int getItemCount() {
        return fieldList.size();
    }

    /**
     * Watches the paid-amount row; the position is fixed at bind time, and bind detaches the
     * watcher before it reuses the view.
     */
    private class TwoColumnEditTextWatcher implements TextWatcher {


        private int position;

        public TwoColumnEditTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            FieldText fieldText = (FieldText) fieldList.get(position);
            // The text is stored first, so it survives even if parsing fails below.
            fieldText.setRefValue(s.toString());
            try {
                // Reset before parsing, so empty or unparsable text leaves a paid amount of 0;
                // "1500.75" is cut to 1500.
                totalPaidAmount = 0;
                if (!TextUtils.isEmpty(fieldText.getRefFieldValue())) {
                    totalPaidAmount = (long) Double.parseDouble(fieldText.getRefFieldValue());
                }
                if (fieldList.get(position).getPostKey().equalsIgnoreCase("amount")) {
                    // Each keystroke cancels the pending run, so dataSetChangedRunnable fires only
                    // once, 1000 ms after typing stops.
                    handler.removeCallbacks(dataSetChangedRunnable);
                    handler.postDelayed(dataSetChangedRunnable, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
        }
    }

    /**
     * Watches one three-column row: it stores the entry, re-schedules the sum and sets or clears
     * the row's error mark.
     */
    private class ThreeColumnEditTextWatcher implements TextWatcher {

        private int position;

        public ThreeColumnEditTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            FieldText fieldText = (FieldText) fieldList.get(position);
            fieldText.setRefValue(s.toString());
            try {
                // The row whose identifier is "amount" holds the computed total, so edits there
                // neither re-sum nor validate.
                if (fieldText.getIdentifier().equalsIgnoreCase("amount")) {
                } else {
                    String error = "";
                    // Scheduled before parsing, so the sum still refreshes when the text is empty
                    // and parsing throws.
                    handler.removeCallbacks(amountRunnable);
                    handler.postDelayed(amountRunnable, 600);

                    // With due 2000 and 3000 paid, entering 1500 is invalid because the paid money
                    // covers the full due; with 1500 paid, any entry passes this check.
                    if (fieldText.getIdentifier().equalsIgnoreCase("emi")) {
                        long refEmiAmount = (long) Double.parseDouble(fieldText.getRefFieldValue());
                        emiAmount = (long) Double.parseDouble(fieldText.getValue());
                        //show error if totalPaidAmount is greater than EMI amount and the entered value is less than EMI amount
                        if (totalPaidAmount > emiAmount && refEmiAmount < emiAmount) {
                            error = INVALID_VALUE;
                        }
                    } else {
                        // Other rows are invalid only when the entry exceeds the due value, for
                        // example 900 against an outstanding 800.
                        long outstanding = (long) Double.parseDouble(fieldText.getValue());
                        long enteredAmount = (long) Double.parseDouble(fieldText.getRefFieldValue());
                        //check if entered amount is greater than outstanding amount only then show error
                        if (enteredAmount > outstanding) {
                            error = INVALID_VALUE;
                        }
                    }

                    // Stored only; the colour changes on the next bind, such as the rebind when
                    // focus leaves. A parse failure skips this, so the previous error stays.
                    fieldText.setErrorMsg(error);
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface ViewHolderClickListener {
        void onClickSubmitButton();

        void showSnackBar(String message);

        void hideKeyBoard();
    }

    /**
     * Used both as a message and as a marker; bind compares error messages to it to choose the
     * error colour.
     */
    private final String INVALID_VALUE = "Invalid Value";

    /**
     * Whole-rupee paid amount written by TwoColumnEditTextWatcher and read by the bind, the
     * validation and both runnables.
     */
    private long totalPaidAmount = 0;

    /**
     * Walks all fields once to find the total row and the emi row and to sum the other
     * three-column entries, each rounded up: entries 1000.2 and 500 give 1501.
     */
    private Runnable amountRunnable = new Runnable() {
        @Override
        public void run() {
            double totalAmount = 0.0;
            for (int i = 0; i < fieldList.size(); i++) {
                Field field = fieldList.get(i);
                if (field.getIdentifier().equalsIgnoreCase("amount")) {
                    amountField = (FieldText) field;
                    amountFieldIndex = i;
                } else if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.THREE_COLUMN) {
                    if (!TextUtils.isEmpty(((FieldText) field).getRefFieldValue())) {
                        try {
                            if (field.getIdentifier().equalsIgnoreCase("emi"))
                                emiField = (FieldText) field;
                            // Unparsable entries are skipped, so they add nothing to the total.
                            totalAmount += Math.ceil(Double.parseDouble(
                                    ((FieldText) field).getRefFieldValue()));
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
            // The total is written with no decimals using the default locale, and it must equal
            // the paid amount to clear the error.
            amountField.setRefValue(String.format("%.0f", totalAmount));

            if ((long) totalAmount != totalPaidAmount) {
                amountField.setErrorMsg(INVALID_VALUE);
            } else {
                amountField.setErrorMsg("");
            }

            // With 5000 paid and 3500 entered, the snack bar reports 1500 still to be spread
            // across rows.
            if (totalAmount < totalPaidAmount) {
                viewHolderClickListener.showSnackBar("Amount yet to be adjusted is  \u20B9" + String.format("%.0f", totalPaidAmount - totalAmount));
            }
            // Only the total row is rebound, so the row being typed in keeps focus.
            notifyItemChanged(amountFieldIndex);
        }
    };

    /**
     * Rebinds a row shortly after it loses focus, and recomputes the total at once when an empty
     * row gains focus.
     */
    public class FocusChangeListener implements View.OnFocusChangeListener {
        private EditText editText;
        private int position;

        public FocusChangeListener(EditText amountEditText, int index) {
            this.editText = amountEditText;
            this.position = index;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // The 100 ms delay lets the focus change finish before the rebind replaces the
                // row's text and colour.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemChanged(position);
                    }
                }, 100);
            } else {
                if (TextUtils.isEmpty(editText.getText().toString()))
                    handler.post(amountRunnable);
            }
        }
    }

    /**
     * The Runnable to update the amount and emi fields.
     */
    private Runnable dataSetChangedRunnable = new Runnable() {
        @Override
        public void run() {
            // Spreads the paid amount, with emi due 2000: paid 3000 and emi entry 3500 resets all
            // and sets emi to 2000; an emi entry of 1000 is raised to 2000; otherwise, if the
            // total exceeds 3000, the other rows reset while the emi entry stays. Any paid amount
            // above the due unlocks the other rows.
            if (totalPaidAmount > Double.parseDouble(emiField.getValue())) {
                if (totalPaidAmount < Double.parseDouble(emiField.getRefFieldValue())) {
                    clearFields();
                    emiField.setRefValue(emiField.getValue());
                } else if (Double.parseDouble(emiField.getRefFieldValue()) <
                        Double.parseDouble(emiField.getValue())) {
                    emiField.setRefValue(emiField.getValue());
                } else {
                    if (totalPaidAmount < Double.parseDouble(amountField.getRefFieldValue())) {
                        String refEmi = emiField.getRefFieldValue();
                        clearFields();
                        emiField.setRefValue(refEmi);
                    }
                }
                disableFields = false;
            } else {
                clearFields();
                emiField.setRefValue(totalPaidAmount + "");
                disableFields = true;
            }
            // The sum is posted, so the full rebind below runs first with the old total and
            // amountRunnable then rebinds the total row again.
            handler.post(amountRunnable);
            notifyDataSetChanged();
            viewHolderClickListener.hideKeyBoard();
        }
    };
}
