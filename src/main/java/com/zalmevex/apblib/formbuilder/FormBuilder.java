package com.zalmevex.apblib.formbuilder;

import android.app.Activity;
import android.text.TextUtils;

import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.formbuilder.dto.FieldRadioButton;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.FieldText;
import com.zalmevex.apblib.formbuilder.dto.FieldValidation;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Runs the server-driven forms of CMS, cash pickup, debit mandate and insurance: holds the forms
 * shown (the base form and the pages pushed after it), the values entered in their fields, and
 * tells its screen (OnFormBuilderListener) which fields to show, which lists to fetch and what to
 * post. The view holders of the form list reach the running builder through getInstance().
 */
public class FormBuilder {

    /** The screen that shows a form and runs its requests. */
    public interface OnFormBuilderListener {
        void onFormBuilderFilterSSANData(String fieldId, ArrayList<String> dropDownOption, String tag);

        void onFormBuilderShowDropDownOption(String fieldId, HashMap<String, String> dropDownOption, String tag);

        /** The next page of the form is to be fetched by posting these values. */
        void onFormBuilderGetNewForm(String url, HashMap<String, String> param);

        /** The fields to show now, in order. */
        void onFormBuilderInvalidateList(ArrayList<Field> visibleFieldList);

        void onFormBuilderFetchDropDownData(String fieldId, String url);

        void onFormBuilderFetchFormData(String formId);

        void onFormBuilderFetchSSANData(String fieldId, String url);

        /** A field whose value follows from the search field chosen before it. */
        void onFetchSearchableDependentFieldData(FieldSearchableText searchableText, String url);

        /** A choice that opens another form. */
        void onFetchFormData(String fieldId, String formId);

        /** The filled form is to be submitted with these values. */
        void onFormBuilderPostForm(String url, HashMap<String, String> param);

        void onFormBuilderShowError(String errorMessage);
    }

    private static FormBuilder sInstance;

    private final OnFormBuilderListener mListener;
    /** The base form first, then each page pushed after it. */
    private final ArrayList<Form> mForms = new ArrayList<>();

    public FormBuilder(Activity activity, OnFormBuilderListener listener) {
        mListener = listener;
        sInstance = this;
    }

    /** A builder for the screen, which the form's view holders then reach through getInstance(). */
    public static FormBuilder getInstance(Activity activity, OnFormBuilderListener listener) {
        return new FormBuilder(activity, listener);
    }

    /** The builder of the form on screen. */
    public static FormBuilder getInstance() {
        return sInstance;
    }

    /** Shows form as the base form, dropping any pages shown before. */
    public void setFormData(Form form, String type) {
        mForms.clear();
        if (form != null) {
            mForms.add(form);
        }
        invalidateForm();
    }

    /** Shows form as the next page over the forms shown. */
    public void showCurrentFormData(Form form, String type) {
        if (form != null) {
            mForms.add(form);
        }
        invalidateForm();
    }

    /** Back from a page: drops the latest page and shows the one under it again. */
    public void removeLatestForm(boolean isFormHistory) {
        if (mForms.size() > 1) {
            mForms.remove(mForms.size() - 1);
        }
        invalidateForm();
    }

    /** Tells the screen which fields of the current form are to be shown. */
    public void invalidateForm() {
        ArrayList<Field> visible = new ArrayList<>();
        Form form = currentForm();
        if (form != null && form.getFields() != null) {
            for (Field field : form.getFields()) {
                if (field.isVisible()) {
                    visible.add(field);
                }
            }
        }
        if (mListener != null) {
            mListener.onFormBuilderInvalidateList(visible);
        }
    }

    private Form currentForm() {
        return mForms.isEmpty() ? null : mForms.get(mForms.size() - 1);
    }

    /** The field with this id in the forms shown, the latest page first. */
    public Field getField(String fieldId) {
        for (int i = mForms.size() - 1; i >= 0; i--) {
            ArrayList<Field> fields = mForms.get(i).getFields();
            if (fields == null) {
                continue;
            }
            for (Field field : fields) {
                if (field.getId() != null && field.getId().equals(fieldId)) {
                    return field;
                }
            }
        }
        return null;
    }

    /** The id of the form that holds field. */
    public String getFormId(Field field) {
        for (Form form : mForms) {
            if (form.getFields() != null && form.getFields().contains(field)) {
                return form.getFormId();
            }
        }
        return field == null ? null : field.getFormId();
    }

    public void setDropDownData(String fieldId, ArrayList<DropdownData.DropDownValue> values) {
        Field field = getField(fieldId);
        if (field instanceof FieldDropDown) {
            ((FieldDropDown) field).setDropdownDataList(values);
        }
    }

    public void setSSANValueData(String fieldId, ArrayList<SSANData.SSANValues> values) {
        Field field = getField(fieldId);
        if (field instanceof FieldSearchableText) {
            ((FieldSearchableText) field).setSSANDataList(values);
        }
    }

    /** Asks the screen for the options of a drop-down. */
    public void fetchDropDownData(Field field) {
        if (mListener != null && field != null) {
            String url = field instanceof FieldDropDown ? ((FieldDropDown) field).getUrl() : field.getActionUrl();
            mListener.onFormBuilderFetchDropDownData(field.getId(), url);
        }
    }

    /** Asks the screen for the values a search field chooses from. */
    public void fetchSANListData(Field field) {
        if (mListener != null && field != null) {
            String url = field instanceof FieldSearchableText ? ((FieldSearchableText) field).getUrl() : field.getActionUrl();
            mListener.onFormBuilderFetchSSANData(field.getId(), url);
        }
    }

    /**
     * A drop-down choice: a choice that names a form opens it, any other fills the fields that
     * depend on this one.
     */
    public void setDropDownValueSelected(String fieldId, String label, String formId) {
        Field field = getField(fieldId);
        if (field == null) {
            return;
        }
        field.setValue(label);
        if (!TextUtils.isEmpty(formId) && !"-1".equals(formId)) {
            if (mListener != null) {
                mListener.onFetchFormData(fieldId, formId);
            }
            return;
        }
        fetchChildren(field);
        invalidateForm();
    }

    public void setSANDataSelected(String fieldId, SSANData.SSANValues value) {
        if (value != null) {
            setSANDataSelected(fieldId, value.getLabel(), value.getId());
        }
    }

    /** A search field's choice: it becomes the field's value and its dependants are fetched. */
    public void setSANDataSelected(String fieldId, String label, String id) {
        Field field = getField(fieldId);
        if (field == null) {
            return;
        }
        field.setValue(label);
        field.setSelectedValueId(id);
        if (field instanceof FieldSearchableText) {
            FieldSearchableText searchable = (FieldSearchableText) field;
            if (searchable.getSSANDataList() != null) {
                for (SSANData.SSANValues value : searchable.getSSANDataList()) {
                    if (value.getId() != null && value.getId().equals(id)) {
                        searchable.setSSANDataSelect(value);
                        break;
                    }
                }
            }
        }
        fetchChildren(field);
        invalidateForm();
    }

    /** The text of a search field changed: its choice, and what followed from it, no longer hold. */
    public void removeSANSelection(Field field) {
        if (field == null) {
            return;
        }
        field.setSelectedValueId("");
        if (field instanceof FieldSearchableText) {
            ((FieldSearchableText) field).setSSANDataSelect(null);
        }
        List<String> children = field.getChildIdList();
        if (children != null) {
            for (String childId : children) {
                Field child = getField(childId);
                if (child != null) {
                    child.setValue("");
                    child.setSelectedValueId("");
                }
            }
        }
    }

    public void setRadioCheckChanged(FieldRadioButton field) {
        invalidateForm();
    }

    private void fetchChildren(Field field) {
        List<String> children = field.getChildIdList();
        if (children == null || mListener == null) {
            return;
        }
        for (String childId : children) {
            Field child = getField(childId);
            if (child instanceof FieldSearchableText && !TextUtils.isEmpty(((FieldSearchableText) child).getUrl())) {
                mListener.onFetchSearchableDependentFieldData((FieldSearchableText) child, ((FieldSearchableText) child).getUrl());
            } else if (child instanceof FieldDropDown && !TextUtils.isEmpty(((FieldDropDown) child).getUrl())) {
                mListener.onFormBuilderFetchDropDownData(child.getId(), ((FieldDropDown) child).getUrl());
            }
        }
    }

    /**
     * The submit button of a page: the page's fields are checked, then its values are posted, for
     * the next page (a FETCH button) or as the finished form.
     */
    public void clickPostButton(Field button, String contextPath) {
        String error = validateCurrentForm();
        if (error != null) {
            if (mListener != null) {
                mListener.onFormBuilderShowError(error);
            }
            return;
        }
        HashMap<String, String> params = getFormDataMap();
        String url = button == null ? null : button.getActionUrl();
        if (mListener == null) {
            return;
        }
        if (button != null && button.getSubType() == FormConstants.TYPE.FETCH) {
            mListener.onFormBuilderGetNewForm(url, params);
        } else {
            mListener.onFormBuilderPostForm(url, params);
        }
    }

    /** The first problem with the visible fields of the current page, or null when none. */
    private String validateCurrentForm() {
        Form form = currentForm();
        if (form == null || form.getFields() == null) {
            return null;
        }
        for (Field field : form.getFields()) {
            if (!field.isVisible() || field.getInputType() == FormConstants.TYPE.SUBMIT) {
                continue;
            }
            String value = entered(field);
            if (field.isRequired() && TextUtils.isEmpty(value)) {
                return TextUtils.isEmpty(field.getServerErrorMessage())
                        ? "Please enter " + field.getLabel() : field.getServerErrorMessage();
            }
            FieldValidation validation = field.getValidation();
            if (!TextUtils.isEmpty(value) && validation != null && validation.isValidRegex()) {
                try {
                    if (!Pattern.matches(validation.getRegex(), value)) {
                        return TextUtils.isEmpty(field.getServerErrorMessage())
                                ? "Please enter a valid " + field.getLabel() : field.getServerErrorMessage();
                    }
                } catch (PatternSyntaxException e) {
                    // A rule the device can't read checks nothing.
                }
            }
        }
        return null;
    }

    /** What the field holds: the text that its view holder took in (a text field's ref value), else its value. */
    private static String entered(Field field) {
        return field instanceof FieldText ? ((FieldText) field).getRefFieldValue() : field.getValue();
    }

    private static String postValue(Field field) {
        if (field instanceof FieldRadioButton) {
            return String.valueOf(((FieldRadioButton) field).isChecked());
        }
        if (!TextUtils.isEmpty(field.getSelectedValueId())) {
            return field.getSelectedValueId();
        }
        return entered(field);
    }

    /** The values to post: each field's post key with its value (a chosen entry's id). */
    public HashMap<String, String> getFormDataMap() {
        HashMap<String, String> map = new HashMap<>();
        for (Form form : mForms) {
            if (form.getFields() == null) {
                continue;
            }
            for (Field field : form.getFields()) {
                if (!TextUtils.isEmpty(field.getPostKey()) && field.getInputType() != FormConstants.TYPE.SUBMIT) {
                    map.put(field.getPostKey(), postValue(field));
                }
            }
        }
        return map;
    }

    /** The values for the receipt message: each field's SMS label with the value shown. */
    public HashMap<String, String> getMsgDataMap() {
        HashMap<String, String> map = new LinkedHashMap<>();
        for (Form form : mForms) {
            if (form.getFields() == null) {
                continue;
            }
            for (Field field : form.getFields()) {
                if (!TextUtils.isEmpty(field.getSmsLabel())) {
                    map.put(field.getSmsLabel(), entered(field));
                }
            }
        }
        return map;
    }

    /** The rows of the summary: each visible field's label with the value shown, in order. */
    public HashMap<String, String> getFormSummaryDataMap() {
        HashMap<String, String> map = new LinkedHashMap<>();
        for (Form form : mForms) {
            if (form.getFields() == null) {
                continue;
            }
            for (Field field : form.getFields()) {
                if (field.isVisible() && field.getInputType() != FormConstants.TYPE.SUBMIT
                        && !TextUtils.isEmpty(field.getLabel()) && !TextUtils.isEmpty(entered(field))) {
                    map.put(field.getLabel(), entered(field));
                }
            }
        }
        return map;
    }

    /** The value of the field that identifies the transaction (its unique reference), or null. */
    public String getUniqueReference() {
        for (Form form : mForms) {
            if (form.getFields() == null) {
                continue;
            }
            for (Field field : form.getFields()) {
                if (field.isUniqueReference()) {
                    return entered(field);
                }
            }
        }
        return null;
    }
}
