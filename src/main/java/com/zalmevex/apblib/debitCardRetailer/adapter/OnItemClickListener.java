/*
 * Callback that the transaction adapter fires with the tapped row's view and its adapter position.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter;

import android.view.View;

public interface OnItemClickListener {
     void onClick(View view, int position);
}
