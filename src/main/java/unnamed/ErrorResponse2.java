/*
 * Models an error payload with a numeric code, a message and a list of detail entries, each
 * holding domain, location, location type, message and reason as ApiField-mapped fields. Both
 * classes override the generic set and copy methods so callers get back their own concrete type:
 * set goes to a, which calls the superclass set, and copy and c go through clone, which calls the
 * superclass copy. Any exception from cloning is rethrown unchecked and unwrapped.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.s0;
import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;

public class ErrorResponse2 extends DataMap {
    @ApiField
    private int code;
    @ApiField
    private List<ErrorDetail> errors;
    @ApiField
    private String message;

    /**
     * One entry of the errors list; reason is the only field with a public getter.
     */
    public static class ErrorDetail extends DataMap {
        @ApiField
        private String domain;
        @ApiField
        private String location;
        @ApiField
        private String locationType;
        @ApiField
        private String message;
        @ApiField
        private String reason;

        @Override
        public final zzjf a(String str, Object value) {
            // Must call super.set, not set, because set here forwards to a and would recurse
            // without end.
            return (ErrorDetail) super.set(str, value);
        }

        public final String getReason() {
            return this.reason;
        }

        @Override
        public final zzjf c() {
            try {
                return (ErrorDetail) this.clone();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Uses super.copy because copy here calls clone, so calling it would loop.
            return (ErrorDetail) super.copy();
        }

        @Override
        public final DataMap set(String str, Object value) {
            return (ErrorDetail) this.a(str, value);
        }

        @Override
        public final DataMap copy() {
            try {
                return (ErrorDetail) this.clone();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // Runs once when ErrorResponse2 is initialised, passing the detail class to s0.h before
        // any instance is built.
        s0.h(ErrorResponse2.ErrorDetail.class);
    }

    @Override
    public final zzjf a(String str, Object value) {
        // Same split as in ErrorDetail: set forwards here, and this goes straight to the
        // superclass.
        return (ErrorResponse2) super.set(str, value);
    }

    public final List<ErrorDetail> getErrors() {
        return this.errors;
    }

    @Override
    public final zzjf c() {
        try {
            return (ErrorResponse2) this.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return (ErrorResponse2) super.copy();
    }

    @Override
    public final DataMap set(String str, Object value) {
        return (ErrorResponse2) this.a(str, value);
    }

    @Override
    public final DataMap copy() {
        // A checked exception from clone reaches the caller with its original type even though
        // copy declares none.
        try {
            return (ErrorResponse2) this.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
