/*
 * Reads a key from the process environment and asks an optional fallback source only when that
 * variable is unset; without a fallback it returns null.
 */
package unnamed;

public class SystemEnvironmentReader implements EnvironmentSource {
    private EnvironmentSource fallback;

    public SystemEnvironmentReader() {
        this(null);
    }

    public SystemEnvironmentReader(EnvironmentSource fallback) {
        this.fallback = fallback;
    }
    @Override
    public String read(String key) {
        String value = System.getenv(key);
        if (value != null) {
            return value;
        }
        if (fallback != null) {
            return fallback.read(key);
        }
        return null;
    }
}
