/*
 * Turns plan details from two order payload shapes into a SelectedMyPlanBean, estimates a pack
 * count from usage figures, and checks two identifier formats. Both builders map freebies to a
 * count and boosters to false, then set the plan's identifier from the payload. OrderFeatureApi
 * uses the first builder when an order's connection carries plan details.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController;

import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CTDetailButterflyBean;
import com.zalmevex.agilelab.eCafCore.beans.CTItemsBean;
import com.android.postpaid_jk.nonadhaarbutterfly.thirdAppController.beans.CTMyOpDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils3;

public class CoreMyPlanUtils {
	/**
	 * Both patterns are tested after upper-casing, so "MY" plus 20 letters or digits (22
	 * characters) passes in any case; the COIP form is "MB" plus 23 (25 characters).
	 */
	private static final String RETAIL_MYOP_ID = "^(MY)[a-zA-Z0-9]{20}$";
	private static final String COIP_MYOP_ID = "^(MB)[a-zA-Z0-9]{23}$";
	private static double  LOCAL_PER_PACK = 100,STD_PER_PACK = 75,ISD_PER_PACK = 5,SMS_PER_PACK = 200,
			NAT_ROAM_PER_PACK = 40,I2G_PER_PACK = 2.5F,  I3G_PER_PACK = 1.4;

	/**
	 * Builds the plan from the order's plan name, class and value plus the given code. Items
	 * flagged "F" (any case) become freebies keyed to their allocation count, and "B" items become
	 * boosters marked unselected (false); other flags are skipped. A null item list leaves both
	 * maps empty, and the transaction ID becomes the plan's identifier.
	 */
	public static SelectedMyPlanBean createPlanBean(CTMyOpDetailBean bean , String billPlanCode){


		MyPlanBean planBean  = new MyPlanBean();
		planBean.setPlanName(bean.getBillPlanName());
		planBean.setCustClass(bean.getCustClass());
		planBean.setPlanCode(billPlanCode);
		planBean.setCustValue(bean.getCustValue());

		List<CTItemsBean> itemList = bean.getItems();
		Map<MyPlanBoosterBean, Boolean> selectedBoosterList = new HashMap<>();
		Map<MyPlanFreebieBean,Integer> freebieListMap = new HashMap<>();
		if (itemList != null) {
			for(CTItemsBean items : itemList){
				String type = items.getDbpFlag();
				if ("F".equalsIgnoreCase(type)) {
					MyPlanFreebieBean freebieBean = new MyPlanFreebieBean();
					freebieBean.setDispName(items.getFreebiesorBoosterPlanName());
					freebieBean.setItemCode(items.getFreebiesBooster());
					freebieListMap.put(freebieBean,items.getNoOfAllocations());
				} else if ("B".equalsIgnoreCase(type)) {
					MyPlanBoosterBean boosterBean = new MyPlanBoosterBean();
					boosterBean.setName(items.getFreebiesorBoosterPlanName());
					boosterBean.setItemCode(items.getFreebiesBooster());
					selectedBoosterList.put(boosterBean, false);
				}
			}
		}

		SelectedMyPlanBean selectedMyPlanBean = new SelectedMyPlanBean(planBean, freebieListMap, selectedBoosterList);
		selectedMyPlanBean.setMyopId(bean.getTransactionId());
		return selectedMyPlanBean;

	}

	/**
	 * Takes the ready-made bill plan and beans as they are: each freebie maps to its own selected
	 * count and each booster to false. Null lists give empty maps, and the purchase order number
	 * becomes the identifier.
	 */
	public static SelectedMyPlanBean createPlanBeanButterFly(CTDetailButterflyBean bean){

		List<MyPlanFreebieBean> freebieList = bean.getFreebies();
		List<MyPlanBoosterBean> boosterList = bean.getBoosters();
		Map<MyPlanBoosterBean, Boolean> selectedBoosterList = new HashMap<>();
		Map<MyPlanFreebieBean,Integer> freebieListMap = new HashMap<>();
		if (freebieList != null) {
			for(MyPlanFreebieBean freebies : freebieList){
				freebieListMap.put(freebies,freebies.getSelectedCount());
			}
		}
		if (boosterList != null) {
			for(MyPlanBoosterBean boosters : boosterList){
				selectedBoosterList.put(boosters, false);
			}
		}

		SelectedMyPlanBean selectedMyPlanBean = new SelectedMyPlanBean(bean.getBillPlan(), freebieListMap, selectedBoosterList);
		selectedMyPlanBean.setMyopId(bean.getPurchaseOrderNumber());
		return selectedMyPlanBean;

	}

	/**
	 * Each figure is divided by its per-pack size and rounded up, then the seven counts are summed
	 * and truncated to int. For example, local 250 gives 3 packs, std 75 gives 1, i3g 3.0 gives 3
	 * (3/1.4≈2.14), and zero figures add nothing.
	 */
	public static int getRecommendPacks(double local, double std, double isd, double sms, double natRoam, double i2g, double i3g){
		double localNoOfPacks  = Math.ceil(local/LOCAL_PER_PACK);
		double stdNoOfPacks  = Math.ceil(std/STD_PER_PACK);
		double isdNoOfPacks  = Math.ceil(isd/ISD_PER_PACK);
		double smsNoOfPacks  = Math.ceil(sms/SMS_PER_PACK);
		double natRoamNoOfPacks  = Math.ceil(natRoam/NAT_ROAM_PER_PACK);
		double i2gNoOfPacks  = Math.ceil(i2g/I2G_PER_PACK);
		double i3gNoOfPacks  = Math.ceil(i3g/I3G_PER_PACK);
		return (int) (localNoOfPacks + stdNoOfPacks + isdNoOfPacks + smsNoOfPacks + natRoamNoOfPacks + i2gNoOfPacks + i3gNoOfPacks);
	}

	/**
	 * Blank input short-circuits to false before the pattern test.
	 */
	public static boolean isValidCOIPMyOpId(String id){
		return !AppUtils3.isBlank(id) && id.toUpperCase().matches(COIP_MYOP_ID);
	}

	public static boolean isValidRetailMyOpId(String id){
		return !AppUtils3.isBlank(id) && id.toUpperCase().matches(RETAIL_MYOP_ID);
	}
}
