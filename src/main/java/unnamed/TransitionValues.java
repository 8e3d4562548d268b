/*
 * Holds a view and a map of named property values captured for a transition, plus a list of
 * transitions. Equality compares the view by identity and the map by content, and hashCode
 * combines the same two fields.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import androidx.transition.Transition;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap<String, Object>();
    public View view;
    final ArrayList<Transition> listeners = new ArrayList<Transition>();
    @Deprecated
    public TransitionValues() {
    }
    public TransitionValues(View view) {this.view = view;}
    @Override
    public boolean equals(Object other) {
        // Views compare by reference, so snapshots of two different views with equal values are
        // unequal.
        return other instanceof TransitionValues
                && view == ((TransitionValues) other).view
                && values.equals(((TransitionValues) other).values);
    }
    @Override
    public int hashCode() {
        // Combines the view's hash with the map's, matching the two fields that equals uses.
        return 31 * view.hashCode() + values.hashCode();
    }
    @Override
    public String toString() {
        String returnValue = "TransitionValues@" +
                Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        // Entries appear in HashMap iteration order, which is not insertion order.
        for (String s : values.keySet()) {
            returnValue += "    " + s + ": " + values.get(s) + "\n";
        }
        return returnValue;
    }

}
