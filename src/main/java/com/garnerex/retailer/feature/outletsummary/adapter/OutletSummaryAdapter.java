/*
 * Binds outlet summary rows in a RecyclerView from two JSON inputs. dataArray lists use-case keys,
 * and dataObject maps each key to an object holding m2, m1, lmtd and mtd amounts. The row count
 * comes from dataArray, while each bind orders the keys with Util.sortJSONArrayAlphabetically and
 * takes the one at the row's position. Amounts are shown through CommonUtils currency formatting,
 * and setColor tints the M1 and MTD cells by comparing each with another figure.
 */
package com.garnerex.retailer.feature.outletsummary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.ItemOutletSummaryBinding;
import com.zalmevex.apblib.util.StringExtensionKt;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.core.utils.CommonUtils;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutletSummaryAdapter extends RecyclerView.Adapter<OutletSummaryAdapter.OutletHolder> {

    private Context context;
    /**
     * This maps each use-case key to its amounts object. Every key in dataArray must be present
     * here or binding that row throws.
     */
    private JSONObject dataObject;
    /**
     * These are the use-case keys. Their length is the item count, so this array must stay in step
     * with dataObject.
     */
    private JSONArray dataArray;

    public OutletSummaryAdapter(Context context, JSONObject dataObject, JSONArray dataArray) {

        this.context = context;
        this.dataObject = dataObject;
        this.dataArray = dataArray;
    }

    /**
     * Parses both strings with toNumeric and colours returnView: green when oldValue is larger,
     * red when it is smaller, and neutral when they are equal, which also strips compound
     * drawables. If either string is null or empty nothing is touched, so a recycled view keeps
     * its earlier colour. For example, oldValue "500" and newValue "300" give 500 > 300, so the
     * text is green.
     */
    private final void setColor(String oldValue, String newValue, final TextView returnView) throws IOException {
        if (!TextUtils.isEmpty(oldValue) && !TextUtils.isEmpty(newValue)) {
            double oldPrice = StringExtensionKt.toNumeric(oldValue);
            double newPrice = StringExtensionKt.toNumeric(newValue);
            if (oldPrice > newPrice) {
                returnView.setTextColor(ContextCompat.getColor(context, R.color.outlet_item_green));
            } else if (oldPrice < newPrice) {
                returnView.setTextColor(ContextCompat.getColor(context, R.color.outlet_item_red));
            } else {
                returnView.setTextColor(ContextCompat.getColor(context, R.color.outlet_item_color));
                returnView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onBindViewHolder(OutletHolder viewHolder, int i) {
        try {
            // The ordering is recomputed on every bind, so position i indexes the ordered keys
            // rather than the raw dataArray order.
            final JSONArray sortedArray = Util.sortJSONArrayAlphabetically(dataArray);
            final String useCase = sortedArray.getString(i);
            // getJSONObject and the getString calls below throw JSONException when a key is
            // missing or has the wrong type, and the catch rethrows it unchanged.
            final JSONObject jsonObject = dataObject.getJSONObject(useCase);

            Locale locale = Locale.getDefault();
            // Uppercasing follows the device's default locale, so the same key can render
            // differently per locale, such as the Turkish dotted i.
            viewHolder.getTxtUseCase().setText(useCase.toUpperCase(locale));

            String aprilMonth2 = jsonObject.getString("m2").toString();
            String aprilMonth1 = jsonObject.getString("m1");
            String last = jsonObject.getString("lmtd");
            String current = jsonObject.getString("mtd");

            viewHolder.getTxtM2().setText(CommonUtils.INSTANCE.convertCurrency(aprilMonth2));
            viewHolder.getTxtM1().setText(CommonUtils.INSTANCE.convertCurrency(aprilMonth1));
            viewHolder.getTxtLMTD().setText(CommonUtils.INSTANCE.convertCurrency(last));
            viewHolder.getTxtMTD().setText(CommonUtils.INSTANCE.convertCurrency(current));

            // m1 is passed as oldValue and m2 as newValue, so M1 turns green when m1 exceeds m2.
            // Likewise MTD turns green when mtd exceeds lmtd. Only these two cells are tinted.
            setColor(aprilMonth1, aprilMonth2, viewHolder.getTxtM1());
            setColor(current, last, viewHolder.getTxtMTD());
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Writing throw tells the compiler this branch ends, while
            // the original exception, checked or not, propagates unwrapped out of
            // onBindViewHolder.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public OutletHolder onCreateViewHolder(ViewGroup parent, int i) {

        // Passing false leaves attaching the row view to RecyclerView itself.
        ItemOutletSummaryBinding binding = ItemOutletSummaryBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new OutletHolder(binding);
    }

    @Override
    public int getItemCount() {

        return dataArray.length();
    }

    public final Context getContext() {

        return this.context;
    }

    public final void setContext(Context context) {

        this.context = context;
    }

    public final JSONObject getDataObject() {

        return this.dataObject;
    }

    public final void setDataObject(JSONObject dataObject) {

        this.dataObject = dataObject;
    }

    public final JSONArray getDataArray() {

        return this.dataArray;
    }

    /**
     * Replacing the data does not notify the adapter. A notify method must be called for the list
     * to redraw.
     */
    public final void setDataArray(JSONArray dataArray) {

        this.dataArray = dataArray;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and callers are not required to declare the
        // checked exception that actually escapes.
        throw (T) thrown;
    }

    ///////////////////////--- Holder Class --- /////////////////////////////
    public final class OutletHolder extends RecyclerView.ViewHolder {

        /**
         * The five views are cached once from the binding, so each bind reads fields instead of
         * going back to the binding.
         */
        private final TextView txtUseCase;
        private final TextView txtM2;
        private final TextView txtM1;
        private final TextView txtLMTD;
        private final TextView txtMTD;

        public OutletHolder(ItemOutletSummaryBinding view) {

            super(view.getRoot());

            AppCompatTextView txtUseCase = view.txtUseCase;
            this.txtUseCase = txtUseCase;

            AppCompatTextView txtM2 = view.txtM2;
            this.txtM2 = txtM2;

            AppCompatTextView txtM1 = view.txtM1;
            this.txtM1 = txtM1;

            AppCompatTextView txtLMTD = view.txtLMTD;
            this.txtLMTD = txtLMTD;

            AppCompatTextView txtMTD = view.txtMTD;
            this.txtMTD = txtMTD;

        }

        public final TextView getTxtLMTD() {

            return txtLMTD;
        }

        public final TextView getTxtM1() {

            return txtM1;
        }

        public final TextView getTxtM2() {

            return txtM2;
        }

        public final TextView getTxtMTD() {

            return txtMTD;
        }

        public final TextView getTxtUseCase() {

            return txtUseCase;
        }
    }
}
