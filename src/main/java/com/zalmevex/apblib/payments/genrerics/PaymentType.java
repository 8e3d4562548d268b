/*
 * Defines string payment-type codes and an enum that maps them to integer view-type ids.
 * getItemViewType(String) turns a code or enum name into a constant, getViewType gives that
 * constant's id, and getItemViewType(int) maps an id back to its constant.
 */
package com.zalmevex.apblib.payments.genrerics;

import android.text.TextUtils;

public class PaymentType {
    public static final String TYPE_NONE = "na";
    public static final String TYPE_CUSTOMER = "customer";
    public static final String TYPE_CUSTOMER_SBA = "cust_sba";
    public static final String TYPE_RETAILER_MCASH = "ret_mcash";
    public static final String TYPE_RETAILER = "Retailer";
    public static final String TYPE_RETAILER_CARD = "ret_card";

    public enum ItemViewType {
        NONE(-1),
        CUSTOMER(0),
        CUSTOMER_SBA(1),
        RETAILER_MCASH(2),
        RETAILER_CARD(3);

        public static final int CUSTOMER_BANK = 1;
        public static final int RETAILERS = 2;
        /**
         * The integer form of each constant: NONE is -1 and the others run from 0 to 3.
         */
        int id;

        ItemViewType(int viewTypeId) {
            this.id = viewTypeId;
        }

        /**
         * Matches the payment code or the enum name case-insensitively, e.g. "ret_mcash" gives
         * RETAILER_MCASH. Null, empty or unknown strings give NONE.
         */
        public static ItemViewType getItemViewType(String type) {
            if (TextUtils.isEmpty(type)) {
                return NONE;
            }
            // The underscore codes don't match their enum names once upper-cased ("cust_sba"
            // becomes "CUST_SBA", not "CUSTOMER_SBA"), so they are checked before valueOf.
            if (TYPE_CUSTOMER_SBA.equalsIgnoreCase(type)) {
                return CUSTOMER_SBA;
            }
            if (TYPE_RETAILER_MCASH.equalsIgnoreCase(type)) {
                return RETAILER_MCASH;
            }
            if (TYPE_RETAILER_CARD.equalsIgnoreCase(type)) {
                return RETAILER_CARD;
            }
            ItemViewType viewType = NONE;
            try {
                // Falls back to the enum names, e.g. "customer" upper-cases to CUSTOMER; valueOf
                // throws for an unknown name, which leaves NONE.
                viewType = ItemViewType.valueOf(type.toUpperCase());
            } catch (IllegalArgumentException e) {
                viewType = NONE;
            }
            return viewType;
        }

        public static int getViewType(String type) {
            // "cust_sba" gives CUSTOMER_SBA and so 1; null or empty gives -1.
            ItemViewType viewObj = TextUtils.isEmpty(type) ? NONE : getItemViewType(type);
            return viewObj.getId();
        }

        public static ItemViewType getItemViewType(int viewTypeId) {
            ItemViewType[] viewTypes = values();
            for (ItemViewType viewType : viewTypes) {
                // Linear scan over the constants; an id with no match, such as 7, returns null
                // rather than NONE, while -1 returns NONE.
                if (viewTypeId == viewType.id)
                    return viewType;
            }
            return null;
        }

        public static int getCount() {
            // Counts NONE as well, so this returns 5.
            return values().length;
        }

        public int getId() {
            return id;
        }
    }
}
