/*
 * Position in a source: public and system ids, line, column and index.
 */
package unnamed;

public interface SourceLocator2
{

    public String getPublicId();

    public String getSystemId();

    public int getLineNumber();

    public int getColumnNumber();

    public int getIndex();
}
