package com.zalmevex.apblib.recylerview.interfaces;

import android.widget.CompoundButton;

/**
 * Told when a check box or radio button inside a row changes.
 */
public interface VHCheckChangedListener {

    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
