/*
 * Static helpers for the form builder. They turn short string codes into FormConstants enums, copy
 * Parcelable maps to and from Bundles, pick a date format, stretch a ListView to its full content
 * and title-case text. The two enum lookups share one pattern: null becomes a default code, the
 * value is trimmed, and any unmatched code falls back to a default constant, so neither returns
 * null. No method keeps state; the three fields are fixed when the class loads.
 */
package com.zalmevex.apblib.formbuilder.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.Resource;

import java.util.HashMap;
import java.util.Map;

public class FormBuilderUtils {

    public static final String CURRENT_DATE = "CURRENT";
    /**
     * Both format fields are read from the same string resource, so they hold equal values.
     */
    public static final String defaultDateFormat = Resource.toString(R.string.date_format_4);
    public static final String dateConfigFormat = Resource.toString(R.string.date_format_4);

    /**
     * Casts each stored value to tClass, so a value of another type throws ClassCastException
     * while a null value stays null; this is the inverse of toBundle.
     */
    public static <T extends Parcelable> Map<String, T> fromBundle(Bundle bundle, Class<T> tClass) {
        Map<String, T> realMap = new HashMap<>();
        for (String key : bundle.keySet()) {
            realMap.put(key, tClass.cast(bundle.getParcelable(key)));
        }
        return realMap;
    }

    /**
     * Matching is exact and case-sensitive after trimming: "  HEADERS " gives HEADERS, while
     * "headers" and null both give LIST.
     */
    public static FormConstants.FIELD_LAYOUT getFieldLayout(String fieldLayout) {
        if(fieldLayout == null) {
            fieldLayout = FormConstants.FIELD_LAYOUT_LIST;
        }
        fieldLayout = fieldLayout.trim();
        switch (fieldLayout) {
            case FormConstants.FIELD_LAYOUT_LIST:
                return FormConstants.FIELD_LAYOUT.LIST;

            case FormConstants.FIELD_LAYOUT_HEADERS:
                return FormConstants.FIELD_LAYOUT.HEADERS;

            case FormConstants.FIELD_LAYOUT_THREE_COLUMN:
                return FormConstants.FIELD_LAYOUT.THREE_COLUMN;

            case FormConstants.FIELD_LAYOUT_TWO_COLUMN:
                return FormConstants.FIELD_LAYOUT.TWO_COLUMN;

            default:
                return FormConstants.FIELD_LAYOUT.LIST;
        }
    }

    public static String getDisplayFormat(String displayFormat) {
        // TextUtils.isEmpty is true for null and "", so either yields defaultDateFormat; a
        // whitespace-only format is returned unchanged.
        if (!TextUtils.isEmpty(displayFormat)) {
            return displayFormat;
        }
        return defaultDateFormat;
    }

    /**
     * Despite its name it returns nothing: it sets the view's layout height to the sum of all row
     * heights plus dividers.
     */
    public static void getListViewSize(ListView mListView) {
        Adapter mAdapter = mListView.getAdapter();

        if (mAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // A fresh row view is built for each position with no recycled view, and measure(0, 0)
            // measures it unconstrained, so each row reports its natural height.
            View listItem = mAdapter.getView(i, null, mListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 40 px with a 2 px divider give 120 + 2*2 =
        // 124. Math.max keeps an empty adapter at 0 instead of -2.
        params.height = totalHeight+ (mListView.getDividerHeight() * Math.max(0, mAdapter.getCount()-1));
        mListView.setLayoutParams(params);
    }

    public static FormConstants.TYPE getInputType(String inputType) {
        // Null is treated as the "AN" code and so maps to TEXT, as does any unknown code: " SSN "
        // trims to SPECIAL_SEARCHABLE_NUMERIC, while "ssn" gives TEXT.
        if(null == inputType) {
            inputType = FormConstants.TYPE_JSON_KEY_TEXT;
        }
        inputType = inputType.trim();
        switch (inputType) {
            case FormConstants.TYPE_JSON_KEY_ITERATIVE_FETCH:
                return FormConstants.TYPE.ITERATIVE_FETCH;

            case FormConstants.TYPE_JSON_KEY_DROPDOWN:
                return FormConstants.TYPE.DROPDOWN;

            case FormConstants.TYPE_JSON_KEY_RADIO_GROUP:
                return FormConstants.TYPE.RADIOGROUP;

            case FormConstants.TYPE_JSON_KEY_CHECKBOX_GROUP:
                return FormConstants.TYPE.CHECKBOXGROUP;

            case FormConstants.TYPE_JSON_KEY_TEXT:
                return FormConstants.TYPE.TEXT;

            case FormConstants.TYPE_JSON_KEY_PASSWORD:
                return FormConstants.TYPE.PASSWORD;

            case FormConstants.TYPE_JSON_KEY_TEXT_NUMERIC:
                return FormConstants.TYPE.NUMERIC;

            case FormConstants.TYPE_JSON_KEY_PASSWORD_NUMERIC:
                return FormConstants.TYPE.PASSWORD_NUMERIC;

            case FormConstants.TYPE_JSON_KEY_CALENDER:
                return FormConstants.TYPE.CALENDER;

            case FormConstants.TYPE_JSON_KEY_SUBMIT:
                return FormConstants.TYPE.SUBMIT;

            case FormConstants.TYPE_JSON_KEY_CHECKBOX:
                return FormConstants.TYPE.CHECKBOX;

            case FormConstants.TYPE_JSON_KEY_CALCULATIVE_GROUP:
                return FormConstants.TYPE.CALCULATIVEGROUP;

            case FormConstants.TYPE_JSON_KEY_RADIO_BUTTON:
                return FormConstants.TYPE.RADIO;

            case FormConstants.TYPE_JSON_KEY_SPECIAL_SEARCHABLE_TEXT:
                return FormConstants.TYPE.SPECIAL_SEARCHABLE_TEXT;

            case FormConstants.TYPE_JSON_KEY_SEARCHABLE_TEXT:
                return FormConstants.TYPE.SEARCHABLE_TEXT;

            case FormConstants.TYPE_JSON_KEY_FETCH:
                return FormConstants.TYPE.FETCH;

            case FormConstants.TYPE_JSON_KEY_DENIALFETCH:
                return FormConstants.TYPE.DENIALFETCH;

            case FormConstants.TYPE_JSON_KEY_DENIAL_MSG:
                return FormConstants.TYPE.DENIAL_MSG;

            case FormConstants.TYPE_JSON_KEY_SPECIAL_SEARCHABLE_NUMERIC:
                return FormConstants.TYPE.SPECIAL_SEARCHABLE_NUMERIC;

            case FormConstants.TYPE_JSON_KEY_SEARCHABLE_NUMERIC:
                return FormConstants.TYPE.SEARCHABLE_NUMERIC;

            case FormConstants.TYPE_JSON_KEY_RECEIPT_MODE:
                return FormConstants.TYPE.RECEIPT_MODE;

            case FormConstants.TYPE_JSON_KEY_SEARCHABLE_DROPDOWN:
                return FormConstants.TYPE.SEARCHABLE_DROPDOWN;

            // This key is the "DECLARATION" constant, not a TYPE_JSON_KEY code; case labels must
            // be distinct constants, so a new code equal to an existing one fails to compile.
            case FormConstants.CHECKBOX_DESC:
                return FormConstants.TYPE.CHECKBOX_DESC;

            default:
                return FormConstants.TYPE.TEXT;
        }
    }


    /**
     * Writes every entry with putParcelable, so calling fromBundle on the result gives back the
     * same keys and values.
     */
    public static Bundle toBundle(Map<String, ? extends Parcelable> map) {
        Bundle bundle = new Bundle();
        for (String key : map.keySet()) {
            bundle.putParcelable(key, map.get(key));
        }
        return bundle;
    }


    /**
     * Capitalizes the first character of each whitespace-separated word and lowercases the rest,
     * keeping whitespace as is: "hELLO  wORLD" becomes "Hello  World", and null returns null.
     */
    public static String toTitleCase(String input) {

        if (input == null)
        {
            return null;
        }

        // Starting in whitespace mode makes the very first non-space character get title case.
        boolean space = true;
        StringBuilder builder = new StringBuilder(input);
        final int len = builder.length();

        for (int i = 0; i < len; ++i)
        {
            char c = builder.charAt(i);
            if (space)
            {
                if (!Character.isWhitespace(c))
                {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c));
                    space = false;
                }
            }
            else if (Character.isWhitespace(c))
            {
                // The whitespace character itself is left untouched; only the next non-space one
                // is changed.
                space = true;
            }
            else
            {
                builder.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return builder.toString();
    }
}
