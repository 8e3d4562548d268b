/*
 * Keeps two lists: every entry added so far, and the subset that matches the current query, which
 * is the only list the BaseAdapter methods read. Each addItems or updateListQuery call rebuilds
 * the shown list from scratch and notifies the list view, so positions always index the filtered
 * rows.
 */
package com.garnerex.retailer.feature.myinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalmevex.apblib.databinding.ItemInstantLedgerBinding;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAResponseDTO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The retailer's ledger, one row per entry: transaction id, date and time, action, amount and the
 * opening and closing balance. updateListQuery narrows the rows to the entries whose transaction
 * id, action or amount contains the query.
 */
public class InstantLedgerAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * addAll copies the references out of the caller's list, so later changes to that list are not
     * seen here.
     */
    private final ArrayList<RetailerSOAResponseDTO.LedgerEntry> mAllEntries = new ArrayList<>();
    private final ArrayList<RetailerSOAResponseDTO.LedgerEntry> mShownEntries = new ArrayList<>();
    private String mQuery = "";

    public InstantLedgerAdapter(Context context, ArrayList<RetailerSOAResponseDTO.LedgerEntry> entries) {
        mContext = context;
        addItems(entries);
    }

    /** Appends the next page of entries; the current query applies to them too. */
    public void addItems(ArrayList<RetailerSOAResponseDTO.LedgerEntry> entries) {
        if (entries != null) {
            mAllEntries.addAll(entries);
        }
        applyQuery();
    }

    public void updateListQuery(String query) {
        // Trimmed and lower-cased once, here; a null query becomes empty, which shows every entry.
        // For example, " TX9 " becomes "tx9" and matches the transaction id "ABtx90", because both
        // sides are lower-cased with the same locale.
        mQuery = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        applyQuery();
    }

    private static boolean contains(String value, String query) {
        // A null field never matches. The amount is compared as text, so the query "50" matches
        // both "50" and "150".
        return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
    }

    private void applyQuery() {
        mShownEntries.clear();
        for (RetailerSOAResponseDTO.LedgerEntry entry : mAllEntries) {
            if (mQuery.isEmpty() || contains(entry.getTxnId(), mQuery) || contains(entry.getAction(), mQuery)
                    || contains(entry.getAmount(), mQuery)) {
                mShownEntries.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemInstantLedgerBinding binding;
        if (convertView == null) {
            binding = ItemInstantLedgerBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemInstantLedgerBinding) convertView.getTag();
        }
        RetailerSOAResponseDTO.LedgerEntry entry = mShownEntries.get(position);
        binding.tvItemLedgerTxnid.setText(entry.getTxnId());
        binding.tvItemLedgerDate.setText(entry.getDate());
        binding.tvItemLedgerTime.setText(entry.getTime());
        binding.tvItemLedgerAction.setText(entry.getAction());
        binding.tvItemLedgerAmount.setText("\u20b9" + entry.getAmount());
        // The balances are shown only when the server sends them.
        boolean hasBalances = entry.getOpeningBalance() != null || entry.getClosingBalance() != null;
        // Every field is set on each bind, even to empty text, because a recycled row keeps
        // whatever an earlier entry put there; the balance container hides only when both balances
        // are null.
        binding.llItemLedgerOc.setVisibility(hasBalances ? View.VISIBLE : View.GONE);
        binding.tvItemLedgerAmountOpening.setText(entry.getOpeningBalance() == null ? "" : "\u20b9" + entry.getOpeningBalance());
        binding.tvItemLedgerAmountClosing.setText(entry.getClosingBalance() == null ? "" : "\u20b9" + entry.getClosingBalance());
        return convertView;
    }

    @Override
    public int getCount() {
        return mShownEntries.size();
    }

    @Override
    public Object getItem(int position) {
        return mShownEntries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so it changes whenever the query changes.
        return position;
    }
}
