package com.zalmevex.cocp.data.model;

import java.io.Serializable;

/**
 * The documents of a company account as the B2B services return them: KDM, POE and POI, each
 * null when not sent.
 */
public final class CommonDocDetails implements Serializable {
    private DocDetails KDM;
    private DocDetails POE;
    private DocDetails POI;

    public final DocDetails getKDM() {
        return this.KDM;
    }

    public final DocDetails getPOE() {
        return this.POE;
    }

    public final DocDetails getPOI() {
        return this.POI;
    }

    public final void setKDM(DocDetails docDetails) {
        this.KDM = docDetails;
    }

    public final void setPOE(DocDetails docDetails) {
        this.POE = docDetails;
    }

    public final void setPOI(DocDetails docDetails) {
        this.POI = docDetails;
    }
}
