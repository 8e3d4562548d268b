/*
 * Binds one customer payment row to a list item showing the available and payable amounts, the
 * payment purpose, and a fingerprint icon that starts a capture. Tapping the icon hides any
 * earlier error, sends event 100 with the row position to the adapter's EventListener, and starts
 * a glow animation. Any other view reaching onClick is passed to the ClickCallback with the bound
 * data. setFingerPrintView shows the capture result, either as a strong circle with the data
 * forwarded to the callback or as a weak circle with the error text, and reverts the icon after
 * three seconds. bindData replays a stored result, and onCancel from the retailer MPIN dialog
 * clears the success flag.
 */
package com.zalmevex.apblib.payments.viewholder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.PaymentOptionAdapter;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.genrerics.BaseViewHolder;
import com.zalmevex.apblib.payments.genrerics.ClickCallback;
import com.zalmevex.apblib.payments.recylerview.CustomerPayData;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.biometric.pidblock.PIDDataClass;

/**
 * @class CustomerViewHolder
 */
public class CustomerViewHolder extends BaseViewHolder<CustomerPayData> implements DialogRetailerMpin.OnRetailerDialogCancelled {
    private ClickCallback onItemClickListener;
    private PaymentOptionAdapter.EventListener listener;
    private TextView tvAvailableAmt;
    private TextView paymentFor;
    private TextView tvPayableAmt;
    private TextView tvFingerprintError;
    private ImageView ivFingerPrint;
    private EditText retMpin;
    private ImageView ivEnable;
    private boolean isStart;
    /**
     * This flag turns true once a non-null capture arrives with error 0. It is cleared only by
     * onCancel, not by a later failed or empty capture.
     */
    private boolean singleSuccess;
    /**
     * This is the row most recently passed to bindData. It is handed to onItemClickListener for
     * clicks on any view other than the fingerprint icon.
     */
    private CustomerPayData data;

    public CustomerViewHolder(View itemView, ClickCallback onItemClickListener, PaymentOptionAdapter.EventListener listener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        this.listener = listener;
        tvAvailableAmt = itemView.findViewById(R.id.tvAvailableAmt);
        paymentFor = itemView.findViewById(R.id.tvPaymentFor);
        tvPayableAmt = itemView.findViewById(R.id.tvPayableAmt);
        tvFingerprintError = itemView.findViewById(R.id.tv_fingerprint_error);
        retMpin = (EditText) itemView.findViewById(R.id.et_ret_mpin);
        ivFingerPrint = (ImageView) itemView.findViewById(R.id.iv_finger_print);
        ivEnable = (ImageView) itemView.findViewById(R.id.ivEnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_finger_print) {
            captureFingerPrint();
        } else {
            onItemClickListener.onClick(v, data);
        }
    }

    private void captureFingerPrint() {
        tvFingerprintError.setVisibility(View.GONE);
        isStart = true;
        // event code for a customer fingerprint capture request
        listener.onEvent(100, getAdapterPosition(), null);
        startAnimation();
    }

    private void startAnimation() {
        ivFingerPrint.setImageResource(R.drawable.ic_glow);
        // The animation is loaded with the application context rather than the item view's
        // context.
        Animation alphaAnim = AnimationUtils.loadAnimation(APBLibApp.context, R.anim.anim_alpha);
        ivFingerPrint.startAnimation(alphaAnim);
    }

    private void stopAnimation() {
        ivFingerPrint.clearAnimation();
        ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
        ivFingerPrint.setVisibility(View.VISIBLE);
    }

    public void setFingerPrintView(PIDDataClass pidDataClass, int error, String msg) {
        try {
            if (error == 0) {
                ivFingerPrint.removeCallbacks(null);
                ivFingerPrint.setImageResource(R.drawable.img_circle_strong);
                ivFingerPrint.setVisibility(View.VISIBLE);
                // The icon reverts to the scan image 3000 ms later, so the next capture starts
                // from the normal icon.
                ivFingerPrint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
                    }
                }, 3000);

                // An error code of 0 with null data still counts as a failure. A toast is shown
                // and singleSuccess keeps its previous value.
                if (pidDataClass != null) {
                    singleSuccess = true;
                } else {
                    Util.showToastS(APBLibApp.context, Resource.toString(R.string.message_fingerprint_error));
                }

                // This call happens for every error-0 result, with or without data, so the
                // callback can receive a null PIDDataClass.
                onItemClickListener.fingerPrintDataCaptured(singleSuccess,pidDataClass);
                // Only the glow stops; the strength circle stays until the delayed revert.
                ivFingerPrint.clearAnimation();

            } else {
                // For a non-zero error, the message stays visible until the next tap on the icon
                // hides it. Only the icon image reverts after 3000 ms.
                tvFingerprintError.setVisibility(View.VISIBLE);
                tvFingerprintError.setText(msg);
                ivFingerPrint.setImageResource(R.drawable.img_circle_weak);
                ivFingerPrint.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
                        } catch (Exception e) {

                        }
                    }
                }, 3000);
                ivFingerPrint.clearAnimation();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void bindData(CustomerPayData data) {

        this.data = data;
        // The available-amount field is filled with the literal text "Cust Bal" through the rupee
        // template, not with a value from the data.
        tvAvailableAmt.setText(Resource.toString(R.string.amount_with_rupee, "Cust Bal"));
        paymentFor.setText(data.getPaymentFor());
        // The amount goes through String.valueOf, so a premium of 1500.0 appears as "1500.0"
        // inside the rupee template.
        tvPayableAmt.setText(Resource.toString(R.string.amount_with_rupee, String.valueOf(data.getPremiumAmt())));
        // The listener is attached on every bind because a view holder is reused for different
        // rows.
        ivFingerPrint.setOnClickListener(this);
        // Replaying the stored result makes a rebound row show the same capture outcome again.
        // Rows without a stored result keep whatever icon state the reused view already had.
        if (data.isDataUpdated()) {
            setFingerPrintView(data.getFingerPrintData(), data.getFingerPrintErrorCode(), data.getFingerPrintMsg());
        }
    }

    @Override
    public void onCancel() {
        // The icon and error text are left unchanged. Until another capture succeeds,
        // fingerPrintDataCaptured receives false.
        singleSuccess = false;
    }
}
