/*
 * Keeps one shared session configuration: getInstance creates the object on its first call,
 * configure stores the listener, customer id, retail type and plan type together, and the display
 * name and enabled flag are set separately. The retail type and plan type getters fall back to
 * fixed defaults when the stored value is blank.
 */
package unnamed;

public class SessionConfig {

    private static SessionConfig instance;

    private ModuleInteractionListener session;
    private String customerId;
    private String retailType;
    private String planType;


    private String displayName;
    private boolean enabled;


    public static SessionConfig getInstance() {

        if (instance == null) {
            instance = new SessionConfig();
        }
        return instance;
    }

    public String getRetailType() {
        // Any value that AppUtils5.isBlank flags is replaced by retail_new, so callers never
        // receive it.
        if (AppUtils5.isBlank(this.retailType)) return "retail_new";
        return this.retailType;
    }

    public String getPlanType() {
        // Any blank plan type is replaced the same way, with myplan.
        if (AppUtils5.isBlank(this.planType)) return "myplan";
        return this.planType;
    }


    /**
     * Overwrites all four fields on every call, so a null argument clears the earlier value.
     */
    public void configure(ModuleInteractionListener session, String customerId, String retailType, String planType) {
        this.session = session;
        this.customerId = customerId;
        this.retailType = retailType;
        this.planType = planType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public ModuleInteractionListener getSession() {
        return session;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }
}
