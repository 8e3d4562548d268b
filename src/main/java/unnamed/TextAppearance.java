/*
 * Reads a text-appearance style once in the constructor, then resolves a Typeface and applies it,
 * along with color, shadow, size and letter spacing, to a TextPaint. A typeface can come from
 * three places: ensureTypeface falls back to the font family name or the typeface enum,
 * loadTypeface loads the font resource synchronously, and fetchFont retrieves it asynchronously
 * through a ResourcesCompat callback. All three paths overwrite the shared typeface field.
 * fontResolved records that a load attempt has ended; once it is set, loadTypeface returns the
 * cached value and fetchFont reports at once.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

public class TextAppearance {
    /**
     * Set after any completed attempt, whether it succeeded or failed, so later calls do not load
     * again.
     */
    private boolean fontResolved = false;
    public final boolean allCaps;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColorHint;
    public final int textStyle;
    private float textSize;
    private Typeface typeface;
    public final int fontType;
    private final int fontResId;
    public final String fontFamily;
    private ColorStateList textColor;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList linkTextColor;

    public TextAppearance(Context context, int styleResId) {
        TypedArray attributes = context.obtainStyledAttributes(styleResId, StyleableResources.TextAppearance);
        // Text size defaults to 0 when the style sets none.
        setTextSize(attributes.getDimension(StyleableResources.TextAppearance_android_textSize, 0.0f));
        setTextColor(ThemeUtils.getColorStateList(context, attributes, StyleableResources.TextAppearance_android_textColor));
        this.textColorHint = ThemeUtils.getColorStateList(context, attributes, StyleableResources.TextAppearance_android_textColorHint);
        this.linkTextColor = ThemeUtils.getColorStateList(context, attributes, StyleableResources.TextAppearance_android_textColorLink);
        this.textStyle = attributes.getInt(StyleableResources.TextAppearance_android_textStyle, 0);
        // Defaults to 1, which ensureTypeface maps to sans serif.
        this.fontType = attributes.getInt(StyleableResources.TextAppearance_android_typeface, 1);
        // The chosen index supplies both the font resource id (0 when it is not a resource) and
        // the family string.
        int indexOrDefault = ThemeUtils.getIndexOrDefault(attributes, StyleableResources.TextAppearance_fontFamily, StyleableResources.TextAppearance_android_fontFamily);
        this.fontResId = attributes.getResourceId(indexOrDefault, 0);
        String string = attributes.getString(indexOrDefault);
        this.fontFamily = string;
        this.allCaps = attributes.getBoolean(StyleableResources.TextAppearance_textAllCaps, false);
        this.shadowColor = ThemeUtils.getColorStateList(context, attributes, StyleableResources.TextAppearance_android_shadowColor);
        this.shadowDx = attributes.getFloat(StyleableResources.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = attributes.getFloat(StyleableResources.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = attributes.getFloat(StyleableResources.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        // Letter spacing is read only on API 21 and above. hasLetterSpacing records whether the
        // style set it, so applyTypeface overrides the paint only in that case; on older APIs both
        // keep their defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray materialAttributes = context.obtainStyledAttributes(styleResId, StyleableResources.MaterialTextAppearance);
            int letterSpacingIndex = StyleableResources.MaterialTextAppearance_android_letterSpacing;
            this.hasLetterSpacing = materialAttributes.hasValue(letterSpacingIndex);
            this.letterSpacing = materialAttributes.getFloat(letterSpacingIndex, 0.0f);
            materialAttributes.recycle();
            return;
        }
        this.letterSpacing = 0.0f;
        this.hasLetterSpacing = false;
    }

    private void ensureTypeface() {
        // Tries the family name with the text style first.
        if (this.typeface == null) {
            String family = this.fontFamily;
            if (family != null) {
                this.typeface = Typeface.create(family, this.textStyle);
            }
        }
        // Falls back by fontType: 1 gives sans serif, 2 serif, 3 monospace, and any other value
        // the default. The text style is then applied with Typeface.create, so the field is never
        // null after this method.
        if (this.typeface == null) {
            int type = this.fontType;
            if (type != 1) {
                if (type == 2) {
                    this.typeface = Typeface.SERIF;
                } else if (type != 3) {
                    this.typeface = Typeface.DEFAULT;
                } else {
                    this.typeface = Typeface.MONOSPACE;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    private boolean hasFontResource(Context context) {
        // Returns true when the feature flag is on, or when fontResId is non-zero and a cached
        // font exists; callers then load synchronously.
        boolean isEnabled = FeatureFlags2.isEnabled();
        if (isEnabled) {
            return true;
        }
        int resId = this.fontResId;
        if ((resId != 0 ? ResourcesCompat.getCachedFont(context, resId) : null) != null) {
            return true;
        }
        return false;
    }

    public Typeface getTypeface() {
        ensureTypeface();
        return this.typeface;
    }

    public Typeface loadTypeface(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        // Restricted contexts skip resource loading and get only the fallback typeface.
        if (!context.isRestricted()) {
            try {
                // A null font overwrites any earlier typeface with null; ensureTypeface below then
                // rebuilds it from the family or enum.
                Typeface font = ResourcesCompat.getFont(context, this.fontResId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                new StringBuilder().append("Error loading font ").append(this.fontFamily);
            }
        }
        // Guarantees a non-null typeface even when loading failed or was skipped.
        ensureTypeface();
        this.fontResolved = true;
        return this.typeface;
    }

    public void fetchFont(Context context, TypefaceCallback callback) {
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        // Without a font resource there is nothing to fetch, so the current typeface is reported
        // as final.
        if (this.fontResId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            // true tells the callback the typeface was delivered within this call.
            callback.onTypefaceReady(this.typeface, true);
            return;
        }
        try {
            // With a null handler, ResourcesCompat delivers the result on the UI thread; each
            // outcome sets fontResolved before notifying.
            ResourcesCompat.getFont(context, this.fontResId, new ResourcesCompat.FontCallback() {

                @Override
                public void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontResolved = true;
                    callback.onTypefaceFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    // The text style is reapplied to the retrieved font, and the result is
                    // reported as asynchronous (false).
                    textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontResolved = true;
                    callback.onTypefaceReady(TextAppearance.this.typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException e) {
            this.fontResolved = true;
            callback.onTypefaceFailed(1);
        } catch (Exception e) {
            new StringBuilder().append("Error loading font ").append(this.fontFamily);
            this.fontResolved = true;
            callback.onTypefaceFailed(-3);
        }
    }

    /**
     * Applies the current typeface to the paint at once, then applies the fetched one again when
     * it arrives; on failure the first one stays.
     */
    public void applyFont(final Context context, final TextPaint textPaint, TypefaceCallback callback) {
        applyTypeface(context, textPaint, getTypeface());
        fetchFont(context, new TypefaceCallback() {

            @Override
            public void onTypefaceReady(Typeface typeface, boolean synchronous) {
                TextAppearance.this.applyTypeface(context, textPaint, typeface);
                callback.onTypefaceReady(typeface, synchronous);
            }

            @Override
            public void onTypefaceFailed(int reason) {
                callback.onTypefaceFailed(reason);
            }
        });
    }

    /**
     * The font is applied first, then text and shadow colors are picked for the paint's
     * drawableState. An unset shadow color gives 0, which is fully transparent.
     */
    public void applyTextStyle(Context context, TextPaint textPaint, TypefaceCallback callback) {
        applyFontOrDefault(context, textPaint, callback);
        ColorStateList colorStateList2 = this.textColor;
        // opaque black when no text color is set
        int color = -16777216;
        if (colorStateList2 != null) {
            color = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        }
        textPaint.setColor(color);
        float radius = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        ColorStateList colorStateList3 = this.shadowColor;
        if (colorStateList3 != null) {
            color = colorStateList3.getColorForState(textPaint.drawableState, colorStateList3.getDefaultColor());
        } else {
            color = 0;
        }
        textPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void applyFontOrDefault(Context context, TextPaint textPaint, TypefaceCallback callback) {
        // On the synchronous branch the callback is never invoked; only applyFont reports through
        // it.
        if (hasFontResource(context)) {
            applyTypeface(context, textPaint, loadTypeface(context));
        } else {
            applyFont(context, textPaint, callback);
        }
    }

    public void applyTypeface(Context context, TextPaint textPaint, Typeface typeface2) {
        // Uses the weight-adjusted typeface when the helper returns one, otherwise the given
        // typeface.
        Typeface applyWeightAdjustmentFromContext = FontWeightHelper.applyWeightAdjustmentFromContext(context, typeface2);
        if (applyWeightAdjustmentFromContext != null) {
            typeface2 = applyWeightAdjustmentFromContext;
        }
        textPaint.setTypeface(typeface2);
        // Styles the typeface lacks are faked. For example, textStyle 3 (bold and italic) on a
        // typeface whose style is 1 gives 3 & ~1 = 2, so there is no fake bold and the skew is
        // -0.25.
        int style = this.textStyle & (typeface2.getStyle() ^ -1);
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        // Overrides letter spacing only on API 21+ and only when the style defined it.
        if (Build.VERSION.SDK_INT >= 21 && this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
    }

    public void setTextSize(float f) {
        this.textSize = f;
    }
}
