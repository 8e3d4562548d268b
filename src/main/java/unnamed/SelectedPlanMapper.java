/*
 * Converts two kinds of plan detail beans into a SelectedMyPlanBean. Each keeps the plan, maps
 * each freebie to a count and each booster to Boolean.FALSE, and sets the myop id. A null item,
 * freebie or booster list gives an empty map rather than an error.
 */
package unnamed;

import com.zalmevex.agilelab.eCafCore.beans.CTDetailButterflyBean;
import com.zalmevex.agilelab.eCafCore.beans.CTItemsBean;
import com.zalmevex.agilelab.eCafCore.beans.CTMyOpDetailBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean;
import com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean;
import com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mapper class to map selected plan from different sources
 */
public class SelectedPlanMapper {


    /**
     * Method to create SelectedMyPlanBean object from CTMyOpDetailBean object
     *
     * @param opDetailBean CTMyOpDetailBean
     * @return SelectedMyPlanBean
     */
    public static SelectedMyPlanBean toSelectedPlan(CTMyOpDetailBean opDetailBean) {


        // A fresh plan carrying only the name, customer class and customer value.
        MyPlanBean plan = new MyPlanBean();
        plan.setPlanName(opDetailBean.getBillPlanName());
        plan.setCustClass(opDetailBean.getCustClass());
        plan.setCustValue(opDetailBean.getCustValue());

        List<CTItemsBean> items = opDetailBean.getItems();
        Map<MyPlanBoosterBean, Boolean> selectedBoosters = new HashMap<>();
        Map<MyPlanFreebieBean, Integer> selectedFreebies = new HashMap<>();

        if (items != null) {
            for (CTItemsBean bean : items) {

                String flag = bean.getDbpFlag();
                // The flag compare ignores case, so "f" and "F" both mean a freebie. Items with
                // any other flag, or null, are skipped.
                if ("F".equalsIgnoreCase(flag)) {
                    MyPlanFreebieBean freebie = new MyPlanFreebieBean();
                    freebie.setDispName(bean.getFreebiesorBoosterPlanName());
                    freebie.setItemCode(bean.getFreebiesBooster());
                    // The freebie's count is the item's number of allocations.
                    selectedFreebies.put(freebie, bean.getNoOfAllocations());
                } else if ("B".equalsIgnoreCase(flag)) {
                    MyPlanBoosterBean booster = new MyPlanBoosterBean();
                    booster.setName(bean.getFreebiesorBoosterPlanName());
                    booster.setItemCode(bean.getFreebiesBooster());
                    // Every booster starts as Boolean.FALSE.
                    selectedBoosters.put(booster, Boolean.FALSE);
                }
            }
        }

        // Example: items flagged F, b and X give one freebie, one booster, and skip X.
        SelectedMyPlanBean selectedPlan = new SelectedMyPlanBean(plan, selectedFreebies, selectedBoosters);
        // The myop id comes from the transaction id.
        selectedPlan.setMyopId(opDetailBean.getTransactionId());
        return selectedPlan;
    }

    /**
     * Method to create SelectedMyPlanBean object from CTDetailButterflyBean object
     *
     * @param planBean CTDetailButterflyBean
     * @return SelectedMyPlanBean
     */
    public static SelectedMyPlanBean fromButterfly(CTDetailButterflyBean planBean) {

        List<MyPlanFreebieBean> freebies = planBean.getFreebies();
        List<MyPlanBoosterBean> boosters = planBean.getBoosters();

        Map<MyPlanBoosterBean, Boolean> selectedBoosers = new HashMap<>();
        Map<MyPlanFreebieBean, Integer> selectedFreebies = new HashMap<>();

        if (freebies != null) {
            for (MyPlanFreebieBean bean : freebies) {
                // Each freebie is its own key, mapped to its selected count.
                selectedFreebies.put(bean, bean.getSelectedCount());
            }
        }

        if (boosters != null) {
            for (MyPlanBoosterBean bean : boosters) {
                selectedBoosers.put(bean, Boolean.FALSE);
            }
        }

        // The bill plan bean goes in as is, unlike toSelectedPlan which builds a new plan.
        SelectedMyPlanBean selectedPlan = new SelectedMyPlanBean(planBean.getBillPlan(), selectedFreebies, selectedBoosers);
        // The myop id comes from the purchase order number.
        selectedPlan.setMyopId(planBean.getPurchaseOrderNumber());
        return selectedPlan;
    }
}
