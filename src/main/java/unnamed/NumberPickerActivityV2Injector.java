/*
 * Writes the given CartSession into NumberPickerActivityV2's pickerData field; the class holds
 * only this static setter.
 */
package unnamed;

import com.cyvobex.numberpicker.presentation.view.NumberPickerActivityV2;

/**
 * Sets NumberPickerActivityV2's injected cart session.
 */
public final class NumberPickerActivityV2Injector {
    private NumberPickerActivityV2Injector() {
    }

    public static void injectCartSession(NumberPickerActivityV2 instance, CartSession cartSession) {
        instance.pickerData = cartSession;
    }
}
