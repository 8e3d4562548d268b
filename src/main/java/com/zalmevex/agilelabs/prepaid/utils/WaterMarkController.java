package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ar7;
import unnamed.dr7;
import unnamed.yq7;

class WaterMarkController implements WatermarkInterface {
    private static final String BACKGROUND_COLOR = "#99FFFFFF";
    private static final int TEXT_ALPHA = 200;
    private static final String TEXT_COLOR = "#000000";
    private final float textSizeFactor;
    private final int fontRes;

    WaterMarkController() {
        textSizeFactor = 26.0F;
        fontRes = R.font.nunito_semi_bold;
    }

    @Override
    public Bitmap watermark(Bitmap bitmap, AddWaterMark addWaterMark) {
        double textSizeDp = convertPixelsToDp(textSizeFactor, PrepaidModule.get().getContext());
        ar7 imageLayer = new ar7(PrepaidModule.get().getContext(), R.drawable.airlogo).g(0.05).h(0.62).f(TEXT_ALPHA).i(0.05);
        dr7 textWaterMarkCafNumber = new dr7(addWaterMark.cafNumberString).n(0.05).o(0.67).q(Color.parseColor(TEXT_COLOR)).m(Color.parseColor(BACKGROUND_COLOR)).p(TEXT_ALPHA).r(fontRes).t(textSizeDp);
        dr7 textWaterMarkLocation = new dr7(Utils.roundTo3Decimal(addWaterMark.location.getLatitude()) + ", " + Utils.roundTo3Decimal(addWaterMark.location.getLongitude())).n(0.05).o(textWaterMarkCafNumber.b().b() + 0.038D).q(Color.parseColor(TEXT_COLOR)).m(Color.parseColor(BACKGROUND_COLOR)).p(TEXT_ALPHA).r(fontRes).t(textSizeDp);
        dr7 textWaterMarkAgentName = new dr7(addWaterMark.agentName).n(0.05).o(textWaterMarkLocation.b().b() + 0.038D).q(Color.parseColor(TEXT_COLOR)).m(Color.parseColor(BACKGROUND_COLOR)).p(TEXT_ALPHA).r(fontRes).t(textSizeDp);
        dr7 textWaterMarkLapuNumber = new dr7(addWaterMark.lapuNumber).n(0.05).o(textWaterMarkAgentName.b().b() + 0.038D).q(Color.parseColor(TEXT_COLOR)).m(Color.parseColor(BACKGROUND_COLOR)).p(TEXT_ALPHA).r(fontRes).t(textSizeDp);
        dr7 textWaterMarkCurrentDateTime = new dr7(Utils.getDateFromMillis(System.currentTimeMillis(), "dd:MM:yyyy HH:mm:ss")).n(0.05).o(textWaterMarkLapuNumber.b().b() + 0.038D).q(Color.parseColor(TEXT_COLOR)).m(Color.parseColor(BACKGROUND_COLOR)).p(TEXT_ALPHA).r(fontRes).t(textSizeDp);
        addWaterMark.exifInterfaceData.clear();
        addWaterMark.exifInterfaceData.put("DateTime", textWaterMarkCurrentDateTime.c());
        addWaterMark.exifInterfaceData.put("ImageDescription", textWaterMarkLapuNumber.c());
        addWaterMark.exifInterfaceData.put("CameraOwnerName", textWaterMarkAgentName.c());
        addWaterMark.exifInterfaceData.put("GPSLatitude", GPS.convert(addWaterMark.location.getLatitude()));
        addWaterMark.exifInterfaceData.put("GPSLongitude", GPS.convert(addWaterMark.location.getLongitude()));
        addWaterMark.exifInterfaceData.put("ImageUniqueID", addWaterMark.interactionIdString);
        addWaterMark.exifInterfaceData.put("BodySerialNumber", textWaterMarkCafNumber.c());
        addWaterMark.exifInterfaceData.put("RowsPerStrip", addWaterMark.padding);
        List<dr7> paintConfigs = new ArrayList<>();
        paintConfigs.add(textWaterMarkCafNumber);
        paintConfigs.add(textWaterMarkLocation);
        paintConfigs.add(textWaterMarkAgentName);
        paintConfigs.add(textWaterMarkLapuNumber);
        paintConfigs.add(textWaterMarkCurrentDateTime);
        return yq7.a(PrepaidModule.get().getContext(), bitmap).d(paintConfigs).c(imageLayer).b().f();
    }

    public float convertPixelsToDp(float px, Context context) {
        float dpi = context.getResources().getDisplayMetrics().densityDpi / 160.0F;
        return px / dpi;
    }
}
