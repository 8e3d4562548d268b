/*
 * Builds its whole view in the constructor: a title made from category and date, a header row that
 * cannot be selected, the detail rows through CommissionDetailAdapter, and a close button that
 * dismisses the dialog.
 */
package com.garnerex.retailer.feature.myinfo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.zalmevex.apblib.databinding.DialogCommissionDetailBinding;
import com.zalmevex.apblib.databinding.HeaderCommissionDetailBinding;
import com.garnerex.retailer.feature.myinfo.adapter.CommissionDetailAdapter;
import com.garnerex.retailer.feature.myinfo.dto.CommissionDetailResponseDTO;

import java.util.ArrayList;

/**
 * Lists the transactions behind one day's commission of one category, under a header row.
 */
public class CommissionDetailListDialog extends Dialog {

    public CommissionDetailListDialog(Context context,
                                      ArrayList<CommissionDetailResponseDTO.CommissionDetail> commissionDetails,
                                      String date, String category) {
        super(context);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCommissionDetailBinding binding = DialogCommissionDetailBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(true);

        // Category "A" and date "B" give the title "A on B".
        binding.tvTitle.setText(category + " on " + date);
        // Inflated against lvDetail without attaching, so the header gets the list's layout
        // params. It is added before setAdapter, and isSelectable false means taps on it do
        // nothing.
        HeaderCommissionDetailBinding header = HeaderCommissionDetailBinding.inflate(LayoutInflater.from(context),
                binding.lvDetail, false);
        binding.lvDetail.addHeaderView(header.getRoot(), null, false);
        binding.lvDetail.setAdapter(new CommissionDetailAdapter(context, commissionDetails));
        binding.tvClose.setOnClickListener(view -> dismiss());
    }
}
