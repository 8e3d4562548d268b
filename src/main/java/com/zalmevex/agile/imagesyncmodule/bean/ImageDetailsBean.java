/*
 * Mutable holder for one image's metadata: name, URL, a location, flow and POS identifiers, a
 * count and a CAF number, with a getter and setter for each field and no validation. ImageUtilsV2
 * reads only its image URL and hands the same bean back through the watermark success callback.
 */
package com.zalmevex.agile.imagesyncmodule.bean;

import android.location.Location;

public class ImageDetailsBean {
    /**
     * The fields are package-private, so classes in this package can bypass the setters.
     */
    String imageName;
    String imageUrl;
    String lapuNumber;
    Location location;
    String uniqueFlowID;
    String posCode;
    String posName;
    /**
     * Kept as text, so any numeric use needs parsing by the reader.
     */
    String count;
    String cafNumber;

    public String getCafNumber() {
        return cafNumber;
    }

    public String getCount() {
        return count;
    }

    public String  getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLapuNumber() {
        return lapuNumber;
    }

    public Location getLocation() {
        return location;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosName() {
        return posName;
    }

    public String getUniqueFlowID() {
        return uniqueFlowID;
    }

    public void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLapuNumber(String lapuNumber) {
        this.lapuNumber = lapuNumber;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setUniqueFlowID(String uniqueFlowID) {
        this.uniqueFlowID = uniqueFlowID;
    }
}
