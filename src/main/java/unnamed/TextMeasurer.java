/*
 * Keeps a TextPaint configured from a FontAppearance and caches the width of the last measured
 * text. A dirty flag marks that cache as stale: font updates and late font loads set it and ask
 * the weakly held Callback2 to redraw, and measureText clears it after measuring.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class TextMeasurer {
    public interface Callback2 {
        void invalidate();
        int[] getState();
        boolean onStateChange(int[] states);
    }

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fonts resolved synchronously need no redraw, since updateFont already marks the cache dirty;
     * late loads and failures mark it stale and invalidate the callback.
     */
    private final FontLoadCallback fontCallback = new FontLoadCallback() {
        @Override
        public void onFontRetrievalFailed(int reason) {
            TextMeasurer.this.dirty = true;
            TextMeasurer.Callback2 callback = (TextMeasurer.Callback2)TextMeasurer.this.callbackRef.get();
            if (callback != null) {
                callback.invalidate();
            }

        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
            if (!fontResolvedSynchronously) {
                TextMeasurer.this.dirty = true;
                TextMeasurer.Callback2 callback = (TextMeasurer.Callback2)TextMeasurer.this.callbackRef.get();
                if (callback != null) {
                    callback.invalidate();
                }

            }
        }
    };
    /**
     * Every use checks get() for null, because the callback may already have been collected.
     */
    private WeakReference<Callback2> callbackRef;
    private FontAppearance font;
    private boolean dirty;
    private float width;

    public TextMeasurer(Callback2 callback) {
        this.dirty = true;
        this.callbackRef = new WeakReference<>(null);
        this.setCallback(callback);
    }

    /**
     * The cache ignores its argument: while clean it returns the last width even for different
     * text, so callers must call setDirty(true) whenever the text changes.
     */
    public float measureText(String text) {
        if (!this.dirty) {
            return this.width;
        } else {
            float textWidth = this.measureTextWidth(text);
            this.width = textWidth;
            this.dirty = false;
            return textWidth;
        }
    }

    public void updateFont(FontAppearance font, Context context) {
        // Passing the same instance does nothing; a null font is stored and still triggers
        // invalidate and a state update, but the paint keeps its previous typeface and style.
        if (this.font != font) {
            this.font = font;
            if (font != null) {
                font.applyFontOrDefault(context, this.paint, this.fontCallback);
                Callback2 callback = (Callback2)this.callbackRef.get();
                if (callback != null) {
                    this.paint.drawableState = callback.getState();
                }

                font.applyTextStyle(context, this.paint, this.fontCallback);
                this.dirty = true;
            }

            Callback2 callback = (Callback2)this.callbackRef.get();
            if (callback != null) {
                callback.invalidate();
                callback.onStateChange(callback.getState());
            }

        }
    }

    private float measureTextWidth(CharSequence text) {
        // Null text measures as 0.
        return text == null ? (float)0 : this.paint.measureText(text, 0, text.length());
    }

    public FontAppearance getFont() {
        return this.font;
    }

    public TextPaint getPaint() {
        return this.paint;
    }

    public void setCallback(Callback2 callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void refreshFont(Context context) {
        // Needs a non-null font already stored by updateFont, and it does not mark the cache
        // dirty.
        this.font.applyTextStyle(context, this.paint, this.fontCallback);
    }
}
