/*
 * Exposes one shared, mutable list that a static initializer fills once with seven tags in a fixed
 * order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Single-letter log level tags.
 */
public class LogLevels {

    public final static ArrayList<String> LEVELS = new ArrayList<>();

    static {
        LEVELS.add("V");
        LEVELS.add("D");
        LEVELS.add("I");
        LEVELS.add("W");
        LEVELS.add("E");
        LEVELS.add("A");
        LEVELS.add("");
    }


}
