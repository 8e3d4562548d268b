/*
 * Binds one partner entry from a partner-list response into a recycled list row. The constructor
 * looks up the icon, title, arrow, card and container views once, and setData fills them on each
 * bind. setData shows the name in black on a white card and background, sets a fixed arrow
 * drawable, and has Picasso load the logo into the icon view.
 */
package com.zalmevex.apblib.vehicleinsurance.viewHolder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.vehicleinsurance.dto.PartnerListResponseDto;
import com.squareup.picasso.Picasso;

public class PartnerListViewHolder extends RecyclerView.ViewHolder {
    private AppCompatImageView icons;
    private AppCompatTextView titles;
    private AppCompatImageView iconsArrow;
    private CardView cardView;
    private RelativeLayout llmain;

    public PartnerListViewHolder(View view) {
        super(view);

        icons = (AppCompatImageView) view.findViewById(R.id.iv_icon);
        titles = (AppCompatTextView) view.findViewById(R.id.tv_title);
        iconsArrow = (AppCompatImageView) view.findViewById(R.id.iv_arrow);
        cardView = (CardView) view.findViewById(R.id.card_deposit);
        llmain = (RelativeLayout) view.findViewById(R.id.ll_main);
    }

    /**
     * Colours and the arrow are set on every bind because a recycled holder may still show values
     * from an earlier row.
     */
    public void setData(PartnerListResponseDto.RetailerRoleItem data, Context context) {
        titles.setText(data.getName());
        titles.setTextColor(ContextCompat.getColor(context, R.color.btn_text_black));
        cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_text_white));
        llmain.setBackgroundColor(ContextCompat.getColor(context, R.color.btn_text_white));
        iconsArrow.setImageResource(R.drawable.icon_arrow);
        // Picasso loads the image asynchronously, so the icon may change after setData has
        // returned.
        Picasso.get().load(data.getLogo()).into(icons);
    }
}
