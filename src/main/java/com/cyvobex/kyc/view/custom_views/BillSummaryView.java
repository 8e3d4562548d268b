package com.cyvobex.kyc.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.cyvobex.kyc.domain.models.PrerequisitePlanDataForKyc;
import com.cyvobex.ui_components.AirtelTextView;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KycViewModel;
import unnamed.LayoutIds8;
import unnamed.ViewIds7;

/**
 * Read-only summary of the bill of the connection being sold, filled by setViewModel from the
 * plan that the KYC was opened for: the plan's name, description and rental. "View tariff
 * details" hands the plan id to the listener, which opens the plan's tariffs.
 */
public final class BillSummaryView extends CardView {

    private KycViewModel viewModel;

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    private Function1<? super String, Unit> viewClickListener;

    public BillSummaryView(Context context, AttributeSet attrS) {
        super(context, attrS);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(LayoutIds8.layout_bill_summary, this, true);
    }

    private void initViews() {
        PrerequisitePlanDataForKyc plan = viewModel.getKycFormData().getPrerequisitePlanDataForKyc();
        // Without plan data the texts stay empty; the tariff link still reports a null plan id.
        String planId = plan != null ? plan.getPlanId() : null;
        if (plan != null) {
            ((AirtelTextView) _$_findCachedViewById(ViewIds7.planTypeTv)).setText(plan.getPlanName());
            ((AirtelTextView) _$_findCachedViewById(ViewIds7.planDescTv)).setText(plan.getPlanDescription());
            ((AirtelTextView) _$_findCachedViewById(ViewIds7.planRentalTv)).setText(plan.getPlanPrice());
        }
        _$_findCachedViewById(ViewIds7.viewTariffDetailsTv).setOnClickListener(v -> {
            Function1<? super String, Unit> listener = BillSummaryView.this.viewClickListener;
            if (listener != null) {
                listener.invoke(planId);
            }
        });
    }

    public final void setViewModel(@NotNull KycViewModel kycViewModel) {
        Intrinsics.checkNotNullParameter(kycViewModel, "kycViewModel");
        this.viewModel = kycViewModel;
        initViews();
    }

    public View _$_findCachedViewById(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return view;
    }

    public final void setOnViewClickListener(@NotNull Function1<? super String, Unit> onClicked) {
        Intrinsics.checkNotNullParameter(onClicked, "onClicked");
        this.viewClickListener = onClicked;
    }
}
