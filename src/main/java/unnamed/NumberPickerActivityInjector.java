/*
 * Stores the given CartSession in the activity's pickerData field; the private constructor means
 * only the static method is used.
 */
package unnamed;

import com.cyvobex.numberpicker.presentation.view.NumberPickerActivity;

/**
 * Sets NumberPickerActivity's injected cart session.
 */
public final class NumberPickerActivityInjector {
    private NumberPickerActivityInjector() {
    }

    public static void injectCartSession(NumberPickerActivity instance, CartSession cartSession) {
        instance.pickerData = cartSession;
    }
}
