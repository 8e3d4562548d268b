/*
 * A singleton Editable.Factory that uses reflection to look up the platform class
 * android.text.DynamicLayout$ChangeWatcher once, when the single instance is created. When that
 * class is found, editables are built through EditableHelper.create with it; when it is not,
 * creation falls back to the default Editable.Factory behaviour. getInstance uses double-checked
 * locking on a volatile field, so the lookup runs at most once per class loader.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

final class DynamicLayoutEditableFactory extends Editable.Factory {

    private static volatile Editable.Factory instance;
    private static final Object lock = new Object();

    private static Class<?> changeWatcherClass;

    @SuppressLint("PrivateApi")
    private DynamicLayoutEditableFactory() {
        try {
            // The false argument loads the class without running its static initializers; any
            // failure is swallowed and leaves the field null, which selects the fallback path in
            // newEditable.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                    DynamicLayoutEditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {
        }
    }

    public static Editable.Factory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DynamicLayoutEditableFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public Editable newEditable(CharSequence source) {
        if (changeWatcherClass != null) {
            return EditableHelper.create(changeWatcherClass, source);
        }
        return super.newEditable(source);
    }
}
