package com.zalmevex.apblib.formbuilder.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalmevex.apblib.R;

/**
 * A thin dividing line between the rows of a form summary; its data is the space, in pixels, that
 * the line keeps from the sides of the list.
 */
public class FormUnderlineVH extends ItemVH<Integer> {

    private static final int LINE_HEIGHT_DP = 1;

    public FormUnderlineVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(Integer sidePixels) {
        float density = itemView.getResources().getDisplayMetrics().density;
        int side = sidePixels == null ? 0 : sidePixels;
        View line = itemView.findViewById(R.id.item_form_underline_parent);
        line.setPadding(side, 0, side, 0);
        line.setMinimumHeight(Math.max(1, Math.round(LINE_HEIGHT_DP * density)));
        line.setBackground(new InsetDrawable(new ColorDrawable(
                ContextCompat.getColor(itemView.getContext(), R.color.text_label)), side, 0, side, 0));
    }
}
