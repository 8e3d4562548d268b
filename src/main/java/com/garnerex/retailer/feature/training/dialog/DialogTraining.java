/*
 * A non-cancelable dialog that tells the retailer training is needed for a product and lets them
 * proceed, skip or close. On creation it reads the remaining skip days from shared preferences:
 * above zero it shows the optional message and a skip button, otherwise the mandatory message with
 * skip hidden. Skip takes two taps before it dismisses and submits a SkipTrainingTask. Proceed
 * dismisses, submits the same task through doSkip, then notifies the optional listener. The
 * fragment registers with the event bus when its view is created and unregisters when the view is
 * destroyed.
 */
package com.garnerex.retailer.feature.training.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.training.dto.SkipTrainingRequestDto;
import com.garnerex.retailer.feature.training.task.SkipTrainingTask;

import androidx.lifecycle.viewmodel.CreationExtras;

public class DialogTraining extends DialogFragment implements View.OnClickListener {

    private View mView;
    private TextView trainingMsg;
    private TextView tvDaysLeft;
    private TextView tvSkip;
    private TextView tvDialogProductName;
    private LinearLayout llSkipLeft;
    /**
     * Optional callback set through setListener; when null, proceed still dismisses and submits
     * the request.
     */
    private TrainingDialogListener mListener;

    private ImageView closeButton;

    /**
     * Per-instance flag; a newly created fragment starts at false, so the first skip tap always
     * reveals the days-left row first.
     */
    boolean isSkipClick = false;

    // Sends the skip-training request on a background executor.
    private void doSkip() {
        // Built fresh on each call from the current session id and app version, with fixed
        // channel, language and actor codes and an empty customer id.
        SkipTrainingRequestDto requestDto = new SkipTrainingRequestDto();
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setChannel("RAPP");
        requestDto.setLanguageId("001");
        requestDto.setVer(DeviceUtil.getAppVersionName(getContext()));
        requestDto.setCustomerId("");
        requestDto.setActorType("RET");

        // The shared single-threaded executor runs submitted tasks one at a time in submission
        // order, and nothing here waits for the result.
        ThreadUtils.getSingleThreadedExecutor().submit(new SkipTrainingTask(requestDto));
    }

    /**
     * Needs mView inflated first, because every view lookup below goes through it; onCreateView
     * calls it right after inflating.
     */
    private void init() {

        Typeface tf = Util.getTondoBoldTypeFace(getContext());
        Typeface tfl = Util.getTondoRegularTypeFace(getContext());

        ((TextView) mView.findViewById(R.id.tv_dialog_training_retailer)).setTypeface(tf);

        trainingMsg = mView.findViewById(R.id.tv_dialog_training_msg);
        trainingMsg.setTypeface(tfl);

        tvDaysLeft = mView.findViewById(R.id.tv_dialog_training_days_left);
        tvDaysLeft.setTypeface(tf);

        tvSkip = mView.findViewById(R.id.btn_dialog_training_skip);
        tvSkip.setTypeface(tfl);
        tvSkip.setOnClickListener(this);

        tvDialogProductName = mView.findViewById(R.id.tv_dialog_training_product_name);

        ((Button) mView.findViewById(R.id.btn_dialog_training_proceed)).setTypeface(tf);
        mView.findViewById(R.id.btn_dialog_training_proceed).setOnClickListener(this);

        llSkipLeft = mView.findViewById(R.id.ll_dialog_training_timeLeft);

        closeButton = mView.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);

        // Skip starts hidden, and setUpSkipView shows it again only when days remain.
        tvSkip.setVisibility(View.GONE);
        setUpSkipView();

        // Without arguments the product name keeps whatever text the layout gives it.
        if (getArguments() != null) {
            tvDialogProductName.setText(getArguments().getString("product_name"));
        }
    }

    private void setUpSkipView() {
        // Key "trainingDayLeft" defaults to 0, so a missing value is treated as mandatory
        // training; for example 3 shows skip, while 0 hides skip and the days-left row.
        if (APBSharedPrefrenceUtil.getInteger("trainingDayLeft", 0) > 0) {
            tvSkip.setVisibility(View.VISIBLE);
            trainingMsg.setText(R.string.training_msg);
        } else {
            trainingMsg.setText(R.string.training_msg_mandatory);
            tvSkip.setVisibility(View.GONE);
            llSkipLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_training_proceed) {
            getDialog().dismiss();
            doSkip();
            if (mListener != null) {
                mListener.onProceedBtnClick();
            }
        } else if (v.getId() == R.id.btn_dialog_training_skip) {
            // First tap shows the remaining days; second tap confirms the skip.
            if (!isSkipClick) {
                isSkipClick = true;
                // The count is read from preferences again at tap time; with 3 stored, that value
                // is formatted into the days string.
                tvDaysLeft.setText(String.format(getString(R.string.days), APBSharedPrefrenceUtil.getInteger("trainingDayLeft", 0)));
                llSkipLeft.setVisibility(View.VISIBLE);
                trainingMsg.setText(R.string.training_msg_skip_left);
            } else {
                getDialog().dismiss();
                doSkip();
            }

        } else if (v.getId() == R.id.close_btn) {
            // Close only dismisses: it sends no request and does not call the listener.
            getDialog().dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container.
        mView = inflater.inflate(R.layout.dialog_training, null);
        // The title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps no longer dismiss, so only the three buttons close the
        // dialog.
        setCancelable(false);
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so each view lifetime holds one bus
        // registration.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public void setListener(TrainingDialogListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the host to react after proceed has dismissed the dialog and submitted the
     * request.
     */
    public interface TrainingDialogListener {
        void onProceedBtnClick();
    }

}
