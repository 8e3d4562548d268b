/*
 * RecyclerView adapter that shows a paginated list of card transactions, with a spinner row at the
 * end while a page loads. It works on the list the caller passes in: addItems, addLoading,
 * removeLoading and clear change that list in place and then notify the view. The spinner row is a
 * blank PostItem appended to the list, and getItemViewType knows it only because it is last while
 * isLoaderVisible is set. So removeLoading has to run before addItems appends the next page.
 * Tapping a row's details container opens a detail fragment filled with that row's values.
 */
package com.zalmevex.apblib.debitCardRetailer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.debitCardRetailer.dto.PostItem;
import com.zalmevex.apblib.debitCardRetailer.fragment.OrderDebitDetailFragment;
import com.zalmevex.apblib.util.BaseViewHolder;
import com.zalmevex.apblib.util.LogUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class TransactionAdapterPagination extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The same list object the caller passed in. While the spinner is shown it also holds the
     * blank placeholder item.
     */
    private List<PostItem> mPostItems;
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;
    /**
     * True between addLoading and removeLoading, and makes the last position render as the
     * spinner.
     */
    private boolean isLoaderVisible = false;
    private OnItemClickListener listener;
    private Context mContext;
    private String TAG = "AdapterPagination";
    private String outputDate;

    public TransactionAdapterPagination(Context context, List<PostItem> postItems, OnItemClickListener listener) {
        mContext = context;
        mPostItems = postItems;
        this.listener = listener;
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItems(List<PostItem> postItemList) {
        mPostItems.addAll(postItemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be a loading row, and only while the loader flag is set. For
        // example, with 11 entries and the flag on, position 10 is VIEW_TYPE_LOADING and positions
        // 0 to 9 are normal.
        return isLoaderVisible ? position == mPostItems.size() - 1 ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL : VIEW_TYPE_NORMAL;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new ProgressHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false)
                );
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item, parent, false)
                );
            default:
                return null;
        }
    }

    /**
     * Appends a blank PostItem as the spinner's slot and notifies only that inserted position, so
     * the rows above are not rebound.
     */
    public void addLoading() {
        isLoaderVisible = true;
        mPostItems.add(new PostItem());
        notifyItemInserted(mPostItems.size() - 1);
    }

    /**
     * Drops the last entry, taken to be the placeholder that addLoading added. The flag is cleared
     * first so that later view-type lookups treat every row as normal.
     */
    public void removeLoading() {
        isLoaderVisible = false;
        int position = mPostItems.size() - 1;
        PostItem item = getItem(position);
        if (item != null) {
            mPostItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        mPostItems.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
    }

    PostItem getItem(int position) {
        return mPostItems.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPostItems == null ? 0 : mPostItems.size();
    }

    /**
     * Holder for a real transaction row. The whole row reports clicks to the adapter's listener,
     * while the details container opens the detail screen directly.
     */
    public class ViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView textViewTitle, textViewDescription, tvRRNVal, tvCustomerNo, tvPaymentModel;
        ConstraintLayout imageView;

        ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = itemView.findViewById(R.id.tvTxnDateValue);
            textViewDescription = itemView.findViewById(R.id.tvTxnIdValue);
            tvRRNVal = itemView.findViewById(R.id.tvRRNValue);
            tvCustomerNo = itemView.findViewById(R.id.tvCustomerNoVal);
            tvPaymentModel = itemView.findViewById(R.id.tvPaymentModeVal);
            imageView = itemView.findViewById(R.id.cl_txn_details);
            itemView.setOnClickListener(this);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onBind(int position) {
            super.onBind(position);
            PostItem item = mPostItems.get(position);
            textViewTitle.setText(item.getCustomerName());
            textViewDescription.setText(item.getCardProxyNumber());
            tvRRNVal.setText(item.getOrderId());
            // Sets the status text colour: FAILED is red, REQUESTED is yellow and any other value
            // is green. The comparison ignores case.
            if (item.getTransactionStatus().equalsIgnoreCase("FAILED")) {
                tvCustomerNo.setTextColor(mContext.getResources().getColor(R.color.debit_insta_red));
            } else if (item.getTransactionStatus().equalsIgnoreCase("REQUESTED")) {
                tvCustomerNo.setTextColor(mContext.getResources().getColor(R.color.debit_insta_yellow));
            } else {
                tvCustomerNo.setTextColor(mContext.getResources().getColor(R.color.debit_insta_green));
            }
            tvCustomerNo.setText(item.getTransactionStatus());
            // Cleared first so that a recycled row does not keep the previous item's date when
            // parsing fails or the device is below API 26.
            tvPaymentModel.setText("");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Expects an ISO date-time string, with the 'T' separator and an optional
                    // offset, and shows it as day-month-year with 24-hour time. A parse error is
                    // only logged, and the cell stays empty.
                    LocalDateTime date = LocalDateTime.parse(item.getPaymentReqDate(), DateTimeFormatter.ISO_DATE_TIME);
                    DateTimeFormatter df = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
                    outputDate = date.format(df);
                    tvPaymentModel.setText(outputDate);
                }
            } catch (Exception e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
            // Passes this item's fields to the fragment as string arguments and replaces the
            // contents of frag_container. The row's context must therefore be an AppCompatActivity
            // whose layout has that container.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", item.getAmount());
                    bundle.putString("CardProxyNo", item.getCardProxyNumber());
                    bundle.putString("orderId", item.getOrderId());
                    bundle.putString("customerName", item.getCustomerName());
                    bundle.putString("transactionTimeStamp", item.getPaymentReqDate());
                    bundle.putString("status", item.getTransactionStatus());
                    Fragment myFragment = new OrderDebitDetailFragment();
                    myFragment.setArguments(bundle);
                    ((AppCompatActivity) itemView.getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.frag_container, myFragment).commit();
                }
            });
        }

        @Override
        protected void clear() {
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter, which can differ
            // from the position it was bound with if items have since moved.
            if (listener != null) {
                listener.onClick(v, getAdapterPosition());
            }
        }
    }

    public class ProgressHolder extends BaseViewHolder {
        ProgressHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void clear() {
            // Empties the whole shared list, not just this row, and redraws every row.
            mPostItems.clear();
            notifyDataSetChanged();
        }
    }
}
