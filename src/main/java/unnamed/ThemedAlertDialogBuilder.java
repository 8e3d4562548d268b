/*
 * Builds dialogs themed by a material dialog style. The constructor wraps the caller's context
 * with the default style and an optional overlay, then prepares an inset rectangle and a
 * SurfaceShapeDrawable filled with the theme's surface color. a() takes the dialog from the base
 * builder, sets the shape's elevation from the window's decor view, and installs the inset-wrapped
 * background and a touch listener given the same insets. Every other override only narrows the
 * return type, so chained setter calls keep this class.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.b;
import androidx.appcompat.view.a;
import androidx.core.view.h;

public class ThemedAlertDialogBuilder extends b.a {
    /**
     * Assigned only in the constructor, to a SurfaceShapeDrawable, so the elevation branch in a()
     * applies; a() then wraps it with backgroundInsets for the window.
     */
    private Drawable background;
    /**
     * Shared by the background wrapper and DialogInsetTouchListener so both work from one inset
     * rectangle.
     */
    private final Rect backgroundInsets;
    private static final int defaultStyleAttr = AttrIds.alertDialogStyle;
    private static final int defaultStyleRes = StyleIds.MaterialAlertDialog_MaterialComponents;
    private static final int themeOverlayAttr = AttrIds.materialAlertDialogTheme;

    public ThemedAlertDialogBuilder(Context context) {
        this(context, 0);
    }

    /**
     * When resolveThemeOverlay finds no overlay (0), the style-wrapped context is returned as is.
     * Otherwise that context is wrapped again in a with the overlay resource.
     */
    private static Context createThemedContext(Context context) {
        Context wrapWithOverlay;
        int resolveThemeOverlay = resolveThemeOverlay(context);
        wrapWithOverlay = MaterialThemeContextWrapper.wrapWithOverlay(context, null, defaultStyleAttr, defaultStyleRes);
        return resolveThemeOverlay == 0 ? wrapWithOverlay : new a(wrapWithOverlay, resolveThemeOverlay);
    }

    /**
     * Returns 0 when themeOverlayAttr does not resolve in the context's theme, and callers read 0
     * as no overlay. Otherwise it returns the resource held in the TypedValue's data.
     */
    private static int resolveThemeOverlay(Context context) {
        TypedValue typedValue = ThemeAttrResolver.resolve(context, themeOverlayAttr);
        if (typedValue == null) {
            return 0;
        }
        return typedValue.data;
    }

    @Override
    public b a() {
        final b dialog = super.a();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        Drawable drawable = this.background;
        // The shape takes the value h.y gives for the decor view as its elevation before it is
        // installed as the background.
        if (drawable instanceof SurfaceShapeDrawable) {
            ((SurfaceShapeDrawable) drawable).setElevation(h.y(decorView));
        }
        window.setBackgroundDrawable(DialogBackgroundUtils.wrapInInset(this.background, this.backgroundInsets));
        // The listener receives the dialog and the same inset rectangle used to wrap the
        // background just above.
        decorView.setOnTouchListener(new DialogInsetTouchListener(dialog, this.backgroundInsets));
        return dialog;
    }

    /**
     * The themed context is built before super runs, and a zero theme id falls back to the overlay
     * from resolveThemeOverlay. Everything below reads the context from b().
     */
    public ThemedAlertDialogBuilder(Context context, int i) {
        super(createThemedContext(context), resolveThemeResId(context, i));
        Context themedContext = b();
        Resources.Theme theme = themedContext.getTheme();
        int styleAttr = defaultStyleAttr;
        int styleRes = defaultStyleRes;
        // Insets and shape both use the default style attribute and resource, not the overlay id
        // passed to super.
        this.backgroundInsets = DialogBackgroundUtils.getInsets(themedContext, styleAttr, styleRes);
        // The fill color is the theme's colorSurface resolved against the context from b(), and
        // this class's canonical name is passed along with it.
        int color = ColorUtils2.getThemeColorByName(themedContext, AttrIds.colorSurface, getClass().getCanonicalName());
        SurfaceShapeDrawable shapeDrawable = new SurfaceShapeDrawable(themedContext, null, styleAttr, styleRes);
        shapeDrawable.initWithContext(themedContext);
        shapeDrawable.setFillColor(ColorStateList.valueOf(color));
        // The dialogCornerRadius attribute exists only from API 28, so older devices keep the
        // shape's default corners.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            // android.R.attr.dialogCornerRadius
            theme.resolveAttribute(16844145, typedValue, true);
            float dimension = typedValue.getDimension(b().getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION. A value of another type, or a negative size,
            // leaves the radius unset.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                shapeDrawable.setCornerRadius(dimension);
            }
        }
        this.background = shapeDrawable;
    }

    /**
     * An i of 0 means no explicit theme. The one-argument constructor passes 0 and gets the
     * resolved overlay id, which is itself 0 when none is found.
     */
    private static int resolveThemeResId(Context context, int i) {
        return i == 0 ? resolveThemeOverlay(context) : i;
    }

    /**
     * This override and each one below delegate to super and cast the result, so a chain of
     * setters keeps returning ThemedAlertDialogBuilder.
     */
    @Override
    public ThemedAlertDialogBuilder e(View view) {
        return (ThemedAlertDialogBuilder) super.e(view);
    }

    @Override
    public ThemedAlertDialogBuilder f(Drawable drawable) {
        return (ThemedAlertDialogBuilder) super.f(drawable);
    }

    @Override
    public ThemedAlertDialogBuilder g(CharSequence[] charSequenceArr, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.g(charSequenceArr, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder h(int i) {
        return (ThemedAlertDialogBuilder) super.h(i);
    }

    @Override
    public ThemedAlertDialogBuilder i(CharSequence charSequence) {
        return (ThemedAlertDialogBuilder) super.i(charSequence);
    }

    @Override
    public ThemedAlertDialogBuilder j(int i, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.j(i, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder k(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.k(charSequence, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder l(int i, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.l(i, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder m(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.m(charSequence, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder n(DialogInterface.OnCancelListener onCancelListener) {
        return (ThemedAlertDialogBuilder) super.n(onCancelListener);
    }

    @Override
    public ThemedAlertDialogBuilder o(DialogInterface.OnKeyListener onKeyListener) {
        return (ThemedAlertDialogBuilder) super.o(onKeyListener);
    }

    @Override
    public ThemedAlertDialogBuilder p(int i, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.p(i, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder q(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.q(charSequence, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder r(ListAdapter listAdapter, int i, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.r(listAdapter, i, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder s(CharSequence charSequence) {
        return (ThemedAlertDialogBuilder) super.s(charSequence);
    }

    @Override
    public ThemedAlertDialogBuilder t(View view) {
        return (ThemedAlertDialogBuilder) super.t(view);
    }

    @Override
    public ThemedAlertDialogBuilder c(ListAdapter listAdapter, DialogInterface.OnClickListener onClickListener) {
        return (ThemedAlertDialogBuilder) super.c(listAdapter, onClickListener);
    }

    @Override
    public ThemedAlertDialogBuilder d(boolean z) {
        return (ThemedAlertDialogBuilder) super.d(z);
    }
}
