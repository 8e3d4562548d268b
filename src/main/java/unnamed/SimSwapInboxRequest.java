/*
 * Gson-mapped query for a SIM-swap inbox: fourteen nullable filter, date-range and paging fields,
 * each written under a JSON key equal to its field name. It acts as a value object, with equals,
 * hashCode and toString over all fourteen fields in declaration order. The mask constructor nulls
 * out chosen arguments bit by bit, and the no-argument constructor uses it to make an all-null
 * request that the setters can then fill. hasNoIdentifier tells whether neither cafNumber nor
 * msisdn has text.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class SimSwapInboxRequest {
    /**
     * Each SerializedName fixes the JSON key to the field's own name, so renaming a field leaves
     * the wire format unchanged.
     */
    @SerializedName("agentId")
    private String agentId;
    @SerializedName("cafNumber")
    private String cafNumber;
    @SerializedName("fromDate")
    private Long fromDate;
    @SerializedName("inboxType")
    private String inboxType;
    @SerializedName("lapuNumber")
    private String lapuNumber;
    @SerializedName("msisdn")
    private String msisdn;
    /**
     * Paging and date fields are boxed so they can be null; with a Gson that does not serialize
     * nulls, unset fields are left out of the JSON.
     */
    @SerializedName("pageNumber")
    private Integer pageNumber;
    @SerializedName("pageSize")
    private Integer pageSize;
    @SerializedName("productType")
    private String productType;
    @SerializedName("status")
    private String status;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("tagName")
    private String tagName;
    @SerializedName("tagValue")
    private String tagValue;
    @SerializedName("toDate")
    private Long toDate;

    /**
     * Stores every argument as given, with no checks; any of them may be null.
     */
    public SimSwapInboxRequest(String agentId, String cafNumber, Long fromDate, String inboxType, String lapuNumber, String msisdn, Integer pageNumber, Integer pageSize, String productType, String status, String storeId, String tagName, String tagValue, Long toDate) {
        this.agentId = agentId;
        this.cafNumber = cafNumber;
        this.fromDate = fromDate;
        this.inboxType = inboxType;
        this.lapuNumber = lapuNumber;
        this.msisdn = msisdn;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.productType = productType;
        this.status = status;
        this.storeId = storeId;
        this.tagName = tagName;
        this.tagValue = tagValue;
        this.toDate = toDate;
    }

    /**
     * True only when both cafNumber and msisdn are null or empty: cafNumber "X" returns false at
     * once, cafNumber "" with msisdn null returns true, and cafNumber null with msisdn "Y" falls
     * through to false.
     */
    public final boolean hasNoIdentifier() {
        CharSequence cafNumber = this.cafNumber;
        boolean result = false;
        if (!(cafNumber == null || cafNumber.length() == 0)) {
            return false;
        }
        CharSequence msisdn = this.msisdn;
        if (msisdn == null || msisdn.length() == 0) {
            return true;
        }
        // Reached only when cafNumber is missing but msisdn has text.
        return result;
    }

    /**
     * Getters and setters exist only for agentId, cafNumber, fromDate, toDate, msisdn, pageNumber
     * and pageSize; the other seven fields have no accessor here and are set through the
     * constructors.
     */
    public final String getAgentId() {
        return this.agentId;
    }

    public final String getCafNumber() {
        return this.cafNumber;
    }

    public final Long getFromDate() {
        return this.fromDate;
    }

    public final Long getToDate() {
        return this.toDate;
    }

    public final String getMsisdn() {
        return this.msisdn;
    }

    public final Integer getPageNumber() {
        return this.pageNumber;
    }

    public final Integer getPageSize() {
        return this.pageSize;
    }

    public final void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public final void setCafNumber(String cafNumber) {
        this.cafNumber = cafNumber;
    }

    public final void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * Compares all fourteen fields in declaration order with null-aware equality and returns false
     * at the first mismatch; two all-null requests are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SimSwapInboxRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agentId, ((SimSwapInboxRequest) obj).agentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cafNumber, ((SimSwapInboxRequest) obj).cafNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromDate, ((SimSwapInboxRequest) obj).fromDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inboxType, ((SimSwapInboxRequest) obj).inboxType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lapuNumber, ((SimSwapInboxRequest) obj).lapuNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msisdn, ((SimSwapInboxRequest) obj).msisdn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageNumber, ((SimSwapInboxRequest) obj).pageNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageSize, ((SimSwapInboxRequest) obj).pageSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productType, ((SimSwapInboxRequest) obj).productType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, ((SimSwapInboxRequest) obj).status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storeId, ((SimSwapInboxRequest) obj).storeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagName, ((SimSwapInboxRequest) obj).tagName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagValue, ((SimSwapInboxRequest) obj).tagValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toDate, ((SimSwapInboxRequest) obj).toDate)) {
            return false;
        }
        return true;
    }

    public final void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public final void setToDate(Long toDate) {
        this.toDate = toDate;
    }

    /**
     * Folds fields in declaration order as hash = hash * 31 + fieldHash, counting null as 0 and
     * letting int overflow wrap; an all-null request hashes to 0. It covers the same fields as
     * equals, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
        String agentId = this.agentId;
        int toDateHash = 0;
        int agentIdHash = (agentId == null ? 0 : agentId.hashCode()) * 31;
        String cafNumber = this.cafNumber;
        int cafNumberHash = (agentIdHash + (cafNumber == null ? 0 : cafNumber.hashCode())) * 31;
        Long fromDate = this.fromDate;
        int fromDateHash = (cafNumberHash + (fromDate == null ? 0 : fromDate.hashCode())) * 31;
        String inboxType = this.inboxType;
        int inboxTypeHash = (fromDateHash + (inboxType == null ? 0 : inboxType.hashCode())) * 31;
        String lapuNumber = this.lapuNumber;
        int lapuNumberHash = (inboxTypeHash + (lapuNumber == null ? 0 : lapuNumber.hashCode())) * 31;
        String msisdn = this.msisdn;
        int msisdnHash = (lapuNumberHash + (msisdn == null ? 0 : msisdn.hashCode())) * 31;
        Integer pageNumber = this.pageNumber;
        int pageNumberHash = (msisdnHash + (pageNumber == null ? 0 : pageNumber.hashCode())) * 31;
        Integer pageSize = this.pageSize;
        int pageSizeHash = (pageNumberHash + (pageSize == null ? 0 : pageSize.hashCode())) * 31;
        String productType = this.productType;
        int productTypeHash = (pageSizeHash + (productType == null ? 0 : productType.hashCode())) * 31;
        String status = this.status;
        int statusHash = (productTypeHash + (status == null ? 0 : status.hashCode())) * 31;
        String storeId = this.storeId;
        int storeIdHash = (statusHash + (storeId == null ? 0 : storeId.hashCode())) * 31;
        String tagName = this.tagName;
        int tagNameHash = (storeIdHash + (tagName == null ? 0 : tagName.hashCode())) * 31;
        String tagValue = this.tagValue;
        int tagValueHash = (tagNameHash + (tagValue == null ? 0 : tagValue.hashCode())) * 31;
        Long toDate = this.toDate;
        if (toDate != null) {
            toDateHash = toDate.hashCode();
        }
        return tagValueHash + toDateHash;
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in declaration order, printing null fields as "null".
        return "SimSwapInboxSimSwapInboxRequest(agentId=" + ((Object) this.agentId) + ", cafNumber=" + ((Object) this.cafNumber) + ", fromDate=" + this.fromDate + ", inboxType=" + ((Object) this.inboxType) + ", lapuNumber=" + ((Object) this.lapuNumber) + ", msisdn=" + ((Object) this.msisdn) + ", pageNumber=" + this.pageNumber + ", pageSize=" + this.pageSize + ", productType=" + ((Object) this.productType) + ", status=" + ((Object) this.status) + ", storeId=" + ((Object) this.storeId) + ", tagName=" + ((Object) this.tagName) + ", tagValue=" + ((Object) this.tagValue) + ", toDate=" + this.toDate + ')';
    }

    // Each set bit of the mask replaces the matching argument with null
    public SimSwapInboxRequest(String agentId, String cafNumber, Long fromDate, String inboxType, String lapuNumber, String msisdn, Integer pageNumber, Integer pageSize, String productType, String status, String storeId, String tagName, String tagValue, Long toDate, int mask, DefaultConstructorMarker marker) {
        // Bits follow declaration order from 1 for agentId to 8192 for toDate; mask 6 (2 + 4)
        // nulls cafNumber and fromDate and keeps the rest. The marker argument is not read.
        this((mask & 1) != 0 ? null : agentId,
                (mask & 2) != 0 ? null : cafNumber,
                (mask & 4) != 0 ? null : fromDate,
                (mask & 8) != 0 ? null : inboxType,
                (mask & 16) != 0 ? null : lapuNumber,
                (mask & 32) != 0 ? null : msisdn,
                (mask & 64) != 0 ? null : pageNumber,
                (mask & 128) != 0 ? null : pageSize,
                (mask & 256) != 0 ? null : productType,
                (mask & 512) != 0 ? null : status,
                (mask & 1024) != 0 ? null : storeId,
                (mask & 2048) != 0 ? null : tagName,
                (mask & 4096) != 0 ? null : tagValue,
                (mask & 8192) != 0 ? null : toDate);
    }

    public SimSwapInboxRequest() {
        // 16383 is 2^14 - 1, all fourteen mask bits, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }
}
