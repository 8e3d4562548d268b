package unnamed;

/**
 * Platform-specific newline (line separator) string.
 *
 */
public final class Newlines
{
    /**
     * String that contains sequence that separates "physical" lines in document
     */
    public final static String lineSeparator = System.getProperty("line.separator");
}
