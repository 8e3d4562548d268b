/*
 * An immutable holder for one QR payment's details: the pg and order ids, gateway, status, QR id
 * and image link, wait and link-enable times, error message, and creation and expiry timestamps,
 * all kept as strings. The constructor rejects null for every argument, so every getter returns a
 * non-null value.
 */
package unnamed;

public final class QrPaymentDetails {
    private final String creationTimestamp;
    private final String errorMessage;
    private final String expiryTimestamp;
    private final String linkEnableTime;
    private final String orderId;
    private final String paymentGateway;
    private final String paymentStatus;
    private final String pgId;
    private final String qrId;
    private final String qrImageLink;
    private final String waitTime;

    /**
     * The parameter order differs from the field order. Positional callers must follow this list:
     * pgId, orderId, paymentGateway, paymentStatus, qrId, qrImageLink, waitTime, linkEnableTime,
     * errorMessage, creationTimestamp, expiryTimestamp.
     */
    public QrPaymentDetails(String pgId, String orderId, String paymentGateway, String paymentStatus, String qrId, String qrImageLink, String waitTime, String linkEnableTime, String errorMessage, String creationTimestamp, String expiryTimestamp) {
        NullChecks.checkNotNullParameter(pgId, "pgId");
        NullChecks.checkNotNullParameter(orderId, "orderId");
        NullChecks.checkNotNullParameter(paymentGateway, "paymentGateway");
        NullChecks.checkNotNullParameter(paymentStatus, "paymentStatus");
        NullChecks.checkNotNullParameter(qrId, "qrId");
        NullChecks.checkNotNullParameter(qrImageLink, "qrImageLink");
        // The time values are stored as raw strings; no numeric or date parsing happens here, so
        // any format check falls to callers.
        NullChecks.checkNotNullParameter(waitTime, "waitTime");
        NullChecks.checkNotNullParameter(linkEnableTime, "linkEnableTime");
        NullChecks.checkNotNullParameter(errorMessage, "errorMessage");
        NullChecks.checkNotNullParameter(creationTimestamp, "creationTimestamp");
        NullChecks.checkNotNullParameter(expiryTimestamp, "expiryTimestamp");
        this.pgId = pgId;
        this.orderId = orderId;
        this.paymentGateway = paymentGateway;
        this.paymentStatus = paymentStatus;
        this.qrId = qrId;
        this.qrImageLink = qrImageLink;
        this.waitTime = waitTime;
        this.linkEnableTime = linkEnableTime;
        this.errorMessage = errorMessage;
        this.creationTimestamp = creationTimestamp;
        this.expiryTimestamp = expiryTimestamp;
    }

    public final String getCreationTimestamp() {
        return this.creationTimestamp;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getExpiryTimestamp() {
        return this.expiryTimestamp;
    }

    public final String getLinkEnableTime() {
        return this.linkEnableTime;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPaymentGateway() {
        return this.paymentGateway;
    }

    public final String getPaymentStatus() {
        return this.paymentStatus;
    }

    public final String getPgId() {
        return this.pgId;
    }

    public final String getQrId() {
        return this.qrId;
    }

    public final String getQrImageLink() {
        return this.qrImageLink;
    }

    public final String getWaitTime() {
        return this.waitTime;
    }
}
