/*
 * Drives the family-details wrapper view directly under Robolectric. A helper builds the view on a
 * Material-themed context, finishes its inflation by hand and loads two operators and a relation
 * list. Each test then adds member forms, edits their fields and ticks the declaration checkbox.
 * The checkbox is the validation gate: on a failed rule it ends up unchecked and a toast names the
 * rule, so the tests read the tick state and the latest toast together. getFamilyList,
 * getFamilyConsent and runValidation read the outcome back.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.familyDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.postpaid_jk.R;
import com.android.postpaid_jk.beans.OperatorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The multiple-connection rules of the postpaid family details section. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDetailsWrapperViewBtrTest {

    /**
     * Returns a wrapper ready for member forms, with the operators named Airtel and Jio and the
     * given relations loaded, so a member's operator and relation can be taken from them.
     */
    private FamilyDetailsWrapperViewBtr newWrapper(List<String> relations) {
        Context app = RuntimeEnvironment.getApplication();
        // The style id is resolved by name from the app's resources, because Material Components
        // widgets need a Material theme on their context.
        int theme = app.getResources().getIdentifier(
                "Theme.MaterialComponents.Light.DarkActionBar", "style", app.getPackageName());
        FamilyDetailsWrapperViewBtr wrapper = new FamilyDetailsWrapperViewBtr(new ContextThemeWrapper(app, theme));
        // Called by hand because a view built with new is never passed through an inflater that
        // would call it.
        wrapper.onFinishInflate();
        OperatorBean airtel = new OperatorBean();
        airtel.setOperatorName("Airtel");
        OperatorBean jio = new OperatorBean();
        jio.setOperatorName("Jio");
        wrapper.setOperatorAndRelationList(Arrays.asList(airtel, jio), relations);
        return wrapper;
    }

    @Test
    public void capsMembersAndValidatesDeclaration() {
        List<String> relations = Arrays.asList("Father", "Mother", "Son");
        FamilyDetailsWrapperViewBtr wrapper = newWrapper(relations);

        // At most five member forms.
        wrapper.addConnections(7, false, relations);
        // Seven forms are requested but only five are kept, and the toast reports the cap instead
        // of adding the other two.
        assertEquals(5, wrapper.getFamilyList().size());
        assertEquals("Can add upto 5 family members only", ShadowToast.getTextOfLatestToast());

        // Two members with the same mobile number fail the declaration.
        wrapper.resetAll();
        // Two forms are created prefilled with the same number, 9876543210, which is the duplicate
        // case the declaration rejects next.
        wrapper.addSelfConnections(2, "Ravi Kumar", "9876543210", "Father", "Airtel", false, "Ravi Kumar", "", relations);
        // Answering yes to multiple connections brings the income and reason fields into the
        // declaration's checks, as the later income toast shows.
        wrapper.setMultipleConnectionRadio(true);
        CheckBox declaration = wrapper.findViewById(R.id.familyDetailsDeclarationCheckbox);
        declaration.setChecked(true);
        // A rejected declaration shows as the box left unchecked.
        assertFalse(declaration.isChecked());
        assertEquals("You can not enter same mobile number for multiple family members", ShadowToast.getTextOfLatestToast());

        // Distinct numbers pass the members, then the income details are required.
        LinearLayout forms = wrapper.findViewById(R.id.familyMemberCon);
        ((FamilyDetailsViewBtr) forms.getChildAt(1)).getMemberPhoneNumberEditText().setText("9876543211");
        // With the second form's number changed to 9876543211 the member rule passes, and the next
        // rule checked is individual income.
        declaration.setChecked(true);
        assertFalse(declaration.isChecked());
        assertEquals("Please enter individual income", ShadowToast.getTextOfLatestToast());

        ((EditText) wrapper.findViewById(R.id.individualIncomeTIET)).setText("1-2 lacs");
        ((EditText) wrapper.findViewById(R.id.familyIncomeTIET)).setText("2-5lacs");
        ((EditText) wrapper.findViewById(R.id.reasonForTakingMultipleConnectionsTIET)).setText("For family");
        // With individual income, family income and reason all filled, the tick stays and consent
        // reads true.
        declaration.setChecked(true);
        assertTrue(declaration.isChecked());
        assertTrue(wrapper.getFamilyConsent());
        // The list reflects the number typed into the form after it was added, not the prefilled
        // one.
        assertEquals("9876543211", wrapper.getFamilyList().get(1).getMobileNumber());
        assertEquals("Father", wrapper.getFamilyList().get(0).getRelation());
        assertEquals("Airtel", wrapper.getFamilyList().get(0).getOperator());
    }

    @Test
    public void aMemberAddedAfterTheDeclarationNeedsItAgain() {
        List<String> relations = Arrays.asList("Father", "Mother", "Son");
        FamilyDetailsWrapperViewBtr wrapper = newWrapper(relations);
        // A single prefilled member with the income and reason fields set is enough for the
        // declaration to hold.
        wrapper.addSelfConnections(1, "Ravi Kumar", "9876543210", "Father", "Airtel", false, "Ravi Kumar", "", relations);
        wrapper.setMultipleConnectionRadio(true);
        ((EditText) wrapper.findViewById(R.id.individualIncomeTIET)).setText("1-2 lacs");
        ((EditText) wrapper.findViewById(R.id.familyIncomeTIET)).setText("2-5lacs");
        ((EditText) wrapper.findViewById(R.id.reasonForTakingMultipleConnectionsTIET)).setText("For family");
        CheckBox declaration = wrapper.findViewById(R.id.familyDetailsDeclarationCheckbox);
        declaration.setChecked(true);
        // runValidation applies the same rules as ticking the box and returns true here.
        assertTrue(wrapper.runValidation());

        // the new member's blank form is not declared yet
        wrapper.findViewById(R.id.addFamilyMemberTV).performClick();
        // The add-member link appends one blank form, taking the list from one to two.
        assertEquals(2, wrapper.getFamilyList().size());
        // The earlier tick does not cover the new blank form, so validation now fails.
        assertFalse(wrapper.runValidation());
    }
}
