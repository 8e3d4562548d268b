/*
 * A dialog that points the user to an insurance training page, with a title chosen from the
 * "ins_type" argument. Its message embeds a clickable span; the span and the proceed button both
 * dismiss the dialog and open the training URL in a browser, or show a toast when the URL is
 * empty. Tapping the support number dismisses and dials a help number from resources, and cancel
 * only dismisses. Arguments are read once, during init, which onCreateView calls after inflating.
 */
package com.garnerex.retailer.feature.training.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;

import androidx.lifecycle.viewmodel.CreationExtras;

public class InsuranceTrainingDialog extends DialogFragment implements View.OnClickListener {

    private View mView;
    private TextView proceedButton;
    private TextView clickableView;
    private TextView supportView;
    private TextView tvTitle;
    private TextView cancelView;
    /**
     * Taken from the "ins_type" argument and used only to pick the title.
     */
    private String productName;
    /**
     * Holds the "training_url" argument trimmed, or an empty string when blank, so openTraining
     * sees either a usable value or an empty one.
     */
    private String trainingUrl;
    /**
     * tvTitle and clickableView are looked up before setClickableText runs, because that method
     * writes to both.
     */
    private void init() {
        clickableView = mView.findViewById(R.id.tv_clickableText);
        tvTitle=mView.findViewById(R.id.tv_title);
        setClickableText();
        supportView = mView.findViewById(R.id.tv_mobile_no);
        supportView.setOnClickListener(this);
        proceedButton = mView.findViewById(R.id.btn_proceed);
        proceedButton.setOnClickListener(this);
        cancelView=(TextView)mView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);

    }

    /**
     * Null or empty URLs produce a toast; anything else is handed to the browser helper with the
     * hosting activity.
     */
    private void openTraining() {
        if (StringUtils.isEmptyOrNull(trainingUrl)) {
            Util.showToastS(getString(R.string.apb_invalid_training_url));
        } else {
            Util.openBrowser(trainingUrl, requireActivity());
        }

    }


    private void setClickableText() {
        if (getArguments() != null) {
            productName = getArguments().getString("ins_type");
            trainingUrl = getArguments().getString("training_url").trim();
            if (!StringUtils.isEmptyOrNull(trainingUrl)) {
                trainingUrl = trainingUrl.trim();
            } else {
                trainingUrl = "";
            }

        }
        // Matching ignores case, so "2w" also picks the first title; any other value keeps the
        // title from the layout.
        if(productName.equalsIgnoreCase("2W")){
            tvTitle.setText(R.string.text_insurance_dialog_title);
        }
        else if(productName.equalsIgnoreCase("SJBY")){
            tvTitle.setText(R.string.apb_li_dialog_title);
        }
        String beforeLabel = Resource.toString(R.string.text_click_here);
        String label = getString(R.string.apb_clickable_label_ins);
        String afterLabel = getString(R.string.apb_label_proceed_further);
        // The span covers only the middle label: if beforeLabel is 6 characters and label is 10,
        // the clickable range runs from index 6 to 16, end exclusive.
        String targetTitle = beforeLabel + label + afterLabel;
        SpannableString ss = new SpannableString(targetTitle);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dismiss();
                openTraining();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline while keeping the other link styling; the red
                // colour comes from setLinkTextColor below.
                ds.setUnderlineText(false);
            }
        };
        // Exclusive on both ends, so text inserted right at either edge does not join the
        // clickable range.
        ss.setSpan(clickableSpan, beforeLabel.length(), beforeLabel.length() + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableView.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        clickableView.setMovementMethod(LinkMovementMethod.getInstance());
        clickableView.setLinkTextColor(Color.RED);
        // A transparent highlight stops the pressed span from drawing a coloured background.
        clickableView.setHighlightColor(Color.TRANSPARENT);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.btn_proceed) {
            dismiss();
            openTraining();
        } else if (id == R.id.tv_mobile_no) {
            dismiss();
            // The number comes from a string resource, not from the arguments.
            Util.dial(getContext(),Resource.toString(R.string.insurance_training_help_no));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_insurance_training, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        init();
        return mView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }
}
