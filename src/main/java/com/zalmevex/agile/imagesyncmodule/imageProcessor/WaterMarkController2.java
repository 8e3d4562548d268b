/*
 * Builds the watermark from an inflated layout instead of drawn layers. It fills the layout's text
 * views from the watermark data and lets WaterMark render that view over the image. The views must
 * be bound by initView before any text is set.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalmevex.agile.imagesyncmodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class WaterMarkController2 implements WaterMarker{

    private TextView cafNumber;
    private TextView latLong;
    private TextView agentName;
    private TextView posCode;
    private TextView dateTime;

    /**
     * Looks up the five text views in the freshly inflated layout; they are replaced on each call.
     */
    private void initView(View watermarkLayout) {

        cafNumber = watermarkLayout.findViewById(R.id.caf_number);
        latLong = watermarkLayout.findViewById(R.id.lat_long);
        agentName = watermarkLayout.findViewById(R.id.agent_name);
        posCode = watermarkLayout.findViewById(R.id.pos_code);
        dateTime = watermarkLayout.findViewById(R.id.date_time);

    }

    /**
     * Same floor-to-three-decimals formatting as the layer-based controller, so 28.61394 gives
     * "28.613".
     */
    private static
    String round(double value) {

        DecimalFormat df = new DecimalFormat("0.000");
        df.setRoundingMode(RoundingMode.FLOOR);

        return df.format(value);

    }

    @Override
    public Bitmap watermark(Bitmap originalImage, ImageUtilWaterMarkV2 data) {


        WaterMark waterMark = new WaterMark(data.context);

        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        View watermarkLayout = LayoutInflater.from(data.context).inflate(R.layout.watermark_image, null);

        initView(watermarkLayout);

        // Without a location, the coordinate view keeps whatever text the layout defines.
        if(data.location!=null){
            String latLongString = round(data.location.getLatitude()) + ", " + round(data.location.getLongitude());

            latLong.setText(latLongString);
        }

        cafNumber.setText(data.cafno);

        agentName.setText(data.posName);

        posCode.setText(data.posCode);

        dateTime.setText(data.getWaterMarkDate());


        return waterMark.getImageWaterMarkFromView(originalImage, watermarkLayout);
    }

}
