/*
 * Builds a CustomView from an attribute set with Robolectric and checks that cvEditText becomes
 * the text of its editText child and cvHintText the hint of its tvHint child.
 */
package com.android.postpaid_jk.customForm;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.widget.TextView;

import com.android.postpaid_jk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The form's text-and-hint view takes both of its layout attributes. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewTest {

    @Test
    public void layoutSetsTextAndHint() {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvEditText, "ABCDE1234F")
                .addAttribute(R.attr.cvHintText, "PAN")
                .build();
        CustomView view = new CustomView(RuntimeEnvironment.getApplication(), attributes);

        assertEquals("ABCDE1234F", ((TextView) view.findViewById(R.id.editText)).getText().toString());
        // The hint is read with getHint, not getText, so a view that put cvHintText into the text
        // would fail here.
        assertEquals("PAN", ((TextView) view.findViewById(R.id.tvHint)).getHint().toString());
    }
}
