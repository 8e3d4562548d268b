package unnamed;

/**
 * Receives the terms and conditions text once it is available.
 */
public interface TncTextListener {
    void showTncText(String tncText);
}
