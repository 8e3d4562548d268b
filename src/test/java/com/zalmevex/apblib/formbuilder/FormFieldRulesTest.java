package com.zalmevex.apblib.formbuilder;

import static org.junit.Assert.assertEquals;

import com.zalmevex.apblib.formbuilder.utils.FormBuilderUtils;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;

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
}
