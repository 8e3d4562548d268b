/*
 * Models the saved-favourites response. Gson fills the header fields and a FavoriteList whose
 * favorite entries are Favorite objects, each with up to five Reference label/value pairs.
 * Favorite and Reference are also Parcelable, so single entries can be handed between Android
 * components; the outer response and FavoriteList are not Parcelable. Favorite.isIntraAPBSendMoney
 * classifies an entry from the values of reference1 and reference4. The other members are plain
 * accessors.
 */
package com.zalmevex.apblib.sendmoney.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Adds appVersion, feSessionId, customerId and the favourites container to the fields inherited
 * from GenericResponseDTO.
 */
public class FetchFavouritesResponseDTO extends GenericResponseDTO {

    @SerializedName("appVersion")
    private String appVersion;
    @SerializedName("feSessionId")
    private String feSessionId;
    @SerializedName("customerId")
    private String customerId;
    /**
     * The JSON key here is all lower case, "favoritelist". The field can be renamed only while
     * this SerializedName value stays the same.
     */
    @SerializedName("favoritelist")
    private FavoriteList favoritelist;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getFeSessionId() {
        return feSessionId;
    }

    public void setFeSessionId(String feSessionId) {
        this.feSessionId = feSessionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public FavoriteList getFavoritelist() {
        return favoritelist;
    }

    public void setFavoritelist(FavoriteList favoritelist) {
        this.favoritelist = favoritelist;
    }



    /**
     * Declared static, so an entry can exist without an enclosing response object. The
     * empty-string defaults hold only until the Parcel constructor overwrites every field with
     * what was written, which may be null.
     */
    public static class Favorite implements Parcelable {
        @SerializedName("biller")
        private String biller = "";
        @SerializedName("lastTranDate")
        private String lastTranDate="";
        @SerializedName("lastTranAmount")
        private String lastTranAmount="";
        @SerializedName("transactedCount")
        private String transactedCount="";
        /**
         * reference1 to reference5 are nested Reference objects, not strings, and they start null.
         * isIntraAPBSendMoney reads only reference1 and reference4.
         */
        @SerializedName("reference1")
        private Reference reference1;
        @SerializedName("reference2")
        private Reference reference2;
        @SerializedName("reference3")
        private Reference reference3;
        @SerializedName("reference4")
        private Reference reference4;
        @SerializedName("reference5")
        private Reference reference5;
        /**
         * Unlike reference1 to reference5, reference16 is a plain string.
         */
        @SerializedName("reference16")
        private String reference16="";
        @SerializedName("additionalParam1")
        private String additionalParam1="";
        @SerializedName("additionalParam2")
        private String additionalParam2="";
        @SerializedName("id")
        private String id="";
        @SerializedName("category")
        private String category="";
        @SerializedName("status")
        private String status="";
        @SerializedName("beneToken")
        private String beneToken="";
        /**
         * Returns true only when reference1's value contains the first marker substring and
         * reference4's value contains the second, both case-sensitive. A null reference or null
         * value makes the expression throw, and the catch returns false instead. For example, a
         * null reference1 gives false without reference4 being looked at.
         */
        public boolean isIntraAPBSendMoney(){
            try {
                if (reference1.value.contains("AIRP") && reference4.value.contains("AIRTEL")) {
                    return true;
                }
            }catch (NullPointerException npe){
                return false;
            }
            return false;
        }

        public String getBiller() {
            return biller;
        }

        public void setBiller(String biller) {
            this.biller = biller;
        }

        public String getLastTranDate() {
            return lastTranDate;
        }

        public void setLastTranDate(String lastTranDate) {
            this.lastTranDate = lastTranDate;
        }

        public String getLastTranAmount() {
            return lastTranAmount;
        }

        public void setLastTranAmount(String lastTranAmount) {
            this.lastTranAmount = lastTranAmount;
        }

        public String getTransactedCount() {
            return transactedCount;
        }

        public void setTransactedCount(String transactedCount) {
            this.transactedCount = transactedCount;
        }

        public Reference getReference1() {
            return reference1;
        }

        public void setReference1(Reference reference1) {
            this.reference1 = reference1;
        }

        public Reference getReference2() {
            return reference2;
        }

        public void setReference2(Reference reference2) {
            this.reference2 = reference2;
        }

        public Reference getReference3() {
            return reference3;
        }

        public void setReference3(Reference reference3) {
            this.reference3 = reference3;
        }

        public Reference getReference4() {
            return reference4;
        }

        public void setReference4(Reference reference4) {
            this.reference4 = reference4;
        }

        public Reference getReference5() {
            return reference5;
        }

        public void setReference5(Reference reference5) {
            this.reference5 = reference5;
        }

        public String getReference16() {
            return reference16;
        }

        public void setReference16(String reference16) {
            this.reference16 = reference16;
        }

        public String getAdditionalParam1() {
            return additionalParam1;
        }

        public void setAdditionalParam1(String additionalParam1) {
            this.additionalParam1 = additionalParam1;
        }

        public String getAdditionalParam2() {
            return additionalParam2;
        }

        public void setAdditionalParam2(String additionalParam2) {
            this.additionalParam2 = additionalParam2;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBeneToken() {
            return beneToken;
        }

        public void setBeneToken(String beneToken) {
            this.beneToken = beneToken;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All eleven strings are written first and the five references last. The Parcel
         * constructor reads back in exactly this order, so a new field must go in at the same
         * position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(biller);
            dest.writeString(lastTranDate);
            dest.writeString(lastTranAmount);
            dest.writeString(transactedCount);
            dest.writeString(reference16);
            dest.writeString(additionalParam1);
            dest.writeString(additionalParam2);
            dest.writeString(id);
            dest.writeString(category);
            dest.writeString(status);
            dest.writeString(beneToken);
            // writeParcelable stores each reference's class name, or a null marker, ahead of its
            // contents, so a null reference comes back as null.
            dest.writeParcelable(reference1,flags);
            dest.writeParcelable(reference2,flags);
            dest.writeParcelable(reference3,flags);
            dest.writeParcelable(reference4,flags);
            dest.writeParcelable(reference5,flags);
        }

        protected Favorite(Parcel in) {
            biller = in.readString();
            lastTranDate = in.readString();
            lastTranAmount = in.readString();
            transactedCount = in.readString();
            reference16 = in.readString();
            additionalParam1 = in.readString();
            additionalParam2 = in.readString();
            id = in.readString();
            category = in.readString();
            status = in.readString();
            beneToken = in.readString();
            // Each reference is resolved with Reference's class loader so that its CREATOR can be
            // found.
            reference1 = in.readParcelable(Reference.class.getClassLoader());
            reference2 = in.readParcelable(Reference.class.getClassLoader());
            reference3 = in.readParcelable(Reference.class.getClassLoader());
            reference4 = in.readParcelable(Reference.class.getClassLoader());
            reference5 = in.readParcelable(Reference.class.getClassLoader());
        }

        public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
            @Override
            public Favorite createFromParcel(Parcel in) {
                return new Favorite(in);
            }

            @Override
            public Favorite[] newArray(int size) {
                return new Favorite[size];
            }
        };


    }

    /**
     * Inner wrapper for the "favorite" array and its count. The count is kept as the string sent
     * and is never compared with the list size.
     */
    public class FavoriteList {

        @SerializedName("count")
        private String count;
        @SerializedName("favorite")
        private ArrayList<Favorite> favorite;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public ArrayList<Favorite> getFavorite() {
            return favorite;
        }

        public void setFavorite(ArrayList<Favorite> favorite) {
            this.favorite = favorite;
        }

    }

    /**
     * Label/value pair used for reference1 to reference5. The code never parses value, and in the
     * parcel value is written before label.
     */
    public static class Reference implements Parcelable {
        @SerializedName("value")
        private String value = "";
        @SerializedName("label")
        private String label = "";
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(value);
            dest.writeString(label);
        }

        /**
         * Reads value and then label, matching the order in writeToParcel.
         */
        protected Reference(Parcel in) {
            value = in.readString();
            label = in.readString();
        }

        public static final Creator<Reference> CREATOR = new Creator<Reference>() {
            @Override
            public Reference createFromParcel(Parcel in) {
                return new Reference(in);
            }

            @Override
            public Reference[] newArray(int size) {
                return new Reference[size];
            }
        };
    }
}
