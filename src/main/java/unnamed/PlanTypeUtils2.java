/*
 * Groups plan journey type strings into families with case-insensitive checks. Each method returns
 * true only for its listed names, and false for null or anything else. The dongle variants extend
 * the matching base sets by one dongle type.
 */
package unnamed;

public class PlanTypeUtils2 {
    public static boolean isCoipNewP2pMnp(String type) {
        // Calling equalsIgnoreCase on the literal makes a null type return false instead of
        // throwing; e.g. "COIP_NEW" matches.
        return "coip_new".equalsIgnoreCase(type) ||
                "coip_p2p".equalsIgnoreCase(type)
                || "coip_mnp".equalsIgnoreCase(type);
    }


    public static boolean isCoipNewP2pMnpDongle(String type) {
        return "coip_new".equalsIgnoreCase(type) ||
                "coip_p2p".equalsIgnoreCase(type)
                || "coip_mnp".equalsIgnoreCase(type)
                || "coip_dongle".equalsIgnoreCase(type);
    }


    public static boolean isMyPlanOrFamilyParent(String type) {
        return "myplan".equalsIgnoreCase(type) ||
                "family_parent".equalsIgnoreCase(type);
    }


    public static boolean isRetailNewP2pMnpCyn(String type) {
        return "retail_new".equalsIgnoreCase(type) ||
                "retail_p2p".equalsIgnoreCase(type)
                || "retail_mnp".equalsIgnoreCase(type)
                || "retail_cyn".equalsIgnoreCase(type);
    }


    /**
     * Same as isRetailNewP2pMnpCyn, plus retail_dongle.
     */
    public static boolean isRetailNewP2pMnpCynDongle(String type) {
        return "retail_new".equalsIgnoreCase(type) ||
                "retail_p2p".equalsIgnoreCase(type)
                || "retail_mnp".equalsIgnoreCase(type)
                || "retail_cyn".equalsIgnoreCase(type)
                ||"retail_dongle".equalsIgnoreCase(type);
    }


   /**
    * Matches only family_child; family_parent is covered by isMyPlanOrFamilyParent instead.
    */
   public static boolean isFamilyChild(String type) {
        return "family_child".equalsIgnoreCase(type);
    }




    public static boolean isCoipDongle(String type) {
        return "coip_dongle".equalsIgnoreCase(type);
    }



}
