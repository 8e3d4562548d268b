package com.zalmevex.apblib.recylerview.interfaces;

/**
 * Told by a group of inputs when the total it computes changes, and whether each row's amount
 * stays within its closure amount.
 */
public interface VHValueChangeListener {

    void valueChanged(String value);

    void compareAmtClosureAmt(boolean withinClosureAmount);
    void isAnotherButtonVisible(boolean visible);
}
