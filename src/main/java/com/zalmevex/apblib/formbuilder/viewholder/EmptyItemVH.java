package com.zalmevex.apblib.formbuilder.viewholder;

import android.view.View;

/**
 * The row of an item type the form list does not know: an empty view that shows nothing.
 */
public class EmptyItemVH extends ItemVH<Object> {

    public EmptyItemVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(Object data) {
    }
}
