package unnamed;

/**
 * The MyPlan endpoints of the eCAF postpaid API that PlanRequestService posts to, under the
 * session's base URL.
 */
public final class PlanApiUrls {

    private PlanApiUrls() {
    }

    public static String getRecommendedPlanUrl() {
        return PostpaidApiPaths.apiBaseUrl + "/ecafPostpaid/myPlan/getBillPlans/v1";
    }

    public static String getFreebiesUrl() {
        return PostpaidApiPaths.apiBaseUrl + "/ecafPostpaid/myPlan/getFreeAddon/v1";
    }

    public static String getBoosterUrl() {
        return PostpaidApiPaths.apiBaseUrl + "/ecafPostpaid/myPlan/getBoosters/v1";
    }
}
