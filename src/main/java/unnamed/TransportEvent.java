/*
 * AutoValue value type holding an optional code, a payload and a Priority. Both factories set the
 * code to null, and they differ only in using DEFAULT or HIGHEST priority.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportEvent<T> {

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> TransportEvent<T> ofDefault(T payload) {
        return new AutoValue_TransportEvent<>(null, payload, Priority.DEFAULT);
    }


    public static <T> TransportEvent<T> ofHighest(T payload) {
        return new AutoValue_TransportEvent<>(null, payload, Priority.HIGHEST);
    }

}
