/*
 * Lists account benefits in a RecyclerView, one row per string from
 * AccountBenefits.getInformation(), and shows no rows until updateData supplies data. When the
 * benefits carry a terms link, the matching terms phrase in each row becomes an underlined bold
 * link. Tapping it dismisses the DialogFragment given to the constructor and opens WebviewActivity
 * on that link. The Companion object only exposes the tag used for error logging.
 */
package com.zalmevex.apblib.onboarding.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.WebviewActivity;
import com.zalmevex.apblib.onboarding.dto.AccountBenefits;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class OnBoardAccountBenefitAdapter extends RecyclerView.Adapter<OnBoardAccountBenefitAdapter.OnBoardAccountBenefitViewHolder> {
    /**
     * Null until updateData is called; binding and getItemCount then treat the list as empty.
     */
    private AccountBenefits accountBenefit;
    private final DialogFragment dialogFragment;
    /**
     * Simple class name obtained through Kotlin reflection, used as the log tag.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(OnBoardAccountBenefitAdapter.class).getSimpleName();
    public static final Companion Companion = new Companion(null);

    public final void updateData(AccountBenefits accountBenefit) {
        this.accountBenefit = accountBenefit;
        // Refreshes every row, since the whole data set may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OnBoardAccountBenefitViewHolder viewHolder, int position) {
        String info = null;
        AccountBenefits benefits = this.accountBenefit;
        if (benefits != null) {
            ArrayList<String> information = benefits.getInformation();
            if (information != null) {
                info = information.get(position);
            }
        }

        // The plain text is set first, so if the link setup below fails the row still shows the
        // benefit.
        viewHolder.getBenefit().setText(info);

        AccountBenefits currentBenefits = this.accountBenefit;
        if (currentBenefits != null) {
            String tncLink = currentBenefits.getTncLink();
            // A row becomes a link only when both a terms link and row text exist.
            if (tncLink != null && info != null) {
                setupTermsAndConditions(viewHolder.getBenefit(), info, tncLink);
            }
        }

    }

    @Override
    public OnBoardAccountBenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_benefit_onboard, parent, false);
        return new OnBoardAccountBenefitViewHolder(item);
    }

    public OnBoardAccountBenefitAdapter(DialogFragment dialogFragment) {
        super();
        this.dialogFragment = dialogFragment;
    }

    public final DialogFragment getDialogFragment() {
        return this.dialogFragment;
    }

    @Override
    public int getItemCount() {
        AccountBenefits benefits = this.accountBenefit;
        if (benefits != null) {
            ArrayList<String> information = benefits.getInformation();
            if (information != null) {
                return information.size();
            }
        }

        return 0;
    }

    private final void openWebView(View view, String tncLink) {
        Intent intent = new Intent(view.getContext(), WebviewActivity.class);
        Bundle bundle = new Bundle();
        // The link is passed under the "loadUrl" extra key, and the activity is started from the
        // tapped view's context.
        bundle.putString("loadUrl", tncLink);
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
    }


    // Turns the terms-and-conditions phrase inside the description into a link to tncLink.
    private final void setupTermsAndConditions(TextView textview, String description, final String tncLink) {
        try {
            // Picks the phrase to link in a fixed order: apb_tnc_rewards if the description
            // contains it (case-sensitively), then apb_tnc_without_space, and otherwise apb_tc
            // without checking that it appears.
            String span3;
            String span1 = Resource.toString(R.string.apb_tnc_rewards);
            if (StringsKt.contains(description, span1, false)) {
                span3 = Resource.toString(R.string.apb_tnc_rewards);
            } else {
                String span2 = Resource.toString(R.string.apb_tnc_without_space);
                if (StringsKt.contains(description, span2, false)) {
                    span3 = Resource.toString(R.string.apb_tnc_without_space);
                } else {
                    span3 = Resource.toString(R.string.apb_tc);
                }
            }

            // Only a space is appended at the end, so indices found in description are also valid
            // in this string; e.g. a phrase at index 5 of length 3 is spanned from 5 to 8.
            SpannableString accountOpeningCharges = new SpannableString(description + " ");
            ClickableSpan foregroundColorSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Dismisses the dialog before launching the web view so it does not stay open
                    // underneath the new activity.
                    getDialogFragment().dismiss();
                    openWebView(view, tncLink);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    // Style 1 is Typeface.BOLD, so the link is drawn bold as well as underlined.
                    ds.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
                }
            };
            // If the chosen phrase is absent, indexOf returns -1 and setSpan throws; the catch
            // below logs it and the row keeps its plain text.
            accountOpeningCharges.setSpan(
                    foregroundColorSpan, StringsKt.indexOf(description, span3, 0, false),
                    StringsKt.indexOf(description, span3, 0, false) + span3.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textview.setText(accountOpeningCharges);
            // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent
            // highlight stops the tapped link being shaded.
            textview.setMovementMethod(LinkMovementMethod.getInstance());
            textview.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            LogUtils.errorLog(TAG, e.getMessage());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return OnBoardAccountBenefitAdapter.TAG;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    public static final class OnBoardAccountBenefitViewHolder extends RecyclerView.ViewHolder {
        private final TextView benefit;

        public OnBoardAccountBenefitViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.tv_benefit);
            this.benefit = (TextView) view;
            // The typeface is set once per holder rather than on every bind.
            this.benefit.setTypeface(Util.getTondoRegularTypeFace(benefit.getContext()));
        }

        public final TextView getBenefit() {
            return this.benefit;
        }
    }
}
