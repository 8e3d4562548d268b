package unnamed;

/**
 * Supplies a single string value wrapped in a LocationTask.
 */
public interface StringSource {
    LocationTask<String> getStringSource();
}
