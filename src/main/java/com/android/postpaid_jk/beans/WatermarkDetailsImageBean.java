/*
 * Holds one shared set of transaction values: interaction id, POS code and name, CAF number, LAPU
 * number, a location wrapper and a Location. The values are exposed through a lazily created
 * singleton, so whatever one screen sets through getInstance() is read back by any later caller of
 * getInstance().
 */
package com.android.postpaid_jk.beans;

import android.location.Location;

import com.android.postpaid_jk.nonadhaarbutterfly.FetchLocationWrapper;

/**
 * Singleton holding common transaction details used when watermarking captured images.
 */

public class WatermarkDetailsImageBean {
    private String interactionId;
    private FetchLocationWrapper fetchLocationWrapper;
    private static WatermarkDetailsImageBean watermarkDetailsInstance;
    private String posCode;
    private String posName;
    private String cafNumber;
    private String lapuNumber;
    private Location waterMarkLocation;

    /**
     * Synchronized so that two threads calling this together cannot each see null and create
     * separate instances. Without it, one thread's values would be lost.
     */
    public static synchronized WatermarkDetailsImageBean getInstance() {
        if (watermarkDetailsInstance == null) {
            watermarkDetailsInstance = new WatermarkDetailsImageBean();
        }
        return watermarkDetailsInstance;
    }

    public String getCafNumber() {
        return cafNumber;
    }

    public FetchLocationWrapper getFetchLocationWrapper() {
        return fetchLocationWrapper;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosName() {
        return posName;
    }

    public Location getWaterMarkLocation() {
        return waterMarkLocation;
    }

    /**
     * Only the static reference is dropped, and the fields of this object keep their values. The
     * next getInstance() builds a fresh, empty object, while callers still holding the old
     * instance keep seeing the old values.
     */
    public void resetAll() {
        watermarkDetailsInstance = null;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setFetchLocationWrapper(FetchLocationWrapper fetchLocationWrapper) {
        this.fetchLocationWrapper = fetchLocationWrapper;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setWaterMarkLocation(Location waterMarkLocation) {
        this.waterMarkLocation = waterMarkLocation;
    }
}
