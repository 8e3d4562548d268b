/*
 * Immutable pairing of an integer code with a message string, both fixed at construction.
 */
package unnamed;

public class CodeMessage {
    private final int code;
    private final String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
