/*
 * Holds three BASubmitDocDetails entries under the fields KDM, POE and POI, each with its own
 * getter and setter. All three start null and are stored as given, so an entry that was never set
 * reads back null.
 */
package com.zalmevex.cocp.data.model;

public final class BASubmitCommonDocDetails {
    private BASubmitDocDetails KDM;
    private BASubmitDocDetails POE;
    private BASubmitDocDetails POI;

    public final BASubmitDocDetails getKDM() {
        return this.KDM;
    }

    public final BASubmitDocDetails getPOE() {
        return this.POE;
    }

    public final BASubmitDocDetails getPOI() {
        return this.POI;
    }

    public final void setKDM(BASubmitDocDetails bASubmitDocDetails) {
        this.KDM = bASubmitDocDetails;
    }

    public final void setPOE(BASubmitDocDetails bASubmitDocDetails) {
        this.POE = bASubmitDocDetails;
    }

    public final void setPOI(BASubmitDocDetails bASubmitDocDetails) {
        this.POI = bASubmitDocDetails;
    }
}
