/*
 * Immutable response holder with a result string, a request id and QrPaymentDetails; the
 * constructor passes each argument to NullChecks before storing it, and the getters return the
 * stored values.
 */
package unnamed;

public final class ResponseWrapper {

    private final QrPaymentDetails data;

    private final String requestId;

    private final String result;

    public ResponseWrapper(String result, String requestId, QrPaymentDetails data) {
        NullChecks.checkNotNullParameter(result, "result");
        NullChecks.checkNotNullParameter(requestId, "requestId");
        NullChecks.checkNotNullParameter(data, "data");
        this.result = result;
        this.requestId = requestId;
        this.data = data;
    }

    public final QrPaymentDetails getData() {
        return this.data;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final String getResult() {
        return this.result;
    }
}
