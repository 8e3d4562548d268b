package com.garnerex.aeps.feature.microatm.others.dialog;

/**
 * Which of the alert dialog's buttons was pressed, first to third.
 */
public enum AlertButtonClicked {
    One,
    Two,
    Three
}
