/*
 * Abstract merger that combines a list of WorkManager Data objects into one, plus a reflective
 * factory for subclasses.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class InputMerger {
    private static final String TAG = Logger2.makeLogTag("InputMerger");

    public abstract Data merge(List<Data> list);

    /**
     * Needs a public no-arg constructor. Any failure, including a class that is not an
     * InputMerger, is logged and gives null, so callers must handle null.
     */
    public static InputMerger createInstance(String className) {
        try {
            return (InputMerger) Class.forName(className).newInstance();
        } catch (Exception e) {
            Logger2 logger = Logger2.getLogger();
            String tag = TAG;
            logger.warning(tag, "Trouble instantiating + " + className, e);
            return null;
        }
    }
}
