/*
 * Shows one row per entry of a FieldIterativeFetchGroup: each row takes a search value, fetches
 * matching result fields from the server through CmsFetchTask, and shows them in a visible section
 * and an expandable hidden section. All rows share the group object mField. Text watchers write
 * typed search values and amounts back into it, and the edit, delete, cancel and fetch handlers
 * change its entry list before the row is redrawn. When one entry remains after such a change, the
 * whole form is invalidated through FormBuilder instead. A runnable posted on a Handler sums the
 * amount field of every entry and reports the total through the VHValueChangeListener.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.dto.CmsFetchResponseDto;
import com.zalmevex.apblib.cms.dto.EditTextTagData;
import com.zalmevex.apblib.cms.task.CmsFetchTask;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.dto.FieldValidation;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
public class IterativeFetchAdapter extends RecyclerView.Adapter<IterativeFetchAdapter.IterativeFetchViewHolder> {

    /**
     * The group whose getFieldList() backs this adapter; getItemCount reads its size, and every
     * click handler and watcher changes it in place rather than working on a copy.
     */
    private FieldIterativeFetchGroup mField;

    private FieldIterativeFetchGroup.IterativeFetchFieldData amountField;

    /**
     * Receives the formatted total through valueChanged and shows or hides the button for adding
     * another entry through isAnotherButtonVisible.
     */
    private VHValueChangeListener vhValueChangeListener;

    public IterativeFetchAdapter(FieldIterativeFetchGroup field, VHValueChangeListener vhValueChangeListener) {
        this.mField = field;
        this.vhValueChangeListener = vhValueChangeListener;
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter. Posting amountRunnable here defers the sum until after the current event and
     * lets AmountTextWatcher cancel and repost it.
     */
    private Handler handler = new Handler();

    /**
     * Recomputes the total over every entry that has result fields, adding each field whose order
     * id is 2. Empty values are skipped, and values that parseDouble rejects are swallowed by the
     * catch, so one bad amount drops out of the sum instead of stopping it.
     */
    private Runnable amountRunnable = new Runnable() {
        @Override
        public void run() {
            double finalAmount = 0;
            for(int l=0; l < mField.getFieldList().size(); l++) {
                List<FieldIterativeFetchGroup.IterativeFetchFieldData> data =
                        mField.getFieldList().get(l).getResultFields();
                if(!mField.isFieldListBlank(data)) {
                    for (FieldIterativeFetchGroup.IterativeFetchFieldData field : data) {
                        if (field.getOrderId() == 2) {
                            try {
                                amountField = field;
                                if(!TextUtils.isEmpty(amountField.getRefFieldValue())) {
                                    finalAmount += Double.parseDouble(amountField.getRefFieldValue());
                                }
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    }
                }
            }

            // A whole total is shown without decimals and any other total with two: 100 and 50
            // give 150.0, so "150", while 100 and 50.5 give 150.5, so "150.50".
            if(finalAmount % 1 == 0) {
                vhValueChangeListener.valueChanged(String.format("%.0f", finalAmount));
            } else {
                vhValueChangeListener.valueChanged(String.format("%.2f", finalAmount));
            }
        }
    };

    /**
     * Caches the views of one item_form_iterative_fetch row; etSearch takes the search value and
     * etVisibleData2 shows the amount, which can be edited.
     */
    public class IterativeFetchViewHolder extends RecyclerView.ViewHolder {

        EditText etSearch;
        TextView tvEdit, tvDelete, tvFetch, tvCancel;
        TextInputLayout textInputSearchField;
        LinearLayout llVisibleSection;
        LinearLayout llHiddenSection, llHiddenColumn2;
        RelativeLayout rlViewDetails, rlEditDelete;
        TextView tvVisibleHeader1, tvVisibleData1, tvVisibleHeader2;
        TextView tvHiddenHeader1, tvHiddenData1, tvHiddenHeader2, tvHiddenData2;
        EditText etVisibleData2;
        ImageView arrowImage;
        View viewDivider;

        public IterativeFetchViewHolder(View itemView) {
            super(itemView);
            etSearch = itemView.findViewById(R.id.enterData);
            tvEdit = itemView.findViewById(R.id.tvEdit);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvFetch = itemView.findViewById(R.id.tvFetch);
            tvCancel = itemView.findViewById(R.id.tvCancel);
            textInputSearchField = itemView.findViewById(R.id.inputLayoutSearchField);
            llVisibleSection = itemView.findViewById(R.id.visibleSection);
            tvVisibleHeader1 = itemView.findViewById(R.id.visibleHeader1);
            tvVisibleData1 = itemView.findViewById(R.id.visibleData1);
            tvVisibleHeader2 = itemView.findViewById(R.id.visibleHeader2);
            etVisibleData2 = itemView.findViewById(R.id.visibleData2);

            tvHiddenHeader1 = itemView.findViewById(R.id.hiddenHeader1);
            tvHiddenData1 = itemView.findViewById(R.id.hiddenTextField1);
            tvHiddenHeader2 = itemView.findViewById(R.id.hiddenHeader2);
            tvHiddenData2 = itemView.findViewById(R.id.hiddenTextField2);
            llHiddenColumn2 = itemView.findViewById(R.id.hiddenColumn2);

            arrowImage = itemView.findViewById(R.id.toggle_arrow);
            llHiddenSection = itemView.findViewById(R.id.hiddenSection);
            rlViewDetails = itemView.findViewById(R.id.viewDetails);
            rlEditDelete = itemView.findViewById(R.id.rlEditDelete);
            viewDivider = itemView.findViewById(R.id.vwDivider2);
        }
    }

    @Override
    public void onBindViewHolder(final IterativeFetchViewHolder itemHolder, int position) {
        // Captured by the click listeners below, so each handler acts on the entry this holder was
        // bound to.
        final FieldIterativeFetchGroup.IterativeFetchField currentField = mField.getFieldList().get(position);

        // The tag of etSearch carries an EditTextTagData that survives recycling of the holder,
        // holding the field's original background and its current watcher.
        EditTextTagData editTextTagData;
        if(itemHolder.etSearch.getTag() instanceof EditTextTagData) {
            editTextTagData = (EditTextTagData) itemHolder.etSearch.getTag();
        } else {
            editTextTagData = new EditTextTagData();
        }

        // The background is stored only once, before makeEditTextEditable(false) can set it to
        // null; storing it later would save null, and restoring the editable look would then leave
        // no background.
        if(editTextTagData.getDrawable() == null) {
            editTextTagData.setDrawable(itemHolder.etSearch.getBackground());
        }

        // A recycled holder still carries the watcher of its previous row, which is removed before
        // a new one is added; without that, typing would write into the old entry as well as the
        // new one.
        if(editTextTagData.getTextWatcher() == null) {
            editTextTagData.setTextWatcher(new ItemTextWatcher(itemHolder.getAdapterPosition()));
        } else {
            itemHolder.etSearch.removeTextChangedListener(editTextTagData.getTextWatcher());
            editTextTagData.setTextWatcher(new ItemTextWatcher(itemHolder.getAdapterPosition()));
        }

        // The watcher is added before the search text is set below, so that setText writes the
        // same value back into the entry.
        itemHolder.etSearch.addTextChangedListener(editTextTagData.getTextWatcher());
        itemHolder.etSearch.setTag(editTextTagData);

        // The amount field gets its tag with the original background only once; its watcher is
        // attached in setDataFields, and only when the amount can be edited.
        if(itemHolder.etVisibleData2.getTag() == null) {
            EditTextTagData amountTag = new EditTextTagData();
            amountTag.setDrawable(itemHolder.etVisibleData2.getBackground());
            itemHolder.etVisibleData2.setTag(amountTag);
        }

        // Edit clears the fetched results so the row goes back to a blank search entry; the
        // runnable then sums without this entry's amount.
        itemHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentField.setResultFields(new ArrayList<>());
                designBlankEntry(itemHolder);
                itemHolder.etSearch.requestFocus();
                makeCancelVisible(itemHolder);
                handler.post(amountRunnable);
                // With a single entry the whole form is rebuilt; otherwise the row is updated only
                // by the view changes made above.
                if (mField.getFieldList().size() == 1) {
                    FormBuilder.getInstance().invalidateForm();
                }
            }
        });

        // Delete asks for confirmation first, and the entry is removed only when the positive
        // button is pressed.
        itemHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(view.getContext().getString(R.string.cms_sure_to_delete));
                builder.setPositiveButton(view.getContext().getString(R.string.btn_yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The entry is removed before notifyItemRemoved is called with the
                                // same getAdapterPosition; the adapter has not been told of the
                                // change yet, so both calls see the same index.
                                mField.getFieldList().remove(itemHolder.getAdapterPosition());
                                handler.post(amountRunnable);
                                // With one entry left the form is rebuilt; otherwise only the
                                // removed row is animated out and the add button is shown again.
                                if (mField.getFieldList().size() == 1) {
                                    FormBuilder.getInstance().invalidateForm();
                                } else {
                                    notifyItemRemoved(itemHolder.getAdapterPosition());
                                    vhValueChangeListener.isAnotherButtonVisible(true);
                                }
                            }
                        });

                builder.setNegativeButton(view.getContext().getString(R.string.btn_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });

        // Cancel discards the row without asking. makeCancelVisible shows this button only while
        // more than one entry exists.
        itemHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mField.getFieldList().remove(itemHolder.getAdapterPosition());
                vhValueChangeListener.isAnotherButtonVisible(true);
                if(mField.getFieldList().size() == 1) {
                    FormBuilder.getInstance().invalidateForm();
                } else {
                    notifyItemRemoved(itemHolder.getAdapterPosition());
                }
            }
        });

        itemHolder.tvFetch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is copied into the group's ref value, because isValidTextField
                // reads field.getRefFieldValue() and not the view.
                mField.setRefValue(itemHolder.etSearch.getText().toString());
                // Validation runs first. duplicateCheck then compares every entry's search value,
                // including this one, which ItemTextWatcher has already stored.
                if(isValidTextField(mField, v) && duplicateCheck(mField, v)) {
                    DialogUtil.showLoadingDialog(v.getContext());
                    // The request sends the search value in upper case and the group's label in
                    // title case.
                    new CmsFetchTask(mField.getUrl(), currentField.getSearchField().toUpperCase(),
                            FormBuilderUtils.toTitleCase(mField.getLabel()))
                            .requestRx().subscribe(new SingleObserver<CmsFetchResponseDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(CmsFetchResponseDto cmsFetchResponseDto) {
                            DialogUtil.dismissLoadingDialog();
                            if(cmsFetchResponseDto.isSuccessful() && cmsFetchResponseDto.getData() != null) {
                                // All backslashes are removed from the returned data group before
                                // Gson reads it as a JSON list of result fields.
                                String dataGroup = cmsFetchResponseDto.getData().getDataGroup()
                                        .replaceAll("\\\\", "");
                                // The anonymous TypeToken subclass keeps the generic list type,
                                // which Gson needs to build typed elements instead of maps.
                                Type listType = new TypeToken<List<FieldIterativeFetchGroup.IterativeFetchFieldData>>(){}.getType();
                                List<FieldIterativeFetchGroup.IterativeFetchFieldData> data = new Gson()
                                        .fromJson(dataGroup, listType);
                                // Storing the results turns this entry from blank to fetched; the
                                // total is then recomputed and the row rebound, or the form
                                // rebuilt when only one entry exists.
                                currentField.setResultFields(data);
                                handler.post(amountRunnable);
                                if (mField.getFieldList().size() == 1) {
                                    FormBuilder.getInstance().invalidateForm();
                                } else {
                                    notifyItemChanged(itemHolder.getAdapterPosition());
                                }
                            } else {
                                // Both the unsuccessful-response path and onError dismiss the
                                // loading dialog before showing a snackbar, so the dialog never
                                // stays open after a reply.
                                Util.showSnackBar(v, cmsFetchResponseDto.getErrorMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            DialogUtil.dismissLoadingDialog();
                            Util.showSnackBar(v, "Something Went Wrong.");
                        }
                    });
                }
            }
        });

        // Set search field value
        itemHolder.etSearch.setText(currentField.getSearchField());

        // A fixed length takes precedence over the maximum, and -1 means unset. With a fixed value
        // of 10 the field accepts at most 10 characters. An empty filter array clears any limit
        // left by a previous bind of the recycled holder.
        if(mField.getValidation().isValidationAvailable()) {
            if(mField.getValidation().getFixedValue() != -1) {
                itemHolder.etSearch.setFilters(new InputFilter[] {new InputFilter
                        .LengthFilter(mField.getValidation().getFixedValue())});
            } else if(mField.getValidation().getMax() != -1) {
                itemHolder.etSearch.setFilters(new InputFilter[] {new InputFilter
                        .LengthFilter(mField.getValidation().getMax())});
            } else {
                itemHolder.etSearch.setFilters(new InputFilter[] {});
            }
        } else {
            itemHolder.etSearch.setFilters(new InputFilter[] {});
        }

        // A field without fetched results is shown as a blank entry
        if(mField.getFieldList() != null) {
            if(mField.isFieldListBlank(currentField.getResultFields())) {
                designBlankEntry(itemHolder);
                makeCancelVisible(itemHolder);
            } else {
                // With fewer than 3 visible result fields the details toggle is hidden, and its
                // listener is cleared so a recycled holder cannot keep a toggle from an earlier
                // row.
                if(isVisibleCount(currentField.getResultFields()) < 3) {
                    itemHolder.rlViewDetails.setVisibility(View.GONE);
                    itemHolder.rlViewDetails.setOnClickListener(null);
                } else {
                    itemHolder.rlViewDetails.setVisibility(View.VISIBLE);
                    itemHolder.rlViewDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap flips the hidden section between shown and gone and swaps
                            // the arrow to match.
                            if (itemHolder.llHiddenSection.getVisibility() != View.VISIBLE) {
                                itemHolder.llHiddenSection.setVisibility(View.VISIBLE);
                                itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.up_arrow));
                            } else {
                                itemHolder.llHiddenSection.setVisibility(View.GONE);
                                itemHolder.arrowImage.setImageDrawable(ContextCompat.getDrawable(APBLibApp.context, R.drawable.down_arrow));
                            }

                        }
                    });
                }
                // Fills the result slots from the entry at the holder's adapter position.
                setDataFields(itemHolder, mField.getFieldList().get(itemHolder.getAdapterPosition()));
                itemHolder.textInputSearchField.setHint(mField.getLabel());

                // Make visible
                itemHolder.tvFetch.setVisibility(View.GONE);
                itemHolder.rlEditDelete.setVisibility(View.VISIBLE);
                itemHolder.llVisibleSection.setVisibility(View.VISIBLE);
                // The add button is shown only while binding the last row and only when fewer than
                // 5 entries exist. With 4 entries, binding position 3 shows it; with 5 entries
                // this line does not.
                if(position == mField.getFieldList().size() - 1 && mField.getFieldList().size() < 5) {
                    vhValueChangeListener.isAnotherButtonVisible(true);
                }
                // Once results are fetched the search value is locked, so changing it needs Edit,
                // which clears the results.
                makeEditTextEditable(itemHolder.etSearch, false);
                itemHolder.tvCancel.setVisibility(View.GONE);
                itemHolder.viewDivider.setVisibility(View.GONE);
                itemHolder.etSearch.setTextColor(ContextCompat.getColor(APBLibApp.context, R.color.text_label_value));
            }
        }
    }

    @Override
    public IterativeFetchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_form_iterative_fetch, parent, false);
        return new IterativeFetchViewHolder(view);
    }

    /**
     * Switches an EditText between input and read-only display. Editable mode restores the
     * background stored in its EditTextTagData tag, while read-only mode removes the background,
     * uses the label colour and turns off focus, click and long click.
     */
    private void makeEditTextEditable(EditText editText, boolean isEditable) {
        if(isEditable) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            if(editText.getTag() instanceof EditTextTagData) {
                editText.setBackgroundDrawable(((EditTextTagData) editText
                        .getTag()).getDrawable());
            }
            editText.setTextColor(ContextCompat.getColor(APBLibApp.context,
                    R.color.text_label_value));
            editText.setClickable(true);
            editText.setLongClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setTextColor(ContextCompat.getColor(APBLibApp.context,
                    R.color.text_label));
            editText.setBackgroundDrawable(null);
            editText.setClickable(false);
            editText.setLongClickable(false);
        }
    }

    /**
     * Counts the result fields flagged visible; onBindViewHolder shows the details toggle only
     * when this reaches 3.
     */
    private int isVisibleCount(List<FieldIterativeFetchGroup.IterativeFetchFieldData> dataList) {
        int  returnValues = 0;
        for(FieldIterativeFetchGroup.IterativeFetchFieldData data : dataList) {
            if(data.isVisible()) {
                returnValues++;
            }
        }
        return returnValues;
    }

    /**
     * Places each result field by order id: 1 is the first visible pair, 2 the amount, and 3 and 4
     * the hidden columns. Any other id is ignored. Ids 1 and 2 show getRefFieldValue, while 3 and
     * 4 show getValue.
     */
    private void setDataFields(IterativeFetchViewHolder itemHolder,
                               FieldIterativeFetchGroup.IterativeFetchField data) {
        for(FieldIterativeFetchGroup.IterativeFetchFieldData intData : data.getResultFields()) {
            switch (intData.getOrderId()) {
                case 1:
                    itemHolder.tvVisibleHeader1.setText(intData.getLabel());
                    itemHolder.tvVisibleData1.setText(intData.getRefFieldValue());
                    break;
                case 2:
                    // The amount watcher of the holder's previous bind comes off before the new
                    // amount is shown, so that text doesn't reach the previous entry.
                    if (itemHolder.etVisibleData2.getTag() instanceof EditTextTagData) {
                        itemHolder.etVisibleData2.removeTextChangedListener(((EditTextTagData) itemHolder.etVisibleData2.getTag()).getTextWatcher());
                    }
                    itemHolder.tvVisibleHeader2.setText(intData.getLabel());
                    if(!TextUtils.isEmpty(intData.getRefFieldValue())) {
                        // A digits-only amount is shown as it is. Any other amount is parsed and
                        // rewritten with two decimals, for example "150.5" becomes "150.50", and
                        // is stored back in the field. The amount watcher was removed above, so
                        // this setText does not trigger a new sum.
                        if(intData.getRefFieldValue().matches("^\\d{1,}$")) {
                            itemHolder.etVisibleData2.setText(intData.getRefFieldValue());
                        } else {
                            intData.setRefValue(String.format("%.2f",
                                    Double.parseDouble(intData.getRefFieldValue())));
                            itemHolder.etVisibleData2.setText(intData.getRefFieldValue());
                        }
                    } else {
                        itemHolder.etVisibleData2.setText(intData.getRefFieldValue());
                    }

                    // An editable amount gets the same fixed-length-over-maximum filter rule as
                    // the search field; a read-only amount is locked instead.
                    if(intData.isEditable()) {
                        makeEditTextEditable(itemHolder.etVisibleData2, true);
                        if (intData.getValidation().isValidationAvailable()) {
                            if (intData.getValidation().getFixedValue() != -1) {
                                itemHolder.etVisibleData2.setFilters(new InputFilter[] {
                                        new InputFilter.LengthFilter(intData.getValidation()
                                                .getFixedValue())
                                });
                            } else if (intData.getValidation().getMax() != -1) {
                                itemHolder.etVisibleData2.setFilters(new InputFilter[] {
                                        new InputFilter.LengthFilter(intData.getValidation()
                                                .getMax())
                                });
                            } else {
                                itemHolder.etVisibleData2.setFilters(new InputFilter[] {});
                            }
                        } else {
                            itemHolder.etVisibleData2.setFilters(new InputFilter[] {});
                        }
                    } else {
                        makeEditTextEditable(itemHolder.etVisibleData2, false);
                    }

                    // A numeric field gets the number keyboard; other fields allow multi-line text
                    // without suggestions.
                    if(intData.getInputType() == FormConstants.TYPE.NUMERIC) {
                        itemHolder.etVisibleData2.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else {
                        itemHolder.etVisibleData2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    }

                    // Only an editable amount gets a watcher, so a read-only amount changes the
                    // total only through fetches, edits and deletions. The new watcher is bound to
                    // this result field, and the tag is rewritten so the next bind can remove it.
                    if(intData.isEditable()) {
                        EditTextTagData editTextTagData;
                        if (itemHolder.etVisibleData2.getTag() instanceof EditTextTagData) {
                            editTextTagData = (EditTextTagData) itemHolder.etVisibleData2.getTag();
                        } else {
                            editTextTagData = new EditTextTagData();
                        }
                        if (editTextTagData.getTextWatcher() == null) {
                            editTextTagData.setTextWatcher(new AmountTextWatcher(intData));
                        } else {
                            itemHolder.etVisibleData2.removeTextChangedListener(editTextTagData.getTextWatcher());
                            editTextTagData.setTextWatcher(new AmountTextWatcher(intData));
                        }
                        itemHolder.etVisibleData2.addTextChangedListener(editTextTagData.getTextWatcher());
                        itemHolder.etVisibleData2.setTag(editTextTagData);
                    }
                    break;
                case 3:
                    itemHolder.tvHiddenHeader1.setText(intData.getLabel());
                    itemHolder.tvHiddenData1.setText(intData.getValue());
                    break;
                case 4:
                    itemHolder.llHiddenColumn2.setVisibility(View.VISIBLE);
                    itemHolder.tvHiddenHeader2.setText(intData.getLabel());
                    itemHolder.tvHiddenData2.setText(intData.getValue());
                    break;
            }
        }
        // Puts the cursor after the last character of the amount so editing continues at the end.
        if(!TextUtils.isEmpty(itemHolder.etVisibleData2.getText().toString())) {
            itemHolder.etVisibleData2.setSelection(itemHolder.etVisibleData2.getText().toString().length());
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry in the group's list.
        return mField.getFieldList().size();
    }

    /**
     * Returns a row to search input: Fetch is shown, the results, the details toggle and
     * edit/delete are hidden, and the search field becomes editable again. The add button is
     * hidden while this blank entry is pending.
     */
    private void designBlankEntry(IterativeFetchViewHolder holder) {
        holder.textInputSearchField.setHint(mField.getLabel());
        holder.tvFetch.setVisibility(View.VISIBLE);
        holder.rlViewDetails.setVisibility(View.GONE);
        holder.llVisibleSection.setVisibility(View.GONE);
        holder.llHiddenSection.setVisibility(View.GONE);
        makeEditTextEditable(holder.etSearch, true);
        holder.rlEditDelete.setVisibility(View.GONE);
        vhValueChangeListener.isAnotherButtonVisible(false);
        holder.etSearch.requestFocus();
    }

    /**
     * Adds each entry's upper-cased search value to a set; the first value already in the set
     * shows the "already added" message and returns false. For example, "abc" and "ABC" collide,
     * so an entry cannot be added twice by changing case.
     */
    private boolean duplicateCheck(FieldIterativeFetchGroup field, View view) {
        Set<String> yearSet = new HashSet();
        for(FieldIterativeFetchGroup.IterativeFetchField data: field.getFieldList()) {
            if(!yearSet.add(data.getSearchField().toUpperCase())) {
                return showErrorMessage(view, view.getContext().getString(R.string.apb_cms_this)
                        + " " + FormBuilderUtils.toTitleCase(field.getLabel()) + " " + view.getContext().getString(R.string.apb_cms_already_added));
            }
        }
        return true;
    }

    /**
     * Writes typed search text into the entry at a fixed index. The size check skips the write
     * when that index is past the end of the list, which can happen after entries are removed.
     */
    private class ItemTextWatcher implements TextWatcher {

        private int position;

        /**
         * The index is fixed when the watcher is built; onBindViewHolder builds a new watcher on
         * every bind, so it follows the row the holder currently shows.
         */
        public ItemTextWatcher(int position) { this.position = position; }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (position < mField.getFieldList().size()) {
                mField.getFieldList().get(position).setSearchField(s.toString());

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Writes the typed amount into its result field and debounces the total. Each change removes
     * any pending runnable and posts it again 600 ms later, so typing "1", "12" and "125" quickly
     * gives one sum.
     */
    private class AmountTextWatcher implements TextWatcher {

        private FieldIterativeFetchGroup.IterativeFetchFieldData fieldText;

        AmountTextWatcher(FieldIterativeFetchGroup.IterativeFetchFieldData field) {
            this.fieldText = field;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            fieldText.setRefValue(s.toString());
            handler.removeCallbacks(amountRunnable);
            handler.postDelayed(amountRunnable, 600);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    // Input text validation
    private boolean isValidTextField(FieldText field, View view) {
        // Checks run in this order: empty, fixed length, minimum, maximum, then regex, and the
        // first failure shows a snackbar and returns false. With a fixed length of 10 and 8
        // characters typed, the fixed-length message appears and the later checks do not run. The
        // regex uses find(), so an unanchored pattern passes when it matches any part of the
        // value. A non-empty server error message replaces the default invalid-data text. Without
        // validation the method returns true.
        FieldValidation validation = field.getValidation();
        if (validation.isValidationAvailable()) {
            int length = field.getRefFieldValue().length();
            if (length == 0) {
                return showErrorMessage(view, view.getContext().getString(R.string.message_empty_data)
                        + FormBuilderUtils.toTitleCase(field.getLabel()));
            } else if (validation.getFixedValue() != -1 && length != validation.getFixedValue()) {
                return showErrorMessage(view,
                        MessageFormat.format(view.getContext().getString(R.string.number_of_char_should_be), FormBuilderUtils.toTitleCase(field.getLabel()), validation.getFixedValue()));
            } else if (validation.getMin() != -1
                    && length < validation.getMin()) {
                return showErrorMessage(view,
                        MessageFormat.format(view.getContext().getString(R.string.number_of_char_should_be_greater_then), FormBuilderUtils.toTitleCase(field.getLabel()), validation.getMin()));

            } else if (validation.getMax() != -1
                    && length > validation.getMax()) {
                return showErrorMessage(view,
                        MessageFormat.format(view.getContext().getString(R.string.number_of_char_should_be_less_then), FormBuilderUtils.toTitleCase(field.getLabel()), validation.getMax()));
            }
            if (!Pattern.compile(validation.getRegex()).matcher(field.getRefFieldValue()).find()) {
                return showErrorMessage(view,
                        field.getServerErrorMessage().isEmpty() ? view.getContext().getString(R.string.message_enter_valid_data) + FormBuilderUtils.toTitleCase(field.getLabel()) : field.getServerErrorMessage());
            }
        }
        return true;
    }

    // This method is responsible to show error message to user

    private boolean showErrorMessage(View view, String message) {
        // Returning false lets each validator return this call directly as its result.
        Util.showSnackBar(view, message);
        return false;
    }

    /**
     * Cancel and its divider are hidden when this is the only entry, so cancel cannot empty the
     * list.
     */
    private void makeCancelVisible(IterativeFetchViewHolder viewHolder) {
        if(mField.getFieldList().size() == 1) {
            viewHolder.tvCancel.setVisibility(View.GONE);
            viewHolder.viewDivider.setVisibility(View.GONE);
        } else {
            viewHolder.tvCancel.setVisibility(View.VISIBLE);
            viewHolder.viewDivider.setVisibility(View.VISIBLE);
        }
    }
}
