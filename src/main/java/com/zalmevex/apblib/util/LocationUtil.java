/*
 * Reads the stored login latitude and longitude strings and tests them numerically against fixed
 * bounds. Empty or absent values give false, and only a NullPointerException is turned into false.
 */
package com.zalmevex.apblib.util;

public class LocationUtil {

    /**
     * Returns true only when both values parse to strictly positive numbers; zero on either axis
     * gives false.
     */
    public static boolean isLatLongNegative() {
    	try{
    	String latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude();
        String longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude();
    	LogUtils.debugLog("LocationUtil","isLatLongNegative"+""+latitude +", "+longitude);
        if(latitude != null 
				&& latitude.length() > 0
				&& longitude != null
				&& longitude.length() > 0) {
            double lat = Double.parseDouble(latitude);
            double lng = Double.parseDouble(longitude);
            if (lat > 0.0 && lng > 0.0)
            return true;
        }
        return false;
    	}catch(NullPointerException ne)
		{
		}
		return false;
    }
	
	
    /**
     * Returns true when latitude lies strictly between 7.7980 and 68.1097 and longitude strictly
     * between 37.0900 and 97.34466. For example, 28.6 and 77.2 give true.
     */
    public static boolean isLatLongOutOfRangeIndia() {
    	try{
    	String latitude = APBSharedPrefrenceUtil.getLoginLocationLatitude();
        String longitude = APBSharedPrefrenceUtil.getLoginLocationLongitude();
    	LogUtils.debugLog("LocationUtil","isLatLongOutOfRangeIndia"+""+latitude +", "+longitude);
        if(latitude != null 
				&& latitude.length() > 0
				&& longitude != null
				&& longitude.length() > 0
				&& Double.parseDouble(latitude) > 7.7980
				&& Double.parseDouble(latitude) <68.1097
				&& Double.parseDouble(longitude) > 37.0900
				&& Double.parseDouble(longitude) < 97.34466)
        return true;
        return false;
    	}catch(NullPointerException ne)
		{
		}
		return false;
    }
}
