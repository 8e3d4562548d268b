package unnamed;

/**
 * Looks a named value up (SystemEnvironmentReader reads the process environment and falls back to
 * another source; PropertyExpander resolves ${name} references through one). Returns null for an
 * unknown name.
 */
public interface EnvironmentSource {
    String read(String key);
}
