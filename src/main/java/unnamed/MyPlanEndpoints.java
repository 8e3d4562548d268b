/*
 * Builds relative endpoint paths for plan operations by prefixing each fixed, versioned path with
 * the session's customer id, which is read anew on every call.
 */
package unnamed;

public class MyPlanEndpoints {

  public static String getBillPlansUrl() {
    return SessionConfig.getInstance().getCustomerId() + "/client/myplan/getBillPlans/v1";
  }

  public static String getBoostersUrl() {
    return SessionConfig.getInstance().getCustomerId() + "/client/myplan/getBoosters/v1";
  }

  public static String createPlanUrl() {
    return SessionConfig.getInstance().getCustomerId() + "/client/myplan/createPlan/v1";
  }

  public static String getFreebiesUrl() {
    return SessionConfig.getInstance().getCustomerId() + "/client/myplan/getFreebies/v1";
  }
}
