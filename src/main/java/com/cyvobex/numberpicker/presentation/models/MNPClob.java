/*
 * Holds the details of a number being moved from one operator to another (number, UPC code and its
 * date, previous operator and circle, existing product, SIM, IMSI and EID, plus two flags) and
 * lets Android pass them between components as a Parcelable. writeToParcel and the Parcel
 * constructor, which CREATOR.createFromParcel calls, must handle the fields in the same order and
 * with the same primitive types, or values land in the wrong fields. Nine string setters reject
 * null through Kotlin's null check, while setImsiNo and setEid accept it.
 */
package com.cyvobex.numberpicker.presentation.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MNPClob implements Parcelable {

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds an MNPClob from
     * a Parcel, so the field name must stay as it is.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private String number;
    private String upcCode;
    private String upcGeneratedDate;
    private String previousOperatorName;
    private String previousOperatorId;
    private String previousCircle;
    private String previousCircleCode;
    private String existingProduct;
    private boolean isPostpaidBillAttached;
    private String simNo;
    private String imsiNo;
    /**
     * The transient modifier only affects Java serialization: writeToParcel still writes this
     * flag, so it survives parceling.
     */
    private transient boolean isPrepaid;
    /**
     * Like imsiNo, eid is not set by the no-arg constructor, so both start as null until a setter
     * or the Parcel constructor fills them.
     */
    private String eid;

    public final String getNumber() {
        return this.number;
    }

    public final void setNumber(String number) {
        // Throws when given null, so after construction this field only ever holds a non-null
        // string; the other checked setters follow the same rule.
        Intrinsics.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final String getUpcCode() {
        return this.upcCode;
    }

    public final void setUpcCode(String upcCode) {
        Intrinsics.checkNotNullParameter(upcCode, "<set-?>");
        this.upcCode = upcCode;
    }

    public final String getUpcGeneratedDate() {
        return this.upcGeneratedDate;
    }

    public final void setUpcGeneratedDate(String upcGeneratedDate) {
        Intrinsics.checkNotNullParameter(upcGeneratedDate, "<set-?>");
        this.upcGeneratedDate = upcGeneratedDate;
    }

    public final String getPreviousOperatorName() {
        return this.previousOperatorName;
    }

    public final void setPreviousOperatorName(String previousOperatorName) {
        Intrinsics.checkNotNullParameter(previousOperatorName, "<set-?>");
        this.previousOperatorName = previousOperatorName;
    }

    public final String getPreviousOperatorId() {
        return this.previousOperatorId;
    }

    public final void setPreviousOperatorId(String previousOperatorId) {
        Intrinsics.checkNotNullParameter(previousOperatorId, "<set-?>");
        this.previousOperatorId = previousOperatorId;
    }

    public final String getPreviousCircle() {
        return this.previousCircle;
    }

    public final void setPreviousCircle(String previousCircle) {
        Intrinsics.checkNotNullParameter(previousCircle, "<set-?>");
        this.previousCircle = previousCircle;
    }

    public final String getPreviousCircleCode() {
        return this.previousCircleCode;
    }

    public final void setPreviousCircleCode(String previousCircleCode) {
        Intrinsics.checkNotNullParameter(previousCircleCode, "<set-?>");
        this.previousCircleCode = previousCircleCode;
    }

    public final String getExistingProduct() {
        return this.existingProduct;
    }

    public final void setExistingProduct(String existingProduct) {
        Intrinsics.checkNotNullParameter(existingProduct, "<set-?>");
        this.existingProduct = existingProduct;
    }

    public final boolean isPostpaidBillAttached() {
        return this.isPostpaidBillAttached;
    }

    public final void setPostpaidBillAttached(boolean isPostpaidBillAttached) {
        this.isPostpaidBillAttached = isPostpaidBillAttached;
    }

    public final String getSimNo() {
        return this.simNo;
    }

    public final void setSimNo(String simNo) {
        Intrinsics.checkNotNullParameter(simNo, "<set-?>");
        this.simNo = simNo;
    }

    public final String getImsiNo() {
        return this.imsiNo;
    }

    public final void setImsiNo(String imsiNo) {
        // There is no null check here, so imsiNo can be null; a null is written to the parcel as
        // null and comes back as "" from the Parcel constructor.
        this.imsiNo = imsiNo;
    }

    public final boolean isPrepaid() {
        return this.isPrepaid;
    }

    public final void setPrepaid(boolean isPrepaid) {
        this.isPrepaid = isPrepaid;
    }

    public final String getEid() {
        return this.eid;
    }

    public final void setEid(String eid) {
        this.eid = eid;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Sets the parcel layout: eight strings, a byte, two strings, an int, then a string. The
        // Parcel constructor reads them back in exactly this sequence.
        parcel.writeString(this.number);
        parcel.writeString(this.upcCode);
        parcel.writeString(this.upcGeneratedDate);
        parcel.writeString(this.previousOperatorName);
        parcel.writeString(this.previousOperatorId);
        parcel.writeString(this.previousCircle);
        parcel.writeString(this.previousCircleCode);
        parcel.writeString(this.existingProduct);
        // Stored as a single byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte((byte) (this.isPostpaidBillAttached ? 1 : 0));
        parcel.writeString(this.simNo);
        parcel.writeString(this.imsiNo);
        // Stored as an int rather than a byte, so the reader must call readInt here; it maps 1 to
        // true and 0 to false.
        parcel.writeInt(this.isPrepaid ? 1 : 0);
        parcel.writeString(this.eid);
    }
    /**
     * Sets the nine checked string fields to "" so their getters never return null; both booleans
     * start false and imsiNo and eid stay null.
     */
    public MNPClob() {
        this.number = "";
        this.upcCode = "";
        this.upcGeneratedDate = "";
        this.previousOperatorName = "";
        this.previousOperatorId = "";
        this.previousCircle = "";
        this.previousCircleCode = "";
        this.existingProduct = "";
        this.simNo = "";
    }

    /**
     * Factory that Android uses to rebuild single instances and to size typed arrays of MNPClob.
     */
    public static final class CREATOR implements Creator<MNPClob> {
        private CREATOR() {
        }

        @Override
        public MNPClob createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new MNPClob(parcel);
        }

        @Override
        public MNPClob[] newArray(int size) {
            return new MNPClob[size];
        }

        /**
         * Lets the static CREATOR field call the private constructor, with the marker passed as
         * null and ignored.
         */
        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }
    public MNPClob(Parcel parcel) {
        // Runs the defaults first, then each field is overwritten from the parcel in write order.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String number = parcel.readString();
        // A null string from the parcel becomes "", so every string field, imsiNo and eid
        // included, is non-null just after unparceling.
        this.number = number == null ? "" : number;
        String upcCode = parcel.readString();
        this.upcCode = upcCode == null ? "" : upcCode;
        String upcGeneratedDate = parcel.readString();
        this.upcGeneratedDate = upcGeneratedDate == null ? "" : upcGeneratedDate;
        String previousOperatorName = parcel.readString();
        this.previousOperatorName = previousOperatorName == null ? "" : previousOperatorName;
        String previousOperatorId = parcel.readString();
        this.previousOperatorId = previousOperatorId == null ? "" : previousOperatorId;
        String previousCircle = parcel.readString();
        this.previousCircle = previousCircle == null ? "" : previousCircle;
        String previousCircleCode = parcel.readString();
        this.previousCircleCode = previousCircleCode == null ? "" : previousCircleCode;
        String existingProduct = parcel.readString();
        this.existingProduct = existingProduct == null ? "" : existingProduct;
        this.isPostpaidBillAttached = parcel.readByte() != ((byte) 0);
        String simNo = parcel.readString();
        this.simNo = simNo == null ? "" : simNo;
        String imsiNo = parcel.readString();
        this.imsiNo = imsiNo == null ? "" : imsiNo;
        this.isPrepaid = parcel.readInt() > 0;
        String eid = parcel.readString();
        this.eid = eid == null ? "" : eid;
    }
}
