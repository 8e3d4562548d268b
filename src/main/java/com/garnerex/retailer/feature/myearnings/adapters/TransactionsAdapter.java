/*
 * Shows a commission history list. Each row has the transaction category, the original amount, the
 * actor commission and a transaction id, and tapping the row passes that row's Content to a
 * callback. The accrual flag decides the commission's sign: "cr" in any case is shown plain, and
 * everything else, including a null flag, gets a leading minus. Missing values are replaced before
 * display, with "NA" for text and "0.00" for amounts. On API 21 and above, the category text also
 * gets a lift-on-touch state animator.
 */
package com.garnerex.retailer.feature.myearnings.adapters;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.TransactionHistoryItemBinding;
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.Content;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.ViewHolder>{
    private final Context context;
    private final ArrayList<Content> transactionMainList;
    /**
     * The caller's click handler. One instance is shared by all rows and receives the tapped row's
     * Content.
     */
    private final Function1<Content, Unit> itemClickCallback;
    /**
     * Only onCreateViewHolder writes this field. It keeps just the last inflated row binding.
     */
    private TransactionHistoryItemBinding binding;
    public TransactionsAdapter(Context context, ArrayList<Content> transactionMainList, Function1<? super Content, Unit> itemClickCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(transactionMainList, "transactionMainList");
        Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
        this.context = context;
        this.transactionMainList = transactionMainList;
        this.itemClickCallback = (Function1<Content, Unit>) itemClickCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.transactionMainList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TransactionHistoryItemBinding inflatedBinding = TransactionHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        return new ViewHolder(inflatedBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return position;
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for that same
        // position.
        return position;
    }

    public final Context getContext() {
        return this.context;
    }



    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Context context = this.context;
        // The position must be inside the list. Changes to the list need a matching notify call.
        Content transactionData = this.transactionMainList.get(position);
        Intrinsics.checkNotNullExpressionValue(transactionData, "transactionMainList[position]");
        viewHolder.bindItems(context, position, transactionData, this.itemClickCallback);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder{
        private final TransactionHistoryItemBinding binding;

        @SuppressLint({"SetTextI18n"})
        public final void bindItems(Context context, int position, Content transactionData, Function1<? super Content, Unit> itemClickCallback) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(transactionData, "transaction");
            Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
            // The flag may be null. That case is handled below, before any string call is made on
            // it.
            String tranAccuralFlag = transactionData.getTranAccuralFlag();

            binding.txnTypeText.setText(nullChecker(transactionData.getTranCategory()));
            // When the amount is null, String.valueOf gives "null", which nullValueChecker turns
            // into "0.00", so the row shows " ₹0". Text that is not numeric would make parseDouble
            // throw NumberFormatException.
            double parseDouble = Double.parseDouble(nullValueChecker(String.valueOf(transactionData.getOrigTranaAmt())));
            // The fraction is kept, so 149.75 is shown as " ₹149.75" and 2000.0 as " ₹2000".
            binding.amountText.setText(" \u20b9" + BigDecimal.valueOf(parseDouble).stripTrailingZeros().toPlainString());
            String lowerCase;
            // A null flag leaves lowerCase null. areEqual is then false, so the commission is
            // shown as a debit.
            if (tranAccuralFlag == null) {
                lowerCase = null;
            } else {
                // Locale.ROOT makes the "cr" match independent of the device language.
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                lowerCase = tranAccuralFlag.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            }
            // Credited ("cr") commissions are shown without a minus sign
            if (Intrinsics.areEqual(lowerCase, "cr")) {
                // The commission is shown as text exactly as received.
                binding.commissionText.setText(" \u20b9" + nullValueChecker(String.valueOf(transactionData.getActorCommission())));
            } else {
                // This branch covers every flag other than "cr", including null. For example, with
                // flag "DR" and commission 12.5, the text is "-₹12.5".
                binding.commissionText.setText("-\u20b9" + nullValueChecker(String.valueOf(transactionData.getActorCommission())));
            }
            // A null id becomes "null" through String.valueOf, and nullChecker then shows it as
            // "NA".
            binding.txnIdText.setText(nullChecker(String.valueOf(transactionData.getCbsTranId())));
            // StateListAnimator and setStateListAnimator exist only from API 21 (Lollipop), so
            // older devices skip the lift animation.
            if (Build.VERSION.SDK_INT >= 21) {
                StateListAnimator loadStateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.lift_on_touch);
                Intrinsics.checkNotNullExpressionValue(loadStateListAnimator, "loadStateListAnimator(co\u2026R.animator.lift_on_touch)");
                binding.txnTypeText.setStateListAnimator(loadStateListAnimator);
            }
            // The listener is set on the whole row container and captures this row's Content.
            // Rebinding the row replaces it.
            binding.transactionLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intrinsics.checkNotNullParameter(itemClickCallback, "$itemClickCallback");
                    Intrinsics.checkNotNullParameter(transactionData, "$transaction");
                    itemClickCallback.invoke(transactionData);
                }
            });
        }

        /**
         * Treats both a real null and the literal text "null" as missing and shows "NA" for
         * either. It uses equals, so the text is compared by content.
         */
        private final String nullChecker(String value) {
            if (value == null || "null".equals(value)) {
                return "NA";
            }
            return value;
        }

        /**
         * Turns a missing value into "0.00" so that later numeric parsing gets a valid number
         * instead of "null".
         */
        private final String nullValueChecker(String value) {
            if (value != null && !"null".equals(value)) {
                return value;
            }
            return "0.00";
        }

        public ViewHolder(TransactionHistoryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final TransactionHistoryItemBinding getBinding() {
            return binding;
        }
    }
}
