/*
 * Lists the radio choices of a FieldRadioGroup in a RecyclerView, with an optional header row at
 * position 0 when a non-empty header string is given and there is at least one choice.
 * getDataItemPosition maps list positions to data indexes. The chosen index is stored in the field
 * through setSelectedRadioIndex. currentSelectedIndex keeps the list position of the checked row
 * so both the old and new rows can be redrawn when the selection moves. Each row pairs a radio
 * button with a display-only text box showing the choice's second label.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioGroup;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;

import java.util.List;

/**
 * Class RadioGroupAdapter
 */
public class RadioGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FieldRadioGroup.RadioButtonData> lstRadioButtonData;
    private FieldRadioGroup mField;
    /**
     * Only decides whether a header row exists; the header text itself is read from
     * mField.getHeaders().
     */
    private String headers = "";
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_RADIO = 2;
    /**
     * Adapter position, header row included, of the checked row, or -1 before any checked row has
     * been bound or picked.
     */
    private int currentSelectedIndex = -1;

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatRadioButton radioButton;
        public EditText etInput;

        public ViewHolder(View itemView) {
            super(itemView);
            radioButton = (AppCompatRadioButton) itemView.findViewById(R.id.item_form_input_radio);
            etInput = (EditText) itemView.findViewById(R.id.item_form_input_edit);
        }
    }

    public class ViewHolderHeaders extends RecyclerView.ViewHolder {

        public TextView tvHeaderLeft;
        public TextView tvHeaderRight;

        public ViewHolderHeaders(View itemView) {
            super(itemView);
            tvHeaderLeft = (TextView) itemView.findViewById(R.id.item_form_header_left);
            tvHeaderRight = (TextView) itemView.findViewById(R.id.item_form_header_right);

        }
    }

    public RadioGroupAdapter(List<FieldRadioGroup.RadioButtonData> radioButtonDataList, FieldRadioGroup field) {
        this.lstRadioButtonData = radioButtonDataList;
        this.mField = field;
    }

    public RadioGroupAdapter(List<FieldRadioGroup.RadioButtonData> radioButtonDataList, String strHeader, FieldRadioGroup field) {
        this.lstRadioButtonData = radioButtonDataList;
        this.mField = field;
        this.headers = strHeader;
    }

    private int getDataItemPosition(int position) {
        if (TextUtils.isEmpty(headers)) {
            return position;
        }
        // With a header, list position 2 maps to data index 1; position 0 is the header and is
        // returned unchanged.
        return position > 0 ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && !TextUtils.isEmpty(headers)) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_RADIO;
        }
    }

    @Override
    public int getItemCount() {

        // An empty choice list shows no header either.
        if (lstRadioButtonData.size() > 0 && !TextUtils.isEmpty(headers)) {
            return lstRadioButtonData.size() + 1;
        }
        return lstRadioButtonData.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            ViewHolderHeaders viewHolderHeaders = (ViewHolderHeaders) holder;

            // Splits on a literal "|": "Plan|Amount" gives left "Plan" and right "Amount". The
            // right side is set only when there are exactly two parts.
            String[] arrHeader = mField.getHeaders().split("\\|");
            if (arrHeader.length > 0) {
                viewHolderHeaders.tvHeaderLeft.setText(arrHeader[0]);

                if (arrHeader.length == 2 && !TextUtils.isEmpty(arrHeader[1])) {
                    viewHolderHeaders.tvHeaderRight.setText(arrHeader[1]);
                }

            }

        } else if (getItemViewType(position) == VIEW_TYPE_RADIO){

            int pos = getDataItemPosition(position);

            final ViewHolder viewHolder = (ViewHolder) holder;
            FieldRadioGroup.RadioButtonData radioButtonData = lstRadioButtonData.get(pos);
            viewHolder.radioButton.setText(radioButtonData.getLabel1());
            viewHolder.etInput.setText(radioButtonData.getLabel2());
            // Only the exact string "true" disables the button. Otherwise enabled is set back,
            // because the holder may be recycled from a disabled row.
            if (radioButtonData.getIsDisabled() != null && "true".equals(radioButtonData.getIsDisabled())) {
                viewHolder.radioButton.setEnabled(false);
            } else {
                viewHolder.radioButton.setEnabled(true);
            }
            // The text box takes no focus or clicks, so it acts as a label showing label2.
            viewHolder.etInput.setFocusable(false);
            viewHolder.etInput.setFocusableInTouchMode(false);
            viewHolder.etInput.setBackgroundDrawable(null);
            viewHolder.etInput.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label));

            viewHolder.etInput.setClickable(false);
            viewHolder.etInput.setLongClickable(false);

            // The input type still follows the field's sub type: digits for NUMERIC, otherwise
            // multi-line text without suggestions.
            if (mField.getSubType() == FormConstants.TYPE.NUMERIC) {
                viewHolder.etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                viewHolder.etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }

            // The listener is removed before setChecked so that checking or unchecking during bind
            // does not run the selection logic of the previous binding.
            viewHolder.radioButton.setOnCheckedChangeListener(null);
            if (pos == mField.getSelectedRadioIndex()) {
                // Records the position of the field's preselected choice the first time it is
                // bound, so a later pick knows which row to redraw.
                if (currentSelectedIndex == -1) {
                    currentSelectedIndex = position;
                }
                viewHolder.radioButton.setChecked(true);
            } else {
                viewHolder.radioButton.setChecked(false);
            }


            viewHolder.etInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes the trimmed text back to the choice this holder shows now, found
                    // through its current adapter position.
                    lstRadioButtonData.get(getDataItemPosition(holder.getAdapterPosition())).setLabel2(s.toString().trim());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            viewHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        // Uses the holder's current adapter position rather than the position it
                        // was bound with, since rows may have moved since binding.
                        int pos = getDataItemPosition(holder.getAdapterPosition());
                        for (int i = 0; i < lstRadioButtonData.size(); i++) {

                            if (i == pos) {

                                mField.setSelectedRadioIndex(i);
                                // This row and the previously checked row are redrawn; rebinding
                                // unchecks the old one because its index no longer equals
                                // getSelectedRadioIndex.
                                notifyItemChanged(holder.getAdapterPosition());

                                if (currentSelectedIndex != -1) {
                                    notifyItemChanged(currentSelectedIndex);
                                }

                                currentSelectedIndex = holder.getAdapterPosition();

                                break;
                            }
                        }
                    }
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        // Header and radio rows use separate layouts and holder classes, matching the types from
        // getItemViewType.
        if (viewType == VIEW_TYPE_HEADER) {

            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_form_headers, parent, false);
            return new ViewHolderHeaders(itemView);

        } else {

            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_form_radio_button, parent, false);
            return new ViewHolder(itemView);

        }
    }
}
