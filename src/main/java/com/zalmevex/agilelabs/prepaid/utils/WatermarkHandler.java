package com.zalmevex.agilelabs.prepaid.utils;

/**
 * Picks the watermark template by the version the module is configured with. The prepaid
 * journeys have one template, WaterMarkController, which every version gets.
 */
class WatermarkHandler {

    public static WatermarkInterface get(String templateType) {
        return new WaterMarkController();
    }
}
