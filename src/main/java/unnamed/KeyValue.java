/*
 * AutoValue value type holding a non-null key string and value string; of builds one as a
 * LibraryVersionValue.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

@AutoValue
abstract class KeyValue {
        static KeyValue of(String key, String value) {
            return new LibraryVersionValue(key, value);
        }

        @Nonnull
        public abstract String key();

        @Nonnull
        public abstract String value();
    }
