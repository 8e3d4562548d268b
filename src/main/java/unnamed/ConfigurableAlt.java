package unnamed;

import com.google.protobuf.MessageLite;

/**
 * Exposes MessageLite settings and an enabled flag.
 */
public interface ConfigurableAlt {
    MessageLite getSettings();

    boolean isEnabled();
}
