/*
 * Request body for retailer registration. It holds tokens, retailer and customer IDs and a list of
 * eSign documents. Gson serializes it to JSON under the @SerializedName keys. It also implements
 * Parcelable so it can be passed between Android components. Only customerId and the document list
 * are written to a Parcel, so the token and retailer fields come back null after unparcelling.
 */
package com.garnerex.retailer.feature.retonboarding.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmevex.apblib.dto.GenericRequestDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RegisterRetailerRequestDTO extends GenericRequestDTO implements Parcelable {

    @SerializedName("authToken")
    private String authToken;

    @SerializedName("retailerId")
    private String retailerId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("verToken")
    private String verToken;

    /**
     * Starts as an empty list so addDocument works without a setter call; setEsignDocuments
     * replaces the list outright.
     */
    @SerializedName("esignDocuments")
    private List<Document> esignDocuments = new ArrayList<>();


    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getVerToken() {
        return verToken;
    }

    public void setVerToken(String verToken) {
        this.verToken = verToken;
    }

    public List<Document> getEsignDocuments() {
        return esignDocuments;
    }

    public void setEsignDocuments(List<Document> esignDocuments) {
        this.esignDocuments = esignDocuments;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public static class Document implements Parcelable {

        @SerializedName("documentName")
        private String documentName;

        /**
         * Gson reads and writes this field under the esignResponseXml key, although its accessors
         * use the name EsignRequestXml.
         */
        @SerializedName("esignResponseXml")
        private String esignRequestXml;

        @SerializedName("errorFlag")
        private String errorFlag;

        public Document() {
        }

        public String getDocumentName() {
            return documentName;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public String getEsignRequestXml() {
            return esignRequestXml;
        }

        public void setEsignRequestXml(String esignRequestXml) {
            this.esignRequestXml = esignRequestXml;
        }

        public String getErrorFlag() {
            return errorFlag;
        }

        public void setErrorFlag(String errorFlag) {
            this.errorFlag = errorFlag;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in the Parcel constructor below: name,
            // XML, then error flag.
            dest.writeString(this.documentName);
            dest.writeString(this.esignRequestXml);
            dest.writeString(this.errorFlag);
        }

        protected Document(Parcel in) {
            this.documentName = in.readString();
            this.esignRequestXml = in.readString();
            this.errorFlag = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild Documents, including list elements written
         * by the outer writeList.
         */
        public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
            @Override
            public Document createFromParcel(Parcel source) {
                return new Document(source);
            }

            @Override
            public Document[] newArray(int size) {
                return new Document[size];
            }
        };
    }

    public RegisterRetailerRequestDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each Document through writeValue, which records its class name and then
        // calls its writeToParcel.
        dest.writeString(this.customerId);
        dest.writeList(this.esignDocuments);
    }

    protected RegisterRetailerRequestDTO(Parcel in) {
        this.customerId = in.readString();
        // The class loader lets the parcel find Document's CREATOR by the stored class name; the
        // result replaces the initial empty list.
        this.esignDocuments = in.readArrayList(Document.class.getClassLoader());
    }

    public static final Parcelable.Creator<RegisterRetailerRequestDTO> CREATOR = new Parcelable.Creator<RegisterRetailerRequestDTO>() {
        @Override
        public RegisterRetailerRequestDTO createFromParcel(Parcel source) {
            return new RegisterRetailerRequestDTO(source);
        }

        @Override
        public RegisterRetailerRequestDTO[] newArray(int size) {
            return new RegisterRetailerRequestDTO[size];
        }
    };

    /**
     * Appends to the current list; duplicates and nulls are not checked.
     */
    public void addDocument(Document doc) {
        esignDocuments.add(doc);
    }
}
