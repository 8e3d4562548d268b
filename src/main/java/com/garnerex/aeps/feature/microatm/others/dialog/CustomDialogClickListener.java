/*
 * Receives which of the up to three dialog buttons was pressed.
 */
package com.garnerex.aeps.feature.microatm.others.dialog;

public interface CustomDialogClickListener {
    void onClick(AlertButtonClicked alertButtonClicked);
}
