/*
 * Shows one row per transaction category. Each row has the category name, a count, amount, TDS and
 * commission values prefixed with a rupee sign, an evaluation text, and an icon picked from the
 * category name. A status strip is red with a down arrow when the evaluation flag is false and
 * green with an up arrow when it is true. The adapter passes one visibility flag, fixed at
 * construction, to every row, and that flag decides whether the strip is shown at all.
 */
package com.garnerex.retailer.feature.myearnings.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.TransactionSummaryItemBinding;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummary;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionSummaryAdapter extends RecyclerView.Adapter<TransactionSummaryAdapter.ViewHolder> {
    public static final class ViewHolder extends RecyclerView.ViewHolder{
        private final TransactionSummaryItemBinding binding;

        private final String nullChecker(String s) {
            if (s != null && s != "null") {
                return s;
            }
            return "NA";
        }

        private final String nullValueChecker(String s) {
            if (s != null && s != "null") {
                return s;
            }
            return "0.00";
        }

        @SuppressLint({"SetTextI18n"})
        public final void bindItems(int position, TransactionSummary transaction, boolean visibility) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            // getCategoryName() must not be null, because toLowerCase is called on it directly.
            String categoryName = transaction.getCategoryName();
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");

            String lowerName = categoryName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
            // For example, "Money Transfer" becomes "money transfer" and then "moneytransfer",
            // which matches a case in the switch below.
            String categoryName2 = removeWhitespaces(lowerName);
            binding.textCatName.setText(transaction.getCategoryName());
            // toString() is called on the count, so the count must be non-null.
            binding.textTranCount.setText(transaction.getTransactionCount().toString());
            // The amounts are concatenated as received, without number formatting.
            binding.textTranAmount.setText("\u20b9" + transaction.getTransactionAmount());
            binding.textTds.setText("\u20b9" + transaction.getTds());
            binding.textCommission.setText("\u20b9" + transaction.getCommission());
            binding.textStatusText.setText(transaction.getEvaluation());
            // Any name not listed here, including an empty one, falls through to the generic icon.
            switch (categoryName2) {
                case "recharge":
                    binding.imgCategory.setImageResource(R.drawable.icon_utility_bill);
                    break;
                case "insurance":
                    binding.imgCategory.setImageResource(R.drawable.icon_sjby);
                    break;
                case "sba":
                    binding.imgCategory.setImageResource(R.drawable.icon_new_acquisition);
                    break;
                case "utilities":
                    binding.imgCategory.setImageResource(R.drawable.icon_my_offers);
                    break;
                case "aeps":
                    binding.imgCategory.setImageResource(R.drawable.ic_aeps);
                    break;
                case "moneytransfer":
                    binding.imgCategory.setImageResource(R.drawable.icon_send_money);
                    break;
                case "cashtransactions":
                    binding.imgCategory.setImageResource(R.drawable.icon_deposit);
                    break;
                case "fastag":
                    binding.imgCategory.setImageResource(R.drawable.fastag_icon);
                    break;
                case "prime":
                    binding.imgCategory.setImageResource(R.drawable.icon_prime);
                    break;
                default:
                    binding.imgCategory.setImageResource(R.drawable.ic_other);
                    break;
            }
            // The flag selects both the background colour and the arrow image together.
            boolean evaluationFlag = transaction.getEvaluationFlag();
            if (!evaluationFlag) {
                binding.statusLinear.setBackgroundColor(Color.parseColor("#D00004"));
                binding.imageStatus.setImageResource(R.drawable.ic_tran_summary_down);
            } else if (evaluationFlag) {
                binding.statusLinear.setBackgroundColor(Color.parseColor("#009B74"));
                binding.imageStatus.setImageResource(R.drawable.ic_tran_summary_up);
            }
            // GONE hides the strip and also frees its space in the layout, while VISIBLE restores
            // it.
            if (!visibility) {
                binding.statusLinear.setVisibility(View.GONE);
            } else {
                binding.statusLinear.setVisibility(View.VISIBLE);
            }
        }

        private final String removeWhitespaces(String str) {
            // Only plain spaces are removed, and case is compared exactly. Tabs and other
            // whitespace stay, so such names fall to the default icon.
            return StringsKt.replace(str, " ", "", false);
        }

        public ViewHolder(TransactionSummaryItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
        public final TransactionSummaryItemBinding getBinding() {
            return binding;
        }
    }

    private final ArrayList<TransactionSummary> transactionMainList;
    private final boolean visibility;
    /**
     * Only onCreateViewHolder writes this field. It holds just the most recently inflated row
     * binding.
     */
    private TransactionSummaryItemBinding binding;

    /**
     * The visibility flag is copied once and applies to every row for the lifetime of the adapter.
     */
    public TransactionSummaryAdapter(ArrayList<TransactionSummary> transactionMainList, boolean visibility) {
        boolean _visibility = visibility;
        Intrinsics.checkNotNullParameter(transactionMainList, "transactionMainList");
        this.transactionMainList = transactionMainList;
        this.visibility = _visibility;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindItems(position, transactionMainList.get(position), visibility);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TransactionSummaryItemBinding inflatedBinding = TransactionSummaryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        return new ViewHolder(inflatedBinding);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return transactionMainList.size();
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return position;
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Each position has its own view type, so holders are reused only for the same position.
        return position;
    }
}
