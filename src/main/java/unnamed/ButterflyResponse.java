/*
 * Carries the result of a call as an error body, a typed success body and an HTTP status, exposed
 * through read-only getters. Equality, hashing and printing look only at the two bodies.
 */
package unnamed;

import com.cyvobex.utility.BaseEslErrorResponse;

public final class ButterflyResponse<T> extends BaseResponse {
    private BaseEslErrorResponse errorResponse;
    private T successResponse;
    /**
     * The HTTP status of the call that brought this body; 0 when the body does not carry it.
     */
    private int httpStatusCode;

    public final BaseEslErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public final T getSuccessResponse() {
        return this.successResponse;
    }

    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    @Override
    public int hashCode() {
        T t = this.successResponse;
        int i = t == null ? 0 : t.hashCode();
        // Status is left out, matching equals, so responses differing only in status hash alike;
        // e.g. success hash 5 and null error give 5 * 31 + 0 = 155.
        int result = (i * 31) + (this.errorResponse == null ? 0 : this.errorResponse.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BaseButterflyResponse(successResponse=" + this.successResponse + ", errorResponse=" + this.errorResponse + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Raw type check: a response with any T passes, and null fails.
        if (!(obj instanceof ButterflyResponse)) {
            return false;
        }
        ButterflyResponse other = (ButterflyResponse) obj;
        if (!Intrinsics.areEqual(this.successResponse, other.successResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorResponse, other.errorResponse)) {
            return false;
        }
        return true;
    }
}
