package com.zalmevex.agilelabs.simswap.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import com.zalmevex.agilelabs.simswap.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageEditBuilder;
import unnamed.ImageLayer;
import unnamed.PaintConfig;

/**
 * Stamps a photo with a logo and five text lines through ImageEditBuilder: CAF number, coordinates
 * rounded by Utils, agent name, lapu number and the current time. The same values are also
 * recorded in addWaterMark.exifInterfaceData under EXIF tag names. Each text line's vertical
 * offset is chained from the previous one, so moving caf moves the whole block.
 */
class WaterMarkController implements WatermarkInterface {
	private static final String TEXT_COLOR = "#000000";
	private static final String BACKGROUND_COLOR = "#99FFFFFF";
	/**
	 * Used both as the logo's alpha and as every text line's size.
	 */
	private static final int TEXT_ALPHA = 200;
	/**
	 * Divided by the screen density in convertPixelsToDp to give the text scale.
	 */
	private final float textSizeFactor = 26;
	private final int fontResId = R.font.nunito_semi_bold;


	@Override
	public Bitmap watermark(Context context, Bitmap source, AddWaterMark addWaterMark) {

		// On a 480 dpi screen the density is 3, so scale is 26 / 3, about 8.67; at 160 dpi it
		// stays 26.
		double scale = convertPixelsToDp(textSizeFactor, context);

		ImageLayer watermarkLayer = new ImageLayer(context, R.drawable.airlogo)
				.setOffsetX(0.05)
				.setOffsetY(0.62)
				.setAlpha(TEXT_ALPHA)
				.setSize(0.05);

		PaintConfig caf = new PaintConfig(addWaterMark.cafNumberString)
				.setOffsetX(0.05)
				.setOffsetY(0.67)
				.setColor(Color.parseColor(TEXT_COLOR))
				.setAlpha(Color.parseColor(BACKGROUND_COLOR))
				.setSize(TEXT_ALPHA)
				.setFlags(fontResId)
				.setScale(scale);

		// Offsets step by 0.038 from caf's 0.67: coordinates 0.708, agent 0.746, lapu number 0.784
		// and time 0.822. addWaterMark.location must be non-null here.
		PaintConfig latlng = new PaintConfig(
				Utils.INSTANCE.roundTo3Decimal(addWaterMark.location.getLatitude())
						+ ", " +
						Utils.INSTANCE.roundTo3Decimal(addWaterMark.location.getLongitude()))
				.setOffsetX(0.05)
				.setOffsetY(caf.getOffset().getY() + 0.038)
				.setColor(Color.parseColor(TEXT_COLOR))
				.setAlpha(Color.parseColor(BACKGROUND_COLOR))
				.setSize(TEXT_ALPHA)
				.setFlags(fontResId)
				.setScale(scale);
		PaintConfig agentID = new PaintConfig(addWaterMark.agentName)
				.setOffsetX(0.05)
				.setOffsetY(latlng.getOffset().getY() + 0.038)
				.setColor(Color.parseColor(TEXT_COLOR))
				.setAlpha(Color.parseColor(BACKGROUND_COLOR))
				.setSize(TEXT_ALPHA)
				.setFlags(fontResId)
				.setScale(scale);

		PaintConfig circleCode = new PaintConfig(addWaterMark.lapuNumber)
				.setOffsetX(0.05)
				.setOffsetY(agentID.getOffset().getY() + 0.038)
				.setColor(Color.parseColor(TEXT_COLOR))
				.setAlpha(Color.parseColor(BACKGROUND_COLOR))
				.setSize(TEXT_ALPHA)
				.setFlags(fontResId)
				.setScale(scale);

		// The timestamp is computed once and reused for the EXIF DateTime entry, so the overlay
		// and the tag match.
		PaintConfig dateTime = new PaintConfig(Utils.INSTANCE.getDateFromMillis(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss"))
				.setOffsetX(0.05)
				.setOffsetY(circleCode.getOffset().getY() + 0.038)
				.setColor(Color.parseColor(TEXT_COLOR))
				.setAlpha(Color.parseColor(BACKGROUND_COLOR))
				.setSize(TEXT_ALPHA)
				.setFlags(fontResId)
				.setScale(scale);

		// Clearing drops entries from any earlier call, so the map holds only this image's tags.
		addWaterMark.exifInterfaceData.clear();

		addWaterMark.exifInterfaceData.put("DateTime", dateTime.getName());
		addWaterMark.exifInterfaceData.put("ImageDescription", circleCode.getName());
		addWaterMark.exifInterfaceData.put("CameraOwnerName", agentID.getName());
		// GPS.convert writes only the magnitude, so these two values carry no hemisphere sign.
		addWaterMark.exifInterfaceData.put("GPSLatitude", GPS.convert(addWaterMark.location.getLatitude()));
		addWaterMark.exifInterfaceData.put("GPSLongitude", GPS.convert(addWaterMark.location.getLongitude()));
		addWaterMark.exifInterfaceData.put("ImageUniqueID", addWaterMark.interactionIdString);
		addWaterMark.exifInterfaceData.put("BodySerialNumber", caf.getName());
		addWaterMark.exifInterfaceData.put("RowsPerStrip", addWaterMark.padding);

		// Text items are passed in top-to-bottom order; the logo is passed separately as the
		// overlay.
		List<PaintConfig> list = new ArrayList<>();
		list.add(caf);
		list.add(latlng);
		list.add(agentID);
		list.add(circleCode);
		list.add(dateTime);

		return ImageEditBuilder.of(context, source)
				.withItems(list)
				.withOverlay(watermarkLayer)
				.build()
				.getResult();
	}

	public float convertPixelsToDp(float pixels, Context context) {

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// densityDpi divided by DENSITY_DEFAULT (160) gives the density factor, e.g. 480 / 160 =
		// 3.
		float density = metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
		return pixels / density;
	}
}
