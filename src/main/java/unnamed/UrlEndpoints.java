/*
 * Builds the request URLs of the old journey by appending a fixed path to one of a few base
 * strings. Every getter concatenates when it is called, so getters built on baseUrl or cynBaseUrl
 * follow any reassignment of those public mutable fields. Getters built on DEFAULT_VALUE or
 * ECAF_COMMONS_URL always give the same result. The static fields are the only shared state, and
 * no call order is needed beyond setting a base before a request is built.
 */
package unnamed;

/**
 * Endpoints of the eCAF back ends that the old journey calls. The hosts are placeholders: a run
 * maps them to its own server (a hosts file), none names a fixed address.
 * baseUrl is the CMS service (login, OTP, roles, profile, inbox); DEFAULT_VALUE and
 * ECAF_BUTTERFLY_URL the eCAF postpaid service; PLAN_BASE_URL the plans service.
 */
public final class UrlEndpoints {

    /**
     * Public and not final: the eleven getters from getFallbackUrl to getCtInboxDetailUrl read it
     * on each call, so assigning a new base before a request redirects all of them at once.
     */
    public static String baseUrl = "https://api.telecom.example:9443/cms";
    public static String tariffBaseUrl = "https://api.carrier.example:9443/tariff";
    /**
     * Starts equal to ECAF_COMMONS_URL but can be reassigned independently, so the number searches
     * and the COCP inbox calls may end up on different servers.
     */
    public static String cynBaseUrl = "https://api.example:9443/ecaf-commons";

    /**
     * Base of every ecafPostpaid getter in this class; being final, it cannot be repointed at run
     * time the way baseUrl can.
     */
    public static final String DEFAULT_VALUE = "https://api.example:9443/ecaf-postpaid";
    /**
     * Holds the same string as DEFAULT_VALUE, so code reading it reaches the same postpaid service
     * as the getters here.
     */
    public static final String ECAF_BUTTERFLY_URL = "https://api.example:9443/ecaf-postpaid";
    /**
     * Same service path as DEFAULT_VALUE on a different host, so plan requests can be served apart
     * from the other postpaid calls.
     */
    public static final String PLAN_BASE_URL = "https://api.carrier.example:9443/ecaf-postpaid";
    /** Reference of the butterfly postpaid session (ButterflyController.startPosPaidFlow). */
    public static final String defaultConfig = "ecaf";

    /**
     * Private and final, so the five COCP getters keep this base whatever cynBaseUrl is later set
     * to.
     */
    private static final String ECAF_COMMONS_URL = "https://api.example:9443/ecaf-commons";

    /**
     * Only static members, so the class is never instantiated.
     */
    private UrlEndpoints() {
    }

    /**
     * Paths are joined with no separator check: a base ending in "/" would give "//getToken_v1",
     * so assigned bases must have no trailing slash.
     */
    public static String getFallbackUrl() {
        return baseUrl + "/getToken_v1";
    }

    public static String getSessionUrl() {
        return baseUrl + "/client/session";
    }

    /**
     * Extends the session path by one segment; both follow baseUrl together.
     */
    public static String getSessionRefreshUrl() {
        return baseUrl + "/client/session/refresh";
    }

    public static String getConfigUrl() {
        return baseUrl + "/static/config";
    }

    public static String getStoreUrl() {
        return baseUrl + "/client/validate/store";
    }

    public static String getMasterLobUrl() {
        return baseUrl + "/v1/fetchMasterLob";
    }

    public static String getFetchOrderDetailsUrl() {
        return baseUrl + "/client/order/fetchOrderDetails";
    }

    public static String getOrderConsentUrl() {
        return baseUrl + "/client/order/consent";
    }

    public static String getSolvitecStatusUrl() {
        return baseUrl + "/client/order/solvitecStatus";
    }

    public static String getCtInboxListUrl() {
        return baseUrl + "/client/ctInbox/list";
    }

    public static String getCtInboxDetailUrl() {
        return baseUrl + "/client/ctInbox/detail";
    }

    public static String getPostpaidUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/inbox";
    }

    /**
     * A second version of the inbox path; the first version stays reachable through
     * getPostpaidUrl.
     */
    public static String getDefaultInboxUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/inbox/v2";
    }

    public static String getInboxDetailUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/inbox/details";
    }

    /**
     * The four COCP getters that follow each add one segment to this inbox path.
     */
    public static String getCocpUrl() {
        return ECAF_COMMONS_URL + "/api/v1/cocp/inbox";
    }

    public static String getUpdateInfoUrl() {
        return ECAF_COMMONS_URL + "/api/v1/cocp/inbox/updateInfo";
    }

    public static String getCocpCompanyPremisesUrl() {
        return ECAF_COMMONS_URL + "/api/v1/cocp/inbox/companyPremises";
    }

    public static String getCocpCaUrl() {
        return ECAF_COMMONS_URL + "/api/v1/cocp/inbox/account";
    }

    public static String getCocpStatusUpdateUrl() {
        return ECAF_COMMONS_URL + "/api/v1/cocp/inbox/statusUpdate";
    }

    /** The bulk cancellation endpoint of the inbox. */
    public static String getRequestId() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/bulkCancellation";
    }

    public static String getAppDataUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/appData";
    }

    public static String getRespushButterflyUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/repush";
    }

    public static String getCafGenerationUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/caf/generateCaf";
    }

    public static String getCreateCafUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/customerOrder/createOrder";
    }

    public static String getChildMigrationUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/parent/checkParent";
    }

    public static String getPincodeUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/pincode/details";
    }

    public static String getStateCodeUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/v2/fetchstatecode";
    }

    public static String getSfoCodeUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/sfo/fetchSfoCode";
    }

    public static String getAvExemptUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/coip/avExempt";
    }

    public static String getGroupSegmentUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/coip/groupSegment";
    }

    public static String getCompanyDetailsUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/coip/companyDetails";
    }

    public static String getSearchCompanyUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/coip/searchCompany";
    }

    public static String getSearchGroupUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/coip/searchGroup";
    }

    public static String getOperatorUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/mnp/operator";
    }

    public static String getReserveNumberUrl() {
        return DEFAULT_VALUE + "/ecafPostpaid/reserveNumbers/reserveNumber";
    }

    /**
     * Reads cynBaseUrl on each call, so it picks up a base assigned after startup.
     */
    public static String getSearchNumberUrl() {
        return cynBaseUrl + "/cyn/searchNumber";
    }

    public static String getPreBookedNumbersUrl() {
        return cynBaseUrl + "/cyn/searchPrebookedNumber";
    }
}
