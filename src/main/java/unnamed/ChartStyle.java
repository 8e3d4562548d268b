/*
 * Holds shared settings for chart text: the enabled flag, x/y offsets, typeface, colour and text
 * size, which subclasses read through the getters.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ChartStyle {

	protected boolean enabled	= true;
	protected float	offsetX		= 5f;
	protected float	offsetY		= 5f;
	
	protected Typeface typeface	= null;	
	/**
	 * Defaults to 10 dp, stored already converted to pixels.
	 */
	protected float textSize	= ChartUtils.convertDpToPixel(10f);
	protected int color			= Color.BLACK;

	public int getColor() {	return color;}
	public float getTextSize() { return textSize; }
	public Typeface getTypeface() { return typeface; }
	public float getOffsetX() {	return offsetX;	}
	public float getOffsetY() { return offsetY;	}
	public boolean isEnabled() { return enabled;	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Clamps to 6–24 dp before converting to pixels, so 30 becomes 24 dp and 2 becomes 6 dp;
	 * getTextSize returns the pixel value.
	 */
	public void setTextSize(float size) {

		if (size > 24f)
			size = 24f;
		
		if (size < 6f)
			size = 6f;
		
		textSize = ChartUtils.convertDpToPixel(size);
	}
	
	public void setOffsetY(float y) {
		// Stored in pixels after conversion from dp.
		offsetY = ChartUtils.convertDpToPixel(y);
	}
}
