/*
 * Models the e-sign documents response: its data holds a meta token and named documents with
 * request XML, which getCafForm60Xml searches.
 */
package com.garnerex.retailer.feature.retonboarding.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName

class RetESignDocsResponseDTO: CommonResponseDTO<RetESignDocsResponseDTO.DataDTO>() {
    data class DataDTO(var metaToken:String) {
        @SerializedName("esignDocuments")
        var esignDocuments: MutableList<Document>? = ArrayList()

        /**
         * Matches names ignoring case and returns the first match's XML, which may be null.
         * Returns an empty string when the list is null or has no match.
         */
        fun getCafForm60Xml():String?{
            if(esignDocuments!=null){
                esignDocuments!!.forEach {document->
                    if(document.documentName!!.equals("form60EsignReqXML",ignoreCase = true)){
                        return document.esignRequestXml
                    }
                }
            }
            return ""
        }

    }

    class Document{
        @SerializedName("documentName")
        var documentName: String? = null

        @SerializedName("esignRequestXml")
        var esignRequestXml: String? = null
    }
}
