package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Base64;
import android.util.TypedValue;

import java.io.ByteArrayOutputStream;

/**
 * Bitmaps of the watermark layers, and a photo as Base64 text.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The layer's picture resized so that its width is the given fraction of the base image's
     * width, keeping its proportions.
     */
    public static Bitmap transformLayer(Bitmap source, float scale, Bitmap base) {
        int width = Math.max(1, Math.round(base.getWidth() * scale));
        int height = Math.max(1, Math.round(width * (float) source.getHeight() / source.getWidth()));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * The text of a watermark line drawn on a bitmap of its own size: text size (the config's
     * scale, in sp), colour, style and shadow from the config, over its background colour (the
     * config's alpha field).
     */
    public static Bitmap transformSticker(Context context, PaintConfig config) {
        String text = config.getName() == null ? "" : config.getName();
        TextPaint paint = new TextPaint(config.getFlags() | Paint.ANTI_ALIAS_FLAG);
        paint.setColor(config.getColor());
        paint.setStyle(config.getStyle());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) config.getScale(),
                context.getResources().getDisplayMetrics()));
        paint.setTypeface(Typeface.DEFAULT);
        if (config.getShadowRadius() > 0) {
            paint.setShadowLayer(config.getShadowRadius(), config.getShadowDx(), config.getShadowDy(), config.getShadowColor());
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, (int) Math.ceil(paint.descent() - paint.ascent()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(config.getAlpha());
        canvas.drawText(text, 0, -paint.ascent(), paint);
        return bitmap;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
