/*
 * Holds an event's optional code, its payload and its priority; the constructor rejects a null
 * payload or priority, so equals and hashCode call them directly, while the code is compared and
 * hashed with null checks.
 */
package unnamed;

import com.google.android.datatransport.Priority;

/**
 * The value class behind TransportEvent, in the form that AutoValue makes: the code may be null,
 * the payload and the priority may not; two events are equal when all three are.
 */
final class AutoValue_TransportEvent<T> extends TransportEvent<T> {
    private final Integer code;
    private final T payload;
    private final Priority priority;

    /**
     * The code is stored without a check, so getCode may return null.
     */
    AutoValue_TransportEvent(Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "TransportEvent{code=" + code + ", payload=" + payload + ", priority=" + priority + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TransportEvent, not only this class, and reads the other side through its
        // getters.
        if (!(o instanceof TransportEvent)) {
            return false;
        }
        TransportEvent<?> that = (TransportEvent<?>) o;
        return (code == null ? that.getCode() == null : code.equals(that.getCode()))
                && payload.equals(that.getPayload())
                && priority.equals(that.getPriority());
    }

    @Override
    public int hashCode() {
        // Mixes the three fields in order, XOR-ing each in and multiplying by 1000003 between
        // fields; a null code contributes 0, so equal events hash alike.
        int h = 1000003;
        h ^= code == null ? 0 : code.hashCode();
        h *= 1000003;
        h ^= payload.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        return h;
    }
}
