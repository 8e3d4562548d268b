/*
 * Parcelable bean that holds three strings and a BMDDeviceDetail, each with a plain getter and
 * setter, and is carried as the body of BMDInfoResponse. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, since a Parcel stores no
 * field names. Reordering only one side shifts every later read.
 */
package com.zalmevex.agilelab.ekyc.deviceregistration.bean;

import android.os.Parcel;
import android.os.Parcelable;

public final class BMDInfo implements Parcelable {

    public static final Parcelable.Creator<BMDInfo> CREATOR = new Creator();
    private String airtelTnc;
    private String airtelViTnc;
    private BMDDeviceDetail deviceDetail;
    private String viTnc;

    @Override
    public int describeContents() {
        // Zero, because nothing in the parcel needs special handling such as file descriptors.
        return 0;
    }

    public final String getAirtelTnc() {
        return this.airtelTnc;
    }

    public final String getAirtelViTnc() {
        return this.airtelViTnc;
    }

    public final BMDDeviceDetail getDeviceDetail() {
        return this.deviceDetail;
    }

    public final String getViTnc() {
        return this.viTnc;
    }

    public final void setAirtelTnc(String airtelTnc) {
        this.airtelTnc = airtelTnc;
    }

    public final void setAirtelViTnc(String airtelViTnc) {
        this.airtelViTnc = airtelViTnc;
    }

    public final void setDeviceDetail(BMDDeviceDetail deviceDetail) {
        this.deviceDetail = deviceDetail;
    }

    public final void setViTnc(String viTnc) {
        this.viTnc = viTnc;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The four fields, in the order that createFromParcel reads them.
        out.writeString(airtelTnc);
        out.writeString(airtelViTnc);
        // writeParcelable writes the class name before the contents and accepts null, so a missing
        // deviceDetail comes back as null.
        out.writeParcelable(deviceDetail, flags);
        out.writeString(viTnc);
    }

    public static final class Creator implements Parcelable.Creator<BMDInfo> {

        @Override
        public final BMDInfo createFromParcel(Parcel parcel) {
            BMDInfo info = new BMDInfo();
            info.airtelTnc = parcel.readString();
            info.airtelViTnc = parcel.readString();
            // The class loader of BMDDeviceDetail resolves the class name that writeParcelable
            // wrote.
            info.deviceDetail = parcel.readParcelable(BMDDeviceDetail.class.getClassLoader());
            info.viTnc = parcel.readString();
            return info;
        }

        @Override
        public final BMDInfo[] newArray(int size) {
            return new BMDInfo[size];
        }
    }
}
