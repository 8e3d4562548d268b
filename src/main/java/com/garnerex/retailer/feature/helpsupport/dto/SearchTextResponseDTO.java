/*
 * Gson fills categories from the reply, each Category holding a name and its Scenario list, and a
 * static slot holds one parsed object for any later reader. The parsed fields have getters but no
 * setters, so nothing here changes them after parsing.
 */
package com.garnerex.retailer.feature.helpsupport.dto;

import com.google.gson.annotations.SerializedName;
import com.zalmevex.apblib.dto.GenericResponseDTO;

import java.util.List;

/**
 * The help categories, each with its scenarios. The last reply is kept as the shared instance
 * that the category tabs read.
 */
public class SearchTextResponseDTO extends GenericResponseDTO {

    /**
     * Static, so it is shared across the process and outlives any one screen. It is null until
     * setInstance runs, and each call replaces the previous object.
     */
    private static SearchTextResponseDTO sInstance;

    public static SearchTextResponseDTO getInstance() {
        return sInstance;
    }

    public static void setInstance(SearchTextResponseDTO instance) {
        sInstance = instance;
    }

    /**
     * No setter, so only Gson writes it; null when the reply has no categories key.
     */
    @SerializedName("categories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category {

        @SerializedName("categoryName")
        private String categoryName;

        @SerializedName("scenarios")
        private List<Scenario> scenarios;

        public String getCategoryName() {
            return categoryName;
        }

        public List<Scenario> getScenarios() {
            return scenarios;
        }
    }

    /**
     * Scenario fields are plain strings with getters only; icon and searchText are stored as
     * received.
     */
    public static class Scenario {

        @SerializedName("scenarioId")
        private String scenarioId;

        @SerializedName("title")
        private String title;

        @SerializedName("description")
        private String description;

        @SerializedName("icon")
        private String icon;

        @SerializedName("searchText")
        private String searchText;

        public String getScenarioId() {
            return scenarioId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getSearchText() {
            return searchText;
        }
    }
}
