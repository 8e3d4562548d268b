/*
 * Reads the role list stored under "dynamicRoles" through AppDatabase and parses it with Gson into
 * a DynamicLobResponse. Each public method reads and parses the data again on every call, so
 * nothing is cached between calls. getLegacyLevelBeans keeps only entries whose profile is
 * "Legacy" and groups them into a two-level LevelBean tree: one head bean per role family, with
 * the family's other entries as its children. getRoleProfileType and isAllLegacy look only at
 * profiles, reporting whether a named role, or every role, is legacy.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.zalmevex.agilelab.eactivation.beans.DynamicLobData;
import com.zalmevex.agilelab.eactivation.beans.DynamicLobResponse;
import com.zalmevex.agilelab.eactivation.beans.LevelBean;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class LegacyRoleHelper {
    private final boolean enabled = false;
    private final String TAG = LegacyRoleHelper.class.getName();

    /**
     * Builds the result in two passes. The loop sorts each legacy entry into a family by its
     * role-name prefix. An entry whose name equals the family name exactly becomes that family's
     * head; any other entry with the prefix becomes a child. After the loop, each head receives
     * its child list, and the heads are collected in a fixed order. The method returns an empty
     * list when the data fails to parse or parses to null.
     */
    public ArrayList<LevelBean> getLegacyLevelBeans(Context context) {
        ArrayList<DynamicLobData> roleList;
        DynamicLobResponse dynamicLobResponse;
        try {
            // Any exception thrown while reading or parsing is caught below: the user sees a short
            // toast, and the caller gets an empty list rather than the exception.
            String json_data = AppDatabase.getInstance(context).getUserData("dynamicRoles");
            Gson gson = new Gson();
            dynamicLobResponse = gson.fromJson(json_data, DynamicLobResponse.class);
        } catch (Exception e) {
            Toast.makeText(context, "Exception occurred while parsing dynamic lob.", Toast.LENGTH_SHORT).show();
            return new ArrayList<>();
        }

        // These are the head beans for the fifteen families. Each stays null until an entry with
        // the exact family name turns up. If that name appears twice, the later entry replaces the
        // earlier head.
        LevelBean postpaidEntry = null, prepaidEntry = null, coipEntry = null, donglerEntry = null, paymentBankEntry = null;
        LevelBean simSwapEntry = null, eStoreEntry = null, TOCEntry = null, preToPostEntry = null, simDeliveryCocpEntry = null;
        LevelBean DTHEntry = null, homesEntry = null, cocpEntry = null, reconnectionEntry = null, bookyournumberEntry = null;
        // There is one child list per family, filled during the loop whatever the head's state. A
        // list is only attached if its family ends up with a head.
        ArrayList<LevelBean> postpaidList = new ArrayList<>();
        ArrayList<LevelBean> prepaidList = new ArrayList<>();
        ArrayList<LevelBean> coipList = new ArrayList<>();
        ArrayList<LevelBean> dongleList = new ArrayList<>();
        ArrayList<LevelBean> paymentBankList = new ArrayList<>();
        ArrayList<LevelBean> simSwapList = new ArrayList<>();
        ArrayList<LevelBean> preToPostList = new ArrayList<>();
        ArrayList<LevelBean> eStoreList = new ArrayList<>();
        ArrayList<LevelBean> tocList = new ArrayList<>();
        ArrayList<LevelBean> DTHList = new ArrayList<>();
        ArrayList<LevelBean> homesList = new ArrayList<>();
        ArrayList<LevelBean> cocpList = new ArrayList<>();
        ArrayList<LevelBean> simDeliveryCocpList = new ArrayList<>();
        ArrayList<LevelBean> reconnectionList = new ArrayList<>();
        ArrayList<LevelBean> bookyournumberList = new ArrayList<>();

        // A null parse result returns early. The loop below sits outside the try, so
        // getDynamicLobData(), getProfile() and getRoleName() must not return null from here on.
        if (dynamicLobResponse == null) {
            return new ArrayList<>();
        }
        roleList = dynamicLobResponse.getDynamicLobData();
        for(DynamicLobData data : roleList) {
            // The profile test ignores case, so "LEGACY" and "legacy" pass too. Entries with any
            // other profile never reach the output.
            if(!data.getProfile().equalsIgnoreCase("Legacy")) {
                continue;
            }
            String roleName = data.getRoleName();
            // The prefix tests are case-sensitive and run in this order, so the first matching
            // prefix decides the family. The exact-name tests inside ignore case. For example, a
            // legacy entry "POSTPAID" with id 7 and another "POSTPAID FAMILY" with id 9 give one
            // head with id "7" whose categories hold a single child with id "9". A lowercase
            // "postpaid family" matches no prefix and is dropped.
            if (roleName.startsWith("POSTPAID")) {
                if (roleName.equalsIgnoreCase("POSTPAID")) {
                    postpaidEntry = new LevelBean();
                    postpaidEntry.setCategoryname(data.getDisplayName());
                    postpaidEntry.setAgentVerificationRequired(data.isAgentVerification());
                    postpaidEntry.setId(String.valueOf(data.getId()));
                } else {
                    // Child beans copy the same three fields as a head: the numeric id turned into
                    // a string, the display name as the category name, and the agent-verification
                    // flag.
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    postpaidList.add(bean);
                }
            } else if (roleName.startsWith("PREPAID")) {
                if (roleName.equalsIgnoreCase("PREPAID")) {
                    prepaidEntry = new LevelBean();
                    prepaidEntry.setCategoryname(data.getDisplayName());
                    prepaidEntry.setId(String.valueOf(data.getId()));
                    prepaidEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    prepaidList.add(bean);
                }
            } else if (roleName.startsWith("COIP")) {
                if (roleName.equalsIgnoreCase("COIP")) {
                    coipEntry = new LevelBean();
                    coipEntry.setCategoryname(data.getDisplayName());
                    coipEntry.setId(String.valueOf(data.getId()));
                    coipEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    coipList.add(bean);
                }
            } else if (roleName.startsWith("DONGLE")) {
                if (roleName.equalsIgnoreCase("DONGLE")) {
                    donglerEntry = new LevelBean();
                    donglerEntry.setCategoryname(data.getDisplayName());
                    donglerEntry.setId(String.valueOf(data.getId()));
                    donglerEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    dongleList.add(bean);
                }
            } else if (roleName.startsWith("AIRTEL PAYMENT BANK")) {
                if (roleName.equalsIgnoreCase("AIRTEL PAYMENT BANK")) {
                    paymentBankEntry = new LevelBean();
                    paymentBankEntry.setCategoryname(data.getDisplayName());
                    paymentBankEntry.setId(String.valueOf(data.getId()));
                    paymentBankEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    paymentBankList.add(bean);
                }
            } else if (roleName.startsWith("SIM SWAP")) {
                if (roleName.equalsIgnoreCase("SIM SWAP")) {
                    simSwapEntry = new LevelBean();
                    simSwapEntry.setCategoryname(data.getDisplayName());
                    simSwapEntry.setId(String.valueOf(data.getId()));
                    simSwapEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    simSwapList.add(bean);
                }
            } else if (roleName.startsWith("PRE TO POST")) {
                if (roleName.equalsIgnoreCase("PRE TO POST")) {
                    preToPostEntry = new LevelBean();
                    preToPostEntry.setCategoryname(data.getDisplayName());
                    preToPostEntry.setId(String.valueOf(data.getId()));
                    preToPostEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    preToPostList.add(bean);
                }
            } else if (roleName.startsWith("E STORE")) {
                if (roleName.equalsIgnoreCase("E STORE")) {
                    eStoreEntry = new LevelBean();
                    eStoreEntry.setCategoryname(data.getDisplayName());
                    eStoreEntry.setId(String.valueOf(data.getId()));
                    eStoreEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    eStoreList.add(bean);
                }
            } else if (roleName.startsWith("TOC")) {
                if (roleName.equalsIgnoreCase("TOC")) {
                    TOCEntry = new LevelBean();
                    TOCEntry.setCategoryname(data.getDisplayName());
                    TOCEntry.setId(String.valueOf(data.getId()));
                    TOCEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    tocList.add(bean);
                }
            } else if (roleName.startsWith("RECONNECTION")) {
                if (roleName.equalsIgnoreCase("RECONNECTION")) {
                    reconnectionEntry = new LevelBean();
                    reconnectionEntry.setCategoryname(data.getDisplayName());
                    reconnectionEntry.setId(String.valueOf(data.getId()));
                    reconnectionEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    reconnectionList.add(bean);
                }
            } else if (roleName.startsWith("DTH")) {
                if (roleName.equalsIgnoreCase("DTH")) {
                    DTHEntry = new LevelBean();
                    DTHEntry.setCategoryname(data.getDisplayName());
                    DTHEntry.setId(String.valueOf(data.getId()));
                    DTHEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    DTHList.add(bean);
                }
            } else if(roleName.toUpperCase().startsWith("HOMES")){
                if (roleName.equalsIgnoreCase("HOMES")) {
                    homesEntry = new LevelBean();
                    homesEntry.setCategoryname(data.getDisplayName());
                    homesEntry.setId(String.valueOf(data.getId()));
                    homesEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean levelBean = new LevelBean();
                    levelBean.setId(String.valueOf(data.getId()));
                    levelBean.setCategoryname(data.getDisplayName());
                    levelBean.setAgentVerificationRequired(data.isAgentVerification());
                    homesList.add(levelBean);
                }
            } else if (roleName.startsWith("BOOK YOUR NUMBER")) {
                if (roleName.equalsIgnoreCase("BOOK YOUR NUMBER")) {
                    bookyournumberEntry = new LevelBean();
                    bookyournumberEntry.setCategoryname(data.getDisplayName());
                    bookyournumberEntry.setId(String.valueOf(data.getId()));
                    bookyournumberEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    bookyournumberList.add(bean);
                }
            }else if (roleName.startsWith("COCP")) {
                if (roleName.equalsIgnoreCase("COCP")) {
                    cocpEntry = new LevelBean();
                    cocpEntry.setCategoryname(data.getDisplayName());
                    cocpEntry.setId(String.valueOf(data.getId()));
                    cocpEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    cocpList.add(bean);
                }
            }else if (roleName.startsWith("SIM DELIVERY COCP")) {
                if (roleName.equalsIgnoreCase("SIM DELIVERY COCP")) {
                    simDeliveryCocpEntry = new LevelBean();
                    simDeliveryCocpEntry.setCategoryname(data.getDisplayName());
                    simDeliveryCocpEntry.setId(String.valueOf(data.getId()));
                    simDeliveryCocpEntry.setAgentVerificationRequired(data.isAgentVerification());
                } else {
                    LevelBean bean = new LevelBean();
                    bean.setId(String.valueOf(data.getId()));
                    bean.setCategoryname(data.getDisplayName());
                    bean.setAgentVerificationRequired(data.isAgentVerification());
                    simDeliveryCocpList.add(bean);
                }
            }
        }
        // Children are attached only after the whole loop, so a child listed before its head in
        // the data is still kept. Children of a family that never got a head are discarded. This
        // order of attaching has no effect on the output order.
        if (postpaidEntry != null) postpaidEntry.setCategories(postpaidList);
        if (prepaidEntry != null) prepaidEntry.setCategories(prepaidList);
        if (coipEntry != null) coipEntry.setCategories(coipList);
        if (donglerEntry != null) donglerEntry.setCategories(dongleList);
        if (paymentBankEntry != null) paymentBankEntry.setCategories(paymentBankList);
        if (simSwapEntry != null) simSwapEntry.setCategories(simSwapList);
        if (cocpEntry != null) cocpEntry.setCategories(cocpList);
        if (homesEntry != null) homesEntry.setCategories(homesList);
        if (eStoreEntry != null) eStoreEntry.setCategories(eStoreList);
        if (preToPostEntry != null) preToPostEntry.setCategories(preToPostList);
        if (TOCEntry != null) TOCEntry.setCategories(tocList);
        if (DTHEntry != null) DTHEntry.setCategories(DTHList);
        if (simDeliveryCocpEntry != null) simDeliveryCocpEntry.setCategories(simDeliveryCocpList);
        if (reconnectionEntry != null) reconnectionEntry.setCategories(reconnectionList);
        if (bookyournumberEntry != null) bookyournumberEntry.setCategories(bookyournumberList);


        // The output order is fixed here and does not follow the input order. For example, HOMES
        // comes before COCP and SIM DELIVERY COCP, and DTH is always last when present.
        ArrayList<LevelBean> beanList = new ArrayList<>();
        if (postpaidEntry != null) beanList.add(postpaidEntry);
        if (prepaidEntry != null) beanList.add(prepaidEntry);
        if (coipEntry != null) beanList.add(coipEntry);
        if (donglerEntry != null) beanList.add(donglerEntry);
        if (paymentBankEntry != null) beanList.add(paymentBankEntry);
        if (simSwapEntry != null) beanList.add(simSwapEntry);
        if (homesEntry != null) beanList.add(homesEntry);
        if (cocpEntry != null) beanList.add(cocpEntry);
        if (simDeliveryCocpEntry != null) beanList.add(simDeliveryCocpEntry);
        if (preToPostEntry != null) beanList.add(preToPostEntry);
        if (eStoreEntry != null) beanList.add(eStoreEntry);
        if (TOCEntry != null) beanList.add(TOCEntry);
        if (reconnectionEntry != null) beanList.add(reconnectionEntry);
        if (bookyournumberEntry != null) beanList.add(bookyournumberEntry);
        if (DTHEntry != null) beanList.add(DTHEntry);

        // The list holds at most fifteen heads and is empty when no legacy entry has an exact
        // family name.
        return beanList;
    }

    /**
     * Returns 1 if the role is not a legacy role, 0 if it is, and for an unknown role
     * 3 when any role seen before it is not legacy, else 0.
     */
    public int getRoleProfileType(Context context, String roleName) {
        // The declared type is ArrayList because the parsed list is used directly. The sort below
        // reorders it in place.
        ArrayList<DynamicLobData> roleList;
        DynamicLobResponse dynamicLobResponse;
        // This flag starts true. If no non-legacy entry is seen before a failure, or before the
        // loop ends, the method returns 0.
        boolean isAllLegacy = true;
        try {
            String json_data = AppDatabase.getInstance(context).getUserData("dynamicRoles");
            Gson gson = new Gson();
            dynamicLobResponse = gson.fromJson(json_data, DynamicLobResponse.class);
            // A null parse result throws here. The exception is caught below, and with the flag
            // still true the method returns 0.
            roleList = dynamicLobResponse.getDynamicLobData();
            // Sorting with dynamicLobComparator decides which entry is checked first. When two
            // entries share a role name, the one that sorts first determines the answer.
            Collections.sort(roleList, DynamicLobData.dynamicLobComparator);
            for (DynamicLobData dynamicLobData : roleList) {
                String displayRoleName = dynamicLobData.getRoleName();
                // Both names are trimmed and compared ignoring case, so " postpaid " matches
                // "POSTPAID". A null roleName throws on the first entry, the exception is caught,
                // and the method returns 0.
                if (displayRoleName.trim().equalsIgnoreCase(roleName.trim())) {
                    boolean isLegacyRole = dynamicLobData.getProfile().equalsIgnoreCase("Legacy");
                    // A match returns immediately with 1 for a non-legacy profile or 0 for a
                    // legacy one. Entries after it are never examined.
                    return !isLegacyRole ? 1 : 0;
                }
                // Only entries that did not match reach this point. For an unknown role, this
                // means every entry in the list is counted.
                if (!dynamicLobData.getProfile().equalsIgnoreCase("Legacy")) {
                    isAllLegacy = false;
                }
            }
        } catch (Exception e) {
            // falls through to the result gathered so far
        }
        // For example, an unknown role checked against entries with profiles "Legacy" and "Other"
        // gives 3. If every profile is "Legacy", or the list is empty, the result is 0.
        return  !isAllLegacy ? 3 : 0;
    }
    /**
     * This method returns false as soon as one entry's profile is not "Legacy", ignoring case. It
     * returns true when every profile is legacy, when the list is empty, and when reading or
     * parsing throws, including a null parse result.
     */
    public boolean isAllLegacy(Context context) {
        ArrayList<DynamicLobData> roleList;
        DynamicLobResponse dynamicLobResponse;
        try {
            String json_data = AppDatabase.getInstance(context).getUserData("dynamicRoles");
            Gson gson = new Gson();
            dynamicLobResponse = gson.fromJson(json_data, DynamicLobResponse.class);
            roleList = dynamicLobResponse.getDynamicLobData();
            // No sorting is needed here, because a single non-legacy entry anywhere settles the
            // answer.
            for (DynamicLobData dynamicLobData : roleList) {
                boolean isLegacyRole = dynamicLobData.getProfile().equalsIgnoreCase("Legacy");
                if(!isLegacyRole) {
                    return false;
                }
            }
        } catch (Exception e) {
            // unreadable data counts as all legacy
        }
        // The method reaches this line after a full loop with no non-legacy entry or after a
        // caught exception. Both cases return true.
        return true;
    }
}
