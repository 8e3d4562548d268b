/*
 * Renders a checkbox-group form field as a RecyclerView list, one row per inner list of
 * CheckBoxField entries, with each entry placed in the row by its orderId: 1 is the label, 2 is
 * the amount EditText, and 3 and 4 fill two hidden detail columns. The first entry of each row
 * holds the row's checked flag and form id. Checking or unchecking a row, or typing into its
 * amount, posts amountRunnable on the handler. amountRunnable sums the amounts of checked rows and
 * reports the formatted total through VHValueChangeListener. Because holders are recycled, each
 * bind first puts the row back in a read-only state and detaches old listeners before it applies
 * the current row's state.
 */
package com.zalmevex.apblib.formbuilder.adapter;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBoxGroup;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckBoxGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header type is returned only for position 0 while headers is non-empty, and onBindViewHolder
     * binds nothing for that type.
     */
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_CHECKBOX = 2;
    private FieldCheckBoxGroup mField;
    /**
     * Each inner list is one row, and index 0 carries the row's checked state and form id; bind
     * and watcher code writes checked flags and amounts back into these entries.
     */
    private List<List<FieldCheckBoxGroup.CheckBoxField>> lstCheckBoxData;
    private String headers = "";
    /**
     * Created with the constructing thread's looper; amount recalculations are posted here so they
     * run after the current event has finished.
     */
    private Handler handler = new Handler();
    /**
     * Keeps the EditText background seen on the first call of makeEditTextEditable, so it can be
     * restored after read-only mode has set the background to null.
     */
    private Drawable twoColumnEditTextDrawable = null;
    private VHValueChangeListener vhValueChangeListener;
    private int currentSelectedIndex = -1;
    private List<Integer> selectionList = new ArrayList<>();
    /**
     * Set during recalculation to the last orderId-2 entry of a checked row.
     */
    private FieldCheckBoxGroup.CheckBoxField amountField;

    public CheckBoxGroupAdapter(FieldCheckBoxGroup field, VHValueChangeListener vhValueChangeListener) {
        this.lstCheckBoxData = field.getCheckBoxGroupDataList();
        this.mField = field;
        this.vhValueChangeListener = vhValueChangeListener;
    }

    /**
     * Adds the parsed amount of every orderId-2 entry in rows whose first entry is checked; empty
     * amounts are skipped and unparsable ones are swallowed by the catch. For example, checked
     * rows holding "100" and "50" give 150 and report "150", while "250" and "12.5" give 262.5 and
     * report "262.50".
     */
    private Runnable amountRunnable = new Runnable() {
        @Override
        public void run() {
            //calculate amount here
            double amount = 0;
            for (int i = 0; i < lstCheckBoxData.size(); i++) {
                List<FieldCheckBoxGroup.CheckBoxField> checkBoxField = lstCheckBoxData.get(i);
                // Reading get(0) requires every row to have at least one entry.
                Boolean isCheckEnabled = checkBoxField.get(0).isChecked();
                for (FieldCheckBoxGroup.CheckBoxField field : checkBoxField) {
                    if (field.getOrderId() == 2 && isCheckEnabled) {
                        try {
                            amountField = field;
                            if (!TextUtils.isEmpty(amountField.getRefFieldValue())) {
                                amount += Double.parseDouble(amountField.getRefFieldValue());
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            }
            if (amount % 1 == 0) {
                vhValueChangeListener.valueChanged(String.format("%.0f", amount));
            } else {
                vhValueChangeListener.valueChanged(String.format("%.2f", amount));
            }
        }
    };

    //count the visible fields of a row
    private int isVisibleCount(List<FieldCheckBoxGroup.CheckBoxField> checkBoxFields) {
        // Returns the number of entries with isVisible() set; onBindViewHolder uses it to decide
        // whether to offer the details toggle.
        int count = 0;
        for (FieldCheckBoxGroup.CheckBoxField field : checkBoxFields) {
            if (field.isVisible()) {
                count++;
            }
        }
        return count;
    }

    private void makeEditTextEditable(EditText editText, boolean isEditable) {
        // The first call comes from onBindViewHolder with isEditable false, so this captures the
        // background before it is cleared.
        if (twoColumnEditTextDrawable == null) {
            twoColumnEditTextDrawable = editText.getBackground();
        }
        if (isEditable) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setBackgroundDrawable(twoColumnEditTextDrawable);
            editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            editText.setClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));
            // A null background removes the field underline, so a read-only amount reads as plain
            // text.
            editText.setBackgroundDrawable(null);
            editText.setClickable(false);
            editText.setLongClickable(false);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return (position == 0 && !TextUtils.isEmpty(headers)) ? VIEW_TYPE_HEADER : VIEW_TYPE_CHECKBOX;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public EditText etDataField;
        public TextView tvData1;
        public TextView tvHiddenInput1;
        public TextView tvHiddenInput2;
        public TextView tvHiddenInput3;
        public TextView tvHiddenInput4;
        public LinearLayout llHiddenColumn2;
        LinearLayout llViewDetails;
        LinearLayout llHidden;
        ImageView arrowImage;
        TextWatcher amountWatcher;
        public ViewHolder(View v) {
            super(v);
            checkBox = v.findViewById(R.id.checkBox);
            tvData1 = v.findViewById(R.id.dataLabel1);
            etDataField = v.findViewById(R.id.textField2);
            tvHiddenInput1 = v.findViewById(R.id.hiddenHeader1);
            tvHiddenInput2 = v.findViewById(R.id.hiddenTextField1);
            tvHiddenInput3 = v.findViewById(R.id.hiddenHeader2);
            tvHiddenInput4 = v.findViewById(R.id.hiddenTextField2);
            arrowImage = v.findViewById(R.id.toggle_arrow);
            llHidden = v.findViewById(R.id.hiddenSection);
            llViewDetails = v.findViewById(R.id.viewDetails);
            llHiddenColumn2 = v.findViewById(R.id.hiddenColumn2);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_CHECKBOX) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            final List<FieldCheckBoxGroup.CheckBoxField> checkBoxData = lstCheckBoxData.get(position);
            // A recycled holder may still be editable from its previous row, so each bind starts
            // from read-only and re-enables only when the row is checked.
            makeEditTextEditable(itemHolder.etDataField, false);
            // The old watcher is detached before setText below, otherwise it would write this
            // row's text into the previous row's entries.
            if (itemHolder.amountWatcher != null) {
                itemHolder.etDataField.removeTextChangedListener(itemHolder.amountWatcher);
                itemHolder.amountWatcher = null;
            }

            // The listener is cleared before setChecked so that restoring the stored state does
            // not fire the previous row's callback.
            itemHolder.checkBox.setOnCheckedChangeListener(null);
            // A form id containing "CheckboxEnabled" forces the row checked and not clickable, and
            // the total is recalculated to include it.
            if (checkBoxData.get(0).getFormId().contains("CheckboxEnabled")) {
                itemHolder.checkBox.setChecked(true);
                itemHolder.checkBox.setClickable(false);
                checkBoxData.get(0).setChecked(true);
                handler.post(amountRunnable);
            } else {
                itemHolder.checkBox.setClickable(true);
                itemHolder.checkBox.setChecked(checkBoxData.get(0).isChecked());
                itemHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only the entry at the holder's current adapter position is acted on;
                        // when the holder is detached the position is -1 and no index matches.
                        int pos = holder.getAdapterPosition();
                        for (int i = 0; i < lstCheckBoxData.size(); i++) {
                            if (i == pos) {
                                if (isChecked) {
                                    checkBoxData.get(0).setChecked(true);
                                    handler.post(amountRunnable);
                                    // Checking a row unlocks the amount only if the row has an
                                    // editable orderId-2 entry; unchecking always locks it.
                                    for (FieldCheckBoxGroup.CheckBoxField field : checkBoxData) {
                                        if (field.getOrderId() == 2 && field.isEditable()) {
                                            makeEditTextEditable(itemHolder.etDataField, true);
                                        }
                                    }
                                } else {
                                    checkBoxData.get(0).setChecked(false);
                                    handler.post(amountRunnable);
                                    makeEditTextEditable(itemHolder.etDataField, false);
                                }
                            }
                        }
                    }
                });
            }

            // Rows with fewer than three visible entries get no details toggle, and its click
            // listener is removed so a recycled holder does not keep the previous row's toggle.
            if (isVisibleCount(checkBoxData) < 3) {
                itemHolder.llViewDetails.setVisibility(View.GONE);
                itemHolder.llViewDetails.setOnClickListener(null);
            } else {
                itemHolder.llViewDetails.setVisibility(View.VISIBLE);
                itemHolder.llViewDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemHolder.llHidden.getVisibility() != View.VISIBLE) {
                            itemHolder.llHidden.setVisibility(View.VISIBLE);
                            itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.up_arrow));
                        } else {
                            itemHolder.llHidden.setVisibility(View.GONE);
                            itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.down_arrow));
                        }
                    }
                });
            }

            // Each bind starts with the details collapsed and column 2 hidden; case 4 below shows
            // column 2 only for rows that have such an entry.
            itemHolder.llHiddenColumn2.setVisibility(View.GONE);
            itemHolder.llHidden.setVisibility(View.GONE);
            itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.down_arrow));
            for (final FieldCheckBoxGroup.CheckBoxField field : checkBoxData) {
                switch (field.getOrderId()) {
                    case 1:
                        itemHolder.tvData1.setText(field.getValue());
                        break;
                    case 2:
                        // When non-empty, a value that does not parse as a number is shown as it
                        // is.
                        if (!TextUtils.isEmpty(field.getRefFieldValue())) {
                            // Digit-only values are stored without decimals and other numbers with
                            // two, e.g. "250" stays "250" and "12.5" becomes "12.50".
                            if(field.getRefFieldValue().matches("^\\d{1,}$")){
                                // Digit-only text is parsed and printed again, so leading zeros
                                // are dropped, e.g. "007" is stored and shown as "7".
                                field.setRefValue(String.format(Locale.US, "%.0f", Double.parseDouble(field.getRefFieldValue())));
                                itemHolder.etDataField.setText(field.getRefFieldValue());
                            }else {
                                try {
                                    field.setRefValue(String.format(Locale.US, "%.2f", Double.parseDouble(field.getRefFieldValue())));
                                } catch (NumberFormatException e) {
                                    // not a number; keep the text as entered
                                }
                                itemHolder.etDataField.setText(field.getRefFieldValue());
                            }
                        } else {
                            // Empty or null amounts are shown unchanged.
                            itemHolder.etDataField.setText(field.getRefFieldValue());
                        }

                        if (field.isEditable()) {
                            // The amount becomes editable only when the entry is editable and the
                            // row's first entry is checked.
                            if (checkBoxData.size() > 0 && checkBoxData.get(0).isChecked()) {
                                makeEditTextEditable(itemHolder.etDataField, true);
                            }

                            if (field.getValidation().isValidationAvailable()) {
                                // A fixed length wins over max, and -1 means unset. If both are
                                // -1, the filters are cleared.
                                if (field.getValidation().getFixedValue() != -1) {
                                    itemHolder.etDataField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getValidation().getFixedValue())});
                                } else if (field.getValidation().getMax() != -1) {
                                    itemHolder.etDataField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(field.getValidation().getMax())});
                                } else {
                                    itemHolder.etDataField.setFilters(new InputFilter[]{});
                                }
                            } else {
                                itemHolder.etDataField.setFilters(new InputFilter[]{});
                            }

                            // Copies the typed text into the row's orderId-2 entries and
                            // reschedules the total, so a burst of keystrokes leads to a single
                            // recalculation.
                            itemHolder.amountWatcher = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(final CharSequence s, int start, int before, int count) {
                                    // This loop variable shadows the outer field; it walks the
                                    // whole row again to reach the orderId-2 entries.
                                    for (FieldCheckBoxGroup.CheckBoxField field : checkBoxData) {
                                        if (field.getOrderId() == 2) {
                                            field.setRefValue(s.toString());
                                            handler.removeCallbacks(amountRunnable);
                                            handler.postDelayed(amountRunnable, 600); // recalculate the amount once typing pauses
                                        }
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            };
                            itemHolder.etDataField.addTextChangedListener(itemHolder.amountWatcher);

                        }
                        // NUMERIC fields accept digits only; any other input type gets multi-line
                        // text without suggestions.
                        if (field.getInputType() == FormConstants.TYPE.NUMERIC) {
                            itemHolder.etDataField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            itemHolder.etDataField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        }
                        break;
                    case 3:
                        // orderId 3 fills the first hidden column with its label and value.
                        itemHolder.tvHiddenInput1.setText(field.getLabel());
                        itemHolder.tvHiddenInput2.setText(field.getValue());
                        break;
                    case 4:
                        itemHolder.llHiddenColumn2.setVisibility(View.VISIBLE);
                        itemHolder.tvHiddenInput3.setText(field.getLabel());
                        itemHolder.tvHiddenInput4.setText(field.getValue());
                        break;
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type, the header included, inflates the same row layout into the same
        // ViewHolder.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_form_checkbox_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // One adapter item per row list.
        return lstCheckBoxData.size();
    }
}
