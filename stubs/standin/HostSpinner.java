/*
 * Part of the stand-in host (Robolectric stands in for the phone here), not app code: the phone's
 * spinner tells its OnItemSelectedListener of a selection only when the selected position changes;
 * Robolectric's AbsSpinner shadow tells it of every setSelection, so a listener that selects the
 * position it is told of (FragmentUserProfile, PMJJBY's nominee) recurses without end. It is
 * Robolectric's own AbsSpinner shadow, passing on a change only; robolectric.properties names it.
 */
package standin;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;

@Implements(AbsSpinner.class)
public class HostSpinner extends ShadowAbsSpinner {

    @RealObject
    private AbsSpinner spinner;

    @Implementation
    @Override
    protected void setSelection(int position) {
        if (position != spinner.getSelectedItemPosition()) {
            super.setSelection(position);
        }
    }
}
