/*
 * Holds one mutable string, starting empty, behind a static instance that is created on the first
 * getInstance() call. The constructor is public, so instances apart from that one can also exist.
 */
package unnamed;

public class SharedState {
    private static SharedState instance;
    private String sharedValue;

    public SharedState() {
        this.sharedValue = "";
    }

    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }

    public String getValue() {
        return sharedValue;
    }

    public void setValue(String value) {
        this.sharedValue = value;
    }
}
