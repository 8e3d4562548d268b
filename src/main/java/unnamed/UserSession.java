package unnamed;

/**
 * The plan screens' session of the postpaid module: who receives the module's interactions (the
 * profile), the base URL and the security token of the plan requests, the connection and plan type
 * of the CAF, and whether the plan journey is enabled.
 */
public final class UserSession {

    private static UserSession instance;

    private ModuleInteractionListener profile;
    private String baseUrl;
    private String connectionType;
    private String planType;
    private boolean logsEnabled;
    private boolean production;
    private boolean securityV3Disabled;
    private boolean butterflySecurityV3Disabled;
    private String token;
    private boolean enabled;

    private UserSession() {
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public void initialize(ModuleInteractionListener profile, String baseUrl, String connectionType, String planType,
                           boolean logsEnabled, boolean production, boolean securityV3Disabled,
                           boolean butterflySecurityV3Disabled) {
        this.profile = profile;
        this.baseUrl = baseUrl;
        this.connectionType = connectionType;
        this.planType = planType;
        this.logsEnabled = logsEnabled;
        this.production = production;
        this.securityV3Disabled = securityV3Disabled;
        this.butterflySecurityV3Disabled = butterflySecurityV3Disabled;
    }

    public ModuleInteractionListener getProfile() {
        return profile;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getConnectionType() {
        return connectionType;
    }

    /** The plan's connection type (retail or COIP), as the plan fragments read it. */
    public String getPlanType() {
        return connectionType;
    }

    /** The kind of plan: conventional, myplan or a child plan. */
    public String getPlanCategory() {
        return planType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
