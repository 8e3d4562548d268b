/*
 * Carries the details of one proof document, its type and number, front and back image names,
 * issue date and place, issuing authority and expiry date, as strings that Android can pass
 * between components as a Parcelable. writeToParcel writes the eight fields in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * sequences must change together. Setters and getters store and return values unchanged.
 */
package com.zalmevex.agilelabs.prepaid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProofDocumentData implements Parcelable {

    private String proofType;

    private String proofNumber;

    private String imageNameFront;

    private String imageNameBack;

    private String proofIssuedDate;

    private String proofIssuedLocation;

    private String issuingAuthority;

    private String proofExpiryDate;

    /**
     * Leaves every field null; values arrive through the setters.
     */
    public ProofDocumentData() {
        //default constructor
    }

    public String getImageNameBack() {
        return imageNameBack;
    }

    public String getImageNameFront() {
        return imageNameFront;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public String getProofExpiryDate() {
        return proofExpiryDate;
    }

    public String getProofIssuedDate() {
        return proofIssuedDate;
    }

    public String getProofIssuedLocation() {
        return proofIssuedLocation;
    }

    public String getProofNumber() {
        return proofNumber;
    }

    public String getProofType() {
        return proofType;
    }

    public void setImageNameBack(String imageNameBack) {
        this.imageNameBack = imageNameBack;
    }

    public void setImageNameFront(String imageNameFront) {
        this.imageNameFront = imageNameFront;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setProofExpiryDate(String proofExpiryDate) {
        this.proofExpiryDate = proofExpiryDate;
    }

    public void setProofIssuedDate(String proofIssuedDate) {
        this.proofIssuedDate = proofIssuedDate;
    }

    public void setProofIssuedLocation(String proofIssuedLocation) {
        this.proofIssuedLocation = proofIssuedLocation;
    }

    public void setProofNumber(String proofNumber) {
        this.proofNumber = proofNumber;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

    /**
     * Zero means the parcel holds no file descriptors, which matches writing only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.proofType);
        dest.writeString(this.proofNumber);
        dest.writeString(this.imageNameFront);
        dest.writeString(this.imageNameBack);
        dest.writeString(this.proofIssuedDate);
        dest.writeString(this.proofIssuedLocation);
        dest.writeString(this.issuingAuthority);
        dest.writeString(this.proofExpiryDate);
    }

    /**
     * Must read in exactly the order writeToParcel wrote; instances are rebuilt from a parcel
     * through CREATOR.
     */
    protected ProofDocumentData(Parcel in) {
        this.proofType = in.readString();
        this.proofNumber = in.readString();
        this.imageNameFront = in.readString();
        this.imageNameBack = in.readString();
        this.proofIssuedDate = in.readString();
        this.proofIssuedLocation = in.readString();
        this.issuingAuthority = in.readString();
        this.proofExpiryDate = in.readString();
    }

    /**
     * Android finds this field by name to recreate instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<ProofDocumentData> CREATOR = new Creator<ProofDocumentData>() {
        @Override
        public ProofDocumentData createFromParcel(Parcel source) {
            return new ProofDocumentData(source);
        }

        @Override
        public ProofDocumentData[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ProofDocumentData[size];
        }
    };
}
