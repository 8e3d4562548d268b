/*
 * Chooses the watermark implementation: true gives the layout-based one, false the layer-based
 * one.
 */
package com.zalmevex.agile.imagesyncmodule.imageProcessor;

class WaterMarkerFactory {

    public  static WaterMarker createWaterMarker(boolean isV2) {

        if(isV2)
            return new WaterMarkController2();
        else
            return new WaterMarkController();
    }
}
