/*
 * Composites images onto a base bitmap, doing all the drawing in the constructor: first the base
 * layer, then the overlay layers, then the single sticker, then the sticker list, each drawn on
 * top of the one before. Each draw step copies the current composite into a new bitmap with the
 * base bitmap's size and config, then paints a scaled and rotated texture over it. That texture is
 * either tiled across the whole canvas or placed once at an offset given as a fraction of the base
 * size. getResult returns the last bitmap produced.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.List;

public class LayerCompositor {

    private Bitmap baseBitmap, composite, result;

    private ImageLayer baseLayer;

    private PaintConfig sticker;

    private Context context;

    private boolean repeatTiles;

    LayerCompositor(
            Context context,
            Bitmap baseBitmap,
            ImageLayer baseLayer,
            List<ImageLayer> overlayLayers,
            PaintConfig sticker,
            List<PaintConfig> stickers,
            boolean repeatTiles) {
        this.context = context;
        this.repeatTiles = repeatTiles;
        this.baseLayer = baseLayer;
        this.baseBitmap = baseBitmap;
        this.sticker = sticker;
        // Both start as the input bitmap itself, so if nothing is drawn, because every layer is
        // null or baseBitmap is null, getResult returns the very bitmap that was passed in.
        composite = baseBitmap;
        result = baseBitmap;
        drawLayer(baseLayer);
        drawLayers(overlayLayers);
        drawSticker(this.sticker);
        drawStickers(stickers);
    }

    private Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        // The image is rotated about its centre; createBitmap with a matrix sizes the output to
        // the rotated bounds and, with filtering on, smooths the resampled pixels.
        matrix.setRotate(angle, ((float) source.getWidth()) / 2, ((float) source.getHeight()) / 2);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void drawLayer(ImageLayer layer) {
        if (layer != null && baseBitmap != null) {
            Paint paint = new Paint();
            paint.setAlpha(layer.getAlpha());
            // A fresh bitmap is made for each layer, so earlier composites, including the input
            // bitmap, are never drawn on.
            Bitmap bitmapResult = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            Canvas bitmapCanvas = new Canvas(bitmapResult);
            // The previous composite is copied with a null paint, so at full opacity; the layer's
            // alpha applies only to the texture drawn on top.
            bitmapCanvas.drawBitmap(composite, 0f, 0f, null);
            Bitmap textureBitmap = BitmapUtils.transformLayer(layer.getSource(), (float) layer.getScale(), baseBitmap);
            // The angle is cast to int, so a fraction is dropped: 45.9 degrees rotates by 45.
            textureBitmap = rotateBitmap(textureBitmap, (int) layer.getTransform().getAngle());
            if(repeatTiles) {
                // tile the texture over the whole canvas
                paint.setShader(new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                // In tiled mode the shader repeats the texture from the canvas origin across the
                // clip bounds, and the transform's x and y are not used.
                bitmapCanvas.drawRect(bitmapCanvas.getClipBounds(), paint);
            } else {
                // x and y are fractions of the base size: with a base 800 pixels wide, x = 0.25
                // puts the texture's left edge at 200 pixels.
                bitmapCanvas.drawBitmap(
                        textureBitmap,
                        (float) layer.getTransform().getX() * baseBitmap.getWidth(),
                        (float) layer.getTransform().getY() * baseBitmap.getHeight(),
                        paint);
            }
            composite = bitmapResult;
            result = bitmapResult;
        }
    }

    private void drawLayers(List<ImageLayer> layers) {
        if (layers != null) {
            // Layers are drawn in list order, so later entries end up on top; null entries are
            // skipped by the check in drawLayer.
            for (int i = 0; i < layers.size(); i++) {
                drawLayer(layers.get(i));
            }
        }
    }

    private void drawSticker(PaintConfig layer) {
        if (layer != null && baseBitmap != null) {
            Paint paint = new Paint();
            // The paint's alpha for a sticker is taken from the config's getSize value.
            paint.setAlpha(layer.getSize());
            Bitmap bitmapResult = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            Canvas bitmapCanvas = new Canvas(bitmapResult);
            bitmapCanvas.drawBitmap(composite, 0f, 0f, null);
            // The sticker image is built from the context and the config, then rotated by the
            // offset's angle, cast to int as for layers.
            Bitmap sticketbitmap = BitmapUtils.transformSticker(context, layer);
            sticketbitmap = rotateBitmap(sticketbitmap, (int) layer.getOffset().getAngle());
            if(repeatTiles) {
                paint.setShader(new BitmapShader(sticketbitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                bitmapCanvas.drawRect(bitmapCanvas.getClipBounds(), paint);
            } else {
                // The placement rule is the same as for layers, using the offset's fractional x
                // and y.
                bitmapCanvas.drawBitmap(
                        sticketbitmap,
                        (float) layer.getOffset().getX() * baseBitmap.getWidth(),
                        (float) layer.getOffset().getY() * baseBitmap.getHeight(),
                        paint);
            }
            composite = bitmapResult;
            result = bitmapResult;
        }
    }

    private void drawStickers(List<PaintConfig> layers) {
        if (layers != null) {
            for (int i = 0; i < layers.size(); i++) {
                drawSticker(layers.get(i));
            }
        }
    }

    public Bitmap getResult() {
        return result;
    }
}
