/*
 * Keeps soft-block records for the numbers of a bulk order in a shared map keyed by number, and
 * updates that map from server responses. createSoftBlockDetails builds a one-entry record map for
 * a number. The merge, store and series methods copy response entries into the shared map and set
 * their success flag and sim-scanning status, while applyBillPlan stamps plan data onto billed
 * records. Three response handlers stop at the first entry whose success flag is not true and
 * throw a COCPApplicationException with code "12312" and that entry's status message.
 */
package unnamed;

import com.zalmevex.cocp.data.model.AvailableSeriesNumberCocpModel;
import com.zalmevex.cocp.data.model.BulkOrderSoftBlockResponseBean;
import com.zalmevex.cocp.data.model.COCPMyplanBean;
import com.zalmevex.cocp.data.model.CompanyDetails;
import com.zalmevex.cocp.data.model.SimScanningMsisdnDetailsResponseBean;
import com.zalmevex.cocp.data.model.SimScanningMsisdnSuccessResponse;
import com.zalmevex.cocp.data.model.SuccessResponse;
import com.zalmevex.cocp.data.model.SuccessResponseItem;
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails;
import com.zalmevex.cocp.data.model.request.SoftBlockFinalRequest;
import com.zalmevex.cocp.helper.COCPApplicationException;
import com.zalmevex.cocp.helper.COCPStatusCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoftBlockManager {

    /**
     * This is the main store, keyed by number. Several methods edit its records in place and
     * return this same map, and setSoftBlockDetails can replace it with a caller's map.
     */
    private HashMap<String, SoftBlockAPIDetails> softBlockDetails = new HashMap<>();

    /**
     * Filled by filterSimScanningResults and kept across calls, so earlier results stay unless a
     * later result for the same number replaces them.
     */
    private HashMap<String, SimScanningMsisdnSuccessResponse> simScanningResponses = new HashMap<>();

    /**
     * Points at the map last passed to applyBillPlan, not at a copy.
     */
    private HashMap<String, SoftBlockAPIDetails> billedDetails = new HashMap<>();

    private HashMap<String, SoftBlockAPIDetails> archivedDetails = new HashMap<>();

    /**
     * Filled only by the NCA branch of mergeBulkResponse.
     */
    private HashMap<String, SoftBlockAPIDetails> pendingDetails = new HashMap<>();

    /**
     * Builds a record for one number, or with isRemove drops that number from the stored map. The
     * six checked parameters must be non-null, while the rest may be null and are passed on as
     * given.
     */
    public final HashMap<String, SoftBlockAPIDetails> createSoftBlockDetails(
    String number,
    String viewId,
    String vanityCode,
    int rank,
    String simNumber,
    String firstName,
    String lastName,
    String designation,
    boolean isRemove,
    String connectionType,
    String simName,
    String imageUrl,
    String frontImageUrl,
    String wavierPercenatge,
    String wavierResaon,
    Boolean handheld
) throws COCPApplicationException {

    Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(viewId, "viewId");
    Intrinsics.checkNotNullParameter(vanityCode, "vanityCode");
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
            Intrinsics.checkNotNullParameter(wavierPercenatge, "wavierPercenatge");
            Intrinsics.checkNotNullParameter(wavierResaon, "wavierResaon");

    // Removal returns null rather than a map, so a caller must check for null before using the
    // result.
    if (isRemove) {
        softBlockDetails.remove(number);
        return null;
    }

    // The record goes into a new map of its own and is not added to softBlockDetails, so storing
    // it is left to the caller.
    HashMap<String, SoftBlockAPIDetails> buildMap = new HashMap<>();
                // A positive rank marks the number as VIP. For example, rank 3 passes true and the
                // text "3", while rank 0 passes false and "0".
                boolean vipFlag = (rank > 0);
        if (!isRemove && buildMap.containsKey(number)) {
                buildMap.remove(number);
                    } else if (isRemove && buildMap.containsKey(number)) {
                Boolean b = null;
                    if (buildMap.get(number) != null) {
                b = buildMap.get(number).isSuccess();
        }
                    Intrinsics.checkNotNull(b);

                if (b) {
                    throw new COCPApplicationException(COCPStatusCode.NUMBER_EXCEPTION);
        }
}

        // The arguments are positional and must follow the SoftBlockAPIDetails constructor order.
        // Apart from the caller's values, each starts as an empty string, false or "pending".
        buildMap.put(
        number,
    new SoftBlockAPIDetails(
    viewId,
    vipFlag,

    vanityCode,
    String.valueOf(rank),

    "",
    "",
    "",

    "",
    simNumber,
    firstName,
    lastName,
    designation,
    connectionType,
    simName,

    false,
    "pending",

    "",
    false,

    "",
    "",
    "",
    "",
    "",
    "",

    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",
    "",

    wavierPercenatge,
    wavierResaon,
    handheld,

    false,
    ""  ,

    "" ,
    "",
    "",

    "" ,
    "" ,

    "" ,
    "" ,

    imageUrl,
    frontImageUrl,
    "",
    ""
));

return buildMap;
}

    /**
     * Lists the stored numbers whose sim-scanning status is exactly "success"; a null status,
     * "pending" or any other text is left out. The order follows HashMap iteration and is not
     * fixed.
     */
    public final ArrayList<String> getSuccessNumbers() {
    ArrayList<String> successList = new ArrayList<>();

    for (Map.Entry<String, SoftBlockAPIDetails> entry : softBlockDetails.entrySet()) {
        String msisdn = entry.getKey();
    SoftBlockAPIDetails details = entry.getValue();

         if (details.getSimScanningStatus() != null && details.getSimScanningStatus().equals("success")) {

        successList.add(msisdn);
        }
        }
        return successList;
        }

/**
 * Turns each range item of an available-series response into a generic SuccessResponse whose range
 * text is start-end. For example, start 9000 and end 9099 give "9000-9099".
 */
public final List<SuccessResponse> buildSeriesResponses(
    AvailableSeriesNumberCocpModel response
) {

    HashMap<Integer, SuccessResponse> numberList = new HashMap<>();

    // Keys start at 1 because the index is incremented before each put.
    int index = 0;

    // A null response or a null item list adds nothing, so the list is built from an empty map.
    if (response != null && response.getSuccessResponse() != null) {
        for (SuccessResponseItem item : response.getSuccessResponse()) {

        SuccessResponse s = new SuccessResponse(
            "",
            "",
            item.getStartRange() + "-" + item.getEndRange(),
            "GENERIC",
            0,
            false,
            "",
            "",
            false,
            "",
            ""
        );

        numberList.put(++index, s);
        }
        }

        // The values come from a HashMap, which promises no iteration order.
        return CollectionUtils.toList(numberList.values());
        }

        /**
         * Applies one bill plan and the chosen services to every record of the billed map. The
         * caller's records are edited in place, and that map is remembered as billedDetails.
         */
        public final HashMap<String, SoftBlockAPIDetails> applyBillPlan(
        HashMap<String, SoftBlockAPIDetails> billed,
        COCPMyplanBean billPlanBean,
        String subTypeAddition,
        String productDetails,
        String basePlanId
        ) {

        // Numbers are gathered first, in the map's iteration order, and each record is then
        // updated in a second pass.
        ArrayList<String> keySet = new ArrayList<>();

    // With a null map no numbers are gathered and nothing is updated, so the map from an earlier
    // call, or the initial empty one, is returned.
    if (billed != null) {
        billedDetails = billed;
        Map<String, SoftBlockAPIDetails> billSet = new LinkedHashMap<>();

        for (Map.Entry<String, SoftBlockAPIDetails> entry : billed.entrySet()) {
    if (keySet.add(entry.getKey())) {

    billSet.put(entry.getKey(), entry.getValue());
                }
            }
            }

    for (String msisdn : keySet) {

    Intrinsics.checkNotNull(billed);
                billedDetails = billed;

    SoftBlockAPIDetails detail = billed.get(msisdn);

    if (detail != null) {
    // With no plan bean, brand, code, price and name are set to null, which clears any earlier
    // values.
    detail.setBillPlanBrand(billPlanBean != null ? billPlanBean .getBrand() : null);
    }

    SoftBlockAPIDetails detail2 = billedDetails.get(msisdn);
    if (detail2 != null) {
        detail2.setBillPlanCode(billPlanBean != null ? billPlanBean .getPlanCode() : null);
    }

    SoftBlockAPIDetails detail3 = billedDetails.get(msisdn);
    if (detail3 != null) {
        detail3.setBillPlanPrice(billPlanBean != null ? billPlanBean
            .getPrice() : null);
    }

    SoftBlockAPIDetails detail4 = billedDetails.get(msisdn);
    if (detail4 != null) {
        detail4.setBillPlanName(billPlanBean != null ? billPlanBean .getPlanName() : null);
    }

    SoftBlockAPIDetails detail5 = billedDetails.get(msisdn);
    if (detail5 != null) {
       detail5.setNewServicesOpted(productDetails);
    }

    SoftBlockAPIDetails detail6 = billedDetails.get(msisdn);
    if (detail6 != null) {
    detail6.setSubPlanType(basePlanId);
    }

    SoftBlockAPIDetails detail7 = billedDetails.get(msisdn);
    if (detail7 != null) {
       // Every billed record's connection type is overwritten with "NCA", whatever it held before.
       detail7.setConnectionType("NCA");
    }
}

        return billedDetails;
        }

        /**
         * Copies each given record into the stored map, replacing any record already held for that
         * number, and marks it successful with scanning status "pending". The stored map itself is
         * returned, not a copy.
         */
        public final HashMap<String, SoftBlockAPIDetails> markSuccessPending(
        HashMap<String, SoftBlockAPIDetails> successResponse
        ) {
        Intrinsics.checkNotNullParameter(successResponse, "successResponse");

        for (Map.Entry<String, SoftBlockAPIDetails> entry : successResponse.entrySet()) {

        String number = entry .getKey();
            SoftBlockAPIDetails details = entry .getValue();

            softBlockDetails.put(number, details);

             SoftBlockAPIDetails softBlockApiDetails = softBlockDetails.get(number);
            if (softBlockApiDetails != null) {
                softBlockApiDetails.setSuccess(true);
            }

             SoftBlockAPIDetails softBlockApiDetails2 = softBlockDetails.get(number);
            if (softBlockApiDetails2 != null) {
                softBlockApiDetails2.setSimScanningStatus("pending");
            }
        }

        return softBlockDetails;
        }

        /**
         * Merges a bulk soft-block response into the stored records, with apiDetails supplying the
         * user data to apply. The response's success map must be non-null, since it is iterated
         * directly.
         */
        public final HashMap<String, SoftBlockAPIDetails> mergeBulkResponse(
        BulkOrderSoftBlockResponseBean response,
        SoftBlockAPIDetails apiDetails,
        boolean isNCA
        ) {

        Intrinsics.checkNotNullParameter(response, "bulkOrderSoftBlockResponseBean");
        Intrinsics.checkNotNullParameter(apiDetails, "softBlockAPIDetails");

    // Without NCA, only records already stored are updated. A number in the response that is not
    // stored still passes the success check but changes nothing.
    if (!isNCA) {

    for (Map.Entry<String, SoftBlockAPIDetails> entry : response
        .getSuccessResponse().entrySet()) {

        String number = entry .getKey();
        SoftBlockAPIDetails details = entry .getValue();

    // The entry's success flag must be present and true. Otherwise control falls through to the
    // throw below, which ends the loop with any earlier numbers already updated.
    if (response.getSuccessResponse() != null
        && response.getSuccessResponse().get(number) != null
        && response.getSuccessResponse().get(number) .isSuccess() != null
    ) {

        Boolean b;
        if (response.getSuccessResponse() != null &&
        response.getSuccessResponse().get(number) != null
        ) {
            b = response.getSuccessResponse().get(number)
        .isSuccess();
        } else {
            b = null;
        }

        Intrinsics.checkNotNull(b);
        if (b) {

    SoftBlockAPIDetails storedDetails = softBlockDetails.get(number);

    if (storedDetails != null) {
        storedDetails.setSuccess(true);
    }

    // Connection types comparison
    if (apiDetails.getConnectionType() .equals("MNP In")) {

    SoftBlockAPIDetails d1 = softBlockDetails.get(number);
    if (d1 != null) {
        d1.setSimScanningStatus(apiDetails .getSimScanningStatus());
        }
    } else {
    SoftBlockAPIDetails d2 = softBlockDetails.get(number);
    if (d2 != null) {
            d2.setSimScanningStatus("pending");
            }
        }

    // Copy user data
    SoftBlockAPIDetails s3 = softBlockDetails.get(number);
    if (s3 != null) {
            s3.setSimNumber(apiDetails.getSimNumber());
            }

    SoftBlockAPIDetails s4 = softBlockDetails.get(number);
    if (s4 != null) {
        s4.setFirstName(apiDetails.getFirstName());
            }

    SoftBlockAPIDetails s5 = softBlockDetails.get(number);
    if (s5 != null) {
        s5.setLastName(apiDetails.getLastName());
            }

    SoftBlockAPIDetails s6 = softBlockDetails.get(number);
    if (s6 != null) {
        s6.setDesignation(apiDetails.getDesignation());
            }

    SoftBlockAPIDetails s7 = softBlockDetails.get(number);
    if (s7 != null) {
        s7.setImageUrl(apiDetails.getImageUrl());
            }

    SoftBlockAPIDetails s8 = softBlockDetails.get(number);
    if (s8 != null) {
        s8.setFrontImageUrl(
        apiDetails.getFrontImageUrl());
            }

            // Skips the failure throw, which is reached only when the flag was not true.
            continue;
        }
    }

    // Failure case
    throw sneakyThrow(new COCPApplicationException("12312",
        (response.getSuccessResponse() != null &&
        response.getSuccessResponse().get(number) != null)
            ? response.getSuccessResponse().get(number) .getMsisdnStatusMessage()
            : null
        ));
        }

    } else { // -------- NCA ( true )

        // With NCA, successful numbers are inserted rather than updated, so they need not be
        // stored beforehand.
        for (Map.Entry<String, SoftBlockAPIDetails> entry : response
            .getSuccessResponse().entrySet()) {

        String number = entry.getKey();
            SoftBlockAPIDetails details = entry.getValue();

    if (response.getSuccessResponse() != null
        && response.getSuccessResponse().get(number) != null &&
        response.getSuccessResponse().get(number).isSuccess() != null) {

    Boolean b;
        if (response.getSuccessResponse() != null &&
        response.getSuccessResponse().get(number) != null
        ) {
            b = response.getSuccessResponse().get(number) .isSuccess();
        } else {
            b = null;
        }

        Intrinsics.checkNotNull(b);
        if (b) {

        // Every successful number gets the same apiDetails object in both maps, so a change made
        // through one number shows under all of them.
        pendingDetails.put(number, apiDetails);
        // Added to the stored entries, so numbers stored by earlier calls stay.
        softBlockDetails.put(number, apiDetails);

        continue;
        }
    }

    // failure
    throw sneakyThrow(new COCPApplicationException("12312",
        (response.getSuccessResponse() != null
        && response.getSuccessResponse().get(number) != null) ? response.getSuccessResponse() .get(number).getMsisdnStatusMessage() :
        null
        ));
        }
    }

    // Both branches return the stored map itself.
    return softBlockDetails;
        }

      /**
       * Stores every record of the response and marks it successful with scanning status
       * "pending", as long as each entry's success flag is true. The first entry without a true
       * flag throws the declared COCPApplicationException, and the entries stored before it stay
       * stored.
       */
      public final HashMap<String, SoftBlockAPIDetails> storeSuccessfulEntries(
        com.zalmevex.cocp.data.model.BulkOrderSoftBlockResponseBean response)
        throws COCPApplicationException {

        Intrinsics.checkNotNullParameter(response, "bulkOrderSoftBlockResponseBean");
            for (java.util.Map.Entry<String, SoftBlockAPIDetails> entry : response.getSuccessResponse().entrySet()) {

            String key = entry.getKey();
            SoftBlockAPIDetails value = entry.getValue();

        boolean condition = false;

        if (response.getSuccessResponse() != null && response.getSuccessResponse().get(key) != null &&
                response.getSuccessResponse().get(key).isSuccess() != null) {

        Boolean flag = null;

        if (response.getSuccessResponse() != null && response.getSuccessResponse().get(key) != null) {
            flag = response.getSuccessResponse().get(key).isSuccess();
        }

                Intrinsics.checkNotNull(flag);

        if (flag) {
           condition = true;
        }

            }

            if (condition) {

        // The response's own record object is stored, so later edits to the stored entry also show
        // in the response's map.
        softBlockDetails.put(key, value);

        SoftBlockAPIDetails d1 = softBlockDetails.get(key);
        if (d1 != null) {
            d1.setSuccess(true);
        }

        SoftBlockAPIDetails d2 = softBlockDetails.get(key);
        if (d2 != null) {
            d2.setSimScanningStatus("pending");
        }

        } else {
        throw new COCPApplicationException(
                "12312",
                (response.getSuccessResponse() != null &&
                        response.getSuccessResponse().get(key) != null)
                        ? response.getSuccessResponse()
                        .get(key)
                        .getMsisdnStatusMessage()
                        : null
                );
        }
            }

            return softBlockDetails;
            }

    /**
     * Stores every record of the response without checking any success flag. Each record is set to
     * unsuccessful with status "pending" and tagged with the given series flag, replacing any
     * stored record for the same number.
     */
    public final HashMap<String, SoftBlockAPIDetails> applySeriesFlag(
        BulkOrderSoftBlockResponseBean response,
        boolean series
    ) {
        Intrinsics.checkNotNullParameter(response, "bulkOrderSoftBlockResponseBean");

        for (Map.Entry<String, SoftBlockAPIDetails> entry : response.getSuccessResponse().entrySet()) {

            String key = entry.getKey();
            SoftBlockAPIDetails value = entry.getValue();

            softBlockDetails.put(key, value);

            SoftBlockAPIDetails d1 = softBlockDetails.get(key);
            if (d1 != null) {
                d1.setSuccess(false);
            }

            SoftBlockAPIDetails d2 = softBlockDetails.get(key);
            if (d2 != null) {
                d2.setSimScanningStatus("pending");
            }

            SoftBlockAPIDetails d3 = softBlockDetails.get(key);
            if (d3 != null) {
                d3.setSeries(series);
            }
        }

        return softBlockDetails;
    }

        /**
         * Keeps each scan result whose task-closure flag is true in simScanningResponses. The
         * first result without a true flag throws with its status message, and the response's
         * success map must be non-null.
         */
        public final HashMap<String, SimScanningMsisdnSuccessResponse> filterSimScanningResults(
        SimScanningMsisdnDetailsResponseBean response
        ) {
        Intrinsics.checkNotNullParameter(response, "data");
        for (Map.Entry<String, SimScanningMsisdnSuccessResponse> entry : response.getSuccessResponse() .entrySet()) {
        String number = entry .getKey();
        SimScanningMsisdnSuccessResponse msisdnResponse = entry .getValue();
        boolean shouldProcess = false;
        if (response.getSuccessResponse() != null &&
        response.getSuccessResponse().get(number) != null &&
        (Boolean) response.getSuccessResponse().get(number).isSuccessSimTaskClosure() != null
        ) {
        Boolean b;
        if (response.getSuccessResponse() != null &&
        response.getSuccessResponse().get(number) != null
        ) {
        b = response.getSuccessResponse().get(number).isSuccessSimTaskClosure();
        } else {

        b = null;
        }
        Intrinsics.checkNotNull(b);

        if (b) {

        shouldProcess = true;
        }
    }

        if (shouldProcess) {
        // Replaces any result held from an earlier call for the same number.
        simScanningResponses.put(number, msisdnResponse);

        } else {

        throw sneakyThrow(new COCPApplicationException("12312", (response.getSuccessResponse() != null
        && response.getSuccessResponse().get(number) != null) ? response.getSuccessResponse()
        .get(number)
        .getMsisdnStatusMessage() : null));
        }
        }
        return simScanningResponses;
        }

/**
 * Packs the order data into one SoftBlockFinalRequest. Two fields are fixed as empty strings, and
 * one is fixed as a list holding a single empty string.
 */
public final SoftBlockFinalRequest buildFinalRequest(
        String cafNumber,
        String customerId,
        HashMap<String, SoftBlockAPIDetails> msisdnDetails,

        CompanyDetails db,

        String totalCount,
String totalAmount,    String appVersion,
        String source,
        ArrayList<COCPMyplanBean> planMap,
        boolean sendSms,
        boolean isAdditionalRequest
        ) {

        // String.valueOf turns a null count or amount into the text "null" rather than null, so a
        // null totalAmount, for example, is sent as "null".
        SoftBlockFinalRequest result = new SoftBlockFinalRequest(
        cafNumber,
                customerId,
                "",
                "",
                String.valueOf(totalCount),
                String.valueOf(totalAmount),
                msisdnDetails,
                db,
                CollectionUtils.listOf(""),
                appVersion,
                source,
                planMap,
                sendSms,
                isAdditionalRequest
        );

        return result;
        }

/**
 * Only HTTP status 200 counts as success, so 201 or 204 return false.
 */
public final boolean isSuccessfulResponse(
        BulkOrderSoftBlockResponseBean bulkOrderSoftBlockResponseBean) {
        Intrinsics.checkNotNullParameter(bulkOrderSoftBlockResponseBean, "bulkOrderSoftBlockResponseBean");
        return bulkOrderSoftBlockResponseBean.getHttpStatusCode() == 200;
        }

/**
 * The caller's map becomes the stored map itself, so later calls edit and return that same map.
 */
public final void setSoftBlockDetails(HashMap<String, SoftBlockAPIDetails> finalRequest) {
        Intrinsics.checkNotNullParameter(finalRequest, "finalRequest");
        softBlockDetails = finalRequest;
        }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats that path as ended.
        throw (T) thrown;
    }
        }
