/*
 * Fixed set of edge constants, each tagged with a lowercase name string; the protected constructor
 * limits new instances to subclasses and this package.
 */
package unnamed;

public class EdgeFlag {
        private String value;

        public static final EdgeFlag NONE = new EdgeFlag("none");
        public static final EdgeFlag ALL = new EdgeFlag("all");
        public static final EdgeFlag TOP = new EdgeFlag("top");
        public static final EdgeFlag BOTTOM = new EdgeFlag("bottom");
        public static final EdgeFlag LEFT = new EdgeFlag("left");
        public static final EdgeFlag RIGHT = new EdgeFlag("right");

        protected EdgeFlag(String value) {
            this.value = value;
        }
    }
