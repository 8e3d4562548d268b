/*
 * Maps integer plan ids to a pair of drawable resources, one for the normal state and one for the
 * active state. populate builds the map once, and later calls return early; getEntry only reads
 * it, so populate must run first, or getEntry throws NullPointerException on the null map.
 */
package unnamed;

import com.zalmevex.agilelab.eactivation.R;

import java.util.HashMap;

public class PlanIconRegistry {

   /**
    * Null until populate runs; package-private, so code in the same package can also reach it.
    */
   HashMap<Integer, PlanIcon> iconMap;

   public void populate(){
      if(iconMap!=null) return;
      iconMap=new HashMap<>();

      // Several ids share drawables, and some, such as 1, 17 and 21, use the same drawable for
      // both states, so they look the same when active.
      iconMap.put(1,new PlanIcon(1, R.drawable.ic_postpaid,R.drawable.ic_postpaid));
      iconMap.put(2,new PlanIcon(2, R.drawable.ic_myplan,R.drawable.ic_myplan_active));
      iconMap.put(3,new PlanIcon(3, R.drawable.ic_child,R.drawable.ic_child_active));
      iconMap.put(4, new PlanIcon(4, R.drawable.ic_coip,R.drawable.ic_coip_active));
      iconMap.put(5,new PlanIcon(5, R.drawable.ic_myplan,R.drawable.ic_myplan_active));
      iconMap.put(6,new PlanIcon(6, R.drawable.ic_child,R.drawable.ic_child_active));
      iconMap.put(12,new PlanIcon(12, R.drawable.ic_prepaid,R.drawable.ic_prepaid_active));
      iconMap.put(13,new PlanIcon(13, R.drawable.ic_dongle,R.drawable.ic_dongle_active));
      iconMap.put(14,new PlanIcon(14, R.drawable.ic_dongle_retail,R.drawable.ic_dongle_retail_active));
      iconMap.put(15,new PlanIcon(15, R.drawable.ic_dongle_coip,R.drawable.ic_dongle_coip_active));
      // Id 16 takes its drawable from the prepaid module's R class, not from the R imported here.
      iconMap.put(16,new PlanIcon(16, com.zalmevex.agilelabs.prepaid.R.drawable.ic_sim_swap,com.zalmevex.agilelabs.prepaid.R.drawable.ic_sim_swap));
      iconMap.put(17,new PlanIcon(17, R.drawable.ic_airtel_payments_bank,R.drawable.ic_airtel_payments_bank));
      iconMap.put(8,new PlanIcon(8, R.drawable.ic_pre_to_post,R.drawable.ic_pre_to_post_active));
      iconMap.put(9,new PlanIcon(9, R.drawable.ic_myplan,R.drawable.ic_myplan_active));
      iconMap.put(10,new PlanIcon(10, R.drawable.ic_child,R.drawable.ic_child_active));
      iconMap.put(18,new PlanIcon(18, R.drawable.ic_child,R.drawable.ic_child_active));
      iconMap.put(11,new PlanIcon(11, R.drawable.ic_myplan,R.drawable.ic_myplan_active));
      iconMap.put(21,new PlanIcon(21, R.drawable.ic_new_homes,R.drawable.ic_new_homes));
      iconMap.put(19,new PlanIcon(19, R.drawable.ic_e_store,R.drawable.ic_e_store_active));
      iconMap.put(20,new PlanIcon(20, R.drawable.ic_toc,R.drawable.ic_toc_active));
      iconMap.put(24,new PlanIcon(24, R.drawable.ic_toc,R.drawable.ic_toc_active));
      iconMap.put(23,new PlanIcon(23, R.drawable.ic_dth_black,R.drawable.ic_dth_black));
      iconMap.put(25,new PlanIcon(25, R.drawable.ic_e_store,R.drawable.ic_e_store));
      iconMap.put(26,new PlanIcon(26, R.drawable.ic_e_store,R.drawable.ic_e_store));
      iconMap.put(29,new PlanIcon(29, R.drawable.ic_e_store,R.drawable.ic_e_store));
   }


   /**
    * Ids with no entry, such as 7 or 22, return null.
    */
   public PlanIcon getEntry(int id){
      return iconMap.get(id);
   }

   /**
    * Inner, not static, so each PlanIcon keeps a reference to its registry and needs one to be
    * created.
    */
   public class PlanIcon {
       public int getIconRes() {
        return iconRes;
    }

    public int getActiveIconRes() {
        return activeIconRes;
    }

    int planId;
       int iconRes;
        int activeIconRes;

       public PlanIcon(int id,int iconRes, int activeIconRes){
           this.iconRes=iconRes;
           this.planId=id;
           this.activeIconRes=activeIconRes;
       }
   }



}
