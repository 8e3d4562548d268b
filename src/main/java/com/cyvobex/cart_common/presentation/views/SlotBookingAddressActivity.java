package com.cyvobex.cart_common.presentation.views;

import android.view.View;

import com.cyvobex.cart_common.presentation.basemvvm.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Abstract activity whose setup adds nothing beyond BaseActivity. The view cache starts empty.
 */
public abstract class SlotBookingAddressActivity extends BaseActivity {
    public Map<Integer, View> findViewCache;

    public SlotBookingAddressActivity() {
        this.findViewCache = new LinkedHashMap<>();
    }

    @Override
    protected void onBaseSetup() {
        super.onBaseSetup();
    }

    /** Called when the installation slot has been booked; the screens that book one override it. */
    protected void onSlotBookingDone() {
    }
}
