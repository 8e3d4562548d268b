/*
 * A mutable result of a slot lookup: an optional position, an error message, the list of slots,
 * retry data and a bookAnyWay flag that starts false. The fields are independent, so a caller may
 * set slots and an error message together.
 */
package com.cyvobex.cart.domain.model.slot_booking;

import java.util.ArrayList;

public final class AvailableSlotsData {

    private Integer position;
    private String errorMessage;
    /**
     * setSlots keeps the caller's list itself, so later changes to that list show through
     * getSlots.
     */
    private ArrayList<SlotsData> slots;
    private RetryData retryData;
    private boolean bookAnyWay;

    public final Integer getPosition() {
        return position;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final ArrayList<SlotsData> getSlots() {
        return slots;
    }

    public final void setSlots(ArrayList<SlotsData> slots) {
        this.slots = slots;
    }

    public final RetryData getRetryData() {
        return retryData;
    }

    public final void setRetryData(RetryData retryData) {
        this.retryData = retryData;
    }

    public final boolean getBookAnyWay() {
        return bookAnyWay;
    }

    public final void setBookAnyWay(boolean bookAnyWay) {
        this.bookAnyWay = bookAnyWay;
    }
}
