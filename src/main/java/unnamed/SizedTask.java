/*
 * Base for a task over an index range, running against a SupportDatabase.
 */
package unnamed;

public abstract class SizedTask {
    public final int endIndex;
    public final int startIndex;

    public SizedTask(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public abstract void run(SupportDatabase supportDatabase);
}
