/*
 * Binds each category name to a tile and reports a tapped tile by its index in the list. The list
 * passed to the constructor is used as given for both the item count and binding.
 */
package com.zalmevex.apblib.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

import java.util.ArrayList;

/**
 * Adapter for recharge categories
 */
public class RechargeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which must be non-null
     * because getItemCount reads its size.
     */
    ArrayList<String> catg = new ArrayList<String>();
    public onItemClickListener itemClickListener;

    public RechargeCategoryAdapter(Context context, ArrayList<String> catg, onItemClickListener itemClickListener) {
        this.context = context;
        this.catg = catg;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        System.out.println("size is : " +catg.size());
        return catg.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        System.out.println("inside onbind  is : " + catg.get(position));
        ((ViewHolderRechargeCategory)holder).tvCatgName.setText(catg.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position from this bind. The listener is set again on each bind, so
                // a recycled row reports its latest position. itemClickListener is called without
                // a null check, so it must be non-null.
                itemClickListener.onRechargeCategoryClick(position);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's context.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_apb_recharge_category, parent, false);
        return new ViewHolderRechargeCategory(itemView);
    }

    class ViewHolderRechargeCategory extends RecyclerView.ViewHolder{

        TextView tvCatgName;

        public ViewHolderRechargeCategory(View itemView) {
            super(itemView);
            System.out.println("inside view holder : " +catg.size());
            tvCatgName = itemView.findViewById(R.id.tv_recharge_catg_name);
        }
    }

    public interface onItemClickListener {
        void onRechargeCategoryClick(int position);
    }
}
