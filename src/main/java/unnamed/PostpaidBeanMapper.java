/*
 * Converts beans from the eCafCore and eactivation packages into the postpaid_jk bean types of the
 * same names. Each mapper builds a fresh target object and copies fields one by one through
 * getters and setters. mapSelectedPlan also rebuilds the freebie and booster maps, converting each
 * key bean while keeping its Integer or Boolean value. It then wraps the plan, freebies and
 * boosters in a new SelectedMyPlanBean. A single stateless instance is exposed as INSTANCE.
 */
package unnamed;

import com.zalmevex.agilelab.eCafCore.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;

import java.util.HashMap;
import java.util.Map;

public final class PostpaidBeanMapper {
    /**
     * Holds no state, so this one instance can be shared by all callers.
     */
    public static final PostpaidBeanMapper INSTANCE = new PostpaidBeanMapper();

    private PostpaidBeanMapper() {
    }


    /**
     * Only the alternate number is copied; every other field of the result keeps its default.
     */
    public final PersonalDetailsBean mapPersonalDetails(com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean personalDetails) {
        Intrinsics.g(personalDetails, "personalDetails");
        PersonalDetailsBean personalDetailsBean = new PersonalDetailsBean();
        personalDetailsBean.setAlternateNumber(personalDetails.getAlternateNumber());
        return personalDetailsBean;
    }

    public final SelectedMyPlanBean mapSelectedPlan(com.zalmevex.agilelab.eCafCore.beans.SelectedMyPlanBean plan) {
        Intrinsics.g(plan, "plan");
        // Precondition: the plan must carry a bill plan, since its fields are read directly.
        MyPlanBean newPlan = plan.getBillPlan();
        com.android.postpaid_jk.beans.MyPlanBean planBean = new com.android.postpaid_jk.beans.MyPlanBean();
        planBean.setPlanName(newPlan.getPlanName());
        planBean.setCustClass(newPlan.getCustClass());
        planBean.setCustValue(newPlan.getCustValue());
        planBean.setPlanCode(newPlan.getPlanCode());
        planBean.setPricePoint(newPlan.getPricePoint());
        // isAdvanceRentailPlan is a public field on both bean types, so it is assigned directly
        // rather than through a setter.
        planBean.isAdvanceRentailPlan = newPlan.isAdvanceRentailPlan;
        planBean.setPlanConstructId(newPlan.getPlanConstructId());
        planBean.setRootAccountNumber(newPlan.getRootAccountNumber());
        planBean.setBenefits(newPlan.getBenefits());
        planBean.setNetworkType(newPlan.getNetworkType());
        planBean.setPlanInventoryItemId(newPlan.getPlanInventoryItemId());
        planBean.setNoOfFreebies(newPlan.getNoOfFreebies());
        planBean.setItemType(newPlan.getItemType());
        planBean.setPricePoint(newPlan.getPricePoint());
        planBean.setOrganizationName(newPlan.getOrganizationName());
        planBean.setCustType(newPlan.getCustType());
        planBean.setParentAccountNumber(newPlan.getParentAccountNumber());
        planBean.setCustomerAccountId(newPlan.getCustomerAccountId());
        planBean.setPrice(newPlan.getPrice());

        // The keys are newly built target beans, so lookups in these maps rely on the target
        // types' equals and hashCode, not those of the source beans.
        Map<MyPlanFreebieBean, Integer> freebies = new HashMap<>();
        Map<MyPlanBoosterBean, Boolean> boosters = new HashMap<>();

        // Entries are visited in the source map's entrySet order, but the result is an unordered
        // HashMap either way.
        Map<com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean, Integer> myPlanFreebieBeanIntegerMap = plan.getFreebies();
        Intrinsics.f(myPlanFreebieBeanIntegerMap, "plan.freebies");
        // Each source freebie is copied into a new target bean; its Integer count travels
        // unchanged as the map value.
        for (Map.Entry<com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean, Integer> myPlanFreebieBeanIntegerEntry : myPlanFreebieBeanIntegerMap.entrySet()) {
            com.zalmevex.agilelab.eCafCore.beans.MyPlanFreebieBean key = myPlanFreebieBeanIntegerEntry.getKey();
            Integer value = myPlanFreebieBeanIntegerEntry.getValue();
            MyPlanFreebieBean myPlanFreebieBean = new MyPlanFreebieBean();

            myPlanFreebieBean.setItemId(key.getItemId());
            myPlanFreebieBean.setName(key.getName());
            myPlanFreebieBean.setDispName(key.getDispName());
            myPlanFreebieBean.setDispUnit(key.getDispUnit());
            myPlanFreebieBean.setMaxAllocation(key.getMaxAllocation());
            myPlanFreebieBean.setItemCode(key.getItemCode());
            myPlanFreebieBean.setDispPackType(key.getDispPackType());
            myPlanFreebieBean.setGroup(key.getGroup());
            myPlanFreebieBean.setPackType(key.getPackType());
            myPlanFreebieBean.setProductLineType(key.getProductLineType());
            myPlanFreebieBean.setItemType(key.getItemType());
            myPlanFreebieBean.setSelectedCount(key.getSelectedCount());
            myPlanFreebieBean.setVasChargeVal(key.getVasChargeVal());
            myPlanFreebieBean.setExclusionList(key.getExclusionList());
            myPlanFreebieBean.setDispUnit(key.getDispUnit());
            myPlanFreebieBean.setDispScale(key.getDispScale());
            myPlanFreebieBean.setBoosterFreebieFlag(key.getBoosterFreebieFlag());
            myPlanFreebieBean.setProductLineType(key.getProductLineType());

            Intrinsics.f(value, "value");
            freebies.put(myPlanFreebieBean, value);
        }

        Map<com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean, Boolean> myPlanBoosterBeanBooleanMap = plan.getBoosters();
        Intrinsics.f(myPlanBoosterBeanBooleanMap, "plan.boosters");
        // Boosters copy a wider set of fields than freebies, including the price point, price,
        // mandatory flag, and MBC group and flag; the Boolean value is kept as is.
        for (Map.Entry<com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean, Boolean> myPlanBoosterBeanBooleanEntry : myPlanBoosterBeanBooleanMap.entrySet()) {
            com.zalmevex.agilelab.eCafCore.beans.MyPlanBoosterBean key = myPlanBoosterBeanBooleanEntry.getKey();
            Boolean value = myPlanBoosterBeanBooleanEntry.getValue();
            MyPlanBoosterBean myPlanBoosterBean = new MyPlanBoosterBean();

            myPlanBoosterBean.setItemId(key.getItemId());
            myPlanBoosterBean.setName(key.getName());
            myPlanBoosterBean.setDispName(key.getDispName());
            myPlanBoosterBean.setDispUnit(key.getDispUnit());
            myPlanBoosterBean.setMaxAllocation(key.getMaxAllocation());
            myPlanBoosterBean.setPricePoint(key.getPricePoint());
            myPlanBoosterBean.setItemCode(key.getItemCode());
            myPlanBoosterBean.setDispPackType(key.getDispPackType());
            myPlanBoosterBean.setGroup(key.getGroup());
            myPlanBoosterBean.setMandatoryFlag(key.getMandatoryFlag());
            myPlanBoosterBean.setPackType(key.getPackType());
            myPlanBoosterBean.setProductLineType(key.getProductLineType());
            myPlanBoosterBean.setPrice(key.getPrice());
            myPlanBoosterBean.setItemType(key.getItemType());
            myPlanBoosterBean.setVasChargeVal(key.getVasChargeVal());
            myPlanBoosterBean.setExclusionList(key.getExclusionList());
            myPlanBoosterBean.setDispUnit(key.getDispUnit());
            myPlanBoosterBean.setDispScale(key.getDispScale());
            myPlanBoosterBean.setBoosterFreebieFlag(key.getBoosterFreebieFlag());
            myPlanBoosterBean.setMbcGroup(key.getMbcGroup());
            myPlanBoosterBean.setMbcFlag(key.getMbcFlag());
            myPlanBoosterBean.setProductLineType(key.getProductLineType());

            Intrinsics.f(value, "value");
            boosters.put(myPlanBoosterBean, value);
        }

        // The constructor takes the converted plan with both rebuilt maps; the myop id is set
        // afterwards because it is not one of the constructor's arguments.
        SelectedMyPlanBean planBooking = new SelectedMyPlanBean(
                planBean,
                freebies,
                boosters
        );

        planBooking.setMyopId(plan.getMyopId());

        return planBooking;
    }
}
