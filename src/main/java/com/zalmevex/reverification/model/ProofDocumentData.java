/*
 * Carries the details of one identity proof document as a Parcelable of eight strings: type,
 * number, front and back image names, issue date and place, issuing authority and expiry. The
 * Parcel constructor and writeToParcel must keep the same field order, since values are read back
 * by position. Setters fill an instance built with the no-argument constructor.
 */
package com.zalmevex.reverification.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProofDocumentData implements Parcelable {
   private String proofType, proofNumber, imageNameFront, imageNameBack,
           proofIssuedDate,
           proofIssuedLocation, issuingAuthority, proofExpiryDate;

   public ProofDocumentData() {
   }

   /**
    * Reads the eight strings in the order writeToParcel writes them. A missing or extra read would
    * shift every later value into the wrong field.
    */
   protected ProofDocumentData(Parcel in) {
      proofType = in.readString();
      proofNumber = in.readString();
      imageNameFront = in.readString();
      imageNameBack = in.readString();
      proofIssuedDate = in.readString();
      proofIssuedLocation = in.readString();
      issuingAuthority = in.readString();
      proofExpiryDate = in.readString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Dates are kept as plain strings with no parsing, so whatever format the setters receive is
    * written unchanged. Null values are allowed.
    */
   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(proofType);
      dest.writeString(proofNumber);
      dest.writeString(imageNameFront);
      dest.writeString(imageNameBack);
      dest.writeString(proofIssuedDate);
      dest.writeString(proofIssuedLocation);
      dest.writeString(issuingAuthority);
      dest.writeString(proofExpiryDate);
   }

   /**
    * Android reads this public static CREATOR to rebuild instances from a Parcel, so it must stay
    * even though nothing here calls it.
    */
   @SuppressWarnings("unused")
   public static final Parcelable.Creator<ProofDocumentData> CREATOR
           = new Parcelable.Creator<ProofDocumentData>() {
      @Override
      public ProofDocumentData createFromParcel(Parcel in) {
         return new ProofDocumentData(in);
      }

      @Override
      public ProofDocumentData[] newArray(int size) {
         return new ProofDocumentData[size];
      }
   };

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
}
