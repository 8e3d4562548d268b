package com.zalmevex.agile.imagesyncmodule.imageProcessor;

class WaterMarkerFactory {

    /**
     * True selects the layout-based renderer, false the layered-builder renderer.
     */
    public  static WaterMarker createWaterMarker(boolean mV2) {

        if(mV2)
            return new WaterMarkController2();
        else
            return new WaterMarkController();
    }
}
