package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * An image watermark layer (the logo) that LayerCompositor draws over a photo: its picture, its
 * opacity (0 to 255), its width as a fraction of the photo's width, and its position.
 * The callers name the same settings differently: setPositionX is setOffsetX, setPositionY is
 * setOffsetY, setSize(int) is setAlpha, and setScale is setSizeFactor and setSize(double).
 */
public class ImageLayer {

    private final Bitmap source;
    private int alpha = 50;
    private double scale = 0.2;
    private final Offset transform = new Offset(0.0d, 0.0d, 0.0d);

    public ImageLayer(Context context, int drawableId) {
        this.source = load(context, drawableId);
    }

    public ImageLayer(Bitmap source) {
        this.source = source;
    }

    private static Bitmap load(Context context, int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        if (bitmap != null) {
            return bitmap;
        }
        // A drawable that is no bitmap (a shape) is drawn into one of its own size.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable == null) {
            return null;
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return drawn;
    }

    public Bitmap getSource() {
        return source;
    }

    public int getAlpha() {
        return alpha;
    }

    public double getScale() {
        return scale;
    }

    public Offset getTransform() {
        return transform;
    }

    public ImageLayer setOffsetX(double x) {
        transform.setX(x);
        return this;
    }

    public ImageLayer setPositionX(double x) {
        return setOffsetX(x);
    }

    public ImageLayer setOffsetY(double y) {
        transform.setY(y);
        return this;
    }

    public ImageLayer setPositionY(double y) {
        return setOffsetY(y);
    }

    public ImageLayer setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public ImageLayer setSize(int alpha) {
        return setAlpha(alpha);
    }

    public ImageLayer setSize(double scale) {
        return setScale(scale);
    }

    public ImageLayer setScale(double scale) {
        this.scale = scale;
        return this;
    }

    public ImageLayer setSizeFactor(double scale) {
        return setScale(scale);
    }
}
