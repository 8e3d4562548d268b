/*
 * Picks a watermark renderer by template type: "2" gives WaterMarkController2, and null, "1" or
 * any other value gives WaterMarkController. Null is mapped to "1" first because a switch on a
 * null String throws NullPointerException.
 */
package com.zalmevex.agilelabs.simswap.utility;

class WatermarkHandler {
    public static WatermarkInterface get(String templateType){
        if (templateType==null){
            templateType="1";
        }
        switch (templateType){
            case "1": return new WaterMarkController();
            case "2": return new WaterMarkController2();
            default: return new WaterMarkController();
        }
    }
}
