/*
 * Builds one row view per FieldLineDto inside a caller-supplied LinearLayout, working like a list
 * adapter but without an AdapterView. setFieldLineDtoList copies the list, and
 * notifyDataSetChanged clears the layout and inflates every row again through getView. Rows whose
 * input type is "D" become dropdowns, and all others become text inputs, which also offer
 * suggestions when the type is "SAN" or "SN" and the field is dynamic. The listeners write user
 * input straight back into the shared FieldLineDto objects (typed text, selected dropdown value,
 * cleared error) and report through OnOperatorFieldAdapterListener by the field's order id. As a
 * result, the DTOs rather than the views hold the state that survives a rebuild.
 */
package com.zalmevex.apblib.utility.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.FieldDropdownValueDto;
import com.zalmevex.apblib.cms.dto.FieldLineDto;
import com.zalmevex.apblib.cms.dto.FieldValidationDto;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class OperatorFieldAdapter {

    /**
     * Holds the caller's FieldLineDto objects themselves, so edits made by the row listeners are
     * visible to whoever passed them in.
     */
    private ArrayList<FieldLineDto> mFieldLineDtoList;

    private LayoutInflater mLayoutInflater;

    private Context mContext;

    /**
     * Container that notifyDataSetChanged empties and refills; rows are added to it directly and
     * never recycled.
     */
    private LinearLayout mParentLayout;

    /**
     * May be null, in which case OnSpinnerItemClickListener ignores every item pick.
     */
    private OnOperatorFieldAdapterListener mOnOperatorFieldAdapterListener;

    /**
     * Callbacks identify the field by FieldLineDto.getOrderId(): FieldSelected after a value is
     * picked, and FetchFieldData when a dropdown has no values loaded yet.
     */
    public interface OnOperatorFieldAdapterListener {
        public void onOperatorFieldAdapterFieldSelected(int orderId);
        public void onOperatorFieldAdapterFetchFieldData(int orderId);
    }

    public OperatorFieldAdapter(Context context, LinearLayout parentLayout,
                                OnOperatorFieldAdapterListener onOperatorFieldAdapterListener) {
        mParentLayout = parentLayout;
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOnOperatorFieldAdapterListener = onOperatorFieldAdapterListener;
        mFieldLineDtoList = new ArrayList<>();
    }

    /**
     * Bound to one FieldLineDto per row, so the same pick handling serves both dropdown rows and
     * dynamic text rows.
     */
    public class OnSpinnerItemClickListener  implements AdapterView.OnItemClickListener{

        private FieldLineDto mFieldLineDto;

        public OnSpinnerItemClickListener(FieldLineDto FieldLineDto)  {
            this.mFieldLineDto = FieldLineDto;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(mOnOperatorFieldAdapterListener == null) {
                return;
            }
            // A negative position skips the value lookup and only reports the field as selected,
            // leaving the stored selection as it was.
            if(position < 0) {
                mOnOperatorFieldAdapterListener.onOperatorFieldAdapterFieldSelected(mFieldLineDto.getOrderId());
            } else {
                // With no values loaded a pick cannot be mapped to a value, so the caller is asked
                // to fetch the options instead.
                if(mFieldLineDto.getFieldDropdownValueDtoArrayList().size() == 0) {
                    mOnOperatorFieldAdapterListener.onOperatorFieldAdapterFetchFieldData(mFieldLineDto.getOrderId());
                } else {
                    // position indexes the filtered suggestions, so match the picked label in the full list.
                    FieldDropdownValueDto selected = mFieldLineDto.getFieldDropdownValueDtoArrayList().get(position);
                    // Falls back to the entry at the same index when no label matches. For
                    // example, with labels A, B and C and the filtered list showing only C at
                    // position 0, the loop replaces the initial A with C.
                    Object label = parent.getItemAtPosition(position);
                    for (FieldDropdownValueDto dropdownValueDto : mFieldLineDto.getFieldDropdownValueDtoArrayList()) {
                        if (dropdownValueDto.getLabel() != null && dropdownValueDto.getLabel().equals(label)) {
                            selected = dropdownValueDto;
                            break;
                        }
                    }
                    // TextChangeListener sets the selection to null on each text change, so this
                    // pick holds only until the text is edited again.
                    mFieldLineDto.setFieldDropdownValueDtoSelect(selected);
                    mOnOperatorFieldAdapterListener.onOperatorFieldAdapterFieldSelected(mFieldLineDto.getOrderId());
                }
            }

        }
    }

    /**
     * Each text change overwrites the stored value with the trimmed text, hides the field's error
     * and drops any dropdown selection, so typing after a pick invalidates that pick.
     */
    public class TextChangeListener implements TextWatcher {

        private FieldLineDto mFieldLineDto;
        private TextInputLayout mTextInputLayout;

        public TextChangeListener(TextInputLayout textInputLayout, FieldLineDto FieldLineDto) {
            this.mFieldLineDto = FieldLineDto;
            this.mTextInputLayout = textInputLayout;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String str = s.toString().trim();
            mFieldLineDto.setRefValue(str);
            mTextInputLayout.setErrorEnabled(false);
            mTextInputLayout.setError("");
            // getErrorMsg must not return null here, since trim() is called on its result.
            if(mFieldLineDto.getErrorMsg().trim().isEmpty() == false) {
                mFieldLineDto.setErrorMsg("");
            }
            mFieldLineDto.setFieldDropdownValueDtoSelect(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Adds a LengthFilter to the filters the view already has instead of replacing them, because
     * setFilters overwrites the whole array. A fixedValue of -1 means no fixed length, so the max
     * is used: fixedValue 10 gives a limit of 10, while fixedValue -1 with max 25 gives 25.
     */
    private InputFilter[] getMaxCharFilter(EditText et, FieldLineDto fieldLineDto) {
        InputFilter[] currentFilters = et.getFilters();
        FieldValidationDto fieldValidationDto = fieldLineDto.getFieldValidationDto();
        int length;
        if(fieldValidationDto.getFixedValue() != -1) {
            length = fieldValidationDto.getFixedValue();
        } else {
            length = fieldValidationDto.getMax();
        }
        if(currentFilters != null && currentFilters.length > 0) {
            // Copies the existing filters and puts the new LengthFilter in the extra last slot;
            // two existing filters give an array of three.
            InputFilter[] newInputFilters = new InputFilter[currentFilters.length + 1];
            for (int i = 0; i < currentFilters.length; i++) {
                newInputFilters[i] = currentFilters[i];
            }
            newInputFilters[newInputFilters.length - 1] = new InputFilter.LengthFilter(length);
            return newInputFilters;
        } else {
            return new InputFilter[] { new InputFilter.LengthFilter(length) };
        }
    }

    /**
     * Turns a text row into a type-ahead field. Suggestions start after one typed character and
     * are built from the dropdown labels, and a tap opens the full list, or shows a snack bar when
     * there are no options.
     */
    private void setInputTextViewDynamic(int position, FieldLineDto fieldLineDto, View view) {
        final TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.ref_input_text_il);
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.ref_input_text_et);
        autoCompleteTextView.setThreshold(1);
        ArrayList<String> arrayList = new ArrayList<>();
        for (FieldDropdownValueDto dropdownValueDto : fieldLineDto.getFieldDropdownValueDtoArrayList()) {
            arrayList.add(dropdownValueDto.getLabel());
        }
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, arrayList);
        autoCompleteTextView.setAdapter(stringArrayAdapter);
        autoCompleteTextView.setOnItemClickListener(new OnSpinnerItemClickListener(fieldLineDto));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null adapter falls through to showDropDown; only an adapter holding zero items
                // triggers the message.
                if (autoCompleteTextView.getAdapter() != null && autoCompleteTextView.getAdapter().getCount() <= 0) {
                    Util.showSnackBar(autoCompleteTextView, mContext.getString(R.string.we_are_unable_to_fetch_the_options));
                } else {
                    autoCompleteTextView.showDropDown();
                }
            }
        };
        autoCompleteTextView.setOnClickListener(onClickListener);
        // Both the inner field and its TextInputLayout share the handler, so a tap on either opens
        // the list.
        textInputLayout.setOnClickListener(onClickListener);
    }

    /**
     * Inflated with a null parent, so the row gets its layout params only when
     * notifyDataSetChanged adds it.
     */
    private View getInputTextView(int position, FieldLineDto fieldLineDto) {
        View view = mLayoutInflater.inflate(R.layout.item_input_text, null);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.ref_input_text_il);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.ref_input_text_et);
        // Input types "N" and "SN" get a numeric keyboard; every other code, including "SAN", gets
        // plain text.
        if(fieldLineDto.getInputType().equalsIgnoreCase("N") || fieldLineDto.getInputType().equalsIgnoreCase("SN")) {
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        textInputLayout.setHint(fieldLineDto.getLabel());
        autoCompleteTextView.clearFocus();
        textInputLayout.clearFocus();
        autoCompleteTextView.setFilters(getMaxCharFilter(autoCompleteTextView,fieldLineDto));
        // A pending error kept in the DTO is shown again on each rebuild, since the row view
        // itself is recreated every time.
        if(fieldLineDto.getErrorMsg().trim().isEmpty() == false) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(fieldLineDto.getErrorMsg());
        }
        // Setting the text before the TextChangeListener is attached keeps this restore from
        // firing onTextChanged, which would clear the error just shown and the dropdown selection.
        autoCompleteTextView.setText(fieldLineDto.getRefFieldValue());
        // Suggestions are added only to "SAN" or "SN" fields flagged dynamic; other text rows stay
        // plain inputs.
        if((fieldLineDto.getInputType().equalsIgnoreCase("SAN") ||
                fieldLineDto.getInputType().equalsIgnoreCase("SN")) && fieldLineDto.isIsDynamic()) {
            setInputTextViewDynamic(position, fieldLineDto, view);
        }
        autoCompleteTextView.addTextChangedListener(new TextChangeListener(textInputLayout, fieldLineDto));
        return view;
    }

    /**
     * Builds a pick-only row. The list shows every dropdown label, the stored selection's label is
     * restored (or the text cleared), and picks go through OnSpinnerItemClickListener.
     */
    private View getDropDownView(int position, FieldLineDto fieldLineDto) {
        View view = mLayoutInflater.inflate(R.layout.item_dropdown, null);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.item_dropdown_textInputLayut);
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.item_dropdown_autoCompleteTextView);
        ArrayList<String> arrayList = new ArrayList<>();
        for (FieldDropdownValueDto dropdownValueDto : fieldLineDto.getFieldDropdownValueDtoArrayList()) {
            arrayList.add(dropdownValueDto.getLabel());
        }
        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item, arrayList);
        textInputLayout.setHint(fieldLineDto.getLabel());
        if (fieldLineDto.getFieldDropdownValueDtoSelected() != null) {
            autoCompleteTextView.setText(fieldLineDto.getFieldDropdownValueDtoSelected().getLabel());
        } else {
            autoCompleteTextView.setText("");
        }
        autoCompleteTextView.setAdapter(stringArrayAdapter);
        autoCompleteTextView.setOnItemClickListener(new OnSpinnerItemClickListener(fieldLineDto));
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (autoCompleteTextView.getAdapter() != null && autoCompleteTextView.getAdapter().getCount() <= 0) {
                    Util.showSnackBar(autoCompleteTextView, mContext.getString(R.string.we_are_unable_to_fetch_the_options));
                } else {
                    autoCompleteTextView.showDropDown();
                }
            }
        };
        // The outer container, the field and its TextInputLayout all share one click handler, so a
        // tap anywhere on the row opens the options or reports that none could be fetched.
        view.findViewById(R.id.item_dropdown_parent).setOnClickListener(onClickListener);
        autoCompleteTextView.setOnClickListener(onClickListener);
        textInputLayout.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * convertView and parent are ignored, and each call inflates a fresh view: a dropdown for
     * input type "D" and a text input for anything else.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        FieldLineDto fieldLineDto = getItem(position);
        if(fieldLineDto.getInputType().equalsIgnoreCase("D")) {
            return getDropDownView(position, fieldLineDto);
        } else {
            return getInputTextView(position, fieldLineDto);
        }
    }

    /**
     * Rebuilds rather than updates: all child views are removed, then one row per DTO is inflated
     * and added in list order at full width and wrapped height.
     */
    public void notifyDataSetChanged() {
        if(mParentLayout != null) {
            mParentLayout.removeAllViews();
        }
        for(int i = 0; i < mFieldLineDtoList.size(); i++) {
            FieldLineDto fieldLineDto = mFieldLineDtoList.get(i);
            View view = getView(i, null,null);
            ViewGroup.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParentLayout.addView(view, layoutParams);
        }
    }

    /**
     * A null list keeps the current entries but still rebuilds the rows; otherwise the entries are
     * replaced by the new ones.
     */
    public void setFieldLineDtoList(ArrayList<FieldLineDto> fieldLineDtoArrayList) {
        if(fieldLineDtoArrayList != null) {
            mFieldLineDtoList.clear();
            mFieldLineDtoList.addAll(fieldLineDtoArrayList);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return mFieldLineDtoList.size();
    }

    public FieldLineDto getItem(int position) {
        return mFieldLineDtoList.get(position);
    }

    /**
     * Row ids are simply positions, matching the list-adapter style of getCount and getItem.
     */
    public long getItemId(int position) {
        return position;
    }

}
