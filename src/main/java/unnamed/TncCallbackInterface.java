package unnamed;

/**
 * Told when terms and conditions were stored: true when fresh data came from the server, false when
 * the bundled English copy was served.
 */
public interface TncCallbackInterface {
    void onTncResult(boolean isFileStored);
}
