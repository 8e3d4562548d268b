/*
 * Shows selectable account types in a RecyclerView, each row with a radio-style image, the offer
 * name and an info icon. All three views in a row share the one click listener passed to the
 * constructor and are tagged with the row's AccountType, so the listener can read which account
 * was tapped from the view's tag. Selection is not changed here: each row only draws the state
 * from getSelected, and the caller supplies a new list through updateData.
 */
package com.zalmevex.apblib.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.onboarding.dto.AccountOfferResponseDto;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public final class OnBoardAccountTypeAdapter extends RecyclerView.Adapter<OnBoardAccountTypeAdapter.OnBoardAccountBenefitViewHolder> {
    /**
     * Starts as an empty list so the adapter shows no rows before updateData; updateData keeps the
     * caller's list rather than copying it.
     */
    private ArrayList<AccountOfferResponseDto.AccountType> accountType;
    private final View.OnClickListener listener;

    public final void updateData(ArrayList<AccountOfferResponseDto.AccountType> accountType) {
        this.accountType = accountType;
        // Redraws all rows, since the selection of any row may differ in the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OnBoardAccountBenefitViewHolder viewHolder, int position) {
        AccountOfferResponseDto.AccountType account = this.accountType.get(position);
        // A null selection flag is drawn the same as false, as unselected.
        if (account.getSelected() != null) {
            Boolean selected = account.getSelected();
            if (selected.booleanValue()) {
                viewHolder.getAccountTypeRB().setImageResource(R.drawable.radio_btn_selected);
            } else {
                viewHolder.getAccountTypeRB().setImageResource(R.drawable.radio_btn_unselected);
            }
        } else {
            viewHolder.getAccountTypeRB().setImageResource(R.drawable.radio_btn_unselected);
        }

        viewHolder.getOfferName().setText(account.getName());
        // Tags and listeners are set on every bind because holders are recycled and would
        // otherwise keep the previous row's account.
        viewHolder.getAccountTypeRB().setTag(account);
        viewHolder.getOfferName().setTag(account);
        viewHolder.getImgInfo().setTag(account);
        viewHolder.getAccountTypeRB().setOnClickListener(this.listener);
        viewHolder.getOfferName().setOnClickListener(this.listener);
        viewHolder.getImgInfo().setOnClickListener(this.listener);
    }

    @Override
    public OnBoardAccountBenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_type_onboard, parent, false);
        return new OnBoardAccountBenefitViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.accountType.size();
    }

    public OnBoardAccountTypeAdapter(View.OnClickListener listener) {
        super();
        this.listener = listener;
        this.accountType = new ArrayList<>();
    }

    /**
     * Holds the three views of one account-type row, looked up once when the row is inflated.
     */
    public static final class OnBoardAccountBenefitViewHolder extends RecyclerView.ViewHolder {
        private final ImageView accountTypeRB;
        private final ImageView imgInfo;
        private final TextView offerName;

        public OnBoardAccountBenefitViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.rb_account_type);
            this.accountTypeRB = (ImageView) view;
            view = itemView.findViewById(R.id.tv_offer_name);
            this.offerName = (TextView) view;
            view = itemView.findViewById(R.id.img_info);
            this.imgInfo = (ImageView) view;
            this.offerName.setTypeface(Util.getTondoRegularTypeFace(offerName.getContext()));
        }

        public final ImageView getAccountTypeRB() {
            return this.accountTypeRB;
        }

        public final ImageView getImgInfo() {
            return this.imgInfo;
        }

        public final TextView getOfferName() {
            return this.offerName;
        }
    }
}
