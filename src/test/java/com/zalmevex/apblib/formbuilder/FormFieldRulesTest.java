/*
 * Checks the form builder's lookups, its parcel round trip and how reused row views bind to
 * fields, all under Robolectric so that Parcel, views and themes work on the JVM. The first test
 * feeds type keys and layout names through FormBuilderUtils and checks each result. The second
 * builds a Form from JSON, writes it into a Parcel and reads it back through Form.CREATOR. The
 * last two bind one view holder to two items in turn, as a scrolling list reuses a row, and check
 * that each field ends up with its own value.
 */
package com.zalmevex.apblib.formbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.adapter.CheckBoxGroupAdapter;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox2;
import com.zalmevex.apblib.formbuilder.dto.FieldCheckBoxGroup;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.dto.FieldValidation;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Form-builder insurance, debit mandate and CMS forms: the server describes
 * each form field by a short type key and a layout name; the form draws the field from them.
 * Keys match exactly after trimming, and anything unknown or missing is drawn as plain text in a
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class FormFieldRulesTest {

    @Test
    public void fieldTypeKeysAndLayoutsPickHowAFieldIsDrawn() {
        assertEquals(FormConstants.TYPE.DROPDOWN, FormBuilderUtils.getInputType("D"));
        // The key is trimmed before matching, so " N " still gives NUMERIC.
        assertEquals(FormConstants.TYPE.NUMERIC, FormBuilderUtils.getInputType(" N "));
        assertEquals(FormConstants.TYPE.PASSWORD_NUMERIC, FormBuilderUtils.getInputType("PWDN"));
        assertEquals(FormConstants.TYPE.CALENDER, FormBuilderUtils.getInputType("CAL"));
        assertEquals(FormConstants.TYPE.CHECKBOX_DESC, FormBuilderUtils.getInputType(FormConstants.CHECKBOX_DESC));
        // Matching is case-sensitive, so "d" does not match "D" and falls back to TEXT like any
        // unknown key.
        assertEquals("lower case is no key", FormConstants.TYPE.TEXT, FormBuilderUtils.getInputType("d"));
        assertEquals(FormConstants.TYPE.TEXT, FormBuilderUtils.getInputType("UNKNOWN"));
        // A null key gives the TEXT fallback instead of an exception.
        assertEquals(FormConstants.TYPE.TEXT, FormBuilderUtils.getInputType(null));

        // Layout names are trimmed as well, so the trailing space still gives TWO_COLUMN.
        assertEquals(FormConstants.FIELD_LAYOUT.TWO_COLUMN, FormBuilderUtils.getFieldLayout("TWO_COLUMN "));
        assertEquals(FormConstants.FIELD_LAYOUT.HEADERS, FormBuilderUtils.getFieldLayout("HEADERS"));
        // "GRID" is not a known layout, so it falls back to LIST, as null does on the next line.
        assertEquals(FormConstants.FIELD_LAYOUT.LIST, FormBuilderUtils.getFieldLayout("GRID"));
        assertEquals(FormConstants.FIELD_LAYOUT.LIST, FormBuilderUtils.getFieldLayout(null));

        // Each word gets an upper-case first letter and lower-case rest, and the double space
        // survives, so "hELLO  wORLD" becomes "Hello  World".
        assertEquals("Hello  World", FormBuilderUtils.toTitleCase("hELLO  wORLD"));
    }

    @Test
    public void aFormHandedOnInAParcelKeepsEachFieldsKindAndValue() throws Exception {
        // Three fields of different kinds: type D should build a FieldDropDown, N a text field
        // holding "500", and DECLARATION a FieldCheckBox2 with isChecked true.
        Form form = new Form(new JSONObject("{\"meta\":{\"status\":0},\"formId\":\"55\",\"data\":["
                + "{\"id\":\"biller\",\"type\":\"D\",\"label\":\"Biller\",\"postKey\":\"billerId\",\"orderId\":\"1\",\"value\":\"\"},"
                + "{\"id\":\"amount\",\"type\":\"N\",\"label\":\"Amount\",\"postKey\":\"amount\",\"orderId\":\"2\",\"value\":\"500\"},"
                + "{\"id\":\"consent\",\"type\":\"DECLARATION\",\"label\":\"I agree\",\"postKey\":\"consent\",\"orderId\":\"3\",\"isChecked\":true}]}"));
        Parcel parcel = Parcel.obtain();
        form.writeToParcel(parcel, 0);
        // Rewinds the parcel after writing; without it, createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        Form copy = Form.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("55", copy.getFormId());
        // The instanceof checks show that CREATOR rebuilds the subclass that matches each field's
        // type, not just a base field.
        assertTrue(copy.getFields().get(0) instanceof FieldDropDown);
        assertEquals("amount", copy.getFields().get(1).getPostKey());
        assertEquals("500", copy.getFields().get(1).getValue());
        assertTrue(copy.getFields().get(2) instanceof FieldCheckBox2);
        assertTrue(((FieldCheckBox2) copy.getFields().get(2)).isChecked());
    }

    @Test
    public void anAmountShownInOneRowOfAChoiceListStaysWithThatRow() {
        // The template has two %s slots: the first entry is a checked row that holds a label, the
        // second an editable row that holds an amount.
        String row = "[{\"formId\":\"covers\",\"orderId\":\"1\",\"value\":\"%s\",\"isChecked\":true},"
                + "{\"formId\":\"covers\",\"orderId\":\"2\",\"value\":\"%s\",\"isEditable\":\"true\"}]";
        FieldCheckBoxGroup group = new FieldCheckBoxGroup();
        // Builds two choices, one with label "Health cover" and amount "100", one with "Life
        // cover" and "250". The TypeToken keeps the nested List<List<CheckBoxField>> type, which
        // erasure would otherwise lose.
        group.setCheckBoxGroupDataList(new Gson().fromJson("[" + String.format(row, "Health cover", "100") + ","
                + String.format(row, "Life cover", "250") + "]", new TypeToken<List<List<FieldCheckBoxGroup.CheckBoxField>>>() {
        }.getType()));
        for (List<FieldCheckBoxGroup.CheckBoxField> choice : group.getCheckBoxGroupDataList()) {
            // Gives each amount row a validation built from a JSON object with no keys, set before
            // any binding.
            choice.get(1).setValidation(new FieldValidation(new JSONObject()));
        }
        // The listener ignores every callback, because only the data in the group is checked.
        CheckBoxGroupAdapter adapter = new CheckBoxGroupAdapter(group, new VHValueChangeListener() {
            @Override
            public void valueChanged(String value) {
            }

            @Override
            public void compareAmtClosureAmt(boolean withinClosureAmount) {
            }

            @Override
            public void isAnotherButtonVisible(boolean visible) {
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // Wraps the application in its manifest theme so the row layout inflates with themed
        // attributes.
        ContextThemeWrapper context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        // Creates one holder for position 0's view type, and both binds below reuse it.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        // the list scrolls: the same row view shows the first row, then the second
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the same holder to position 1 must not carry row 0's amount into row 1 or
        // write row 1's into row 0.
        adapter.onBindViewHolder(holder, 1);

        // Each amount row keeps its own value after the reuse: "100" for the first choice and
        // "250" for the second.
        assertEquals("100", group.getCheckBoxGroupDataList().get(0).get(1).getRefFieldValue());
        assertEquals("250", group.getCheckBoxGroupDataList().get(1).get(1).getRefFieldValue());
    }

    /**
     * A text row that scrolls off is reused for a later field: after a PIN code of at most six
     * digits, the depositor's mobile number, which has a pattern but no length limit, takes all
     * ten digits.
     */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aReusedTextRowTakesTheLengthLimitOfItsNewField() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Looks up the MaterialComponents theme by name in the app's package and inflates the row
        // with it.
        Context themed = new ContextThemeWrapper(app, app.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.NoActionBar", "style", app.getPackageName()));
        // Both fields are numeric text; the first has a max of 6 in its validation, the second has
        // only a regex and no max.
        Form form = new Form(new JSONObject("{\"formId\": \"1\", \"data\": ["
                + "{\"id\": \"1_1\", \"formId\": \"1\", \"postKey\": \"pinCode\", \"label\": \"PIN CODE\", \"type\": \"N\","
                + " \"orderId\": \"1\", \"isEditable\": \"true\", \"validation\": {\"max\": \"6\"}},"
                + "{\"id\": \"1_2\", \"formId\": \"1\", \"postKey\": \"depositorNo\", \"label\": \"DEPOSITOR MOBILE NUMBER\", \"type\": \"N\","
                + " \"orderId\": \"2\", \"isEditable\": \"true\", \"validation\": {\"regex\": \"[6-9][0-9]{9}\"}}]}"));
        String type = ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT.name();
        // Builds the edit-text row straight from ItemTypeHandler.CONTRACT, with no RecyclerView
        // around it.
        ItemVH row = ItemTypeHandler.CONTRACT.createHolder(LayoutInflater.from(themed), new FrameLayout(themed),
                ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT.getId());
        // Binds the six-digit PIN field first, then rebinds the same row to the mobile number
        // field on the next line.
        row.bindFeedItem(new FeedItem<>(type, form.getFields().get(0)));
        row.bindFeedItem(new FeedItem<>(type, form.getFields().get(1)));

        ((EditText) row.itemView.findViewById(R.id.item_form_input_text_editText)).setText("9876501234");
        // All ten digits must reach the second field; a six-character limit kept from the first
        // field would cut the value to "987650".
        assertEquals("9876501234", ((FieldText) form.getFields().get(1)).getRefFieldValue());
    }
}
