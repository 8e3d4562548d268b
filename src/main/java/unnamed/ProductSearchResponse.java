/*
 * Data model with three API fields, for results, grouped results and an index time, built on
 * GenericData. Its overrides narrow the set and copy methods to return ProductSearchResponse, and
 * the copy and set paths each end in the base class.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

import java.util.List;

public final class ProductSearchResponse
extends GenericData {
    @ApiField
    private List<Object> results;
    @ApiField
    private List<Object> productGroupedResults;
    @ApiField
    private String indexTime;

    @Override
    public final zzjf a(String string, Object object) {
        // Calls the base setUnchecked directly, so setUnchecked below can route through here
        // without looping.
        return (ProductSearchResponse)super.setUnchecked(string, object);
    }

    @Override
    public final zzjf c() {
        try {
            return (ProductSearchResponse)this.clone();
        }
        catch (Throwable throwable) {
            // Checked exceptions from clone escape through sneakyThrow unwrapped, since this
            // method declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Goes to the base copyInternal, not this class's override, which calls clone and would
        // recurse forever.
        return (ProductSearchResponse)super.copyInternal();
    }

    @Override
    public final GenericData setUnchecked(String string, Object object) {
        return (ProductSearchResponse)this.a(string, object);
    }

    @Override
    public final GenericData copyInternal() {
        try {
            return (ProductSearchResponse)this.clone();
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is thrown as is while the
     * compiler treats it as unchecked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
