/*
 * Process-wide cache of terms-and-conditions texts per language, kept apart for customers and
 * agents. Setters store a bean under a language name; the availability checks both test the cache
 * and make that language current; each getter loads the bean for the current language and returns
 * the text for a journey type such as "prepaid" or "simswap". The current language names are
 * static and reset to en_IN whenever the single instance is created. Getters run after a check or
 * a set, since those steps choose which language is read.
 */
package com.zalmevex.agilelabs.tncdata.beans;

import com.zalmevex.agilelabs.tncdata.constants.LocaleConstants;

import java.util.HashMap;

import unnamed.ValidationHelper;

public class TnCWrapper {
    /**
     * The last language passed to each setter; it starts empty, which blocks eviction on the very
     * first set.
     */
    private String oldKeyCustomer = "", oldKeyAgent = "";
    private static String agentLanguageName, customerLanguageName;
    private HashMap<String, TncCustomerBean> mCustomerData;
    private HashMap<String, TncAgentBean> mAgentData;
    /**
     * The bean getters fall back to: it is replaced only when the current language has an entry,
     * so on a miss the last bean loaded, or an empty bean at first, answers.
     */
    private TncAgentBean mAgentBean;
    private TncCustomerBean mCustomerBean;

    private static TnCWrapper tncWrapper;

    private TnCWrapper() {
        mCustomerData = new HashMap<>();
        mAgentData = new HashMap<>();
        customerLanguageName = LocaleConstants.en_IN.name();
        agentLanguageName = LocaleConstants.en_IN.name();
        mAgentBean = new TncAgentBean();
        mCustomerBean = new TncCustomerBean();
    }

    /**
     * Created lazily on first call and then returned every time, so all callers share the same
     * maps.
     */
    public static TnCWrapper getInstance() {
        if (tncWrapper == null) {
            tncWrapper = new TnCWrapper();
        }

        return tncWrapper;
    }

    /**
     * Sets the current agent language even when the answer is false; later getters then fall back
     * to whichever bean was loaded before.
     */
    public boolean isAgentTnCAvailable(String languageType) {
        agentLanguageName = languageType;
        return mAgentData != null && mAgentData.get(languageType) != null;
    }

    public boolean isCustomerTnCAvailable(String languageType) {
        customerLanguageName = languageType;
        return mCustomerData != null && mCustomerData.get(languageType) != null;
    }

    public void setAgentTncData(String languageType, TncAgentBean agentBean) {
        // The previous language is evicted only if the new one is not en_IN, a previous key
        // exists, it differs ignoring case, and two or more entries are already held. Example: set
        // en_IN, then hi_IN (size 1, so stored, size 2), then ta_IN: size is 2, so hi_IN is
        // removed, leaving en_IN and ta_IN.
        if (!LocaleConstants.en_IN.name().equalsIgnoreCase(languageType)
            && ValidationHelper.isNotBlank(oldKeyAgent)
            && !languageType.equalsIgnoreCase(oldKeyAgent)
            && mAgentData.size() >= 2) {
            mAgentData.remove(oldKeyAgent);
            mAgentData.put(languageType, agentBean);
        } else {
            // Only this branch makes the stored language current; after an eviction the current
            // language stays as it was until an availability check changes it.
            mAgentData.put(languageType, agentBean);
            agentLanguageName = languageType;
        }
        // Recorded in both branches, so the next call compares against this language.
        oldKeyAgent = languageType;
    }

    /**
     * Same storage and eviction rules as the agent setter, applied to the customer map.
     */
    public void setCustomerTncData(String languageType, TncCustomerBean customerBean) {
        if (!LocaleConstants.en_IN.name().equalsIgnoreCase(languageType)
            && ValidationHelper.isNotBlank(oldKeyCustomer)
            && !languageType.equalsIgnoreCase(oldKeyCustomer)
            && mCustomerData.size() >= 2) {
            mCustomerData.remove(oldKeyCustomer);
            mCustomerData.put(languageType, customerBean);
        } else {
            mCustomerData.put(languageType, customerBean);
            customerLanguageName = languageType;
        }
        oldKeyCustomer = languageType;
    }

    /**
     * Loads the bean for the current customer language when present, then chooses a text by
     * journey type; any unknown type returns the postpaid text, and a null type throws
     * NullPointerException from the String switch.
     */
    public String getCustomerKyc(String type) {
        if (mCustomerData.get(customerLanguageName) != null) {
            mCustomerBean = mCustomerData.get(customerLanguageName);
        }
        switch (type) {
            case "postpaid":
                return mCustomerBean.getPostpaidCustomerKYC();
            case "prepaid":
                return mCustomerBean.getPrepaidCustomerKYC();
            case "edsl":
                return mCustomerBean.getDSLCustomerKYC();
            case "aadhaarReverify":
                return mCustomerBean.getReverifyCustomerKYC();
            case "aadhaarReverifyFnFnT":
                return mCustomerBean.getFnFntCustomerKYC();
            case "simswap":
                return mCustomerBean.getSimSwapCustomerKYC();
            default:
                return mCustomerBean.getPostpaidCustomerKYC();
        }
    }

    /**
     * Same lookup and type fallback as getCustomerKyc, returning the customer authorisation text
     * instead.
     */
    public String getCustomerAuth(String type) {
        if (mCustomerData.get(customerLanguageName) != null) {
            mCustomerBean = mCustomerData.get(customerLanguageName);
        }
        switch (type) {
            case "postpaid":
                return mCustomerBean.getPostpaidCustomerAuth();
            case "prepaid":
                return mCustomerBean.getPrepaidCustomerAuth();
            case "edsl":
                return mCustomerBean.getDSLCustomerAuth();
            case "aadhaarReverify":
                return mCustomerBean.getReverifyCustomerAuth();
            case "aadhaarReverifyFnFnT":
                return mCustomerBean.getFnFntCustomerAuth();
            case "simswap":
                return mCustomerBean.getSimSwapCustomerAuth();
            default:
                return mCustomerBean.getPostpaidCustomerAuth();
        }
    }

    /**
     * Same pattern for the agent map: refreshes the bean from agentLanguageName when cached, and
     * unknown types fall back to postpaid.
     */
    public String getAgentKyc(String type) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }
        switch (type) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentKYC();
            case "prepaid":
                return mAgentBean.getPrepaidAgentKYC();
            case "edsl":
                return mAgentBean.getDSLAgentKYC();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentKYC();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentKYC();
            case "simswap":
                return mAgentBean.getSimSwapAgentKYC();
            default:
                return mAgentBean.getPostpaidAgentKYC();
        }
    }

    /**
     * Agent declaration text per journey type, with the same language refresh and postpaid
     * fallback.
     */
    public String getAgentPosDeclaration(String type) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }
        switch (type) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentPosDeclaration();
            case "prepaid":
                return mAgentBean.getPrepaidAgentPosDeclaration();
            case "edsl":
                return mAgentBean.getDSLAgentPosDeclaration();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentPosDeclaration();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentPosDeclartion();
            case "simswap":
                return mAgentBean.getSimSwapAgentPosDeclaration();
            default:
                return mAgentBean.getPostpaidAgentPosDeclaration();
        }
    }

    /**
     * Agent RtvAuth text per journey type; a language with no cached entry leaves the previous
     * bean in use.
     */
    public String getAgentRtvAuth(String type) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }

        switch (type) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentRtvAuth();
            case "prepaid":
                return mAgentBean.getPrepaidAgentRtvAuth();
            case "edsl":
                return mAgentBean.getDSLAgentRtvAuth();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentRtvAuth();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentRtvAuth();
            case "simswap":
                return mAgentBean.getSimSwapAgentRtvAuth();
            default:
                return mAgentBean.getPostpaidAgentRtvAuth();
        }
    }

    /**
     * Returns the RtvAuth format text per journey type, using the same bean selection and postpaid
     * default as getAgentRtvAuth.
     */
    public String getAgentRtvAuthFormat(String type) {
        if (mAgentData.get(agentLanguageName) != null) {
            mAgentBean = mAgentData.get(agentLanguageName);
        }

        switch (type) {
            case "postpaid":
                return mAgentBean.getPostpaidAgentRtvAuthFormat();
            case "prepaid":
                return mAgentBean.getPrepaidAgentRtvAuthFormat();
            case "edsl":
                return mAgentBean.getDSLAgentRtvAuthFormat();
            case "aadhaarReverify":
                return mAgentBean.getReverifyAgentRtvAuthFormat();
            case "aadhaarReverifyFnFnT":
                return mAgentBean.getFnFntAgentRtvAuthFormat();
            case "simswap":
                return mAgentBean.getSimSwapAgentRtvAuthFormat();
            default:
                return mAgentBean.getPostpaidAgentRtvAuthFormat();
        }
    }
}
