/*
 * Models an error body with code, details and message fields marked @Key. Each override hands off
 * to the superclass and casts the result back to ErrorResponse3. a goes through super.e and e goes
 * through a, while c, h and clone all end in super.h. c and h rethrow a CloneNotSupportedException
 * from clone unchecked, through sneakyThrow.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;
import java.util.Map;

public final class ErrorResponse3 extends tk8 {
    @Override
    public final zzjf a(String str, Object obj) {
        return (ErrorResponse3) super.e(str, obj);
    }

    @Override
    public final zzjf c() {
        try {
            return (ErrorResponse3) clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ErrorResponse3) super.h();
    }

    @Override
    public final tk8 e(String str, Object obj) {
        return (ErrorResponse3) a(str, obj);
    }

    @Override
    public final tk8 h() {
        try {
            return (ErrorResponse3) clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Key
    private Integer code;
    @Key
    private List<Map<String, Object>> details;
    @Key
    private String message;

    // Rethrows the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
