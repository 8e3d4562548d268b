/*
 * Custom card-style toolbar that inflates its own child layout, sets title, logo and logo
 * visibility from XML attributes, and reports taps on the back icon and the logo to one listener
 * as the string events "backClicked" and "logoClicked". The constructor does all setup in order:
 * inflate, read attributes, apply them, recycle the TypedArray, then attach click handlers. Child
 * views are reached through _$_findCachedViewById, which fills viewCache on first lookup so later
 * setters reuse the same view objects.
 */
package com.cyvobex.ui_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.cyvobex.utility.AndroidExtsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import unnamed.ViewExtensionsKt2;
import unnamed.ViewIds;

public final class CyvoBexToolbar extends CardView {

    public static final Companion Companion = new Companion(null);

    /**
     * Passed as the argument to the navigation listener; callers compare against these two values
     * to tell which icon was tapped.
     */
    public static final String backEvent = "backClicked";
    public static final String logoEvent = "logoClicked";
    private boolean logoVisible;
    /**
     * Null until setOnNavigationClickListener is called, and taps made before then are dropped.
     */
    private Function1<? super String, Unit> navigationListener;
    /**
     * Keyed by view id and filled lazily by _$_findCachedViewById, with non-null results only.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CyvoBexToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrS");
        // Inflating with attachToRoot set to true must come before the attribute steps below,
        // because setTitle, setLogo and the logo visibility calls look up the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_airtel_xlab_toolbar2, this, true);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CyvoBexToolbar);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026leable.CyvoBexToolbar)");
        setTitle(array.getString(R.styleable.CyvoBexToolbar_toolbarTitle));
        // Without a toolbarLogo attribute, R.drawable.airlogo is used.
        setLogo(array.getResourceId(R.styleable.CyvoBexToolbar_toolbarLogo, R.drawable.airlogo));
        // showLogo defaults to true, so a toolbar declared without that attribute shows the logo.
        boolean shouldShowLogo = array.getBoolean(R.styleable.CyvoBexToolbar_showLogo, true);
        logoVisible = shouldShowLogo;
        if (shouldShowLogo) {
            showLogo();
        } else {
            hideLogo();
        }
        // Recycled only after every attribute has been read, since the array must not be used
        // afterwards.
        array.recycle();
        initViews();
    }

    private final void initViews() {
        // Handlers are attached last, after attribute handling, and each forwards to a static
        // method that reads the current listener at tap time.
        _$_findCachedViewById(ViewIds.backIv).setOnClickListener(view -> onBackClicked(this, view));
        _$_findCachedViewById(ViewIds.logoIv).setOnClickListener(view -> onLogoClicked(this, view));
    }

    /**
     * A null title hides the title view with gone; any non-null text, even an empty one, is set
     * and the view is shown.
     */
    public final void setTitle(String title) {
        if (title != null) {
            ((AirtelTextView) _$_findCachedViewById(ViewIds.tvToolbarTitle)).setText(title);
            Intrinsics.checkNotNullExpressionValue(_$_findCachedViewById(ViewIds.tvToolbarTitle), "tvToolbarTitle");
            ViewExtensionsKt2.showView(_$_findCachedViewById(ViewIds.tvToolbarTitle));
            return;
        }
        Intrinsics.checkNotNullExpressionValue(_$_findCachedViewById(ViewIds.tvToolbarTitle), "tvToolbarTitle");
        AndroidExtsKt.gone(_$_findCachedViewById(ViewIds.tvToolbarTitle));
    }
    public static final String getBackEvent() {
        return backEvent;
    }

    public static final String getLogoEvent() {
        return logoEvent;
    }

    /**
     * Reads navigationListener when the tap happens, so a listener set after construction still
     * receives backEvent.
     */
    private static final void onBackClicked(CyvoBexToolbar this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<? super String, Unit> listener = this$0.navigationListener;
        if (listener != null)
            listener.invoke(backEvent);
    }


    private static final void onLogoClicked(CyvoBexToolbar this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<? super String, Unit> listener = this$0.navigationListener;
        if (listener != null)
            listener.invoke(logoEvent);
    }

    // Looks a child view up once and keeps it in the cache by id.
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(Integer.valueOf(id));
        View result = cachedView;
        // A missing view is not cached, so a later call tries findViewById again and the result
        // may still be null.
        if (cachedView == null) {
            View foundView = findViewById(id);
            result = foundView;
            if (foundView != null) {
                map.put(Integer.valueOf(id), foundView);
                result = foundView;
            }
        }
        return result;
    }

    public final void hideLogo() {
        Intrinsics.checkNotNullExpressionValue(_$_findCachedViewById(ViewIds.logoIv), "logoIv");
        AndroidExtsKt.gone(_$_findCachedViewById(ViewIds.logoIv));
    }

    public final void showLogo() {
        Intrinsics.checkNotNullExpressionValue(_$_findCachedViewById(ViewIds.logoIv), "logoIv");
        AndroidExtsKt.visible(_$_findCachedViewById(ViewIds.logoIv));
    }

    /**
     * Replaces only the drawable; visibility stays as showLogo or hideLogo left it.
     */
    public final void setLogo(int logoResId) {
        ((ImageView) _$_findCachedViewById(ViewIds.logoIv)).setImageResource(logoResId);
    }

    public final void setNavigationIcon(int iconResId) {
        ((ImageView) _$_findCachedViewById(ViewIds.backIv)).setImageResource(iconResId);
    }

    /**
     * Replaces any earlier listener, and passing null stops event delivery.
     */
    public final void setOnNavigationClickListener(Function1<? super String, Unit> listener) {
        this.navigationListener = listener;
    }

    /**
     * Exposes the two event names, each getter delegating to the outer static getter.
     */
    public static final class Companion {
        private Companion() {
        }

        public  Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getBackEvent() {
            return CyvoBexToolbar.getBackEvent();
        }

        public final String getLogoEvent() {
            return CyvoBexToolbar.getLogoEvent();
        }
    }
}
