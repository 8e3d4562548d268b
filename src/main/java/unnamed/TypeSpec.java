/*
 * Models a type entry with @Key fields isPrefix and type, exposing only type through a getter.
 * Each override casts back to TypeSpec: a calls super.e and e calls a, while c, h and clone end in
 * super.h. c and h rethrow a CloneNotSupportedException unchecked, through sneakyThrow.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class TypeSpec extends tk8 {
    @Override
    public final zzjf a(String str, Object obj) {
        return (TypeSpec) super.e(str, obj);
    }

    @Override
    public final zzjf c() {
        try {
            return (TypeSpec) clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (TypeSpec) super.h();
    }

    @Key
    private Boolean isPrefix;
    @Key
    private String type;

    public final String getType() {
        return this.type;
    }

    @Override
    public final tk8 e(String str, Object obj) {
        return (TypeSpec) a(str, obj);
    }

    @Override
    public final tk8 h() {
        try {
            return (TypeSpec) clone();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the given throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
