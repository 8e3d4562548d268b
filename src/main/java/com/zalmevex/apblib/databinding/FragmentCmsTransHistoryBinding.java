/*
 * Binds a search-and-list layout under a FrameLayout root. The layout holds a search button, a
 * secure input and a search image, date and period views, summary views, a record-count label, a
 * modify label and a RecyclerView. Both inflate overloads build the view detached, attach it only
 * on request, and call bind. bind looks up twelve children by id in a fixed order and sets
 * llParent to the root itself instead of searching for it. It throws a NullPointerException naming
 * the first missing id, so a returned binding always has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCmsTransHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final SecureInputView etSearch;

    @NonNull
    public final ImageView imgSearch;

    /**
     * Holds the same object as rootView: bind assigns it from the root, so getRoot() and llParent
     * return one FrameLayout.
     */
    @NonNull
    public final FrameLayout llParent;

    @NonNull
    public final LinearLayout llPeriod;

    @NonNull
    public final RelativeLayout llSearch;

    @NonNull
    public final LinearLayout llSummaryContainer;

    @NonNull
    public final RecyclerView rvTrxHistory;

    @NonNull
    public final TextView tvFromDate;

    @NonNull
    public final TextView tvModify;

    @NonNull
    public final TextView tvRecordCount;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvToDate;

    private FragmentCmsTransHistoryBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnSearch, @NonNull SecureInputView etSearch,
            @NonNull ImageView imgSearch, @NonNull FrameLayout llParent,
            @NonNull LinearLayout llPeriod, @NonNull RelativeLayout llSearch,
            @NonNull LinearLayout llSummaryContainer, @NonNull RecyclerView rvTrxHistory,
            @NonNull TextView tvFromDate, @NonNull TextView tvModify, @NonNull TextView tvRecordCount,
            @NonNull TextView tvSummary, @NonNull TextView tvToDate) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.imgSearch = imgSearch;
        this.llParent = llParent;
        this.llPeriod = llPeriod;
        this.llSearch = llSearch;
        this.llSummaryContainer = llSummaryContainer;
        this.rvTrxHistory = rvTrxHistory;
        this.tvFromDate = tvFromDate;
        this.tvModify = tvModify;
        this.tvRecordCount = tvRecordCount;
        this.tvSummary = tvSummary;
        this.tvToDate = tvToDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCmsTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCmsTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflate returns the layout root that bind expects;
        // parent only supplies layout params before addView attaches it.
        View root = inflater.inflate(R.layout.fragment_cms_trans_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCmsTransHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run btnSearch, etSearch, imgSearch, then the root cast, then llPeriod through
        // tvToDate in field order. For example, if tv_modify is missing, the first seven lookups
        // succeed, the eighth breaks with id at R.id.tv_modify, and the last three views are never
        // searched.
        missingId: {
            id = R.id.btnSearch;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.etSearch;
            SecureInputView etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView imgSearch = rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }

            // No lookup here because the field is the root itself. The cast throws
            // ClassCastException for a non-FrameLayout root, before any of the remaining nine
            // lookups run. id is left at imgSearch, but the next assignment replaces it before any
            // break can use it.
            FrameLayout llParent = (FrameLayout) rootView;

            id = R.id.llPeriod;
            LinearLayout llPeriod = rootView.findViewById(id);
            if (llPeriod == null) {
                break missingId;
            }

            id = R.id.llSearch;
            RelativeLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_summary_container;
            LinearLayout llSummaryContainer = rootView.findViewById(id);
            if (llSummaryContainer == null) {
                break missingId;
            }

            id = R.id.rvTrxHistory;
            RecyclerView rvTrxHistory = rootView.findViewById(id);
            if (rvTrxHistory == null) {
                break missingId;
            }

            id = R.id.tvFromDate;
            TextView tvFromDate = rootView.findViewById(id);
            if (tvFromDate == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = rootView.findViewById(id);
            if (tvModify == null) {
                break missingId;
            }

            id = R.id.tvRecordCount;
            TextView tvRecordCount = rootView.findViewById(id);
            if (tvRecordCount == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tvToDate;
            TextView tvToDate = rootView.findViewById(id);
            if (tvToDate == null) {
                break missingId;
            }

            // The root already passed the cast above, so this repeat cannot fail here.
            return new FragmentCmsTransHistoryBinding((FrameLayout) rootView, btnSearch, etSearch,
                    imgSearch, llParent, llPeriod, llSearch, llSummaryContainer, rvTrxHistory,
                    tvFromDate, tvModify, tvRecordCount, tvSummary, tvToDate);
        }
        // Reached only through a break. getResourceName converts id into its package:type/name
        // form, so the message names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
