/*
 * Maps form item type names to integer RecyclerView view types, and maps those integers back to
 * view holders. A caller first turns a name into an id through CONTRACT.getViewType, which matches
 * the name case-insensitively against the ItemViewType constant names; RecyclerView later hands
 * that id to CONTRACT.createHolder. createHolder looks the constant up again and inflates the
 * layout that belongs to it. Blank or unrecognised names become NONE (-1), and NONE is given an
 * empty holder rather than a form row.
 */
package com.zalmevex.apblib.recylerview.util;

import java.util.Locale;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.viewholder.EmptyItemVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCalculativeGroupVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCheckBoxGroupVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCheckBoxVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormCheckBoxVH2;
import com.zalmevex.apblib.formbuilder.viewholder.FormDenialFecthVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormDropdownVHNew;
import com.zalmevex.apblib.formbuilder.viewholder.FormEditableVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormEditableVH2;
import com.zalmevex.apblib.formbuilder.viewholder.FormIterativeFetchVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormNonEditableVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormPostButtonVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormRadioButtonVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormRadioGroupVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSearchableDropwdownVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSearchableTextVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSpecialSearchableVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormSubmitVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormTextCalendarVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormTextVH;
import com.zalmevex.apblib.formbuilder.viewholder.FormUnderlineVH;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.interfaces.RecyclerViewContract;

public class ItemTypeHandler {

    /**
     * Each constant's id is the integer RecyclerView sees as the view type; the ids run -1 and 0
     * to 19 with no repeats, so an id lookup matches at most one constant.
     */
    public enum ItemViewType {


        NONE(-1), FORM_ITEM_DROP_DOWN(0), FORM_ITEM_EDIT_TEXT(1), FORM_ITEM_POST_BUTTON(2),
        FORM_ITEM_CALENDER(3), FORM_BUILDER_UNDERLINE(4), FORM_BUILDER_SUBMIT(5),
        FORM_BUILDER_EDITABLE(6), FORM_BUILDER_NON_EDITABLE(7), FORM_BUILDER_CHECKBOX(8),
        FORM_ITEM_SAN(9), FORM_ITEM_SSAN(10), FORM_ITEM_EDIT_TEXT_2(11),
        FORM_ITEM_RADIO_BUTTON(12), FORM_ITEM_RADIO_GROUP(13), FORM_ITEM_SEARCHABLE_DROPDOWN(14),
        FORM_ITEM_CHECKBOX_GROUP(15), FORM_ITEM_ITERATIVE_FETCH(16),
        FORM_ITEM_CALCULATIVE_GROUP(17), FORM_ITEM_CHECKBOX(18), FORM_DEMAIK_FETCH(19);
        /**
         * Set only by the constructor; getId returns it and getItemViewType(int) compares against
         * it.
         */
        int id;

        ItemViewType(int i) {
            this.id = i;
        }

        /**
         * Resolves a name by upper-casing it and calling valueOf, so "form_item_radio_group"
         * becomes FORM_ITEM_RADIO_GROUP. Null, empty and unmatched names all resolve to NONE
         * instead of throwing.
         */
        public static ItemViewType getItemViewType(String name) {
            if (TextUtils.isEmpty(name))
                return NONE;
            ItemViewType itemViewType = NONE;
            try {
                itemViewType = ItemViewType.valueOf(name.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException ignore) {

            }
            // When valueOf throws for an unknown name, the NONE default set above is what comes
            // back.
            return itemViewType;
        }

        /**
         * Turns a name straight into its id, for example "FORM_ITEM_CHECKBOX" gives 18 and ""
         * gives -1.
         */
        public static int getViewType(String name) {
            ItemViewType itemViewType = TextUtils.isEmpty(name) ? NONE : getItemViewType(name);
            return itemViewType.getId();
        }

        /**
         * Linear scan over all constants. An id that no constant carries, such as 20, yields null
         * rather than NONE.
         */
        public static ItemViewType getItemViewType(int id) {
            ItemViewType[] values = ItemViewType.values();
            for (ItemViewType type : values) {
                if (id == type.id)
                    return type;
            }
            return null;

        }

        /**
         * Counts every constant including NONE, which makes 21.
         */
        public static int getCount() {
            return ItemViewType.values().length;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * One shared stateless contract: getViewType produces the ids that createHolder later
     * receives, so both must stay in step with the enum.
     */
    public static final RecyclerViewContract CONTRACT = new RecyclerViewContract() {

        @Override
        public ItemVH createHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
            ItemVH holder = null;
            // Converts the id from RecyclerView back to its constant; only ids produced by
            // getViewType are expected here.
            ItemViewType type = ItemViewType.getItemViewType(viewType);
            switch (type) {
                case FORM_ITEM_DROP_DOWN:
                    // Every layout is inflated with attachToRoot false, because RecyclerView
                    // attaches the holder's view itself.
                    holder = new FormDropdownVHNew(layoutInflater.inflate(R.layout.item_form_dropdown_new, parent, false));
                    break;
                case FORM_ITEM_EDIT_TEXT:
                    holder = new FormTextVH(layoutInflater.inflate(R.layout.item_form_input_text, parent, false));
                    break;
                case FORM_ITEM_POST_BUTTON:
                    holder = new FormPostButtonVH(layoutInflater.inflate(R.layout.item_form_post_button, parent, false));
                    break;
                case FORM_ITEM_CALENDER:
                    holder = new FormTextCalendarVH(layoutInflater.inflate(R.layout.item_form_calendar_text, parent, false));
                    break;
                case FORM_BUILDER_UNDERLINE:
                    holder = new FormUnderlineVH(layoutInflater.inflate(R.layout.item_form_underline, parent, false));
                    break;
                case FORM_BUILDER_SUBMIT:
                    holder = new FormSubmitVH(layoutInflater.inflate(R.layout.item_form_submit, parent, false));
                    break;
                case FORM_BUILDER_EDITABLE:
                    holder = new FormEditableVH(layoutInflater.inflate(R.layout.item_form_editable, parent, false));
                    break;
                case FORM_BUILDER_NON_EDITABLE:
                    holder = new FormNonEditableVH(layoutInflater.inflate(R.layout.item_form_non_editable, parent, false));
                    break;
                case FORM_BUILDER_CHECKBOX:
                    // FORM_BUILDER_CHECKBOX (8) uses FormCheckBoxVH2 and item_form_checkbox_2,
                    // while FORM_ITEM_CHECKBOX (18) further down uses FormCheckBoxVH and
                    // item_form_checkbox.
                    holder = new FormCheckBoxVH2(layoutInflater.inflate(R.layout.item_form_checkbox_2, parent, false));
                    break;
                case FORM_ITEM_SAN:
                    holder = new FormSearchableTextVH(layoutInflater.inflate(R.layout.item_form_san, parent, false));
                    break;
                case FORM_ITEM_SSAN:
                    holder = new FormSpecialSearchableVH(layoutInflater.inflate(R.layout.item_form_special_san, parent, false));
                    break;
                case FORM_ITEM_EDIT_TEXT_2:
                    holder = new FormEditableVH2(layoutInflater.inflate(R.layout.item_form_editable_2, parent, false));
                    break;
                case FORM_ITEM_RADIO_BUTTON:
                    holder = new FormRadioButtonVH(layoutInflater.inflate(R.layout.item_form_radio_button, parent, false));
                    break;
                case FORM_ITEM_RADIO_GROUP:
                    holder = new FormRadioGroupVH(layoutInflater.inflate(R.layout.item_form_group, parent, false));
                    break;
                case FORM_ITEM_SEARCHABLE_DROPDOWN:
                    holder = new FormSearchableDropwdownVH(layoutInflater.inflate(R.layout.item_form_searchable_dropdown, parent, false));
                    break;
                case FORM_ITEM_CHECKBOX_GROUP:
                    holder = new FormCheckBoxGroupVH(layoutInflater.inflate(R.layout.view_checkbox_group, parent, false));
                    break;

                case FORM_ITEM_ITERATIVE_FETCH:
                    holder = new FormIterativeFetchVH(layoutInflater.inflate(R.layout.view_iterative_fetch, parent, false));
                    break;

                case FORM_ITEM_CALCULATIVE_GROUP:
                    holder = new FormCalculativeGroupVH(layoutInflater.inflate(R.layout.view_calculative_group, parent, false));
                    break;

                case FORM_ITEM_CHECKBOX:
                    holder = new FormCheckBoxVH(layoutInflater.inflate(R.layout.item_form_checkbox, parent, false));
                    break;

                case FORM_DEMAIK_FETCH:
                    holder = new FormDenialFecthVH(layoutInflater.inflate(R.layout.item_denial_msg, parent, false));
                    break;

                default:
                    // Reached for NONE: the holder wraps a bare View built from the application
                    // context, with no layout, so the row shows nothing.
                    holder = new EmptyItemVH(new View(APBLibApp.context));
                    break;
            }
            return holder;
        }

        @Override
        public int getViewType(String type) {
            return ItemViewType.getViewType(type);
        }
    };

    /**
     * Only static members are used, so instances are not allowed.
     */
    private ItemTypeHandler() {

    }
}
