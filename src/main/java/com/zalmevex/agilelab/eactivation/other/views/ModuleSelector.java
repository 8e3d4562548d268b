/*
 * Button whose drawable state carries one extra custom state picked from CustomState, so a
 * state-list drawable can style it as default, current, completed or disabled. setCustomState
 * stores the value and asks for the state to be rebuilt, which runs onCreateDrawableState.
 */
package com.zalmevex.agilelab.eactivation.other.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zalmevex.agilelab.eactivation.R;

public class ModuleSelector extends Button {
    protected static int[] currentStateSet = {R.attr.state_current};
    protected static int[] defaultStateSet = {R.attr.state_default};
    protected static int[] completedStateSet = {R.attr.state_completed};
    protected static int[] disabledStateSet = {R.attr.state_disabled};
    private CustomState customState;

    public ModuleSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCustomState(CustomState type) {
        // A null argument keeps the previous state but still refreshes.
        if (type != null) {
            this.customState = type;
        }

        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Until a state is set, the button uses the plain platform states.
        if (customState == null)
            return super.onCreateDrawableState(extraSpace);

        // One extra slot is reserved so mergeDrawableStates can write the single custom attribute
        // into the first free position of the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (CustomState.DEFAULT.equals(customState)) {
            View.mergeDrawableStates(drawableState, defaultStateSet);
        } else if (CustomState.CURRENT.equals(customState)) {
            View.mergeDrawableStates(drawableState, currentStateSet);
        } else if (CustomState.COMPLETED.equals(customState)) {
            View.mergeDrawableStates(drawableState, completedStateSet);
        } else if (CustomState.DISABLED.equals(customState)) {
            View.mergeDrawableStates(drawableState, disabledStateSet);
        } else {
            return super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    public enum CustomState {
        DEFAULT, CURRENT, COMPLETED, DISABLED
    }
}
