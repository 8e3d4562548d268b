/*
 * Decides whether the KYC documents held in a SimDeliverySuccessResponse are complete, builds the
 * checklist of document types to show, and moves document data between fetch responses,
 * create-order requests and the internal response. Document data lives in a poiPoaDetails map
 * keyed by codes such as POA, POI, POE, LOA, MOA, PO, GST_DOC, GST_WAIVER, SIGNATORY_POA and USER,
 * and in an images map whose upper-case keys are copied into each entry's image list.
 * getDkycDetailItems records whether a GST waiver checklist was chosen, and areAllDocumentsValid
 * reads that record, so the checklist call has to come first for the waiver to be enforced.
 * fromFetchResponse, populateImageLists and mergeOrderIntoResponse change the maps they are given
 * in place, adding empty PO, MOA and GST_DOC entries when those keys are missing.
 */
package unnamed;

import com.zalmevex.cocp.data.model.COCPMyplanBean;
import com.zalmevex.cocp.data.model.DKYCCocpDetailCOCPModel;
import com.zalmevex.cocp.data.model.DKYCDetailItem;
import com.zalmevex.cocp.data.model.FetchBulkIdResponseBean;
import com.zalmevex.cocp.data.model.ImageDetails;
import com.zalmevex.cocp.data.model.SignatoryDetails;
import com.zalmevex.cocp.data.model.SimDeliveryResponseBean;
import com.zalmevex.cocp.data.model.SimDeliverySuccessResponse;
import com.zalmevex.cocp.data.model.request.AddressBean;
import com.zalmevex.cocp.data.model.request.COCPCreateOrderRequest;
import com.zalmevex.cocp.data.model.request.PoiPoaDetailsRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Handles DKYC document validation, detail parsing, model conversion,
 * and response merging for the KYC flow.
 */
public final class DkycDocumentValidator {

    /**
     * Holds the waiver flag of the most recent getDkycDetailItems call and is read only by
     * areAllDocumentsValid. It starts false, so before any checklist call a full validation never
     * asks for a GST_WAIVER entry, whatever the response holds.
     */
    private boolean gstWaiverSelected = false;
    /**
     * When true, areAllDocumentsValid also requires the Authorized Signatory details, a complete
     * SIGNATORY_POA entry and a filled AddressBean. It starts false, and isDocumentValid does not
     * read it, so checking a single document behaves the same either way.
     */
    private boolean signatoryDetailsRequired = false;
    /**
     * Checklist for the signatory flow without a waiver: ten entries with ids 1 to 10. Id 2 is the
     * Authorized Signatory POA, and the last two entries are the optional GST document and SIM
     * delivery contact details. Gson parses this text again on every getDkycDetailItems call that
     * selects it.
     */
    private String signatoryDkycJson = "{\n  \"dkycDetail\": [\n    {\n      \"id\": \"1\",\n      \"type\": \"Authorized Signatory Details\"\n    },\n    {\n      \"id\": \"2\",\n      \"type\": \"Authorized Signatory POA\"\n    },\n    {\n      \"id\": \"3\",\n      \"type\": \"Proof of Identity\"\n    },\n    {\n      \"id\": \"4\",\n      \"type\": \"Proof of Address\"\n    },\n    {\n      \"id\": \"5\",\n      \"type\": \"Organisation Proof of Entity\"\n    },\n    {\n      \"id\": \"6\",\n      \"type\": \"Letter of Authorisation\"\n    },\n    {\n      \"id\": \"7\",\n      \"type\": \"Company\u2019s Memorandum of Association (MOA)\"\n    },\n    {\n      \"id\": \"8\",\n      \"type\": \"Purchase Order (PO)\"\n    },\n    {\n      \"id\": \"9\",\n      \"type\": \"GST Document (Optional)\"\n    },\n    {\n      \"id\": \"10\",\n      \"type\": \"SIM Delivery Contact Details (Optional)\"\n    }\n  ]\n}";
    /**
     * The signatory checklist with a GST Waiver entry inserted as id 9. This pushes the two
     * optional entries to ids 10 and 11, giving eleven entries in total.
     */
    private String signatoryGstWaiverDkycJson = "{\n  \"dkycDetail\": [\n    {\n      \"id\": \"1\",\n      \"type\": \"Authorized Signatory Details\"\n    },\n    {\n      \"id\": \"2\",\n      \"type\": \"Authorized Signatory POA\"\n    },\n    {\n      \"id\": \"3\",\n      \"type\": \"Proof of Identity\"\n    },\n    {\n      \"id\": \"4\",\n      \"type\": \"Proof of Address\"\n    },\n    {\n      \"id\": \"5\",\n      \"type\": \"Organisation Proof of Entity\"\n    },\n    {\n      \"id\": \"6\",\n      \"type\": \"Letter of Authorisation\"\n    },\n    {\n      \"id\": \"7\",\n      \"type\": \"Company\u2019s Memorandum of Association (MOA)\"\n    },\n    {\n      \"id\": \"8\",\n      \"type\": \"Purchase Order (PO)\"\n    },\n    {\n      \"id\": \"9\",\n      \"type\": \"GST Waiver\"\n    },\n    {\n      \"id\": \"10\",\n      \"type\": \"GST Document (Optional)\"\n    },\n    {\n      \"id\": \"11\",\n      \"type\": \"SIM Delivery Contact Details (Optional)\"\n    }\n  ]\n}";
    /**
     * Checklist without the signatory POA entry: nine entries, with every later document moved up
     * by one. An id therefore names a different document in each list. For example, id 2 is
     * Authorized Signatory POA in the signatory list but Proof of Identity here.
     */
    private String poiPoaDkycJson = "{\n  \"dkycDetail\": [\n    {\n      \"id\": \"1\",\n      \"type\": \"Authorized Signatory Details\"\n    },\n    {\n      \"id\": \"2\",\n      \"type\": \"Proof of Identity\"\n    },\n    {\n      \"id\": \"3\",\n      \"type\": \"Proof of Address\"\n    },\n    {\n      \"id\": \"4\",\n      \"type\": \"Organisation Proof of Entity\"\n    },\n    {\n      \"id\": \"5\",\n      \"type\": \"Letter of Authorisation\"\n    },\n    {\n      \"id\": \"6\",\n      \"type\": \"Company\u2019s Memorandum of Association (MOA)\"\n    },\n    {\n      \"id\": \"7\",\n      \"type\": \"Purchase Order (PO)\"\n    },\n    {\n      \"id\": \"8\",\n      \"type\": \"GST Document (Optional)\"\n    },\n    {\n      \"id\": \"9\",\n      \"type\": \"SIM Delivery Contact Details (Optional)\"\n    }\n  ]\n}";
    /**
     * The nine-entry list with a GST Waiver entry at id 8, giving ten entries; GST Document and
     * SIM delivery contact details move to ids 9 and 10.
     */
    private String poiPoaGstWaiverDkycJson = "{\n  \"dkycDetail\": [\n    {\n      \"id\": \"1\",\n      \"type\": \"Authorized Signatory Details\"\n    },\n    {\n      \"id\": \"2\",\n      \"type\": \"Proof of Identity\"\n    },\n    {\n      \"id\": \"3\",\n      \"type\": \"Proof of Address\"\n    },\n    {\n      \"id\": \"4\",\n      \"type\": \"Organisation Proof of Entity\"\n    },\n    {\n      \"id\": \"5\",\n      \"type\": \"Letter of Authorisation\"\n    },\n    {\n      \"id\": \"6\",\n      \"type\": \"Company\u2019s Memorandum of Association (MOA)\"\n    },\n    {\n      \"id\": \"7\",\n      \"type\": \"Purchase Order (PO)\"\n    },\n    {\n      \"id\": \"8\",\n      \"type\": \"GST Waiver\"\n    },\n    {\n      \"id\": \"9\",\n      \"type\": \"GST Document (Optional)\"\n    },\n    {\n      \"id\": \"10\",\n      \"type\": \"SIM Delivery Contact Details (Optional)\"\n    }\n  ]\n}";

    // ══════════════════════════════════════════════════════════════
    // DOCUMENT VALIDATION
    // ══════════════════════════════════════════════════════════════

    /**
     * Checks if a specific document type has all required fields filled.
     *
     * @param response     The current SIM delivery response data
     * @param proofType    The document type label to validate
     * @param addressBean  Optional address data (for signatory POA validation)
     * @return true if the document is complete and valid
     */
    public final boolean isDocumentValid(SimDeliverySuccessResponse response, String proofType, AddressBean addressBean) {
        // Dispatches on proofType. Each block below compares it with one label from
        // PlaceholderLabels and inspects one entry under a fixed key: poiPoaDetails for document
        // labels, signatoryDetails for the signatory label. A block returns only when its key is
        // present. A missing key lets control fall through to the remaining comparisons and
        // finally to the false at the end.
        if (addressBean != null) {
            StringBuilder addressBuilder = new StringBuilder();
            addressBuilder.append("checkData: ").append(addressBean.getBuildingNumber());
        }

        // Each label comparison is unboxed, so a null proofType fails with a NullPointerException
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getAuthorizedSignatoryPoaLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("SIGNATORY_POA") != null) {
                // SIGNATORY_POA needs a proof type, a proof number and an issuing authority, each
                // non-null and non-empty, plus at least one image. Any gap drops to the false
                // below.
                if (
                        response.getPoiPoaDetails().get("SIGNATORY_POA").getProofType() != null &&
                        !response.getPoiPoaDetails().get("SIGNATORY_POA").getProofType().equals("") &&
                        response.getPoiPoaDetails().get("SIGNATORY_POA").getProofNumber() != null &&
                        !response.getPoiPoaDetails().get("SIGNATORY_POA").getProofNumber().equals("") &&
                        response.getPoiPoaDetails().get("SIGNATORY_POA").getIssueAuthority() != null &&
                        !response.getPoiPoaDetails().get("SIGNATORY_POA").getIssueAuthority().equals("") &&
                        response.getPoiPoaDetails().get("SIGNATORY_POA").getImageList() != null &&
                        response.getPoiPoaDetails().get("SIGNATORY_POA").getImageList().size() > 0
                ) {
                    // Once the document fields pass, the result also depends on the entry and the
                    // address. The entry must carry no watermark and addressBean must be non-null.
                    // Building number, landmark and pincode must be non-empty, and street address
                    // must be non-null. A null addressBean therefore makes an otherwise complete
                    // signatory POA invalid.
                    return !response.getPoiPoaDetails().get("SIGNATORY_POA").getWaterMark()
                            && addressBean != null &&
                            addressBean.getBuildingNumber() != null && !addressBean.getBuildingNumber().equals("") &&
                            addressBean.getLandmark() != null && !addressBean.getLandmark().equals("") &&
                            addressBean.getStreetAddress() != null &&
                            addressBean.getStreetAddress() != null &&
                            addressBean.getPincode() != null && !addressBean.getPincode().equals("");
                }
                // The entry exists but a required field is missing, so the result is invalid
                // without trying the other labels.
                return false;
            }
        }
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getProofOfAddressLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            // POA uses the same four field-and-image checks as SIGNATORY_POA but ignores the
            // address. A watermarked POA is invalid even when every field is set.
            if (response.getPoiPoaDetails().get("POA") != null) {
                if (
                        response.getPoiPoaDetails().get("POA").getProofType() != null &&
                        !response.getPoiPoaDetails().get("POA").getProofType().equals("") &&
                        response.getPoiPoaDetails().get("POA").getProofNumber() != null &&
                        !response.getPoiPoaDetails().get("POA").getProofNumber().equals("") &&
                        response.getPoiPoaDetails().get("POA").getIssueAuthority() != null &&
                        !response.getPoiPoaDetails().get("POA").getIssueAuthority().equals("") &&
                        response.getPoiPoaDetails().get("POA").getImageList() != null &&
                        response.getPoiPoaDetails().get("POA").getImageList().size() > 0
                ) {
                    return !response.getPoiPoaDetails().get("POA").getWaterMark();
                }
                return false;
            }
        }
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getProofOfIdentityLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("POI") != null) {
                // POI first checks type, number and authority without looking at images, because
                // whether images are needed depends on the same-signatory flag tested next.
                if (
                        response.getPoiPoaDetails().get("POI").getProofType() != null &&
                        !response.getPoiPoaDetails().get("POI").getProofType().equals("") &&
                        response.getPoiPoaDetails().get("POI").getProofNumber() != null &&
                        !response.getPoiPoaDetails().get("POI").getProofNumber().equals("") &&
                        response.getPoiPoaDetails().get("POI").getIssueAuthority() != null &&
                        !response.getPoiPoaDetails().get("POI").getIssueAuthority().equals("")
                ) {
                    // Images are only required when the POI is not the same as the signatory POA
                    if (response.isSameSignPOA() == null || !Objects.equals(response.isSameSignPOA(), Boolean.TRUE)) {
                        if (response.getPoiPoaDetails().get("POI").getImageList() == null) {
                            return false;
                        }
                        if (response.getPoiPoaDetails().get("POI").getImageList().size() <= 0) {
                            return false;
                        }
                    }
                    // Example: isSameSignPOA is TRUE, the fields are filled, there are no images
                    // and no watermark, so the result is true. With the same data and the flag
                    // null or FALSE, the method returns false at the image checks instead.
                    return !response.getPoiPoaDetails().get("POI").getWaterMark();
                }
                return false;
            }
        }
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getOrgProofOfEntityLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("POE") != null) {
                if (
                        response.getPoiPoaDetails().get("POE").getProofType() != null &&
                        !response.getPoiPoaDetails().get("POE").getProofType().equals("") &&
                        response.getPoiPoaDetails().get("POE").getProofNumber() != null &&
                        !response.getPoiPoaDetails().get("POE").getProofNumber().equals("") &&
                        response.getPoiPoaDetails().get("POE").getIssueAuthority() != null &&
                        !response.getPoiPoaDetails().get("POE").getIssueAuthority().equals("")
                ) {
                    // isSamePOA decides whether POE images are needed. When it is true, a POE with
                    // filled fields and no images passes. When it is false, at least one image is
                    // required before the watermark is checked.
                    if (!response.isSamePOA()) {
                        if (response.getPoiPoaDetails().get("POE").getImageList() == null) {
                            return false;
                        }
                        if (response.getPoiPoaDetails().get("POE").getImageList().size() <= 0) {
                            return false;
                        }
                    }
                    return !response.getPoiPoaDetails().get("POE").getWaterMark();
                }
                return false;
            }
        }
        // LOA, MOA, PO and GST_DOC only need a non-empty image list and no watermark. Their proof
        // type, number and authority are never read by these blocks.
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getLetterOfAuthorisationLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("LOA") != null) {
                if (
                        response.getPoiPoaDetails().get("LOA").getImageList() != null &&
                        response.getPoiPoaDetails().get("LOA").getImageList().size() > 0
                ) {
                    return !response.getPoiPoaDetails().get("LOA").getWaterMark();
                }
                return false;
            }
        }
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getMoaLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("MOA") != null) {
                if (
                        response.getPoiPoaDetails().get("MOA").getImageList() != null &&
                        response.getPoiPoaDetails().get("MOA").getImageList().size() > 0
                ) {
                    return !response.getPoiPoaDetails().get("MOA").getWaterMark();
                }
                return false;
            }
        }
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getPurchaseOrderLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("PO") != null) {
                if (
                        response.getPoiPoaDetails().get("PO").getImageList() != null &&
                        response.getPoiPoaDetails().get("PO").getImageList().size() > 0
                ) {
                    return !response.getPoiPoaDetails().get("PO").getWaterMark();
                }
                return false;
            }
        }
        // GST_DOC is checked like the other image-only documents when asked for directly, but
        // areAllDocumentsValid does not require it.
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getGstDocumentLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (response.getPoiPoaDetails().get("GST_DOC") != null) {
                if (
                        response.getPoiPoaDetails().get("GST_DOC").getImageList() != null &&
                        response.getPoiPoaDetails().get("GST_DOC").getImageList().size() > 0
                ) {
                    return !response.getPoiPoaDetails().get("GST_DOC").getWaterMark();
                }
                return false;
            }
        }
        // The signatory-details label reads signatoryDetails instead of poiPoaDetails, so it can
        // succeed even when poiPoaDetails is null. It requires father name, gender, date of birth
        // and nationality to be non-empty, and looks at no images or watermark.
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getAuthorizedSignatoryDetailsLabel()) : null) && (response != null ? response.getSignatoryDetails() : null) != null) {
            if (response.getSignatoryDetails().get("Authorized Signatory") != null) {
                if (
                        response.getSignatoryDetails().get("Authorized Signatory").getFatherName() != null &&
                        !response.getSignatoryDetails().get("Authorized Signatory").getFatherName().equals("") &&
                        response.getSignatoryDetails().get("Authorized Signatory").getGender() != null &&
                        !response.getSignatoryDetails().get("Authorized Signatory").getGender().equals("") &&
                        response.getSignatoryDetails().get("Authorized Signatory").getDateOfBirth() != null &&
                        !response.getSignatoryDetails().get("Authorized Signatory").getDateOfBirth().equals("") &&
                        response.getSignatoryDetails().get("Authorized Signatory").getNationality() != null &&
                        !response.getSignatoryDetails().get("Authorized Signatory").getNationality().equals("")
                ) {
                    return true;
                }
                return false;
            }
        }
        // GST_WAIVER has no separate return for an entry that is present but incomplete: a missing
        // entry and an incomplete one both reach the final false. It needs proof number, place of
        // issue, issuing date, expiry date, at least one image and no watermark, but not proof
        // type or issuing authority.
        if ((proofType != null ? proofType.equals(PlaceholderLabels.getGstWaiverLabel()) : null) && (response != null ? response.getPoiPoaDetails() : null) != null) {
            if (
                    response.getPoiPoaDetails().get("GST_WAIVER") != null &&
                    response.getPoiPoaDetails().get("GST_WAIVER").getProofNumber() != null &&
                    !response.getPoiPoaDetails().get("GST_WAIVER").getProofNumber().equals("") &&
                    response.getPoiPoaDetails().get("GST_WAIVER").getPlaceOfIssue() != null &&
                    !response.getPoiPoaDetails().get("GST_WAIVER").getPlaceOfIssue().equals("") &&
                    response.getPoiPoaDetails().get("GST_WAIVER").getIssuingDate() != null &&
                    !response.getPoiPoaDetails().get("GST_WAIVER").getIssuingDate().equals("") &&
                    response.getPoiPoaDetails().get("GST_WAIVER").getExpiryDate() != null &&
                    !response.getPoiPoaDetails().get("GST_WAIVER").getExpiryDate().equals("") &&
                    response.getPoiPoaDetails().get("GST_WAIVER").getImageList() != null &&
                    response.getPoiPoaDetails().get("GST_WAIVER").getImageList().size() > 0 &&
                    !response.getPoiPoaDetails().get("GST_WAIVER").getWaterMark()
            ) {
                return true;
            }
        }

        // Reached for a label that matches no block, a null response or map, a missing entry, or
        // an incomplete GST_WAIVER.
        return false;
    }

    /**
     * Checks if ALL required documents have been uploaded and are valid.
     *
     * @param response    The current SIM delivery response data
     * @param addressBean Optional address data for signatory POA validation
     * @return true if all required documents are valid
     */
    public final boolean areAllDocumentsValid(SimDeliverySuccessResponse response, AddressBean addressBean) {
        // Validation runs as a chain of gates, and the first failure ends in false. All six
        // mandatory entries must exist before any field is read, which is why later lookups of
        // these keys dereference without null checks. GST_DOC and USER are never part of the
        // result, and GST_WAIVER counts only when a waiver checklist was last selected.
        if (
                (response != null ? response.getPoiPoaDetails() : null) != null &&
                response.getPoiPoaDetails().get("POA") != null &&
                response.getPoiPoaDetails().get("POI") != null &&
                response.getPoiPoaDetails().get("POE") != null &&
                response.getPoiPoaDetails().get("LOA") != null &&
                response.getPoiPoaDetails().get("PO") != null &&
                response.getPoiPoaDetails().get("MOA") != null
        ) {
            // Signatory details check
            if (signatoryDetailsRequired) {
                // These three early exits let the signatory field checks further down call
                // getSignatoryDetails, read SIGNATORY_POA and use addressBean without null checks.
                if (response.getSignatoryDetails() == null) {
                    return false;
                }
                if (response.getSignatoryDetails().get("Authorized Signatory") == null) {
                    return false;
                }
                if (response.getPoiPoaDetails().get("SIGNATORY_POA") == null || addressBean == null) {
                    return false;
                }
            }
            // POA needs type, number, authority and at least one image. POI at this point needs
            // only type, number and authority, because its images are handled right after.
            if (
                    response.getPoiPoaDetails().get("POA").getProofType() != null &&
                    !response.getPoiPoaDetails().get("POA").getProofType().equals("") &&
                    response.getPoiPoaDetails().get("POA").getProofNumber() != null &&
                    !response.getPoiPoaDetails().get("POA").getProofNumber().equals("") &&
                    response.getPoiPoaDetails().get("POA").getIssueAuthority() != null &&
                    !response.getPoiPoaDetails().get("POA").getIssueAuthority().equals("") &&
                    response.getPoiPoaDetails().get("POA").getImageList() != null &&
                    response.getPoiPoaDetails().get("POA").getImageList().size() > 0 &&
                    response.getPoiPoaDetails().get("POI").getProofType() != null &&
                    !response.getPoiPoaDetails().get("POI").getProofType().equals("") &&
                    response.getPoiPoaDetails().get("POI").getProofNumber() != null &&
                    !response.getPoiPoaDetails().get("POI").getProofNumber().equals("") &&
                    response.getPoiPoaDetails().get("POI").getIssueAuthority() != null &&
                    !response.getPoiPoaDetails().get("POI").getIssueAuthority().equals("")
            ) {
                // A null or FALSE isSameSignPOA makes POI images mandatory, the same rule that
                // isDocumentValid applies to a single POI.
                if (response.isSameSignPOA() == null || !Objects.equals(response.isSameSignPOA(), Boolean.TRUE)) {
                    if (response.getPoiPoaDetails().get("POI").getImageList() == null) {
                        return false;
                    }
                    if (response.getPoiPoaDetails().get("POI").getImageList().size() <= 0) {
                        return false;
                    }
                }
                if (
                        response.getPoiPoaDetails().get("POE").getProofType() != null &&
                        !response.getPoiPoaDetails().get("POE").getProofType().equals("") &&
                        response.getPoiPoaDetails().get("POE").getProofNumber() != null &&
                        !response.getPoiPoaDetails().get("POE").getProofNumber().equals("") &&
                        response.getPoiPoaDetails().get("POE").getIssueAuthority() != null &&
                        !response.getPoiPoaDetails().get("POE").getIssueAuthority().equals("")
                ) {
                    // POE images are waived when isSamePOA is true, matching the single-document
                    // rule. Otherwise an empty or null POE image list fails the whole validation.
                    if (!response.isSamePOA()) {
                        if (response.getPoiPoaDetails().get("POE").getImageList() == null) {
                            return false;
                        }
                        if (response.getPoiPoaDetails().get("POE").getImageList().size() <= 0) {
                            return false;
                        }
                    }
                    // LOA, MOA and PO each need at least one image. If any of them has none,
                    // control falls through to the final false, with no earlier return.
                    if (
                            response.getPoiPoaDetails().get("LOA").getImageList() != null &&
                            response.getPoiPoaDetails().get("LOA").getImageList().size() > 0 &&
                            response.getPoiPoaDetails().get("MOA").getImageList() != null &&
                            response.getPoiPoaDetails().get("MOA").getImageList().size() > 0 &&
                            response.getPoiPoaDetails().get("PO").getImageList() != null &&
                            response.getPoiPoaDetails().get("PO").getImageList().size() > 0
                    ) {
                        // Each else-if returns false at the first null or empty value, checking
                        // the signatory fields first and then SIGNATORY_POA type, number,
                        // authority and images. Only when all pass does control reach the address
                        // test.
                        if (signatoryDetailsRequired) {
                            if (response.getSignatoryDetails().get("Authorized Signatory").getFatherName() == null) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getFatherName().equals("")) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getGender() == null) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getGender().equals("")) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getDateOfBirth() == null) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getDateOfBirth().equals("")) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getNationality() == null) {
                                return false;
                            } else if (response.getSignatoryDetails().get("Authorized Signatory").getNationality().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getProofType() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getProofType().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getProofNumber() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getProofNumber().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getIssueAuthority() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getIssueAuthority().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getImageList() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("SIGNATORY_POA").getImageList().size() <= 0) {
                                return false;
                            } else if (
                                    addressBean.getBuildingNumber() == null ||
                                    !(addressBean.getBuildingNumber().length() > 0) ||
                                    addressBean.getLandmark() == null ||
                                    !(addressBean.getLandmark().length() > 0) ||
                                    addressBean.getStreetAddress() == null ||
                                    !(addressBean.getStreetAddress().length() > 0) ||
                                    addressBean.getPincode() == null ||
                                    !(addressBean.getPincode().length() > 0) ||
                                    addressBean.getCity() == null ||
                                    !(addressBean.getCity().length() > 0) ||
                                    addressBean.getState() == null ||
                                    !(addressBean.getState().length() > 0) ||
                                    !(addressBean.getBuildingNumber().length() > 0)
                            ) {
                                // The address must have non-empty building number, landmark,
                                // street address, pincode, city and state. length() > 0 here is
                                // the same test as the not-equal-to-empty-string checks used
                                // elsewhere.
                                return false;
                            }
                        }
                        // getDkycDetailItems sets gstWaiverSelected from the latest list it
                        // returned. While a waiver list is in use, every call here
                        // requires a complete GST_WAIVER entry. That entry needs place of issue,
                        // issuing date, proof number, expiry date, at least one image and no
                        // watermark.
                        if (gstWaiverSelected) {
                            if (response.getPoiPoaDetails().get("GST_WAIVER") == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getPlaceOfIssue() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getPlaceOfIssue().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getIssuingDate() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getIssuingDate().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getProofNumber() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getProofNumber().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getExpiryDate() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getExpiryDate().equals("")) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getImageList() == null) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getImageList().size() <= 0) {
                                return false;
                            } else if (response.getPoiPoaDetails().get("GST_WAIVER").getWaterMark()) {
                                return false;
                            }
                        }
                        // Every gate passed. With both flags false, only POA, POI, POE, LOA, MOA
                        // and PO have been examined.
                        return true;
                    }
                }
            }
        }
        // Also the result when poiPoaDetails is null or any of the six mandatory entries is
        // absent.
        return false;
    }

    // ══════════════════════════════════════════════════════════════
    // DKYC DETAIL ITEMS
    // ══════════════════════════════════════════════════════════════

    /**
     * Parses the appropriate JSON model based on current flow type flags
     * and returns the DKYC detail items list. Choosing a GST waiver list
     * also marks the GST waiver as selected.
     *
     * @param gstWaiverFlow   Whether GST waiver flow is active
     * @param signatoryFlow   Whether signatory details flow is active
     * @return List of DKYC detail items
     */
    public final List<DKYCDetailItem> getDkycDetailItems(boolean gstWaiverFlow, boolean signatoryFlow) {
        // A new Gson instance parses one of the four constant JSON strings on every call, so no
        // parsed model is kept between calls.
        Gson gson = new Gson();
        DKYCCocpDetailCOCPModel model;
        gstWaiverSelected = gstWaiverFlow;
        // signatoryFlow picks the lists that contain the Authorized Signatory POA entry, and
        // gstWaiverFlow picks the variant with a GST Waiver entry. Example: (true, false) parses
        // the ten-entry signatoryDkycJson, and (false, true) parses the ten-entry
        // poiPoaGstWaiverDkycJson.
        if (signatoryFlow) {
            if (gstWaiverFlow) {
                // The flag follows gstWaiverFlow on every call, so a later non-waiver call makes
                // GST_WAIVER no longer mandatory in areAllDocumentsValid.
                gstWaiverSelected = true;
                model = gson.fromJson(signatoryGstWaiverDkycJson, DKYCCocpDetailCOCPModel.class);
            } else {
                model = gson.fromJson(signatoryDkycJson, DKYCCocpDetailCOCPModel.class);
            }
        } else {
            if (gstWaiverFlow) {
                gstWaiverSelected = true;
                model = gson.fromJson(poiPoaGstWaiverDkycJson, DKYCCocpDetailCOCPModel.class);
            } else {
                model = gson.fromJson(poiPoaDkycJson, DKYCCocpDetailCOCPModel.class);
            }
        }
        // The list comes from the top-level dkycDetail array of the chosen JSON, in the order the
        // entries appear in the string.
        return model.getDkycDetail();
    }

    // ══════════════════════════════════════════════════════════════
    // MODEL CONVERSIONS
    // ══════════════════════════════════════════════════════════════

    /**
     * Converts a {@link FetchBulkIdResponseBean.FetchResponse} (API response model)
     * into a {@link SimDeliverySuccessResponse} (internal model).
     *
     * @param successResponse The raw API fetch response
     * @return A populated SimDeliverySuccessResponse
     */
    public final SimDeliverySuccessResponse fromFetchResponse(FetchBulkIdResponseBean.FetchResponse successResponse) {
        // Builds a signatory map with at most one entry. The fetch response holds a list per key,
        // and only the first element under "Authorized Signatory" is kept. If that key is absent,
        // the map stays empty.
        HashMap<String, SignatoryDetails> signatoryDetails = new HashMap<>();

        if (
                successResponse.getSignatoryDetails() != null
                && (
                        (successResponse.getSignatoryDetails() != null ? successResponse.getSignatoryDetails().get("Authorized Signatory") : null) != null
                )
        ) {
            // requireNonNull throws NullPointerException when the first list element is null; an
            // empty list fails earlier, at get(0).
            signatoryDetails.put(
                    "Authorized Signatory",
                    Objects.requireNonNull((successResponse.getSignatoryDetails() != null ? successResponse.getSignatoryDetails().get("Authorized Signatory") : null).get(0))
            );
        }

        // The four padding blocks add an entry for PO, MOA, USER and GST_DOC when it is missing,
        // with empty strings, an empty image list and false for both trailing flags. They write
        // into the fetch response's own map, so the caller's FetchResponse changes too. When that
        // map is null, nothing is added.
        if ((successResponse.getPoiPoaDetails() != null ? successResponse.getPoiPoaDetails().get("PO") : null) == null) {
            Map poiPoaDetails = successResponse.getPoiPoaDetails();
            if (poiPoaDetails != null) {
                List imageList = Lists.emptyList();
                poiPoaDetails.put("PO", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", imageList, false, false));
            }
        }

        if ((successResponse.getPoiPoaDetails() != null ? successResponse.getPoiPoaDetails().get("MOA") : null) == null) {
            Map poiPoaDetails = successResponse.getPoiPoaDetails();
            if (poiPoaDetails != null) {
                List imageList = Lists.emptyList();
                poiPoaDetails.put("MOA", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", imageList, false, false));
            }
        }

        if ((successResponse.getPoiPoaDetails() != null ? successResponse.getPoiPoaDetails().get("USER") : null) == null) {
            Map poiPoaDetails = successResponse.getPoiPoaDetails();
            if (poiPoaDetails != null) {
                List imageList = Lists.emptyList();
                poiPoaDetails.put("USER", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", imageList, false, false));
            }
        }

        if ((successResponse.getPoiPoaDetails() != null ? successResponse.getPoiPoaDetails().get("GST_DOC") : null) == null) {
            Map poiPoaDetails = successResponse.getPoiPoaDetails();
            if (poiPoaDetails != null) {
                List imageList = Lists.emptyList();
                poiPoaDetails.put("GST_DOC", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", imageList, false, false));
            }
        }

        // Every image block below runs only when the images map exists. Keys are looked up in
        // upper case; for example, "poa_image".toUpperCase() gives "POA_IMAGE", so the map must
        // use upper-case keys.
        if (successResponse.getImagesDetails() != null) {
            List signImageList = (successResponse.getImagesDetails() != null
                ? (List) successResponse.getImagesDetails().get("SIGN_POA_IMAGE".toUpperCase())
                : null);
            // Only a present SIGN_POA_IMAGE key triggers a replacement, and an absent key leaves
            // any list already set on SIGNATORY_POA. SIGNATORY_POA is not padded above, so without
            // that entry the copied list is discarded.
            if (signImageList != null) {
                ArrayList signImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    List fetchedSignImages = (List) successResponse.getImagesDetails().get("SIGN_POA_IMAGE".toUpperCase());
                    if (fetchedSignImages != null) {
                        Iterator imgIterator = fetchedSignImages.iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            signImages.add(imageDetails);
                        }
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("SIGNATORY_POA") != null) {
                    successResponse.getPoiPoaDetails().get("SIGNATORY_POA").setImageList(signImages);
                }
            }

            // POA follows the same copy-and-replace pattern. A key present in the images map
            // replaces the entry's list, even when the fetched list is empty.
            List poaImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poa_image".toUpperCase()) : null);
            if (poaImageList != null) {
                ArrayList poaImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    List fetchedPoaImages = (List) successResponse.getImagesDetails().get("poa_image".toUpperCase());
                    if (fetchedPoaImages != null) {
                        Iterator imgIterator = fetchedPoaImages.iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            poaImages.add(imageDetails);
                        }
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("POA") != null) {
                    successResponse.getPoiPoaDetails().get("POA").setImageList(poaImages);
                }
            }

            List poiImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poi_image".toUpperCase()) : null);
            // POI draws on three keys: the back image, the front image and the plain poi_image
            // list. The block is skipped only when all three are absent.
            if (poiImageList == null && (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poi_back_image".toUpperCase()) : null) == null && (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poi_front_image".toUpperCase()) : null) == null) {
                // no POI images of any kind
            } else {
                // The result puts the first back image first, then the first front image, then
                // every poi_image entry. Example: back [b1, b2], front [f1] and poi_image [p1]
                // give [b1, f1, p1]; b2 is dropped because only index 0 of each side list is
                // taken.
                ArrayList poiImages = new ArrayList();

                if ((successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poi_back_image".toUpperCase()) : null) != null) {
                    List poiBackImages = (List) successResponse.getImagesDetails().get("poi_back_image".toUpperCase());
                    // A side key that is present but holds an empty list throws
                    // IndexOutOfBoundsException here, so each present side list is expected to
                    // hold at least one image.
                    ImageDetails imageDetails = (ImageDetails) poiBackImages.get(0);
                    poiImages.add(imageDetails);
                }

                if ((successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poi_front_image".toUpperCase()) : null) != null) {
                    List poiFrontImages = (List) successResponse.getImagesDetails().get("poi_front_image".toUpperCase());
                    ImageDetails imageDetails = (ImageDetails) poiFrontImages.get(0);
                    poiImages.add(imageDetails);
                }

                if ((successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poi_image".toUpperCase()) : null) != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("poi_image".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        poiImages.add(imageDetails);
                    }
                }

                // POI is not padded above, so without an existing POI entry the built list is
                // discarded.
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("POI") != null) {
                    successResponse.getPoiPoaDetails().get("POI").setImageList(poiImages);
                }
            }

            // POE, LOA, MOA, GST_DOC, PO and USER all follow the same copy-and-replace pattern,
            // each keyed by its own upper-case image name.
            List poeImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("poe_image".toUpperCase()) : null);
            if (poeImageList != null) {
                ArrayList poeImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("poe_image".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        poeImages.add(imageDetails);
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("POE") != null) {
                    successResponse.getPoiPoaDetails().get("POE").setImageList(poeImages);
                }
            }

            List loaImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("loa_image".toUpperCase()) : null);
            if (loaImageList != null) {
                ArrayList loaImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("loa_image".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        loaImages.add(imageDetails);
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("LOA") != null) {
                    successResponse.getPoiPoaDetails().get("LOA").setImageList(loaImages);
                }
            }

            List moaImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("moa_image".toUpperCase()) : null);
            if (moaImageList != null) {
                ArrayList moaImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("moa_image".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        moaImages.add(imageDetails);
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("MOA") != null) {
                    successResponse.getPoiPoaDetails().get("MOA").setImageList(moaImages);
                }
            }

            // GST_DOC images come from the GST_OP_IMAGE key rather than from a key named after the
            // entry.
            List gstOpImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("GST_OP_IMAGE".toUpperCase()) : null);
            if (gstOpImageList != null) {
                ArrayList gstOpImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("GST_OP_IMAGE".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        gstOpImages.add(imageDetails);
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("GST_DOC") != null) {
                    successResponse.getPoiPoaDetails().get("GST_DOC").setImageList(gstOpImages);
                }
            }

            List poImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("po_image".toUpperCase()) : null);
            if (poImageList != null) {
                ArrayList poImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("po_image".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        poImages.add(imageDetails);
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("PO") != null) {
                    successResponse.getPoiPoaDetails().get("PO").setImageList(poImages);
                }
            }

            // USER was padded above when missing, so whenever poiPoaDetails exists, user images
            // always find an entry to land in.
            List userImageList = (successResponse.getImagesDetails() != null ? (List) successResponse.getImagesDetails().get("user_image".toUpperCase()) : null);
            if (userImageList != null) {
                ArrayList userImages = new ArrayList();
                if (successResponse.getImagesDetails() != null) {
                    Iterator imgIterator = ((List) successResponse.getImagesDetails().get("user_image".toUpperCase())).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        userImages.add(imageDetails);
                    }
                }
                if (successResponse.getPoiPoaDetails() != null && successResponse.getPoiPoaDetails().get("USER") != null) {
                    successResponse.getPoiPoaDetails().get("USER").setImageList(userImages);
                }
            }
        }

        // If a getter returns a null reference, String.valueOf yields the text "null" rather than
        // a null field.
        String cafNumber = String.valueOf(successResponse.getCafNumber());
        List emptyList = Lists.emptyList();
        boolean fetchBulkUpload = successResponse.isFetchBulkUpload();
        String bulkRequestId = String.valueOf(successResponse.getBulkRequestId());
        ArrayList<COCPMyplanBean> planList = new ArrayList<>();

        // The new response takes the signatory map built above, the contact name and number, both
        // same-POA flags, the GST waiver flag and the fetch response's poiPoaDetails map object
        // itself. The empty strings, the nulls and the new empty plan list fill the remaining
        // positions.
        return new SimDeliverySuccessResponse(
                cafNumber,
                emptyList,
                "",
                fetchBulkUpload,
                bulkRequestId,
                "",
                "",
                planList,
                signatoryDetails,
                successResponse.getSimDeliveryContactName(),
                successResponse.getSimDeliveryContactMobileNumber(),
                "",
                "",
                successResponse.isSamePOA(),
                successResponse.isSameSignPOA(),
                successResponse.getPoiPoaDetails(),
                null,
                null,
                successResponse.isGstWaiverCheck()
        );
    }

    // ══════════════════════════════════════════════════════════════
    // IMAGE LIST POPULATION
    // ══════════════════════════════════════════════════════════════

    /**
     * Adds empty PO, MOA, USER and GST_DOC entries where they don't already
     * exist, then copies the uploaded images into the image list of each
     * existing document entry.
     *
     * @param response The response to populate image lists on
     * @return The same response with populated image lists
     */
    public final SimDeliverySuccessResponse populateImageLists(SimDeliverySuccessResponse response) {
        // Works on the response in place and returns the same object; a null response passes every
        // guard and comes back as null. The padding matches fromFetchResponse, so an entry that
        // already exists keeps its data.
        if ((response != null && response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("PO") : null) == null) {
            if (response != null) {
                Map poiPoaDetails = response.getPoiPoaDetails();
                if (poiPoaDetails != null) {
                    poiPoaDetails.put("PO", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", Lists.emptyList(), false, false));
                }
            }
        }

        if ((response != null && response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("MOA") : null) == null) {
            if (response != null) {
                Map poiPoaDetails = response.getPoiPoaDetails();
                if (poiPoaDetails != null) {
                    poiPoaDetails.put("MOA", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", Lists.emptyList(), false, false));
                }
            }
        }

        if ((response != null && response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("USER") : null) == null) {
            if (response != null) {
                Map poiPoaDetails = response.getPoiPoaDetails();
                if (poiPoaDetails != null) {
                    poiPoaDetails.put("USER", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", Lists.emptyList(), false, false));
                }
            }
        }

        if ((response != null && response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("GST_DOC") : null) == null) {
            if (response != null) {
                Map poiPoaDetails = response.getPoiPoaDetails();
                if (poiPoaDetails != null) {
                    poiPoaDetails.put("GST_DOC", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", Lists.emptyList(), false, false));
                }
            }
        }

        // Images are copied only into entries that already exist. This pass also fills GST_WAIVER
        // from the GST_WAIVER_IMAGE key.
        if ((response != null ? response.getImagesDetails() : null) != null) {
            // SIGNATORY_POA gets a fresh copy of SIGN_POA_IMAGE only when both the entry and the
            // key exist; otherwise its list is left as it was.
            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("SIGNATORY_POA") != null) {
                List signImages = (response != null ? response.getImagesDetails() : null).get("SIGN_POA_IMAGE".toUpperCase());
                if (signImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("SIGN_POA_IMAGE".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("SIGNATORY_POA").setImageList(imageList);
                }
            }

            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("POA") != null) {
                List poaImages = (response != null ? response.getImagesDetails() : null).get("poa_image".toUpperCase());
                if (poaImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("poa_image".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("POA").setImageList(imageList);
                }
            }

            // POI is the one entry whose list is replaced whenever the entry exists. When no POI
            // image key is present at all, the list becomes empty.
            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("POI") != null) {
                // The order here is every poi_image entry, then the first back image, then the
                // first front image. Example: poi_image [p1], back [b1, b2] and front [f1] give
                // [p1, b1, f1], while fromFetchResponse builds [b1, f1, p1] from the same input.
                ArrayList imageList = new ArrayList();
                List poiImages = (response != null ? response.getImagesDetails() : null).get("poi_image".toUpperCase());
                if (poiImages != null && response != null) {
                    Iterator imgIterator = response.getImagesDetails().get("poi_image".toUpperCase()).iterator();
                    while (imgIterator.hasNext()) {
                        ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                        imageList.add(imageDetails);
                    }
                }
                if ((response != null ? response.getImagesDetails() : null).get("poi_back_image".toUpperCase()) != null) {
                    List poiBackImages = (response != null ? response.getImagesDetails() : null).get("poi_back_image".toUpperCase());
                    // As in fromFetchResponse, a side list that is present but empty throws
                    // IndexOutOfBoundsException at get(0).
                    ImageDetails imageDetails = (ImageDetails) poiBackImages.get(0);
                    imageList.add(imageDetails);
                }
                if ((response != null ? response.getImagesDetails() : null).get("poi_front_image".toUpperCase()) != null) {
                    List poiFrontImages = (response != null ? response.getImagesDetails() : null).get("poi_front_image".toUpperCase());
                    ImageDetails imageDetails = (ImageDetails) poiFrontImages.get(0);
                    imageList.add(imageDetails);
                }
                (response != null ? response.getPoiPoaDetails() : null).get("POI").setImageList(imageList);
            }

            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("POE") != null) {
                List poeImages = (response != null ? response.getImagesDetails() : null).get("poe_image".toUpperCase());
                if (poeImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("poe_image".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("POE").setImageList(imageList);
                }
            }

            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("LOA") != null) {
                List loaImages = (response != null ? response.getImagesDetails() : null).get("loa_image".toUpperCase());
                if (loaImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("loa_image".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("LOA").setImageList(imageList);
                }
            }

            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("PO") != null) {
                List poImages = (response != null ? response.getImagesDetails() : null).get("po_image".toUpperCase());
                if (poImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("po_image".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("PO").setImageList(imageList);
                }
            }

            // GST_WAIVER is not padded above, so its images are copied only when the caller's map
            // already holds that entry.
            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("GST_WAIVER") != null) {
                List gstWaiverImages = (response != null ? response.getImagesDetails() : null).get("GST_WAIVER_IMAGE".toUpperCase());
                if (gstWaiverImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("GST_WAIVER_IMAGE".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("GST_WAIVER").setImageList(imageList);
                }
            }

            // GST_DOC reads GST_OP_IMAGE, the same key fromFetchResponse uses for it.
            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("GST_DOC") != null) {
                List gstDocImages = (response != null ? response.getImagesDetails() : null).get("GST_OP_IMAGE".toUpperCase());
                if (gstDocImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("GST_OP_IMAGE".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("GST_DOC").setImageList(imageList);
                }
            }

            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("MOA") != null) {
                List moaImages = (response != null ? response.getImagesDetails() : null).get("moa_image".toUpperCase());
                if (moaImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("moa_image".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("MOA").setImageList(imageList);
                }
            }

            if ((response != null ? response.getPoiPoaDetails() : null) != null && response.getPoiPoaDetails().get("USER") != null) {
                List userImages = (response != null ? response.getImagesDetails() : null).get("user_image".toUpperCase());
                if (userImages != null) {
                    ArrayList imageList = new ArrayList();
                    if (response != null) {
                        Iterator imgIterator = response.getImagesDetails().get("user_image".toUpperCase()).iterator();
                        while (imgIterator.hasNext()) {
                            ImageDetails imageDetails = (ImageDetails) imgIterator.next();
                            imageList.add(imageDetails);
                        }
                    }
                    (response != null ? response.getPoiPoaDetails() : null).get("USER").setImageList(imageList);
                }
            }
        }

        // The returned reference is the argument itself, so a caller that ignores the return value
        // still sees every change.
        return response;
    }

    // ══════════════════════════════════════════════════════════════
    // RESPONSE MERGING
    // ══════════════════════════════════════════════════════════════

    /**
     * Merges a COCP create-order request into a SIM delivery response,
     * combining the request's document details with the response's metadata.
     *
     * @param cocpRequest The original create-order request
     * @param response    The current response data (nullable)
     * @return A new SimDeliveryResponseBean with merged data
     */
    public final SimDeliveryResponseBean mergeOrderIntoResponse(COCPCreateOrderRequest cocpRequest, SimDeliverySuccessResponse response) {
        // With a response, request values flow into it first and the merged state is then copied
        // back into the request; with a null response, the request is used as it stands. In both
        // cases the returned response is rebuilt from the request alone.
        if (response != null) {
            if (cocpRequest.getSignatoryDetails() != null) {
                response.setSignatoryDetails(cocpRequest.getSignatoryDetails());
            }
            if (cocpRequest.getReuseCustomerConsent() != null) {
                response.setReuseCustomerConsent(cocpRequest.getReuseCustomerConsent());
            }
            // Kotlin's String?.equals treats null as unequal to "", so a null number passes the
            // first test and is stopped by the null check. Only a non-empty value overwrites the
            // response's contact number, and the name below follows the same rule.
            if (!StringsKt.equals(cocpRequest.getSimDeliveryContactMobileNumber(), "", false) && cocpRequest.getSimDeliveryContactMobileNumber() != null) {
                response.setSimDeliveryContactMobileNumber(cocpRequest.getSimDeliveryContactMobileNumber());
            }
            if (!StringsKt.equals(cocpRequest.getSimDeliveryContactName(), "", false) && cocpRequest.getSimDeliveryContactName() != null) {
                response.setSimDeliveryContactName(cocpRequest.getSimDeliveryContactName());
            }
            // The request's document details merge in one of two ways. When the response has no
            // map, it takes the request's map and PO, MOA and GST_DOC are padded. Otherwise the
            // request's entries are merged into the existing map key by key.
            if (cocpRequest.getPoiPoaDetails() != null) {
                if (response.getPoiPoaDetails() == null) {
                    // On this path only PO, MOA and GST_DOC are padded; USER is not added here.
                    response.setPoiPoaDetails(cocpRequest.getPoiPoaDetails());
                    if ((response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("PO") : null) == null) {
                        Map poiPoaDetails = response.getPoiPoaDetails();
                        if (poiPoaDetails != null) {
                            List list = Lists.emptyList();
                            poiPoaDetails.put("PO", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", list, false, false));
                        }
                    }
                    if ((response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("MOA") : null) == null) {
                        Map poiPoaDetails = response.getPoiPoaDetails();
                        if (poiPoaDetails != null) {
                            List list = Lists.emptyList();
                            poiPoaDetails.put("MOA", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", list, false, false));
                        }
                    }
                    if ((response.getPoiPoaDetails() != null ? response.getPoiPoaDetails().get("GST_DOC") : null) == null) {
                        Map poiPoaDetails = response.getPoiPoaDetails();
                        if (poiPoaDetails != null) {
                            List list = Lists.emptyList();
                            poiPoaDetails.put("GST_DOC", new PoiPoaDetailsRequest("", "", "", "", "", "", "", "", list, false, false));
                        }
                    }
                } else {
                    // Each request key is handled on its own. A key the response lacks receives
                    // the request's entry object, and a key it already has gets the request's
                    // field values copied onto the response's existing object.
                    Map requestDetails = cocpRequest.getPoiPoaDetails();
                    Iterator detailIterator = requestDetails.entrySet().iterator();
                    while (detailIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) detailIterator.next();
                        Map currentDetails = response.getPoiPoaDetails();
                        if (currentDetails.get(entry.getKey()) == null) {
                            Map targetDetails = response.getPoiPoaDetails();
                            Object key = entry.getKey();
                            HashMap<String, PoiPoaDetailsRequest> requestDetailsByKey = cocpRequest.getPoiPoaDetails();
                            PoiPoaDetailsRequest value = (requestDetailsByKey != null ? requestDetailsByKey.get(entry.getKey()) : null);
                            // requireNonNull throws NullPointerException when the request maps a
                            // new key to null, so request entries are expected to be non-null.
                            targetDetails.put(key, Objects.requireNonNull(value));
                        } else {
                            Map responseDetails = response.getPoiPoaDetails();
                            if (responseDetails != null) {
                                Iterator respIterator = responseDetails.entrySet().iterator();
                                while (respIterator.hasNext()) {
                                    Map.Entry respEntry = (Map.Entry) respIterator.next();
                                    // The inner loop scans every response entry and acts only on
                                    // the one whose key equals the request key, so exactly that
                                    // entry is updated.
                                    if (Objects.equals(entry.getKey(), respEntry.getKey())) {
                                        Map detailsToUpdate = response.getPoiPoaDetails();
                                        // The existing object is changed through its setters
                                        // rather than replaced, so anything else holding a
                                        // reference to it sees the new values.
                                        PoiPoaDetailsRequest option = (PoiPoaDetailsRequest) detailsToUpdate.get(respEntry.getKey());
                                        if (option != null) {
                                            option.setExpiryDate(((PoiPoaDetailsRequest) entry.getValue()).getExpiryDate());
                                        }
                                        if (option != null) {
                                            option.setProofType(((PoiPoaDetailsRequest) entry.getValue()).getProofType());
                                        }
                                        if (option != null) {
                                            option.setProofNumber(((PoiPoaDetailsRequest) entry.getValue()).getProofNumber());
                                        }
                                        if (option != null) {
                                            option.setIssuingDate(((PoiPoaDetailsRequest) entry.getValue()).getIssuingDate());
                                        }
                                        if (option != null) {
                                            option.setIssueAuthority(((PoiPoaDetailsRequest) entry.getValue()).getIssueAuthority());
                                        }
                                        if (option != null) {
                                            option.setPlaceOfIssue(((PoiPoaDetailsRequest) entry.getValue()).getPlaceOfIssue());
                                        }
                                        if (option != null) {
                                            option.setWaterMark(((PoiPoaDetailsRequest) entry.getValue()).getWaterMark());
                                        }
                                        if (option != null) {
                                            // The image list is replaced as well, so a request
                                            // entry carrying an empty list clears the images the
                                            // response held for that key.
                                            option.setImageList(((PoiPoaDetailsRequest) entry.getValue()).getImageList());
                                        }
                                        if (option != null) {
                                            option.setDocExpired(((PoiPoaDetailsRequest) entry.getValue()).getDocExpired());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Copies the merged state back into the request, because the response built below
            // reads only from the request. The contact fields copied back are the response's
            // values, which changed only where the request had non-empty values.
            cocpRequest.setFetchBulkUpload(response.isFetchBulkUpload());
            cocpRequest.setPoiPoaDetails(response.getPoiPoaDetails());
            cocpRequest.setSignatoryDetails(response.getSignatoryDetails());
            cocpRequest.setSimDeliveryContactName(response.getSimDeliveryContactName());
            cocpRequest.setSimDeliveryContactMobileNumber(response.getSimDeliveryContactMobileNumber());
        }

        // As in fromFetchResponse, String.valueOf yields the text "null" for a null reference.
        String cafNumber = String.valueOf(cocpRequest.getCafNumber());
        List emptyList = Lists.emptyList();
        String interactionId = String.valueOf(cocpRequest.getInteractionId());
        boolean fetchBulkUpload = cocpRequest.isFetchBulkUpload();
        String bulkRequestId = String.valueOf(cocpRequest.getBulkRequestId());
        ArrayList<COCPMyplanBean> planList = new ArrayList<>();

        // This conversion keeps the request's interaction id and reuse-customer-consent value. The
        // GST waiver flag comes from the passed response and is null when no response was given.
        SimDeliverySuccessResponse simDeliverySuccessResponse = new SimDeliverySuccessResponse(
                cafNumber,
                emptyList,
                interactionId,
                fetchBulkUpload,
                bulkRequestId,
                "",
                "",
                planList,
                cocpRequest.getSignatoryDetails(),
                cocpRequest.getSimDeliveryContactName(),
                cocpRequest.getSimDeliveryContactMobileNumber(),
                "",
                "",
                cocpRequest.isSamePOA(),
                cocpRequest.isSameSignPOA(),
                cocpRequest.getPoiPoaDetails(),
                null,
                cocpRequest.getReuseCustomerConsent(),
                response != null ? response.isGstWaiverCheck() : null
        );

        // Wraps the rebuilt response with 200 as the second argument and null as the first.
        return new SimDeliveryResponseBean(null, 200, simDeliverySuccessResponse);
    }
}
