/*
 * Base type for a unit of work run through execute().
 */
package unnamed;

public abstract class Task3 {
    public abstract void execute();
}
