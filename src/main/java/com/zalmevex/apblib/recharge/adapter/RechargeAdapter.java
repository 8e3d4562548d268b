/*
 * Shows a single header row that holds a three-column grid of recharge categories and switches the
 * screen shown in frag_container_recharge to match the chosen category. The header's view holder
 * builds the grid from the recharge_category string array and listens for tile taps. Creating that
 * holder at once places FragmentMobileRecharge in the container. Each later tap replaces the
 * container's fragment through the shared FragmentManager and pushes the change onto the back
 * stack. oldFragPosition and lastFragment, shared across these calls, let a tap on the category
 * already showing be ignored.
 */
package com.zalmevex.apblib.recharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.recharge.fragment.FragmentMobileRecharge;
import com.zalmevex.apblib.recharge.fragment.FragmentRechargeDthData;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adapter showing the recharge header with its category grid
 */
public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Index of the category whose fragment was placed last. It stays -1 until the header holder is
     * created.
     */
    int oldFragPosition = -1;
    /**
     * The instance most recently committed by addFragment. It is compared with what the container
     * holds, which shows whether Back has since restored an earlier screen.
     */
    private Fragment lastFragment;
    private onItemClickListener itemClickListener;
    private FragmentManager fragmentManager;

    public RechargeAdapter(Context context, FragmentManager fragmentManager){
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Replaces whatever fragment the container holds and records the change on the back stack, so
     * Back brings back the previous category screen. commit is asynchronous, so findFragmentById
     * can still return the old fragment until the transaction runs.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack("Recharge Category");
        fragmentTransaction.replace(R.id.frag_container_recharge, fragment, "Recharge Category");
        fragmentTransaction.commit();
        lastFragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemCount is 1 and getItemViewType maps position 0 to type 0, so only this branch is
        // ever reached.
        if (viewType == 0){
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_apb_recharge_header, parent, false);
            return new ViewHolderRecharge(itemView);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0){
            ViewHolderRecharge viewHolderRecharge = (ViewHolderRecharge)holder;
            viewHolderRecharge.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no null check here, so setOnItemClickListener must be called before
                    // the header can be tapped.
                    itemClickListener.onItemClick();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ViewHolderOffer extends RecyclerView.ViewHolder{

        public ViewHolderOffer(View itemView) {
            super(itemView);
        }
    }

    class ViewHolderRecharge extends RecyclerView.ViewHolder implements RechargeCategoryAdapter.onItemClickListener {

        RecyclerView rvRechargeCategoryItems;

        public ViewHolderRecharge(View itemView) {
            super(itemView);
            // Tiles follow the array's order, and their indices are what onRechargeCategoryClick
            // receives. Reordering the array therefore changes which screen a tile opens.
            ArrayList<String> rechargeCategory = new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.recharge_category)));
            rvRechargeCategoryItems = itemView.findViewById(R.id.rv_recharge_category_items);
            rvRechargeCategoryItems.setLayoutManager(new GridLayoutManager(context, 3));
            RechargeCategoryAdapter rechargeCategoryAdapter = new RechargeCategoryAdapter(context, rechargeCategory, this);
            rvRechargeCategoryItems.setAdapter(rechargeCategoryAdapter);
            // Building the holder also shows the mobile recharge screen. The first fragment
            // therefore appears when RecyclerView first lays out the header.
            addFragment(new FragmentMobileRecharge());
            oldFragPosition = 0;

        }

        @Override
        public void onRechargeCategoryClick(int position) {
            // Example: with the mobile screen showing and oldFragPosition 0, a tap on tile 0 does
            // nothing. A tap on tile 1 swaps in FragmentRechargeDthData and sets the position to
            // 1. If Back then restores the mobile screen, the container no longer holds
            // lastFragment, so tapping tile 1 again replaces it even though the position has not
            // changed.
            if (oldFragPosition != position || fragmentManager.findFragmentById(R.id.frag_container_recharge) != lastFragment) {
                if (position == 0){
                    addFragment(new FragmentMobileRecharge());
                }else if (position == 1){
                    // Positions 1 and 2 both open FragmentRechargeDthData, each time as a new
                    // instance.
                    addFragment(new FragmentRechargeDthData());
                }else if (position == 2){
                    addFragment(new FragmentRechargeDthData());
                }
                // This is set for any position, including ones above 2 for which no fragment was
                // added.
                oldFragPosition = position;
            }

        }
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface onItemClickListener {
        void onItemClick();
    }
}
