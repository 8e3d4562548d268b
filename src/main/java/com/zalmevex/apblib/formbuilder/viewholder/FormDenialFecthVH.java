/*
 * Shows a label and a message taken from a text field, with a home button.
 */
package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldText;

public class FormDenialFecthVH extends ItemVH<FieldText> {
    private TextView tvLabel;
    private TextView tvMessage;
    private Button btn_home;

    public FormDenialFecthVH(View view) {
        super(view);
        tvLabel = view.findViewById(R.id.tvLabel);
        tvMessage = view.findViewById(R.id.tvMessage);
        btn_home = view.findViewById(R.id.btn_home);
    }

    @Override
    protected void bindData(FieldText element) {
        tvLabel.setText(element.getLabel());
        tvMessage.setText(element.getValue());
        // Taps on the home button go to this holder's onClick, which is inherited from ItemVH.
        btn_home.setOnClickListener(this);
    }

}
