/*
 * Spinner adapter over OVDTypeDef items using the simple drop-down item layout; with
 * ArrayAdapter's default binding each row shows the item's toString() text.
 */
package com.zalmevex.apblib.onboarding.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dto.OVDTypeDef;

import java.util.List;

public class OVDTypeAdapter extends ArrayAdapter<OVDTypeDef> {

    List<OVDTypeDef> mList;

    public OVDTypeAdapter(Context context, List<OVDTypeDef> list) {
        super(context, R.layout.item_simple_spinner_drop_down, list);
        mList = list;
    }
}
