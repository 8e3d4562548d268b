/*
 * Mutable set of paint settings identified by a name, with chained setters that each return this.
 * The defaults are size 50, scale 20, black colour, alpha 0, FILL style, no flags, zero shadow
 * offsets and radius, and a white shadow colour. The name is fixed at construction, and style has
 * no setter, so it stays FILL.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public class PaintConfig {
    private String name;
    private int size = 50;
    /**
     * A double initialised from a float literal; 20.0f converts exactly to 20.0.
     */
    private double scale = 20.0f;
    private int color = Color.BLACK;
    private int alpha = 0;
    private Paint.Style style = Paint.Style.FILL;
    private int flags = 0;
    private float shadowDx, shadowDy, shadowRadius;
    private int shadowColor = Color.WHITE;
    /**
     * Each instance owns its own Offset. setOffsetX and setOffsetY change it in place, and
     * getOffset returns that same object, so changes a caller makes to it also change this config.
     */
    private Offset offset = new Offset(0.0d, 0.0d, 0.0d);

    public PaintConfig(String name) {
        this.name = name;
    }

    /**
     * Sets all four shadow values together; until this is called, the offsets and radius are 0 and
     * the colour is white.
     */
    public PaintConfig setShadowLayer(float shadowDx, float shadowDy, float shadowRadius, int shadowColor) {
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowRadius = shadowRadius;
        this.shadowColor = shadowColor;
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    public Offset getOffset() {
        return offset;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public int getFlags() {
        return flags;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public double getScale() {
        return this.scale;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public PaintConfig setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public PaintConfig setOffsetX(double x) {
        offset.setX(x);
        return this;
    }

    public PaintConfig setOffsetY(double y) {
        offset.setY(y);
        return this;
    }

    public PaintConfig setSize(int size) {
        this.size = size;
        return this;
    }

    public PaintConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public PaintConfig setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public PaintConfig setScale(double scale) {
        this.scale = scale;
        return this;
    }
}
