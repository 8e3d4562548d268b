/*
 * Exposes Engine's fully qualified class name as a constant, computed once at class
 * initialization.
 */
package unnamed;

public class ClassNameHolder {

    public static final String CLASS_NAME = Engine.class.getName();

}
