/*
 * Maps the offer reply onto nested classes through Gson @SerializedName keys. DataDto is the
 * payload type given to CommonResponseDTO and holds the title, the AccountType list, the add-on
 * title and one AddOn. The classes have getters only, apart from AccountType.setSelected, which
 * lets a caller mark an account as chosen on the parsed objects.
 */
package com.zalmevex.apblib.onboarding.dto;

import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The accounts offered to a customer being onboarded: their title, each account type (with its
 * price, benefits and terms), and an add-on (the traveller pack) with its title and consent text.
 */
public class AccountOfferResponseDto extends CommonResponseDTO<AccountOfferResponseDto.DataDto> {
    public static class AccountType {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("tnc")
        private String tnc;
        @SerializedName("tncLink")
        private String tncLink;
        @SerializedName("information")
        private ArrayList<String> information;
        /**
         * A Boolean, not a boolean, so a reply without this key leaves it null rather than false.
         */
        @SerializedName("selected")
        private Boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getTnc() {
            return tnc;
        }

        public String getTncLink() {
            return tncLink;
        }

        public ArrayList<String> getInformation() {
            return information;
        }

        /**
         * Returns the raw value, which may be null; use isSelected where a plain true or false is
         * needed.
         */
        public Boolean getSelected() {
            return selected;
        }

        /**
         * Treats null and false alike: only an explicit true gives true.
         */
        public boolean isSelected() {
            return Boolean.TRUE.equals(selected);
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /** The add-on offered with the account. */
    public static class AddOn {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("price")
        private String price;
        @SerializedName("consent")
        private String consent;
        @SerializedName("content")
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getConsent() {
            return consent;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The payload of the reply; each field is null when its key is missing.
     */
    public static class DataDto {
        @SerializedName("title")
        private String title;
        /**
         * Null when the reply has no accountType key; getAccountType returns this list itself, not
         * a copy.
         */
        @SerializedName("accountType")
        private ArrayList<AccountType> accountType;
        @SerializedName("addOnTitle")
        private String addOnTitle;
        @SerializedName("addOn")
        private AddOn addOn;

        public String getTitle() {
            return title;
        }

        public ArrayList<AccountType> getAccountType() {
            return accountType;
        }

        public String getAddOnTitle() {
            return addOnTitle;
        }

        public AddOn getAddOn() {
            return addOn;
        }
    }
}
