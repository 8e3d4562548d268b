/*
 * Gson target for the retailer-profile reply: it extends CommonResponseDTO with Data as the type
 * argument, and the static classes below form a tree, each mirroring one JSON object by its
 * @SerializedName keys. Only getters exist, so the values come solely from deserialisation. Any
 * object missing from the JSON stays null, so callers need a null check at each level;
 * getAddresses().getShop().getLine1(), for example, throws if addresses is absent.
 */
package com.garnerex.retailer.feature.login.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.CommonResponseDTO;

/**
 * The retailer's profile as the charge service returns it: name, shop address, accounts, PAN and
 * GST, IFSC, income, distributor and nature of business.
 */
public class GetRetchargeAmountResultDTO extends CommonResponseDTO<GetRetchargeAmountResultDTO.Data> {

    /**
     * Root of the payload; its nine fields are the entry points to the rest of the tree.
     */
    public static class Data {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private Name name;

        @SerializedName("addresses")
        private Addresses addresses;

        @SerializedName("accounts")
        private Accounts accounts;

        @SerializedName("identities")
        private Identities identities;

        /**
         * The IFSC sits at this top level as a plain string, not inside Accounts.
         */
        @SerializedName("ifsc")
        private String ifsc;

        @SerializedName("incomeDetails")
        private IncomeDetails incomeDetails;

        @SerializedName("parent")
        private Parent parent;

        @SerializedName("profileAuxInfo")
        private ProfileAuxInfo profileAuxInfo;

        public String getId() {
            return id;
        }

        public Name getName() {
            return name;
        }

        public Addresses getAddresses() {
            return addresses;
        }

        public Accounts getAccounts() {
            return accounts;
        }

        public Identities getIdentities() {
            return identities;
        }

        public String getIfsc() {
            return ifsc;
        }

        public IncomeDetails getIncomeDetails() {
            return incomeDetails;
        }

        public Parent getParent() {
            return parent;
        }

        public ProfileAuxInfo getProfileAuxInfo() {
            return profileAuxInfo;
        }
    }

    /**
     * Three separate parts, any of which can be null; no full name is joined here.
     */
    public static class Name {

        @SerializedName("first")
        private String first;

        @SerializedName("mid")
        private String mid;

        @SerializedName("last")
        private String last;

        public String getFirst() {
            return first;
        }

        public String getMid() {
            return mid;
        }

        public String getLast() {
            return last;
        }
    }

    /**
     * Only the shop entry is mapped; Gson skips any other address kind present in the JSON.
     */
    public static class Addresses {

        @SerializedName("shop")
        private Shop shop;

        public Shop getShop() {
            return shop;
        }
    }

    /**
     * The shop name plus up to three address lines, each kept as its own string.
     */
    public static class Shop {

        @SerializedName("shopName")
        private String shopName;

        @SerializedName("line1")
        private String line1;

        @SerializedName("line2")
        private String line2;

        @SerializedName("line3")
        private String line3;

        public String getShopName() {
            return shopName;
        }

        public String getLine1() {
            return line1;
        }

        public String getLine2() {
            return line2;
        }

        public String getLine3() {
            return line3;
        }
    }

    /**
     * Only the ret entry is mapped, and it reuses Account, which holds just a number string.
     */
    public static class Accounts {

        @SerializedName("ret")
        private Account ret;

        public Account getRet() {
            return ret;
        }
    }

    public static class Account {

        @SerializedName("number")
        private String number;

        public String getNumber() {
            return number;
        }
    }

    /**
     * PAN and GST share the Identity shape, so both are read through getId().
     */
    public static class Identities {

        @SerializedName("pan")
        private Identity pan;

        @SerializedName("gst")
        private Identity gst;

        public Identity getPan() {
            return pan;
        }

        public Identity getGst() {
            return gst;
        }
    }

    /**
     * Shared by pan and gst; this one id field holds the identifier of whichever it sits under.
     */
    public static class Identity {

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * A single string wrapper; the income details arrive as text, not as a number.
     */
    public static class IncomeDetails {

        @SerializedName("retailerIncomeDetails")
        private String retailerIncomeDetails;

        public String getRetailerIncomeDetails() {
            return retailerIncomeDetails;
        }
    }

    /**
     * Name and natlId of the parent, both kept as strings.
     */
    public static class Parent {

        @SerializedName("name")
        private String name;

        @SerializedName("natlId")
        private String natlId;

        public String getName() {
            return name;
        }

        public String getNatlId() {
            return natlId;
        }
    }

    /**
     * Two levels of nesting: natureOfBusiness is reached through profileAuxInfo, then nob, so both
     * objects must be present.
     */
    public static class ProfileAuxInfo {

        @SerializedName("nob")
        private Nob nob;

        public Nob getNob() {
            return nob;
        }
    }

    public static class Nob {

        @SerializedName("natureOfBusiness")
        private String natureOfBusiness;

        public String getNatureOfBusiness() {
            return natureOfBusiness;
        }
    }
}
