/*
 * Builds a watermarked copy of a bitmap by inflating a layout and filling its text views with the
 * cafNumber, rounded coordinates, unescaped agent name, lapuNumber and the current time, then
 * passing that view and the source bitmap to WaterMark to compose the result. It also rewrites the
 * caller's exifInterfaceData map from the same values, so the caller gets metadata that matches
 * what was drawn. initView must run before any setText, because the view fields stay null until it
 * binds them.
 */
package com.zalmevex.agilelabs.simswap.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agilelabs.simswap.R;

import org.apache.commons.text.StringEscapeUtils;

class WaterMarkController2 implements WatermarkInterface {
    private TextView cafNumber;

    private TextView latLong;

    private TextView agentName;

    private TextView lapuNumber;

    /**
     * Rebinds all five fields to the newly inflated view, so after a second watermark call on the
     * same instance they point at the latest layout only.
     */
    private void initView(View view){
        cafNumber= view.findViewById(R.id.caf_number);
        latLong=view.findViewById(R.id.lat_long);
        agentName=view.findViewById(R.id.agent_name);
        lapuNumber=view.findViewById(R.id.lapu_number);
        dateTime=view.findViewById(R.id.date_time);

    }
    private TextView dateTime;



     @Override
    public Bitmap watermark(Context mContext, Bitmap sourceUri, AddWaterMark addWaterMark){
        WaterMark waterMark = new WaterMark(mContext);
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // view is only measured and drawn by WaterMark.
        View view= LayoutInflater.from(mContext).inflate(R.layout.simswap_watermark_layout,null);
        initView(view);
        cafNumber.setText(addWaterMark.cafNumberString);
        // Both coordinates are shown through roundTo3Decimal and joined with ", ", while the EXIF
        // entries below use the unrounded values.
        latLong.setText(Utils.INSTANCE.roundTo3Decimal(addWaterMark.location.getLatitude()) + ", " +
                            Utils.INSTANCE.roundTo3Decimal(addWaterMark.location.getLongitude()));
        agentName.setText(StringEscapeUtils.unescapeJava(addWaterMark.agentName));
        lapuNumber.setText(addWaterMark.lapuNumber);
        dateTime.setText(Utils.INSTANCE
                .getDateFromMillis(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss"));

        // Cleared first so that entries from an earlier capture cannot survive into this one; the
        // map belongs to the caller and is changed in place.
        addWaterMark.exifInterfaceData.clear();
        // Values are read back from the views, so the EXIF timestamp is the same single reading of
        // the clock that was drawn on the image.
        addWaterMark.exifInterfaceData.put("DateTime",dateTime.getText());
        addWaterMark.exifInterfaceData.put("ImageDescription",lapuNumber.getText());
        addWaterMark.exifInterfaceData.put("CameraOwnerName",agentName.getText());
        // The raw latitude and longitude go through GPS.convert rather than the three-decimal text
        // shown on screen.
        addWaterMark.exifInterfaceData.put("GPSLatitude",GPS.convert(addWaterMark.location.getLatitude()));
        addWaterMark.exifInterfaceData.put("GPSLongitude",GPS.convert(addWaterMark.location.getLongitude()));
        addWaterMark.exifInterfaceData.put("ImageUniqueID",addWaterMark.interactionIdString);
        addWaterMark.exifInterfaceData.put("BodySerialNumber",cafNumber.getText());
        // The padding value is stored under the RowsPerStrip tag along with the other metadata.
        addWaterMark.exifInterfaceData.put("RowsPerStrip",addWaterMark.padding);


        return waterMark.getImageWaterMarkFromView(sourceUri,view);
    }
}
