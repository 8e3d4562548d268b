/*
 * Two outcomes of the mPin dialog: cancel, or OK with the entered string.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

public interface MPinDialogClickListener {
    void onCancelClicked();

    void onOkClicked(String mPin);
}
