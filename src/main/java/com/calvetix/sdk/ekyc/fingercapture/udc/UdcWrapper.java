/*
 * Turns a raw device string and a model name into a short upper-case identifier. The first keyword
 * found in the upper-cased model picks a fixed prefix. The device string is cut to its last 17 or
 * 16 characters, so prefix and tail come to at most 20 characters.
 */
package com.calvetix.sdk.ekyc.fingercapture.udc;

public class UdcWrapper {

    /**
     * Keywords are tested in a fixed order and only the first match counts, so a model containing
     * both PRECISION and MANTRA gets the PB- prefix; a model matching none returns the empty
     * string. model must be non-null, while deviceStr is only read once a keyword matches.
     */
    public static String getValidUdc(String deviceStr, String model){
        String formatedDeviceStr = "";
        if(model.toUpperCase().contains("PRECISION")){
            if(deviceStr.length() <= 17) {
                formatedDeviceStr = "PB-" + deviceStr;
            }else{
                formatedDeviceStr = "PB-" + deviceStr.substring(deviceStr.length() - 17, deviceStr.length());
            }

        }
        else if(model.toUpperCase().contains("EVOLUTE")){
            if(deviceStr.length() <= 17){
                formatedDeviceStr = "EV-" + deviceStr;
            }else{
                formatedDeviceStr = "EV-"+deviceStr.substring(deviceStr.length()-17, deviceStr.length());
            }
        }
        else if(model.toUpperCase().contains("MANTRA")){
            // Example: deviceStr ABCDEFGHIJKLMNOPQRS (19 characters) with model "mantra x" is
            // longer than 16, so substring(3, 19) keeps DEFGHIJKLMNOPQRS and the result is
            // MTA-DEFGHIJKLMNOPQRS.
            if(deviceStr.length() <= 16){
                formatedDeviceStr = "MTA-" + deviceStr;
            }else{
                formatedDeviceStr = "MTA-"+deviceStr.substring(deviceStr.length()-16, deviceStr.length());
            }
        }
        else if(model.toUpperCase().contains("IRIS")){
            if(deviceStr.length() <= 16){
                formatedDeviceStr = "SRS-" + deviceStr;
            }else{
                formatedDeviceStr = "SRS-"+deviceStr.substring(deviceStr.length()-16, deviceStr.length());
            }
        }
        else if(model.toUpperCase().contains("MORPHO")){
            if(deviceStr.length() <= 16){
                formatedDeviceStr = "MOR-" + deviceStr;
            }else{
                formatedDeviceStr = "MOR-"+deviceStr.substring(deviceStr.length()-16, deviceStr.length());
            }
        }
        else if(model.toUpperCase().contains("COGENT")){
            if(deviceStr.length() <= 16){
                formatedDeviceStr = "COG-" + deviceStr;
            }else{
                formatedDeviceStr = "COG-"+deviceStr.substring(deviceStr.length()-16, deviceStr.length());
            }
        }
        else if(model.toUpperCase().contains("STARTEK")){
            if(deviceStr.length() <= 16){
                formatedDeviceStr = "STR-" + deviceStr;
            }else{
                formatedDeviceStr = "STR-"+deviceStr.substring(deviceStr.length()-16, deviceStr.length());
            }
        }
        else if(model.toUpperCase().contains("VALDATOR")){
            if(deviceStr.length() <= 16){
                formatedDeviceStr = "SEC-" + deviceStr;
            }else{
                formatedDeviceStr = "SEC-"+deviceStr.substring(deviceStr.length()-16, deviceStr.length());
            }
        }
        // Upper-casing here also affects the device part, so lower-case serial letters come back
        // as capitals.
        return formatedDeviceStr.toUpperCase();
    }
}
