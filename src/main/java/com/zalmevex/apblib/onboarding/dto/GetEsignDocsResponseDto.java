/*
 * Gson model for an e-sign documents response. The top-level "data" object carries a status string
 * and a list of named documents, each with its request XML. Callers read the two XML payloads
 * through Data's lookup methods, which search that list by document name.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetEsignDocsResponseDto {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Starts empty. The null checks in the lookups cover a null stored by setEsignDocuments or
         * by an explicit JSON null.
         */
        @SerializedName("esignDocuments")
        private List<Document> esignDocuments = new ArrayList<Document>();
        @SerializedName("esignStatus")
        private String esignStatus;

        /**
         * Scans the list in order and returns the XML of the first document whose name equals
         * "form60EsignReqXML", ignoring case. Returns "" when the list is null or has no such
         * entry. Every document scanned before a match must have a non-null name, because
         * equalsIgnoreCase is called on it.
         */
        public String getCafForm60Xml() {
            if (esignDocuments != null) {
                for (Document doc : esignDocuments) {
                    if (doc.getDocumentName().equalsIgnoreCase("form60EsignReqXML")) {
                        return doc.getEsignRequestXml();
                    }
                }
            }
            return "";
        }

        /**
         * Same search as getCafForm60Xml, but for "cafFormEsignReqXML". A matching document whose
         * XML is null yields null, not "".
         */
        public String getCafFormXml() {
            if (esignDocuments != null) {
                for (Document doc : esignDocuments) {
                    if (doc.getDocumentName().equalsIgnoreCase("cafFormEsignReqXML")) {
                        return doc.getEsignRequestXml();
                    }
                }
            }
            return "";
        }

        public List<Document> getEsignDocuments() {
            return esignDocuments;
        }

        public String getEsignStatus() {
            return esignStatus;
        }

        public void setEsignDocuments(List<Document> esignDocuments) {
            this.esignDocuments = esignDocuments;
        }

        public void setEsignStatus(String esignStatus) {
            this.esignStatus = esignStatus;
        }
    }

    public static class Document {

        @SerializedName("documentName")
        private String documentName;
        @SerializedName("esignRequestXml")
        private String esignRequestXml;

        public String getDocumentName() {
            return documentName;
        }

        public String getEsignRequestXml() {
            return esignRequestXml;
        }

        public void setDocumentName(String documentName) {
            this.documentName = documentName;
        }

        public void setEsignRequestXml(String esignRequestXml) {
            this.esignRequestXml = esignRequestXml;
        }
    }
}
