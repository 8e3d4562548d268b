/*
 * Collects a context, bitmap, overlay and paint list, then passes them with the remaining fields
 * to a new LayerCompositor. Fields without setters go through at their initial values: a null
 * item, an empty overlays list and enabled set to false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class ImageEditBuilder {
    private Context context;
    private Bitmap bitmap;
    private ImageLayer overlay;
    private PaintConfig item;
    private boolean enabled = false;
    private List<PaintConfig> items = new ArrayList<>();
    private List<ImageLayer> overlays = new ArrayList<>();

    private ImageEditBuilder(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public static ImageEditBuilder of(Context context, Bitmap bitmap) {
        return new ImageEditBuilder(context, bitmap);
    }

    public LayerCompositor build() {
        return new LayerCompositor(this.context, this.bitmap, this.overlay, this.overlays, this.item, this.items, this.enabled);
    }

    public ImageEditBuilder withOverlay(ImageLayer overlay) {
        this.overlay = overlay;
        return this;
    }

    /**
     * Stores the caller's list itself, replacing the initial empty list rather than adding to it.
     */
    public ImageEditBuilder withItems(List<PaintConfig> item) {
        this.items = item;
        return this;
    }
}
