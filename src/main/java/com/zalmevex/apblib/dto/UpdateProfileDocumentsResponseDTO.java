/*
 * Holds a document's name and two XML payloads as strings. The class neither parses the XML nor
 * requires either payload, so a document may carry one, both or neither.
 */
package com.zalmevex.apblib.dto;

/**
 * A document to be eSigned (its request XML) or signed (its response XML).
 */
public class UpdateProfileDocumentsResponseDTO {

    private String documentName;

    /**
     * The XML is kept as raw text, and nothing here escapes it or checks that it is well formed.
     */
    private String esignRequestXml;

    private String esignResponseXml;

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

    public String getEsignResponseXml() {
        return esignResponseXml;
    }

    public void setEsignResponseXml(String esignResponseXml) {
        this.esignResponseXml = esignResponseXml;
    }
}
