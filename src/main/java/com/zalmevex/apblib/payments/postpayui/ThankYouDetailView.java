/*
 * Custom FrameLayout that shows a transaction's outcome: it inflates a header layout, inserts a
 * dashed-line view into the header container, applies styled attributes, then updates title,
 * subtitle, status image, progress bars and a retry button as callers report a status. onLayout
 * computes the coordinates of a dashed line under the header with a half-circle dipping around the
 * anchor image, and the inner DashedDottedLineView reads those shared fields when it draws. A
 * retry click goes to a callback held by weak reference. Construction runs initAttributes before
 * initPaintAndPath, since the fill paint takes the header colour that initAttributes resolves.
 */
package com.zalmevex.apblib.payments.postpayui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.view.TypefaceTextView;

import java.lang.ref.WeakReference;

public class ThankYouDetailView extends FrameLayout {

    /**
     * Held weakly so this view does not keep the callback's owner alive.
     */
    private WeakReference<IEnquiryCallBack> enquiryCallBackWeakReference;

    /**
     * Empty defaults, so the title and subtitle start blank when the layout attributes give none.
     */
    private String transactionTitle = "", transactionSubTitle = "";
    /**
     * headerBackgroundColor, titleColor and subTitleColor hold resolved ARGB colours, but
     * dashedColor holds a colour resource ID that initPaintAndPath resolves.
     */
    private int headerBackgroundColor, titleColor, subTitleColor, dashedColor;
    private int defaultHeaderBackgroundColor = R.color.transactionHeaderBackground;
    /**
     * The image fields hold drawable resource IDs and progressTint a colour resource ID; each is
     * resolved only where it is used.
     */
    private int defaultSubTitleColor = R.color.thankYouSubTitleColor, anchorImage, pendingImage, successImage, failureImage;
    private int defaultTitleColor = R.color.btn_text_black, defaultAnchorImage;
    private int defaultPendingImage, defaultSuccessImage, defaultFailureImage, progressTint;

    /**
     * Pixels between the header's bottom edge and the dashed line.
     */
    private int HEIGHT_PADDING;

    /**
     * Gap in pixels between the anchor image's edge and the arc; the arcPadding attribute can
     * replace the default.
     */
    private int ARC_PADDING;
    /**
     * mPaint strokes the dashed lines and the arc outline; mFillPaint fills the half-disc under
     * the arc in the header colour.
     */
    private Paint mPaint, mFillPaint;
    private Path mPath;

    /**
     * Coordinates written by onLayout and read by DashedDottedLineView's drawing; as int fields
     * they are all zero until the first layout.
     */
    private int startX1, startY1, stopX1, stopY1, startArcX1, startArcY1, stopArcX1, stopArcY1, startX2, startY2, stopX2;


    /**
     * Every constructor sets the same fallbacks before initView, because initAttributes reads them
     * as defaults. With no attrs, the colours and images take their default values.
     */
    public ThankYouDetailView(Context context) {
        super(context);
        dashedColor = R.color.dashedLineColor;
        defaultAnchorImage = R.drawable.notification_bar_icon;
        defaultPendingImage = R.drawable.vector_transaction_pending_icon;
        defaultSuccessImage = R.drawable.vector_transaction_sucess_icon;
        defaultFailureImage = R.drawable.vector_transaction_failure_icon;
        progressTint = R.color.red_ec2227;
        ARC_PADDING = 30;
        HEIGHT_PADDING = 2;
        initView(null);
    }

    public ThankYouDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dashedColor = R.color.dashedLineColor;
        defaultAnchorImage = R.drawable.notification_bar_icon;
        defaultPendingImage = R.drawable.vector_transaction_pending_icon;
        defaultSuccessImage = R.drawable.vector_transaction_sucess_icon;
        defaultFailureImage = R.drawable.vector_transaction_failure_icon;
        progressTint = R.color.red_ec2227;
        ARC_PADDING = 30;
        HEIGHT_PADDING = 2;
        initView(attrs);
    }

    public ThankYouDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dashedColor = R.color.dashedLineColor;
        defaultAnchorImage = R.drawable.notification_bar_icon;
        defaultPendingImage = R.drawable.vector_transaction_pending_icon;
        defaultSuccessImage = R.drawable.vector_transaction_sucess_icon;
        defaultFailureImage = R.drawable.vector_transaction_failure_icon;
        progressTint = R.color.red_ec2227;
        ARC_PADDING = 30;
        HEIGHT_PADDING = 2;
        initView(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThankYouDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument View constructor exists only from API 21.
        super(context, attrs, defStyleAttr, defStyleRes);
        dashedColor = R.color.dashedLineColor;
        defaultAnchorImage = R.drawable.notification_bar_icon;
        defaultPendingImage = R.drawable.vector_transaction_pending_icon;
        defaultSuccessImage = R.drawable.vector_transaction_sucess_icon;
        defaultFailureImage = R.drawable.vector_transaction_failure_icon;
        progressTint = R.color.red_ec2227;
        ARC_PADDING = 30;
        HEIGHT_PADDING = 2;
        initView(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The header background has no styleable attribute, so it takes the default colour; the
        // other colours are resolved here first so they are set even without attrs.
        headerBackgroundColor = resolveColorByResourceId(defaultHeaderBackgroundColor);
        titleColor = resolveColorByResourceId(defaultTitleColor);
        subTitleColor = resolveColorByResourceId(defaultSubTitleColor);
        anchorImage = defaultAnchorImage;
        pendingImage = defaultPendingImage;
        successImage = defaultSuccessImage;
        failureImage = defaultFailureImage;
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TransactionEnquiryView);
            try {
                if (a.hasValue(R.styleable.TransactionEnquiryView_title)) {
                    transactionTitle = a.getString(R.styleable.TransactionEnquiryView_title);
                }
                if (a.hasValue(R.styleable.TransactionEnquiryView_subTitle)) {
                    transactionSubTitle = a.getString(R.styleable.TransactionEnquiryView_subTitle);
                }
                // getResourceId returns the default when the attribute is absent or is not a
                // resource reference, so a literal colour value falls back to the default.
                titleColor = resolveColorByResourceId(a.getResourceId(R.styleable.TransactionEnquiryView_titleColor, defaultTitleColor));
                subTitleColor = resolveColorByResourceId(a.getResourceId(R.styleable.TransactionEnquiryView_subTitleColor, defaultSubTitleColor));
                // Stays a resource ID here; initPaintAndPath resolves it.
                dashedColor = a.getResourceId(R.styleable.TransactionEnquiryView_dashedColor, dashedColor);
                anchorImage = a.getResourceId(R.styleable.TransactionEnquiryView_anchorSrc, defaultAnchorImage);
                pendingImage = a.getResourceId(R.styleable.TransactionEnquiryView_pendingSrc, defaultPendingImage);
                successImage = a.getResourceId(R.styleable.TransactionEnquiryView_successSrc, defaultSuccessImage);
                failureImage = a.getResourceId(R.styleable.TransactionEnquiryView_failedSrc, defaultFailureImage);
                progressTint = a.getResourceId(R.styleable.TransactionEnquiryView_progressTint, progressTint);
                // Dimension attributes are converted to whole pixels, e.g. 15dp at density 2 gives
                // 30.
                ARC_PADDING = a.getDimensionPixelSize(R.styleable.TransactionEnquiryView_arcPadding, ARC_PADDING);
            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                a.recycle();
            }
        }
        // These calls reach into the inflated layout, so initView has to inflate it before calling
        // this method.
        getTransactionHeader().setBackgroundColor(headerBackgroundColor);
        setProgressTint(getHeaderProgressView(), progressTint);
        setProgressTint(getDetailProgressView(), progressTint);
        getAnchorImageView().setImageResource(anchorImage);
        initTitleSubtitle(transactionTitle, titleColor, transactionSubTitle, subTitleColor);
    }

    /**
     * Initialising the paints and the path objects by the required parameters
     */
    private void initPaintAndPath() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(resolveColorByResourceId(dashedColor));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setDither(true);
        mPaint.setStrokeWidth(2f);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setPathEffect(new CornerPathEffect(50)); // set the path effect when they join.
        // Dashes of 10 px followed by 10 px gaps, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 10,}, 0));
        // Reset and refilled on every onLayout.
        mPath = new Path();

        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFillPaint.setColor(headerBackgroundColor);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    private void initTitleSubtitle(String title, int titleTextColor, String subTitle, int subTitleTextColor) {
        setTitle(title);
        setTitleTextColor(titleTextColor);
        setSubTitle(subTitle);
        setSubTitleTextColor(subTitleTextColor);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's views directly, so the
        // findViewById getters find them.
        View.inflate(getContext(), R.layout.transaction_enquiry_header, this);
        ViewGroup container = getHeaderParentContainer();
        DashedDottedLineView dashedDottedLineView = new DashedDottedLineView(getContext());
        // Children draw in index order, so inserting before the last child puts the line beneath
        // it: with three children it goes in at index 2; with none, index -1 appends it.
        container.addView(dashedDottedLineView, container.getChildCount() - 1);
        initAttributes(attrs);
        initPaintAndPath();
    }

    /**
     * colorRes is a colour resource ID resolved here. Below API 21 the drawable is wrapped so
     * DrawableCompat can tint it, then unwrapped back onto the bar; from API 21 a SRC_IN colour
     * filter repaints the spinner in that colour while keeping its alpha.
     */
    private void setProgressTint(ProgressBar view, int colorRes) {
        if (Build.VERSION.SDK_INT < 21) {
            Drawable wrappedDrawable = DrawableCompat.wrap(view.getIndeterminateDrawable
                    ());
            DrawableCompat.setTint
                    (wrappedDrawable, ContextCompat.getColor(getContext(), colorRes));
            view.setIndeterminateDrawable(DrawableCompat.unwrap(wrappedDrawable));
        } else
            view.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), colorRes), PorterDuff.Mode.SRC_IN);
    }

    private void showProgressWithTint(ProgressBar v, int colorRes) {
        setProgressTint(v, colorRes);
        v.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super first so the header and anchor image have their sizes before they are read here.
        super.onLayout(changed, l, t, r, b);

        View anchorImgView = getAnchorImageView();
        View header = getTransactionHeader();
        int height = header.getHeight();
        int width = header.getWidth();
        // arcStartPoint is the arc's radius: half the anchor image's width plus ARC_PADDING.
        int arcStartPoint = ARC_PADDING + anchorImgView.getWidth() / 2;
        startX1 = header.getPaddingLeft();
        // Worked example: header 1080×300 px, anchor 60 px wide and ARC_PADDING 30 give
        // arcStartPoint 60, a line at y 302 from the left padding to x 480, an arc box spanning x
        // 480–600 and y 242–362, and a second line from x 600 to 1080.
        startY1 = height + HEIGHT_PADDING;
        stopX1 = width / 2 - arcStartPoint;
        stopY1 = height + HEIGHT_PADDING;

        startArcX1 = stopX1;
        startArcY1 = height + HEIGHT_PADDING - arcStartPoint;

        stopArcX1 = width / 2 + arcStartPoint;
        stopArcY1 = height + HEIGHT_PADDING + arcStartPoint;

        startX2 = stopArcX1;
        startY2 = stopY1;

        stopX2 = width;

        // Line 1 - starting point
        mPath.reset();
        mPath.moveTo(startX1, startY1);
        // Line 1 - with quad curve ending point
        mPath.quadTo(startX1, startY1, stopX1, stopY1);

        // The width is compared before it is set, and layout is requested again only when it
        // changed; the next pass finds the same width and stops there.
        boolean widthChanged = getTransactionIdParent().getLayoutParams().width != stopX1;
        getTransactionIdParent().getLayoutParams().width = stopX1;
        // The transaction id and amount views all get the left line's width, 480 px in the example
        // above.
        getAmountPaidParent().getLayoutParams().width = stopX1;
        getTransactionIdText().getLayoutParams().width = stopX1;
        getAmountPaidText().getLayoutParams().width = stopX1;
        if (widthChanged) {
            getTransactionIdParent().requestLayout();
            getAmountPaidParent().requestLayout();
        }
    }

    /**
     * Hides the header spinner and shows the status image; each status sets a default title and
     * subtitle, and a non-empty statusMessage replaces the subtitle. status must not be null,
     * since a switch on null throws NullPointerException.
     */
    public void setPaymentTransactionStatus(TransactionStatus status, String statusMessage) {
        hideHeaderProgress();
        getTransactionStatusImage().setVisibility(View.VISIBLE);
        int failureMessage;
        switch (status) {
            case PENDING:
                setTitle(getResources().getString(R.string.paymentConfirming));
                setSubTitle(getResources().getString(R.string.we_are_confirming_your_transaction));
                if (!StringUtils.isEmptyOrNull(statusMessage)) setSubTitle(statusMessage);
                getTransactionStatusImage().setImageResource(pendingImage);
                break;
            case SUCCESS:
                setTitle(getResources().getString(R.string.paymentSuccess));
                // Success has no default subtitle, so any earlier text is cleared.
                setSubTitle("");
                if (!StringUtils.isEmptyOrNull(statusMessage)) setSubTitle(statusMessage);
                getTransactionStatusImage().setImageResource(successImage);
                break;
            case FAILED:
                setTitle(getResources().getString(R.string.paymentFailed));
                setSubTitle(getResources().getString(R.string.your_transaction_has_failed));
                if (!StringUtils.isEmptyOrNull(statusMessage)) setSubTitle(statusMessage);
                getTransactionStatusImage().setImageResource(failureImage);
                break;
            case API_FAILURE:
                setTitle(getResources().getString(R.string.servers_unreachable));
                failureMessage = R.string.error_occured;
                setSubTitle(getResources().getString(failureMessage));
                if (!StringUtils.isEmptyOrNull(statusMessage)) setSubTitle(statusMessage);
                getTransactionStatusImage().setImageResource(failureImage);
                // Only API_FAILURE offers a retry here; the other cases leave the retry button as
                // it was.
                toggleRetryView(View.VISIBLE);
                break;
        }
    }

    /**
     * This will set the transaction status for purpose transactions
     */
    public void setPurposeTransactionStatus(TransactionStatus status) {
        // Empty title and message leave both texts unchanged, so this only hides the bottom
        // spinner and, for API_FAILURE, shows the retry button.
        setPurposeTransactionStatus(status, "" , "");
    }

    public void showBottomProgress() {
        showProgressWithTint(getDetailProgressView(), progressTint);
    }

    public void showHeaderProgress() {
        showProgressWithTint(getHeaderProgressView(), progressTint);
    }

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the button as GONE and drops its
     * listener so a hidden button can't fire.
     */
    public void toggleRetryView(int viewStatus) {
        if (viewStatus == View.VISIBLE) {
            getRetryView().setVisibility(View.VISIBLE);
            getRetryView().setOnClickListener(retryListener);
        } else {
            getRetryView().setVisibility(View.GONE);
            getRetryView().setOnClickListener(null);
        }

    }

    /**
     * Setting the purpose transaction status
     */
    public void setPurposeTransactionStatus(TransactionStatus status, String title, String msg) {
        // Unlike setPaymentTransactionStatus this hides the bottom spinner, and the three outcome
        // cases replace only texts that are non-empty; API_FAILURE shows retry and leaves the
        // texts alone.
        hideBottomProgress();
        switch (status) {
            case PENDING:
                if (! StringUtils.isEmptyOrNull(title)) setTitle(title);
                if (!StringUtils.isEmptyOrNull(msg)) setSubTitle(msg);
                break;
            case SUCCESS:
                if (! StringUtils.isEmptyOrNull(title)) setTitle(title);
                if (!StringUtils.isEmptyOrNull(msg)) setSubTitle(msg);
                break;
            case FAILED:
                if (! StringUtils.isEmptyOrNull(title)) setTitle(title);
                if (!StringUtils.isEmptyOrNull(msg)) setSubTitle(msg);
                break;
            case API_FAILURE:
                toggleRetryView(View.VISIBLE);
                break;
        }
    }

    /**
     * The payment callback is checked first, so an object that implements both retry interfaces
     * gets only onPaymentEnquiryRetry.
     */
    private View.OnClickListener retryListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if ( null != enquiryCallBackWeakReference && null != enquiryCallBackWeakReference.get()) {
                if (enquiryCallBackWeakReference.get() instanceof IPaymentEnquiryRetryCallback) {
                    ((IPaymentEnquiryRetryCallback) enquiryCallBackWeakReference.get()).onPaymentEnquiryRetry();
                } else if (enquiryCallBackWeakReference.get() instanceof IPurposeEnquiryRetryCallback) {
                    ((IPurposeEnquiryRetryCallback) enquiryCallBackWeakReference.get()).onPurposeEnquiryRetry();
                }
                // Reached only when a callback is still present; if it has been collected the
                // click does nothing and the retry button stays visible.
                toggleRetryView(View.GONE);
            }
        }
    };

    /**
     * Turns a colour resource ID into an ARGB int.
     */
    private int resolveColorByResourceId(int colorResourceId) {
        return ContextCompat.getColor(getContext(), colorResourceId);
    }

    /**
     * Each getter calls findViewById anew rather than caching the view; the IDs come from the
     * layout inflated in initView.
     */
    private AppCompatImageView getAnchorImageView() {
        return (AppCompatImageView) findViewById(R.id.anchorImg);
    }

    private LinearLayout getDetailContainerParent() {
        return  (LinearLayout) findViewById(R.id.detailContainerParent);
    }

    private ProgressBar getDetailProgressView() {
        return (ProgressBar) findViewById(R.id.detailProgressView);
    }

    private ProgressBar getHeaderProgressView() {
        return (ProgressBar) findViewById(R.id.transactionProgress);
    }

    private TypefaceTextView getPurposeBenefitTextView() {
        return  (TypefaceTextView) findViewById(R.id.purposeBenefitTxt);
    }

    private TypefaceTextView getRetryView() {
        return  (TypefaceTextView) findViewById(R.id.retryButton);
    }

    private TypefaceTextView getSubTitleView() {
        return  (TypefaceTextView) findViewById(R.id.transactionSubTitleTxt);
    }

    private TypefaceTextView getTitleView() {
        return  (TypefaceTextView) findViewById(R.id.transactionTitleTxt);
    }

    private AppCompatImageView getTransactionStatusImage() {
        return (AppCompatImageView) findViewById(R.id.transactionImg);
    }

    /**
     * Only a weak reference is kept, so the caller must hold the callback strongly for a retry
     * click to reach it. The parameter type is package-private, so outside code passes an
     * IPaymentEnquiryRetryCallback or IPurposeEnquiryRetryCallback.
     */
    public void addRetryCallback(IEnquiryCallBack callBack) {
        enquiryCallBackWeakReference = new WeakReference<>(callBack);
    }

    public TypefaceTextView getAmountPaidParent() {
        return  (TypefaceTextView) findViewById(R.id.amountPaidParent);
    }

    public TypefaceTextView getAmountPaidText() {
        return  (TypefaceTextView) findViewById(R.id.amountPaidTxt);
    }

    public LinearLayout getDetailView() {
        return (LinearLayout) findViewById(R.id.detailView);
    }

    public FrameLayout getHeaderParentContainer() {
        return  (FrameLayout) findViewById(R.id.transactionEnquiryHeaderContainer);
    }

    public LinearLayout getTransactionHeader() {
        return (LinearLayout) findViewById(R.id.transactionEnquiryTopHeader);
    }

    public TypefaceTextView getTransactionIdParent() {
        return  (TypefaceTextView) findViewById(R.id.transactionIdParent);
    }

    public TypefaceTextView getTransactionIdText() {
        return  (TypefaceTextView) findViewById(R.id.transactionIdTxt);
    }

    public void hideBottomProgress() {
        getDetailProgressView().setVisibility(View.GONE);
    }

    public void hideHeaderProgress() {
        getHeaderProgressView().setVisibility(View.GONE);
    }

    public void setPurposeBenefit(String text) {
        getPurposeBenefitTextView().setText(text);
    }

    public void setSubTitle(String subTitle) {
        getSubTitleView().setText(subTitle);
    }

    public void setSubTitleTextColor(int textColor) {
        getSubTitleView().setTextColor(textColor);
    }

    public void setTitle(String title) {
        getTitleView().setText(title);
    }

    public void setTitleTextColor(int textColor) {
        getTitleView().setTextColor(textColor);
    }

    public void showDetailContainerParent() {
        getDetailContainerParent().setVisibility(View.VISIBLE);
    }


    /**
     * Inner, non-static class so its drawing reads the outer view's path, paints and coordinates
     * directly; it draws whatever the last onLayout computed.
     */
    class DashedDottedLineView extends View {

        public DashedDottedLineView(Context context) {
            super(context);
        }

        /**
         * Used to draw the dotted with arc and fill arc
         */
        private void drawDottedWithArc(Canvas canvas) {
            // Line 1
            canvas.drawPath(mPath, mPaint);

            // Drawing a solid arc
            RectF rectF = new RectF(startArcX1, startArcY1 - 10, stopArcX1, stopArcY1);
            // Start 180° with sweep -180° runs counter-clockwise through 90°, the bottom, so this
            // is the lower half of the oval, and useCenter closes it into a filled half-disc in
            // the header colour. The box top is raised 10 px, which puts the fill's straight edge
            // 5 px above the dashed line.
            canvas.drawArc(rectF, 180, -180, true, mFillPaint);

            // Drawing a path arc
            RectF rectFPath = new RectF(startArcX1, startArcY1, stopArcX1, stopArcY1);
            // The same lower half-ellipse, dashed and without centre lines; its ends meet the two
            // straight lines at x stopX1 and startX2.
            canvas.drawArc(rectFPath, 180, -180, false, mPaint);

            // Built anew on each draw; it runs from the arc's right end to the view's right edge
            // at the first line's height.
            Path line2Path = new Path();
            line2Path.moveTo(startX2, startY2);
            line2Path.quadTo(startX2, startY2, stopX2, stopY1);
            canvas.drawPath(line2Path, mPaint);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            drawDottedWithArc(canvas);
        }
    }

    // Callback interfaces
    // Base callback
    interface IEnquiryCallBack {

    }

    /**
     * Both retry interfaces extend the empty package-private base, which is the type
     * addRetryCallback stores.
     */
    public interface IPaymentEnquiryRetryCallback extends IEnquiryCallBack {
        void onPaymentEnquiryRetry();
    }

    public interface IPurposeEnquiryRetryCallback extends IEnquiryCallBack {
        void onPurposeEnquiryRetry();
    }
}
