/*
 * Parcelling nests two levels: the outer object writes meta as a Parcelable, and Meta writes its
 * three strings. Each type's CREATOR rebuilds it through its Parcel constructor.
 */
package com.zalmevex.apblib.debitmandate.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The debit mandate consent answer: its meta block (code, status, description). It travels to
 * the result screen in a Bundle, so it is Parcelable.
 */
public class SubmitConsentMandateResponseDto implements Parcelable {
    private Meta meta;

    public SubmitConsentMandateResponseDto() {
    }

    protected SubmitConsentMandateResponseDto(Parcel in) {
        // Meta's class loader lets the nested type be found on read; a meta written as null reads
        // back as null.
        meta = in.readParcelable(Meta.class.getClassLoader());
    }

    public Meta getMeta() {
        return meta;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads exactly this one value.
        dest.writeParcelable(meta, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubmitConsentMandateResponseDto> CREATOR = new Creator<SubmitConsentMandateResponseDto>() {
        @Override
        public SubmitConsentMandateResponseDto createFromParcel(Parcel in) {
            return new SubmitConsentMandateResponseDto(in);
        }

        @Override
        public SubmitConsentMandateResponseDto[] newArray(int size) {
            return new SubmitConsentMandateResponseDto[size];
        }
    };

    public static class Meta implements Parcelable {
        private String code;
        /**
         * A String here, unlike the Integer status of other replies, so compare it as text.
         */
        private String status;
        private String description;

        public Meta() {
        }

        protected Meta(Parcel in) {
            // The read order matches writeToParcel: code, status, description. Reordering one side
            // alone would put, say, the status text into code.
            code = in.readString();
            status = in.readString();
            description = in.readString();
        }

        public String getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(status);
            dest.writeString(description);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        public static final Creator<Meta> CREATOR = new Creator<Meta>() {
            @Override
            public Meta createFromParcel(Parcel in) {
                return new Meta(in);
            }

            @Override
            public Meta[] newArray(int size) {
                return new Meta[size];
            }
        };
    }
}
