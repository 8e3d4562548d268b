/*
 * Immutable value holder for a stored event, made of a numeric id, a TransportContext and a
 * ContentPayload2, with both references required to be non-null. The constructor rejects nulls
 * with NullPointerException, so equals, hashCode and toString can dereference the fields without
 * checks.
 */
package unnamed;

final class PersistedEvent extends StoredEvent {
    private final long eventId;
    private final TransportContext transportContext;
    private final ContentPayload2 event;

    PersistedEvent(long id, TransportContext transportContext, ContentPayload2 event) {
        this.eventId = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }

        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }

        this.event = event;
    }
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StoredEvent)) {
            return false;
        }
        StoredEvent other = (StoredEvent) obj;
        // Compares against any StoredEvent through its getters, not only against another
        // PersistedEvent, so an object of another type with an equal id, context and event counts
        // as equal.
        if (!(this.eventId == other.getId() && this.transportContext.equals(other.getTransportContext()) && this.event.equals(other.getEvent()))) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        long id = this.eventId;
        // Folds the 64-bit id into an int the same way Long.hashCode does, then mixes in each
        // field by XOR and by multiplication with 1000003, letting int overflow wrap. For id 5 the
        // folded value is 5, because the high 32 bits are zero.
        return ((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003 ^ this.transportContext.hashCode()) * 1000003 ^ this.event.hashCode();
    }

    @Override
    public ContentPayload2 getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.eventId;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public String toString() {
        long id = this.eventId;
        String contextText = this.transportContext.toString();
        String eventText = this.event.toString();
        // Sizes the builder as 100 plus the lengths of both field texts, so that for typical
        // contents the fixed labels and the id fit without the buffer growing.
        StringBuilder sb = new StringBuilder(100 + contextText.length() + eventText.length());
        sb.append("PersistedEvent{id=");
        sb.append(id);
        sb.append(", transportContext=");
        sb.append(contextText);
        sb.append(", event=");
        sb.append(eventText);
        sb.append("}");
        return sb.toString();
    }
}
