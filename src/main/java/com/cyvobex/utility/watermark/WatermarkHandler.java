/*
 * Singleton selector that creates a new controller on every get call. It returns the layout-based
 * V2 controller when the flag is true and the original one otherwise.
 */
package com.cyvobex.utility.watermark;

public final class WatermarkHandler {
    public static final WatermarkHandler INSTANCE = new WatermarkHandler();

    private WatermarkHandler(){}

    public final WaterMarkInterface get(boolean isV2Enabled){
        if (isV2Enabled) {
            return new WaterMarkControllerV2();
        } else {
            return new WaterMarkController();
        }
    }
}
