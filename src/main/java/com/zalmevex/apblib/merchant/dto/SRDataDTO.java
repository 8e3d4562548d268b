/*
 * Service request catalogue as read by Gson: a list of types, each holding categories that name
 * their subcategories as plain strings.
 */
package com.zalmevex.apblib.merchant.dto;

import java.util.ArrayList;
import java.util.List;

public class SRDataDTO {
    /**
     * Any level missing from the reply stays null rather than empty, so walk the tree with null
     * checks.
     */
    private ArrayList<Type> types;

    public ArrayList<Type> getTypes() {
        return types;
    }

    public static class Category {
        private String name;

        public String getName() {
            return name;
        }
        private ArrayList<String> subCategories;

        public ArrayList<String> getSubCategories() {
            return subCategories;
        }
    }

    public static class Type {
        private ArrayList<Category> categories;

        public ArrayList<Category> getCategories() {
            return categories;
        }
        private String type;

        public String getType() {
            return type;
        }
    }
}
