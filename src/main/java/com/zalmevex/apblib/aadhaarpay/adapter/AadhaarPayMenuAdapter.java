/*
 * Shows a fixed list of Aadhaar Pay menu options, each with a title and a description, in a
 * RecyclerView. Clicks are passed to a listener as the row's adapter position. The constructor
 * takes two parallel string arrays and the listener. Each bound row reads the same index from both
 * arrays.
 */
package com.zalmevex.apblib.aadhaarpay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;

public class AadhaarPayMenuAdapter extends RecyclerView.Adapter<AadhaarPayMenuAdapter.MenuViewHolder> {

    private String[] mMenuList, mMenuDescList;
    private AadhaarPayMenuClickListener mAadhaarPayMenuClickListener;

    /**
     * Both arrays are indexed by the same position, so mMenuDescList needs at least as many
     * entries as mMenuList, which alone sets the row count.
     */
    public AadhaarPayMenuAdapter(String[] mMenuList, String[] mMenuDescList, AadhaarPayMenuClickListener listener) {
        this.mMenuList = mMenuList;
        this.mMenuDescList = mMenuDescList;
        this.mAadhaarPayMenuClickListener = listener;
    }

    @Override
    public void onBindViewHolder(AadhaarPayMenuAdapter.MenuViewHolder holder, final int position) {
        holder.tvmenuText.setText(mMenuList[position]);
        holder.tvDescMenu.setText(mMenuDescList[position]);
    }

    @Override
    public AadhaarPayMenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_aadhaar_pay_menu, viewGroup, false);
        return new AadhaarPayMenuAdapter.MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mMenuList.length;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvmenuText, tvDescMenu;

        private RelativeLayout relativeLayoutAadhaarPay;

        public MenuViewHolder(View itemView) {
            super(itemView);

            tvmenuText = itemView.findViewById(R.id.tv_menu_option);
            tvDescMenu = itemView.findViewById(R.id.tv_ap_desc_text);
            relativeLayoutAadhaarPay = itemView.findViewById(R.id.rl_aadhaar_pay);
            // Only the RelativeLayout inside the row takes clicks, and the holder itself is the
            // handler, so every row reports through the one adapter listener.
            relativeLayoutAadhaarPay.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the row has no
            // current adapter position, and that value is passed on as it is.
            mAadhaarPayMenuClickListener.onMenuItemClicked(getAdapterPosition());
        }
    }

    public interface AadhaarPayMenuClickListener {
        void onMenuItemClicked(int position);
    }
}
