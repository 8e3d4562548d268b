/*
 * Callback for reporting a clicked item view and its position.
 */
package com.garnerex.retailer.core.listeners;

import android.view.View;

public interface OnItemClickListeners {

    public void onItemClick(View v, int position);

}
