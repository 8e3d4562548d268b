/*
 * Single-choice list adapter for payment modes, where each row holds a radio button and the row
 * named "Payment via QR code" can also show a QR image with an expiry countdown. bindItem labels
 * each row, tracks which holder shows the QR row, and loads the QR image with Glide. A successful
 * load reveals the QR layout and starts a shared CountDownTimer from linkEnableTime. The radio
 * listener keeps one button checked, reports the choice through onModeSelect, and blocks "Send
 * Link" while the QR mode is selected and its countdown has not reached zero. updateModes replaces
 * the data and cancels the timer, so the next successful QR load starts a fresh countdown.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvobex.utility.AndroidExtsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.StringCompanionObject;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public final class ModeListAdapter extends SingleChoiceAdapter<PaymentMode, ModeListAdapter.ModeViewHolder> {

    private final Context context;
    /**
     * The same list instance is also handed to the base class; updateModes refills it in place
     * rather than replacing it.
     */
    private final List<PaymentMode> listModes;
    /**
     * Called with the chosen mode and true whenever a radio button becomes checked.
     */
    private final Function2<PaymentMode, Boolean, Unit> onModeSelect;
    /**
     * Invoked from the countdown's onFinish.
     */
    private final ResultProvider<Unit> onTimerFinish;
    /**
     * Takes a message and a flag: true for a failed QR image load, false for a blocked Send Link
     * choice.
     */
    private final Function2<String, Boolean, Unit> showError;
    private final ResultProvider<Unit> onRetryClick;
    /**
     * Button checked most recently; when another button is checked this one is unchecked, which
     * keeps one selection across rows.
     */
    private RadioButton selectedRb;

    /**
     * Seconds left on the QR countdown, updated each tick. It is null before a countdown starts or
     * after updateModes cancels one, and 0 once a countdown finishes.
     */
    private Integer countdownSeconds;
    private Integer expireSeconds;
    /**
     * Countdown length in whole seconds as text, set by updateModes and parsed when a QR image
     * finishes loading.
     */
    private String linkEnableTime;
    private String waitTime;
    /**
     * The single QR countdown. While this is non-null, startCountdown does nothing, so only
     * updateModes clearing it lets a new one start.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer sendTimer;
    /**
     * Name of the mode checked last; onFinish and the Send Link guard compare it with the QR mode
     * name.
     */
    private String selectedModeName;
    /**
     * Holder currently bound to the QR row, or null when no holder shows it.
     */
    private ModeViewHolder qrViewHolder;


    public ModeListAdapter(Context context, List<PaymentMode> listModes,
                           Function2<? super PaymentMode, ? super Boolean, Unit> onModeSelect,
                           ResultProvider<Unit> onTimerFinish,
                           Function2<? super String, ? super Boolean, Unit> showError,
                           ResultProvider<Unit> onRetryClick) {
        super(listModes, onModeSelect);
        Intrinsics.g(context, "context");
        Intrinsics.g(listModes, "listModes");
        Intrinsics.g(onModeSelect, "onModeSelect");
        Intrinsics.g(onTimerFinish, "onTimerFinish");
        Intrinsics.g(showError, "showError");
        Intrinsics.g(onRetryClick, "onRetryClick");
        this.context = context;
        this.listModes = listModes;
        // The unchecked casts only narrow the wildcard function types to the field types for
        // compile-time typing.
        this.onModeSelect = (Function2<PaymentMode, Boolean, Unit>) onModeSelect;
        this.onTimerFinish = onTimerFinish;
        this.showError = (Function2<String, Boolean, Unit>) showError;
        this.onRetryClick = onRetryClick;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.row_payment_mode;
    }


    public final void setCountdownSeconds(Integer num) {
        this.countdownSeconds = num;
    }

    public final void setSendTimer(CountDownTimer countDownTimer) {
        this.sendTimer = countDownTimer;
    }

    @Override
    public ModeViewHolder createViewHolder(View view) {
        Intrinsics.g(view, "itemView");
        return new ModeViewHolder(view);
    }

    public final Integer getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public final CountDownTimer getCountDownTimer() {
        return this.countDownTimer;
    }

    public final Integer getExpireSeconds() {
        return this.expireSeconds;
    }

    public final CountDownTimer getSendTimer() {
        return this.sendTimer;
    }


    @Override
    public void bindItem(final ModeViewHolder viewHolder,
                         final PaymentMode item) {
        Intrinsics.g(viewHolder, "viewHolder");
        Intrinsics.g(item, "item");
        viewHolder.getRadioButton().setText(item.getName());
        // A holder that binds the QR row becomes qrViewHolder, and the same holder rebound to
        // another mode clears it. Timer callbacks therefore only update a holder that currently
        // shows the QR row.
        if (Intrinsics.c(item.getName(), "Payment via QR code")) {
            this.qrViewHolder = viewHolder;
        } else if (this.qrViewHolder == viewHolder) {
            this.qrViewHolder = null;
        }

        RadioButton radioBtn = (RadioButton) viewHolder.getItemView().findViewById(R.id.itemRadio);

        // Listeners are set again on every bind so the lambdas capture this holder's current
        // binding.
        radioBtn.setOnCheckedChangeListener((compoundButton, isChecked) -> onModeChecked(this, radioBtn, viewHolder, compoundButton, isChecked));
        viewHolder.getRetryLabel().setOnClickListener(view -> onRetryClicked(this, view));
        // An image loads only for the QR row with a URL; every other case hides the QR layout.
        if (item.getImageUrl() != null && Intrinsics.c(item.getName(), "Payment via QR code")) {
            // Memory and disk caching are both off, so each bind fetches the image again,
            // requested at 300 by 300 and fitted inside the view.
            Glide.with(context)
                    .load(item.getImageUrl())
                    .apply(RequestOptions.placeholderOf(DrawableIds3.ic_no_image)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .fitCenter()
                            .override(300, 300))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A loaded QR hides the expired panel. startCountdown returns early
                            // when a timer already exists, so rebinding does not restart a running
                            // countdown.
                            AndroidExtsKt.visible(viewHolder.getQrLayout());
                            ViewExtensionsKt.hide(viewHolder.getExpireQrLayout());
                            startCountdown(linkEnableTime, viewHolder);
                            // Returning false lets Glide still put the drawable into the target
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(
                                GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
                            // On failure the QR layout is hidden and an error is reported with
                            // flag true; no countdown starts.
                            Log.e("TAG", "Error loading image", e);
                            showError.invoke("Error while loading the QR", true);
                            ViewExtensionsKt.hide(viewHolder.getQrLayout());
                            return false;
                        }
                    })
                    .into(viewHolder.getQrImage());
        } else if (Intrinsics.c(item.getName(), "Payment via QR code")) {
            ViewExtensionsKt2.hideView(viewHolder.getQrLayout());
        } else {
            ViewExtensionsKt2.hideView(viewHolder.getQrLayout());

        }
    }


    public final void updateModes(List<PaymentMode> modes, String linkEnableTime, String waitTime) {
        Intrinsics.g(modes, "modes");
        Intrinsics.g(linkEnableTime, "linkEnableTime");
        Intrinsics.g(waitTime, "waitTime");
        this.listModes.clear();
        this.listModes.addAll(modes);
        this.linkEnableTime = linkEnableTime;
        this.waitTime = waitTime;
        // Cancelling and clearing the timer lets startCountdown run again. Resetting
        // countdownSeconds to null also lifts the Send Link guard.
        if (this.countDownTimer != null) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.countdownSeconds = null;
            this.countDownTimer = null;
        }
        // Full rebind; the QR row's next successful image load starts a countdown from the new
        // linkEnableTime.
        notifyDataSetChanged();
    }


    private void startCountdown(String linkEnableTime, ModeViewHolder viewHolder) {
        Long l;
        if (linkEnableTime != null) {
            l = StringsKt.toLongOrNull(linkEnableTime);
        } else {
            l = null;
        }

        // A null or non-numeric linkEnableTime, or an existing timer, makes this a no-op. For
        // example, "120" gives a 120000 ms countdown with 1000 ms ticks.
        if (l == null || countDownTimer != null) return;
        final long millisInFuture = ((long) l * 1000);
        long countDownInterval = 1000L;


        this.countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Milliseconds are truncated to whole seconds, so 125400 becomes 125. The first
                // field is whole minutes within the hour, (125 % 3600) / 60 = 2, and the second is
                // 125 % 60 = 5, which gives "02:05 mins left". Counts of an hour or more wrap, so
                // 3725 also shows "02:05".
                countdownSeconds = (int) (millisUntilFinished / 1000);
                StringCompanionObject companion = StringCompanionObject.INSTANCE;
                String hours = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf((countdownSeconds % 3600) / 60)}, 1));
                Intrinsics.f(hours, "format(format, *args)");
                String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(countdownSeconds % 60)}, 1));
                Intrinsics.f(minutes, "format(format, *args)");
                // qrViewHolder is read on each tick so the label follows rebinding; when no holder
                // shows the QR row, the label is skipped.
                ModeViewHolder holder = qrViewHolder;
                if (holder != null) {
                    holder.getExpireLabel().setText(hours + ":" + minutes + " mins left");
                }
                Log.e("", "Resent sendQRCount otp after " + countdownSeconds + " seconds");
            }

            @Override
            public void onFinish() {
                // onTimerFinish runs before countdownSeconds becomes 0, so the callback still sees
                // the last tick's value. The field then reads 0, which lifts the Send Link guard.
                // countDownTimer stays set, so no new countdown starts until updateModes clears
                // it.
                onTimerFinish.invoke();
                countdownSeconds = 0;
                ModeViewHolder holder = qrViewHolder;
                // The expired panel replaces the QR image only when the QR mode is the current
                // selection.
                if (holder != null && selectedModeName != null && Intrinsics.c(selectedModeName, "Payment via QR code")) {
                    AndroidExtsKt.visible(holder.getExpireQrLayout());
                    ViewExtensionsKt.hide(holder.getQrLayout());
                }
            }
        };
        this.countDownTimer.start();
    }

   /**
    * When a button is checked, this applies the Send Link guard, unchecks the previous button,
    * records this one, reports the mode and hides QR panels that do not apply. When a button is
    * unchecked, it hides both QR panels of that row.
    */
   private static final void onModeChecked(ModeListAdapter modeListAdapter, RadioButton this_apply, ModeViewHolder modeViewHolder, CompoundButton buttonView, boolean isChecked) {
       Intrinsics.g(modeListAdapter, "this$0");
       Intrinsics.g(modeViewHolder, "$viewHolder");
       if (isChecked) {
           Log.e("", "Resent otp after " + modeListAdapter.expireSeconds + "  && " + modeListAdapter.selectedModeName + " seconds");
           // Send Link cannot be chosen while a QR code countdown is still running
           if (Intrinsics.c(buttonView.getText(), "Send Link") && modeListAdapter.countdownSeconds != null && (modeListAdapter.countdownSeconds == null || modeListAdapter.countdownSeconds.intValue() != 0)) {
               // The rejected button is unchecked and the method returns at once, so selectedRb
               // and selectedModeName still hold the QR choice.
               if (Intrinsics.c(modeListAdapter.selectedModeName, "Payment via QR code")) {
                   modeListAdapter.showError.invoke("You cannot select Send Link", false);
                   Intrinsics.f(buttonView, "buttonView");
                   ViewExtensionsKt2.uncheckButton(buttonView);
                   return;
               }
           }
           // Calling setChecked(false) on the earlier button fires that button's own listener with
           // isChecked false, which hides that row's QR panels.
           if (modeListAdapter.selectedRb != null) {
               RadioButton radioButton = modeListAdapter.selectedRb;
               if (radioButton == null) {
                   Intrinsics.w("selectedRb");
                   radioButton = null;
               }
               if (radioButton.isChecked()) {
                   RadioButton radioButton2 = modeListAdapter.selectedRb;
                   if (radioButton2 == null) {
                       Intrinsics.w("selectedRb");
                       radioButton2 = null;
                   }
                   radioButton2.setChecked(false);
               }
           }
           Intrinsics.f(this_apply, "this");
           modeListAdapter.selectedRb = this_apply;
           // The mode is looked up in getItems() by the holder's getSelectedPosition, and the same
           // lookup sets selectedModeName.
           modeListAdapter.onModeSelect.invoke(modeListAdapter.getItems().get(modeViewHolder.getSelectedPosition()), Boolean.valueOf(isChecked));
           modeListAdapter.selectedModeName = modeListAdapter.getItems().get(modeViewHolder.getSelectedPosition()).getName();
           // isChecked is always true in this branch, so only rows other than the QR row hide the
           // QR layout. On the QR row, the image load decides whether the layout shows.
           if (!Intrinsics.c(modeListAdapter.getItems().get(modeViewHolder.getSelectedPosition()).getName(), "Payment via QR code") || !isChecked) {
               ViewExtensionsKt.hide(modeViewHolder.getQrLayout());
           }
           // The expired panel is hidden on every check, including the QR row after its countdown
           // has finished.
           ViewExtensionsKt.hide(modeViewHolder.getExpireQrLayout());
       } else {
           ViewExtensionsKt.hide(modeViewHolder.getQrLayout());
           ViewExtensionsKt.hide(modeViewHolder.getExpireQrLayout());
       }
   }

    /**
     * The clicked view is ignored; every row's retry label forwards to the same onRetryClick
     * callback.
     */
    private static final void onRetryClicked(ModeListAdapter modeListAdapter, View view) {
        Intrinsics.g(modeListAdapter, "this$0");
        modeListAdapter.onRetryClick.invoke();
    }

    /**
     * Looks up the QR image, its container, the expired panel, the countdown label and the retry
     * label once per holder, so every later bind reuses the same views.
     */
    public final static class ModeViewHolder extends RadioItemViewHolder {

        private final TextView planTypeView;
        private final ConstraintLayout qrLayout;
        private final ConstraintLayout expireQrLayout;
        private final AppCompatImageView qrImage;
        private final TextView expireLabel;
        private final TextView retryLabel;


        public ModeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
            planTypeView = (TextView) getItemView().findViewById(R.id.planType);

            View findViewById = itemView.findViewById(R.id.qrLayout);
            Intrinsics.f(findViewById, "itemView\n            .findViewById(ViewIds4.qrLayout)");
            this.qrLayout = (ConstraintLayout) findViewById;

            View findViewById2 = itemView.findViewById(R.id.expireQrLayout);
            Intrinsics.f(findViewById2, "itemView\n            .fi\u2026ById(ViewIds4.expireQrLayout)");
            this.expireQrLayout = (ConstraintLayout) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.ivQrCode);
            Intrinsics.f(findViewById3, "itemView\n            .findViewById(ViewIds4.ivQrCode)");
            this.qrImage = (AppCompatImageView) findViewById3;

            View findViewById4 = itemView.findViewById(R.id.labelExpireTimer);
            Intrinsics.f(findViewById4, "itemView\n            .fi\u2026Id(ViewIds4.labelExpireTimer)");
            this.expireLabel = (TextView) findViewById4;

            View findViewById5 = itemView.findViewById(R.id.retryLabel);
            Intrinsics.f(findViewById5, "itemView\n            .fi\u2026ViewById(ViewIds4.retryLabel)");
            this.retryLabel = (TextView) findViewById5;
        }

        public final ConstraintLayout getExpireQrLayout() {
            return expireQrLayout;
        }

        public final AppCompatImageView getQrImage() {
            return qrImage;
        }

        public final TextView getExpireLabel() {
            return expireLabel;
        }

        public final ConstraintLayout getQrLayout() {
            return qrLayout;
        }

        public final TextView getRetryLabel() {
            return retryLabel;
        }
    }
}
