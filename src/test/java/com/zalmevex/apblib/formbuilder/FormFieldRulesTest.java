package com.zalmevex.apblib.formbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.zalmevex.apblib.formbuilder.dto.FieldCheckBox2;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 51, 55 and 57 (form-builder insurance, debit mandate and CMS forms): the server describes
 * each form field by a short type key and a layout name; the form draws the field from them.
 * Keys match exactly after trimming, and anything unknown or missing is drawn as plain text in a
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class FormFieldRulesTest {

    @Test
    public void fieldTypeKeysAndLayoutsPickHowAFieldIsDrawn() {
        assertEquals(FormConstants.TYPE.DROPDOWN, FormBuilderUtils.getInputType("D"));
        assertEquals(FormConstants.TYPE.NUMERIC, FormBuilderUtils.getInputType(" N "));
        assertEquals(FormConstants.TYPE.PASSWORD_NUMERIC, FormBuilderUtils.getInputType("PWDN"));
        assertEquals(FormConstants.TYPE.CALENDER, FormBuilderUtils.getInputType("CAL"));
        assertEquals(FormConstants.TYPE.CHECKBOX_DESC, FormBuilderUtils.getInputType(FormConstants.CHECKBOX_DESC));
        assertEquals("lower case is no key", FormConstants.TYPE.TEXT, FormBuilderUtils.getInputType("d"));
        assertEquals(FormConstants.TYPE.TEXT, FormBuilderUtils.getInputType("UNKNOWN"));
        assertEquals(FormConstants.TYPE.TEXT, FormBuilderUtils.getInputType(null));

        assertEquals(FormConstants.FIELD_LAYOUT.TWO_COLUMN, FormBuilderUtils.getFieldLayout("TWO_COLUMN "));
        assertEquals(FormConstants.FIELD_LAYOUT.HEADERS, FormBuilderUtils.getFieldLayout("HEADERS"));
        assertEquals(FormConstants.FIELD_LAYOUT.LIST, FormBuilderUtils.getFieldLayout("GRID"));
        assertEquals(FormConstants.FIELD_LAYOUT.LIST, FormBuilderUtils.getFieldLayout(null));

        assertEquals("Hello  World", FormBuilderUtils.toTitleCase("hELLO  wORLD"));
    }

    @Test
    public void aFormHandedOnInAParcelKeepsEachFieldsKindAndValue() throws Exception {
        Form form = new Form(new JSONObject("{\"meta\":{\"status\":0},\"formId\":\"55\",\"data\":["
                + "{\"id\":\"biller\",\"type\":\"D\",\"label\":\"Biller\",\"postKey\":\"billerId\",\"orderId\":\"1\",\"value\":\"\"},"
                + "{\"id\":\"amount\",\"type\":\"N\",\"label\":\"Amount\",\"postKey\":\"amount\",\"orderId\":\"2\",\"value\":\"500\"},"
                + "{\"id\":\"consent\",\"type\":\"DECLARATION\",\"label\":\"I agree\",\"postKey\":\"consent\",\"orderId\":\"3\",\"isChecked\":true}]}"));
        Parcel parcel = Parcel.obtain();
        form.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Form copy = Form.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("55", copy.getFormId());
        assertTrue(copy.getFields().get(0) instanceof FieldDropDown);
        assertEquals("amount", copy.getFields().get(1).getPostKey());
        assertEquals("500", copy.getFields().get(1).getValue());
        assertTrue(copy.getFields().get(2) instanceof FieldCheckBox2);
        assertTrue(((FieldCheckBox2) copy.getFields().get(2)).isChecked());
    }
}
