/*
 * Builds the watermark from an inflated layout instead of drawing positioned text. It fills five
 * TextViews with the date, POS name, POS code, CAF number and coordinates, then hands the view and
 * the photo to WaterMark to produce the returned bitmap.
 */
package com.cyvobex.utility.watermark;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvobex.utility.R;
import com.cyvobex.utility.UtilExtsKt;

public final class WaterMarkControllerV2 implements WaterMarkInterface {

    @Override
    public Bitmap watermark(Bitmap bitmap, WaterMarkUtil waterMarkUtil){
        // The debug flag from waterMarkUtil is passed to the WaterMark constructor.
        WaterMark mWaterMark = new WaterMark(waterMarkUtil.getDebugEnabled());
        View mWaterMarkImg;
        LayoutInflater mInflater = LayoutInflater.from(waterMarkUtil.getContext());
        // The layout is inflated without a parent, so it exists only to be rendered into the
        // bitmap.
        mWaterMarkImg = mInflater.inflate(R.layout.ecaf_watermark_image, null);
        // With no location, string concatenation turns each null into the text "null", so the line
        // reads "null, null".
        String mLatNLong = ""+ (waterMarkUtil.getLocation() != null ? UtilExtsKt.roundTo3Decimal(waterMarkUtil.getLocation().getLatitude()): null)
                +", "+(waterMarkUtil.getLocation() != null ? UtilExtsKt.roundTo3Decimal(waterMarkUtil.getLocation().getLongitude()): null);

        TextView mCafNumberText = mWaterMarkImg.findViewById(R.id.caf_number);
        TextView mLatNLongText = mWaterMarkImg.findViewById(R.id.lat_long);
        TextView mAgentNameText = mWaterMarkImg.findViewById(R.id.agent_name);
        TextView mPosCodeText = mWaterMarkImg.findViewById(R.id.watermark_pcode);
        TextView mDateTimeText = mWaterMarkImg.findViewById(R.id.date_time);

        mCafNumberText.setText(waterMarkUtil.getCafNumber());
        mLatNLongText.setText(mLatNLong);
        mAgentNameText.setText(waterMarkUtil.getPosName());
        mPosCodeText.setText(waterMarkUtil.getPosCode());
        mDateTimeText.setText(waterMarkUtil.getWaterMarkDate());

        // The result of getImageWaterMarkFromView is returned as is.
        Bitmap mWaterMarkImage = mWaterMark.getImageWaterMarkFromView(bitmap, mWaterMarkImg);

        return mWaterMarkImage;
    }

}
