/*
 * An AutoValue payload with a name, source, code, timestamp, count and a string map of extras. The
 * builder's put methods store numbers as decimal strings, and getInt and getLong parse them back,
 * giving a default when a key is absent. toBuilder copies the extras, so editing the new builder
 * leaves this payload's map unchanged.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class ContentPayload2 {

    public abstract String getName();

    public abstract PayloadSource getSource();

    public abstract Integer getCode();

    public abstract long getTimestamp();

    public abstract long getCount();

    protected abstract Map<String, String> getExtras();

    public final String getString(String name) {
        String value = getExtras().get(name);
        return value == null ? "" : value;
    }

    public final int getInt(String name) {
        String value = getExtras().get(name);
        // An absent key gives 0, and "42" gives 42. Text that is not a whole number makes
        // Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value);
    }

    public final long getLong(String name) {
        String value = getExtras().get(name);
        return value == null ? 0 : Long.valueOf(value);
    }

    public final Map<String, String> getUnmodifiableExtras() {
        // Read-only view; changes to the underlying map still show through it.
        return Collections.unmodifiableMap(getExtras());
    }

    public ContentPayloadBuilder toBuilder() {
        return new AutoValue_ContentPayload2.Builder()
                .setName(getName())
                .setCode(getCode())
                .setSource(getSource())
                .setTimestamp(getTimestamp())
                .setCount(getCount())
                .setExtras(new HashMap<>(getExtras()));
    }

    public static ContentPayloadBuilder builder() {
        // Extras are set here because putString, putInt and putLong write into the map returned by
        // getExtras.
        return new AutoValue_ContentPayload2.Builder().setExtras(new HashMap<>());
    }

    @AutoValue.Builder
    public abstract static class ContentPayloadBuilder {

        public abstract ContentPayloadBuilder setName(String name);

        public abstract ContentPayloadBuilder setCode(Integer code);

        public abstract ContentPayloadBuilder setSource(PayloadSource source);

        public abstract ContentPayloadBuilder setTimestamp(long timestamp);

        public abstract ContentPayloadBuilder setCount(long count);

        protected abstract ContentPayloadBuilder setExtras(Map<String, String> extras);

        protected abstract Map<String, String> getExtras();

        public final ContentPayloadBuilder putString(String name, String value) {
            getExtras().put(name, value);
            return this;
        }

        public final ContentPayloadBuilder putInt(String name, int value) {
            // For example, putInt("n", -5) stores "-5", and getInt("n") turns it back into -5.
            getExtras().put(name, String.valueOf(value));
            return this;
        }

        public final ContentPayloadBuilder putLong(String name, long value) {
            getExtras().put(name, String.valueOf(value));
            return this;
        }

        public abstract ContentPayload2 build();
    }
}
