/*
 * Lays out a FieldRadioGroup's options as a nested vertical list. bindData stores the group and
 * rebuilds the list each time, passing the group itself to a RadioGroupAdapter.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.adapter.RadioGroupAdapter;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioGroup;

import java.util.List;

public class FormRadioGroupVH extends ItemVH<FieldRadioGroup> {

    private RecyclerView rvRadioButtons;
    private FieldRadioGroup mField;

    public FormRadioGroupVH(View itemView) {
        super(itemView);
        rvRadioButtons = itemView.findViewById(R.id.item_form_recycler);
        // Nested scrolling is off, so the options scroll with the surrounding form.
        rvRadioButtons.setNestedScrollingEnabled(false);
    }

    private void inflateRadioButtons() {
        List<FieldRadioGroup.RadioButtonData> radioButtonDataList = mField.getRadioButtonDataList();
        // A null or empty option list sets the adapter to null, which removes any rows left from a
        // previously bound group.
        if (radioButtonDataList != null && radioButtonDataList.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parent.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvRadioButtons.setLayoutManager(linearLayoutManager);

            RadioGroupAdapter radioGroupAdapter;
            // The constructor that takes headers is used only when getHeaders returns non-empty
            // text. Null or empty headers select the plain constructor.
            if (!TextUtils.isEmpty(mField.getHeaders())) {
                radioGroupAdapter = new RadioGroupAdapter(radioButtonDataList, mField.getHeaders(),
                        mField);
            } else {
                radioGroupAdapter = new RadioGroupAdapter(radioButtonDataList, mField);
            }
            rvRadioButtons.setAdapter(radioGroupAdapter);
        } else {
            rvRadioButtons.setAdapter(null);
        }
    }

    @Override
    protected void bindData(FieldRadioGroup item) {
        mField = item;
        inflateRadioButtons();
    }
}
